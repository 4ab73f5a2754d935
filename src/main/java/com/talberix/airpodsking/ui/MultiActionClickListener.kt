/*
 * Routes a click by actionType, casting owner and payload for each branch. Type 0 hands a
 * Bluetooth device to the adapter's item listener, type 1 changes a RatingBar's value from the
 * tapped star, and any other value forwards to GuideBottomSheetFragment.onActionClick.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.ImageView
import com.talberix.core.ui.rating.view.RatingBar
import com.talberix.guides.model.GuideItem
import com.talberix.guides.sheet.GuideBottomSheetFragment
import java.math.BigDecimal

class MultiActionClickListener(private val actionType: Int, private val owner: Any, private val payload: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val adapter = owner as SelectBleDeviceActivity.DeviceAdapter
                val model = payload as BluetoothDevice
                adapter.itemClickListener?.onDeviceSelected(model)
            }
            1 -> {
                val ratingBar = owner as RatingBar
                val clickedItem = payload as ImageView
                // Taps are ignored while the bar's stars are not clickable.
                if (!ratingBar.starClickable) {
                    return
                }
                // Holds the child index of the last fully filled star: the integer part of rating,
                // lowered by one when rating is whole, so 3.0 gives 2 and 3.5 gives 3. BigDecimal
                // built from strings avoids float rounding in the fraction test.
                var lastFullIndex: Int = ratingBar.rating.toInt()
                if (BigDecimal(ratingBar.rating.toString()).subtract(BigDecimal(lastFullIndex.toString())).toFloat() == 0.0f) {
                    lastFullIndex -= 1
                }
                var newRating: Float
                // Tapping any star other than lastFullIndex sets the rating to that star's
                // position, so index 4 gives 5.0.
                if (ratingBar.indexOfChild(view) > lastFullIndex) {
                    newRating = ratingBar.indexOfChild(view) + 1f
                } else if (ratingBar.indexOfChild(view) != lastFullIndex) {
                    newRating = ratingBar.indexOfChild(view) + 1.0f
                } else if (ratingBar.stepSize == RatingBar.StepSize.Full) {
                    return
                } else {
                    newRating = if (clickedItem.drawable.current.constantState.equals(ratingBar.starHalfDrawable.constantState)) ratingBar.indexOfChild(view) + 1f else ratingBar.indexOfChild(view) + 0.5f
                }
                ratingBar.setStar(newRating)
            }
            else -> {
                val fragment = owner as GuideBottomSheetFragment
                val item = payload as GuideItem
                GuideBottomSheetFragment.onActionClick(fragment, item, view)
            }
        }
    }
}
