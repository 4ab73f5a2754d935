/*
 * Composable body for a button area that shows a TextButton whose click runs
 * OpenBluetoothSettingsAction with the given context and selected-device state. The label comes
 * from the shared openSettingsButtonContent.
 */
package peltavo

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** 按钮区域：点击时执行 OpenBluetoothSettingsAction。 */
class DeviceSwitchContentLambda(val context: Context, val state: MutableState<DeviceItem?>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags masked with 11 equal 2 while the composer is
        // skipping. In that case the group is skipped as a whole.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace markers wrap the body only while a trace is being recorded.
                traceEventStart(
                    -124473876,
                    changed,
                    -1,
                    "com.example.earbuds.ui.compose.DeviceSwitchContent.<anonymous>.<anonymous> (DeviceSwitchBottomSheet.kt:250)"
                )
            }
            // A new OpenBluetoothSettingsAction is built each time this body runs, unlike the
            // remembered callback in DismissButtonContent.
            TextButton(
                OpenBluetoothSettingsAction(
                    context,
                    state
                ), null, false, null, null, null, null, null, null, ComposableSingletons.BottomSheetKt.openSettingsButtonContent, composer, (0 shr 4 and 14 and 14) or 805306368, 510
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
