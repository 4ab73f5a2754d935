/*
 * Orders DeviceRecord entries only by whether each address equals SelectedDevice.selectedAddress,
 * passing o2's flag before o1's to ResultUtils.compareFlags.
 */
package com.talberix.airpodsking.ui

import app.bluetooth.model.SelectedDevice
import app.config.ResultUtils
import app.device.DeviceRecord

class ModelComparator : Comparator<DeviceRecord> {
    override fun compare(o1: DeviceRecord, o2: DeviceRecord): Int {
        val r1 = o2.address == SelectedDevice.selectedAddress
        val r2 = o1.address == SelectedDevice.selectedAddress
        return ResultUtils.compareFlags(r1, r2)
    }
}
