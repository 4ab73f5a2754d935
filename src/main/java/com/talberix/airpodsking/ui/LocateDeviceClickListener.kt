/*
 * Handles the locate action for one device row. When the row has no location it shows a toast, and
 * otherwise it asks the adapter to navigate to that record.
 */
package com.talberix.airpodsking.ui

import android.view.View
import app.device.DeviceRecord
import toast.ToastUtils

internal class LocateDeviceClickListener(
    private val location: AirPodsMapActivity.PointInfo?,
    private val adapter: AirPodsMapActivity.DeviceAdapter,
    private val item: DeviceRecord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (location == null) {
            ToastUtils.show(0, "设备暂无可用定位")
        } else {
            adapter.onNavigateClick(item)
        }
    }
}
