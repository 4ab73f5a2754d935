/*
 * One PhotoPicker, made with the dialog object, serves every show. The sheet has one item, so any
 * item click closes the sheet and then opens the picker; the cancel button only closes it.
 */
package dialog

import androidx.activity.ComponentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.talberix.core.R
import photo.PhotoPicker

/** The feedback page's "add photo" sheet: choosing the album item opens the picker. */
class ImagePickerDialog(private val activity: ComponentActivity) {
    val photoPicker = PhotoPicker(activity)

    fun show() {
        QMUIBottomSheet.BottomListSheetBuilder(activity)
            .addItem(activity.getString(R.string.feedback_pick_photo))
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                photoPicker.pick()
            }
            .build()
            .show()
    }
}
