/*
 * Holds the followed device in memory and persists only its address in the default MMKV.
 * setSelectedDevice is the write path that persists; assigning device directly changes memory
 * only.
 */
package app.bluetooth.model

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice
import com.tencent.mmkv.MMKV

/** The connected earbuds the app follows, and the pods last recognised for them. */
object SelectedDevice {

    private const val KEY_SELECTED_DEVICE_ADDRESS = "selected_device_address"

    @JvmField
    var device: BluetoothDevice? = null

    /** The pods last recognised for [device], read by the tap control and the voice reports. */
    @JvmField
    var listener: PodDevice? = null

    @JvmStatic
    val selectedDevice: BluetoothDevice? get() = device

    /**
     * This and address both read the in-memory device, so after a restart they are null until a
     * device is set, while storedValue already has the stored address.
     */
    val selectedAddress: String? get() = device?.address

    val address: String? get() = device?.address

    /** Where the selected address is kept across starts. */
    val storage: MMKV? get() = MMKV.defaultMMKV()

    /** The address selected last, also after a restart. */
    val storedValue: String? get() = storage?.getString(KEY_SELECTED_DEVICE_ADDRESS, null)

    /** Follows [device] from now on, and remembers it; clearing keeps the remembered address. */
    @JvmStatic
    fun setSelectedDevice(device: BluetoothDevice?) {
        this.device = device
        if (device != null) storage?.encode(KEY_SELECTED_DEVICE_ADDRESS, device.address)
    }
}
