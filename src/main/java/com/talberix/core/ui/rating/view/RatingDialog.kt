/*
 * Builds the rating dialog's content from the view made by QMUIDialog's custom builder. It fills
 * in the app icon and a title formatted with the app name, then attaches a RatingDialogListener
 * tied to this dialog.
 */
package com.talberix.core.ui.rating.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talberix.core.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import app.coroutine.CoroutineLaunchers
import w8.RatingDialogListener
import common.AppInfo

class RatingDialog(activity: FragmentActivity, val ratingListener: RatingBar.RatingChangeListener) : QMUIDialog.CustomDialogBuilder(activity) {

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context) : View? {
        // If the base builder yields no view, null is returned and nothing is filled in.
        return super.onCreateContent(dialog, parent, context)
            ?.let { view ->
                view.findViewById<QMUIRadiusImageView2?>(R.id.ivAppIcon)?.setImageDrawable(AppInfo.getAppIcon())
                // The title view is looked up as non-null, so the content layout must contain
                // tvRatingTitle; the icon and the rating bar may be missing.
                view.findViewById<TextView>(R.id.tvRatingTitle).text = String.format(CoroutineLaunchers.getString(R.string.rating_title), AppInfo.getAppName())
                view.findViewById<RatingBar?>(R.id.ratingBar)?.setOnRatingChangeListener(RatingDialogListener(dialog, this))
                view
            }
    }
}
