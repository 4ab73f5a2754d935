/*
 * Gives the selected device's display name through BluetoothUtils and keeps a history of connected
 * devices in MMKV under one key. The history is a JSON array whose elements are themselves JSON
 * strings, one per ConnectedDevice, so reading parses twice and saving serialises twice.
 * saveConnectedDevice reads through getConnectedDevices, so both must keep that two-level shape.
 */
package app.ads

import android.text.TextUtils
import app.bluetooth.model.SelectedDevice
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import device.ConnectedDevice
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 设备名称提供者
 */
object DeviceNameProvider {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * 当前选中设备的名称
     */
    val defaultDeviceName: String?
        get() {
            // 使用内部统一的获取方法
            val device = SelectedDevice.selectedDevice
            // With no selected device this returns an empty string.
            return BluetoothUtils.getDeviceName(device)
        }


/**
     * 获取连接过的设备列表
     *
     * 列表以 JSON 字符串数组保存,每个元素再解析为设备信息。
     *
     * @return 连接过的设备列表,未保存时返回 null
     */
fun getConnectedDevices(): ArrayList<ConnectedDevice>? {
    // A raw ArrayList class, so Gson fills it with the outer array's elements, each expected to be
    // a JSON string.
    val listType = ArrayList<String>().javaClass
    val mSPUtils = (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
    var savedList: ArrayList<String>? = null
    val ss: String? = mSPUtils.getString("EAR_POD_CONNECTED_DEVICES_LIST", "")
    // A missing or empty value skips parsing and leads to null rather than an empty list.
    if (!ss.isNullOrEmpty()) {
        savedList = Gson().fromJson(ss, listType)
    }
    if (savedList != null) {
        val gson = Gson()
        val connectedDevices = ArrayList<ConnectedDevice>()
        for (json in savedList) {
            val device = gson.fromJson(json, ConnectedDevice::class.java)
            // Elements that parse to null are skipped rather than stored.
            if (device != null) {
                connectedDevices.add(device)
            }
        }
        return connectedDevices
    }
    return null;

}

    /** Keeps [device] in the saved list, once per address, in place of an earlier entry for it. */
    fun saveConnectedDevice(device: ConnectedDevice) {
        val gson = Gson()
        // Removing by address and then appending moves a re-saved device to the end: saving A into
        // [A, B] gives [B, A].
        val devices = getConnectedDevices().orEmpty().filter { it.address != device.address } + device
        // Each device becomes its own JSON string first, matching the two-level parse in
        // getConnectedDevices.
        MMKV.defaultMMKV()!!.putString("EAR_POD_CONNECTED_DEVICES_LIST", gson.toJson(devices.map { gson.toJson(it) }))
    }
}
