/*
 * Restart callback that calls deviceSwitchContent again with the same stored device store,
 * connection state manager, connection check, icon resolver and dismiss callback. The stored flags
 * are what carry the first call's changed information into the repeat call.
 */
package peltavo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.brand.BrandEarphoneInfoLoader
import com.ap.common.bluetooth.recognition.BluetoothConnectionStateManager
import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import app.bluetooth.model.DeviceModelManager

/** 重组时以相同参数再次调用 deviceSwitchContent */
class DeviceSwitchSheetContent(val deviceStore: DeviceModelManager, val stateManager: BluetoothConnectionStateManager, val connectionCheck: BluetoothV2Controller, val iconResolver: BrandEarphoneInfoLoader, val onDismiss: Function0<Unit>, @JvmField val `$$changed`: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed in by the composer is ignored. The flags sent on are the stored
        // $$changed with bit 1 set, run through updateChangedFlags.
        deviceSwitchContent(
            deviceStore,
            stateManager,
            connectionCheck,
            iconResolver,
            onDismiss,
            composer,
            updateChangedFlags(`$$changed` or 1)
        )
    }

}
