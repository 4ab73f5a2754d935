/*
 * Passes a rating from the dialog's bar to the listener held by the RatingDialog builder. The QMUI
 * dialog is closed first, so it is already dismissed even if that listener throws.
 */
package w8

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.talberix.core.ui.rating.view.RatingBar
import com.talberix.core.ui.rating.view.RatingDialog

/** Closes the rating dialog once a rating is given and hands the rating to the dialog's listener. */
class RatingDialogListener(private val dialog: QMUIDialog, private val builder: RatingDialog) : RatingBar.RatingChangeListener {
    override fun onRatingChange(ratingBar: RatingBar, rating: Float) {
        dialog.dismiss()
        builder.ratingListener.onRatingChange(ratingBar, rating)
    }
}
