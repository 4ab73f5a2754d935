/*
 * Builds the device list shown in the switch sheet by merging remembered device info with live
 * Bluetooth state. Known devices come from the model manager, keyed by address. Each one is
 * matched against the connected and bonded system devices to work out its display name, brand
 * model and connection flag. Connected devices with no record are then appended. The result is
 * sorted so that connected devices come first and, within each group, newer timestamps come first.
 */
package peltavo

import android.bluetooth.BluetoothDevice
import app.ads.BluetoothUtils
import app.brand.BrandEarphoneInfoLoader
import com.ap.common.bluetooth.DeviceInfo
import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import app.bluetooth.model.DeviceModelManager
import logging.Logger

/** 合并历史设备与当前连接设备，返回排序后的设备列表 */
suspend fun loadDevicesCoroutine(
    deviceModelManager: DeviceModelManager,
    bluetoothManager: BluetoothV2Controller,
    brandEarphoneInfoLoader: BrandEarphoneInfoLoader
): List<DeviceItem> {
    // For the same address, storedDevices entries overwrite sessionDevices entries because putAll
    // runs after.
    val allDevices = HashMap<String, DeviceInfo>()
    allDevices.putAll(deviceModelManager.sessionDevices)
    allDevices.putAll(deviceModelManager.storedDevices)

    val connectedDevices: List<BluetoothDevice> = fetchConnectedDevices(bluetoothManager)
    // A missing adapter or a thrown exception yields an empty bonded list, so every device is
    // still listed but without a bonded match.
    val bondedDevices = try {
        BluetoothUtils.bluetoothManager.adapter?.bondedDevices?.toList() ?: emptyList()
    } catch (e: Exception) {
        Logger.d("DeviceSwitchBottomSheet", "获取已配对设备失败", e)
        emptyList()
    }

    Logger.e("DeviceSwitchBottomSheet",
        "========== 开始加载设备列表 ==========")
    Logger.e("DeviceSwitchBottomSheet",
        "历史设备数量: ${allDevices.size}, 地址: ${allDevices.keys.joinToString()}")
    Logger.e("DeviceSwitchBottomSheet",
        "连接设备数量: ${connectedDevices.size}, 地址: ${connectedDevices.map { it.address }.joinToString()}")
    Logger.e("DeviceSwitchBottomSheet",
        "已配对设备数量: ${bondedDevices.size}, 地址: ${bondedDevices.map { it.address }.joinToString()}")

    // LinkedHashMap keeps insertion order. Because sortedWith is stable, items that tie in sorting
    // stay in this order.
    val deviceMap = LinkedHashMap<String, DeviceItem>()

    for ((address, deviceInfo) in allDevices) {
        val connected = connectedDevices.find { it.address == address }
        // A connected device is preferred as the system handle. Otherwise a bonded one with the
        // same address is used, and isConnected is true only for the connected case.
        val bonded = connected ?: bondedDevices.find { it.address == address }
        val isConnected = connected != null

        // Brand info is loaded only for devices that have a brand earphone model. A load failure
        // is logged and treated as no brand info.
        val brandInfo = if (!deviceInfo.hasBrandEarphoneModel()) {
            null
        } else {
            try {
                brandEarphoneInfoLoader.loadForDevice(deviceInfo)
            } catch (e: Exception) {
                Logger.d("DeviceSwitchBottomSheet", "加载品牌耳机信息失败: $address", e)
                null
            }
        }

        val model = deviceInfo.model
        // The name is chosen in this order: the stored name if it is non-empty, then the system
        // name of the matched device, then the model label.
        val name = when {
            deviceInfo.deviceName.isNotEmpty() -> deviceInfo.deviceName
            bonded != null -> BluetoothUtils.getDeviceName(bonded) ?: model.label()
            else -> model.label()
        }
        val brandModel = brandInfo?.describe() ?: model.label()
        // This catches an empty system name, falling back to the model label.
        val displayName = name.ifEmpty { model.label() }
        deviceMap[address] = DeviceItem(address, displayName, brandModel, deviceInfo, brandInfo, isConnected, bonded)
        Logger.e("DeviceSwitchBottomSheet",
            "添加历史设备: $address, 名称=$name, 型号=$brandModel, 品牌=${brandInfo != null}, 已连接=$isConnected")
    }

    // Connected devices absent from the records are added with placeholder name and model, null
    // deviceInfo and isConnected true.
    for (connected in connectedDevices) {
        if (!deviceMap.containsKey(connected.address)) {
            val name = BluetoothUtils.getDeviceName(connected) ?: "未知设备"
            deviceMap[connected.address] = DeviceItem(connected.address, name, "未知型号", null, null, true, connected)
            Logger.e("DeviceSwitchBottomSheet",
                "添加连接设备（无历史）: ${connected.address}, 名称=$name")
        }
    }

    val sortedDevices = deviceMap.values.sortedWith(
        FallbackSortComparator(
            DeviceSortComparator()
        )
    )

    Logger.e("DeviceSwitchBottomSheet",
        "========== 设备列表加载完成 ==========")
    val connectedCount = sortedDevices.count { it.isConnected }
    val historicalCount = sortedDevices.count { !it.isConnected }
    Logger.e("DeviceSwitchBottomSheet",
        "总数=${sortedDevices.size}, 已连接=$connectedCount, 历史=$historicalCount")
    sortedDevices.forEachIndexed { index, device ->
        Logger.e("DeviceSwitchBottomSheet",
            "[$index] ${device.address} - ${device.name} - ${if (device.isConnected) "已连接" else "未连接"}")
    }

    return sortedDevices
}

/**
 * 设备排序：已连接设备在前
 */
class DeviceSortComparator : Comparator<DeviceItem> {
    override fun compare(o1: DeviceItem, o2: DeviceItem): Int {
        // Arguments are swapped so that true sorts before false. For example, with o1 connected
        // and o2 not, compareValues(false, true) gives -1, so o1 comes first.
        return compareValues(o2.isConnected, o1.isConnected)
    }
}

/**
 * 先按传入的比较器排序，结果相同时按时间戳降序
 */
class FallbackSortComparator(private val fallback: Comparator<DeviceItem>) : Comparator<DeviceItem> {
    override fun compare(o1: DeviceItem, o2: DeviceItem): Int {
        val result = fallback.compare(o1, o2)
        return if (result != 0) {
            result
        } else {
            // Timestamps are swapped to sort in descending order, and a missing deviceInfo counts
            // as 0. For example, o1 at 100 and o2 at 200 gives compareValues(200, 100) > 0, so o2
            // comes first.
            val d1 = o2.deviceInfo?.timestamp ?: 0L
            val d2 = o1.deviceInfo?.timestamp ?: 0L
            compareValues(d1, d2)
        }
    }
}
