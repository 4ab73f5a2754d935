/*
 * Composable body for a dismiss button that shows a TextButton labelled by the shared
 * clearButtonContent. Clicking it clears the selected-device state. The click callback is a
 * ClearDeviceAction kept in the composer's remembered slot, so recompositions reuse it until state
 * itself changes.
 */
package peltavo

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** 按钮区域：点击时把 state 置空。 */
class DismissButtonContent(val state: MutableState<DeviceItem?>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed flags masked with 11 equal 2 and the composer
        // is skipping.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    286275310,
                    changed,
                    -1,
                    "com.example.earbuds.ui.compose.DeviceSwitchContent.<anonymous>.<anonymous> (DeviceSwitchBottomSheet.kt:265)"
                )
            }
            // The replaceable group with a fixed key keeps the remembered slot at the same
            // position on every recomposition, so rememberedValue reads back the earlier callback.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(state)
            var it = composer.rememberedValue()
            // A new ClearDeviceAction is made when state differs from the last composition or
            // nothing is stored yet (Empty). Otherwise the stored one is reused.
            if (invalid || it == Composer.Companion.`Empty`) {
                it = ClearDeviceAction(state)
                composer.updateRememberedValue(it)
            }
            composer.endReplaceableGroup()
            // The cast holds because this slot is only ever filled with a ClearDeviceAction.
            TextButton(
                it as Function0<Unit>,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ComposableSingletons.BottomSheetKt.clearButtonContent,
                composer,
                (0 shr 4 and 14 and 14) or 805306368,
                510
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
