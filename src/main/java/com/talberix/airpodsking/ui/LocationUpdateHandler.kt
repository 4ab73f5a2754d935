/*
 * Stores each location on the map activity, null included, then has the UI thread refresh the
 * markers.
 */
package com.talberix.airpodsking.ui

import android.location.Location

/**
 * 定位更新回调：保存最新位置，并在UI线程执行后续处理
 */
internal class LocationUpdateHandler(private val activity: AirPodsMapActivity) :
    (Location?) -> Unit {
    override fun invoke(location: Location?) {
        activity.currentLocation = location
        activity.runOnUiThread(activity::pushMarkersToMap)
    }
}
