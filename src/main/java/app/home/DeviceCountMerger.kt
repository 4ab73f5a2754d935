/*
 * Counts the distinct device addresses found across a map's keys and a list of Bluetooth devices.
 */
package app.home

import android.bluetooth.BluetoothDevice

class DeviceCountMerger {
    fun merge(deviceMap: Map<String, *>, devices: List<BluetoothDevice>): Int {
        // The set collapses duplicates, so keys A and B plus devices with addresses A and C give a
        // count of 3.
        val set = LinkedHashSet<String>()
        val iterator = deviceMap.keys.iterator()
        while (iterator.hasNext()) {
            set.add(iterator.next())
        }
        for (device in devices) {
            val address = device.address
            set.add(address)
        }
        val size = set.size
        return size
    }
}
