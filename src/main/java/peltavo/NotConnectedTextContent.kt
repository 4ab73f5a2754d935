/*
 * Composable body for a text telling the user that the given device is not connected and must
 * first be connected in the system Bluetooth settings. The message quotes device.name.
 */
package peltavo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** 设备未连接时的提示文本 */
class NotConnectedTextContent(val device: DeviceItem) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 11 equal 2 and the composer is skipping, the text is
        // not redrawn and the group is skipped.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1245084559,
                    changed,
                    -1,
                    "com.example.earbuds.ui.compose.DeviceSwitchContent.<anonymous>.<anonymous> (DeviceSwitchBottomSheet.kt:249)"
                )
            }
            // Only the message text is supplied. The zero and null arguments leave the other Text
            // options unset.
            Text(
                "设备 \"${device.name}\" 未连接，请先在系统蓝牙设置中连接该设备",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
