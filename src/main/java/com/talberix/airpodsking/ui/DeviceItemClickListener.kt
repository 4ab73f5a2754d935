/*
 * Ties one device record to a row click and forwards that record to the map adapter's item-click
 * handler.
 */
package com.talberix.airpodsking.ui

import android.view.View
import app.device.DeviceRecord

internal class DeviceItemClickListener(
    private val adapter: AirPodsMapActivity.DeviceAdapter,
    private val item: DeviceRecord
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick(item)
    }
}
