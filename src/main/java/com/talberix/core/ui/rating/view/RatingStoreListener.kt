/*
 * Ignores the rating's value: any change, even to 0, opens the store page for this package through
 * QqGroupUtil, using the store name from DeviceInfo2.
 */
package com.talberix.core.ui.rating.view

import android.app.Activity
import app.floatwindow.QqGroupUtil
import device.DeviceInfo2

/** "Support by comments": a given rating sends the user to the app's page in the store. */
class RatingStoreListener(private val activity: Activity) : RatingBar.RatingChangeListener {
    override fun onRatingChange(ratingBar: RatingBar, rating: Float) {
        QqGroupUtil.openAppMarket(activity.packageName, DeviceInfo2.getStorePackageName())
    }
}
