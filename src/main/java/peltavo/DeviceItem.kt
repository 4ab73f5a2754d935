package peltavo

import android.bluetooth.BluetoothDevice
import app.brand.BrandEarphoneInfo
import com.ap.common.bluetooth.DeviceInfo

/** One headset in the switch sheet: known to the app, connected now, or both. */
data class DeviceItem(
    val address: String,
    val name: String,
    val modelDisplayName: String,
    val deviceInfo: DeviceInfo?,
    val brandInfo: BrandEarphoneInfo?,
    val isConnected: Boolean,
    val bluetoothDevice: BluetoothDevice?,
)
