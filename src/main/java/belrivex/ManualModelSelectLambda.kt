/*
 * Logs the manual choice, then opens model selection for the given device, or the sheet's selected
 * device when the given one is null.
 */
package belrivex

import android.bluetooth.BluetoothDevice
import logging.Logger

class ManualModelSelectLambda(
    private val sheet: NewDeviceBottomSheet,
    private val device: BluetoothDevice?
) : Function0<Unit> {
    override operator fun invoke() {
        Logger.e("AllPodNewDeviceBottomSheet", "用户选择手动选择机型")
        val target = device ?: sheet.selectedDevice
        NewDeviceBottomSheet.navigateToModelSelect(sheet, target)
    }
}
