/*
 * Saves the option picked from a bottom sheet for one tap gesture and shows its label on that
 * gesture's row. tapType 1 to 4 picks the one-, two- or double-, three- and four-tap entries, and
 * any other value only dismisses the sheet. arrays holds the option labels, indexed by stored
 * position.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.view.View
import com.talberix.airpodsking.databinding.ActivityTapReplaceBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

class TapReplaceSelectListener(private val tapType: Int, private val activity: TapReplaceActivity, private val arrays: Array<String>) : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    override fun onClick(sheet: QMUIBottomSheet, itemView: View, position: Int, tag: String?) {
        // The sheet is dismissed before any branch runs, so it closes even for unmatched tapType
        // values.
        sheet.dismiss()
        // Each branch stores the chosen index in the default MMKV instance (no id given)
        when (tapType) {
            // The label is read back through the AppConstants getter after the write rather than
            // taken from position. That value indexes arrays, so it must stay within the array's
            // bounds.
            1 -> {
                (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putInt("KEY_SHOW_ONE_TAP_INDEX", position)
                (activity.uiViewBinding as ActivityTapReplaceBinding).oneTap.setDetailText(arrays[AppConstants.getOneTapIndex()])
            }
            2 -> {
                // For tapType 2, AirPods use the double-tap key and row, and other devices use the
                // two-tap ones.
                if (activity.isAirPods) {
                    (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putInt("KEY_SHOW_DOUBLE_TAP_INDEX", position)
                    (activity.uiViewBinding as ActivityTapReplaceBinding).doubleTap.setDetailText(arrays[AppConstants.getDoubleTapIndex()])
                } else {
                    (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putInt("KEY_SHOW_TWO_TAP_INDEX", position)
                    (activity.uiViewBinding as ActivityTapReplaceBinding).twoTap.setDetailText(arrays[AppConstants.getTwoTapIndex()])
                }
            }
            3 -> {
                (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putInt("KEY_SHOW_THREE_TAP_INDEX", position)
                (activity.uiViewBinding as ActivityTapReplaceBinding).threeTap.setDetailText(arrays[AppConstants.getThreeTapIndex()])
            }
            4 -> {
                (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putInt("KEY_SHOW_FOUR_TAP_INDEX", position)
                (activity.uiViewBinding as ActivityTapReplaceBinding).fourTap.setDetailText(arrays[AppConstants.getFourTapIndex()])
            }
        }
    }
}
