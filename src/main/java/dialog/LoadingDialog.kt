/*
 * The tip dialog is built once, in the constructor, so show and dismiss act on one instance whose
 * words are fixed.
 */
package dialog

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/** A spinning loading tip with the given words, shown while a request runs. */
class LoadingDialog(context: Context, tipWord: String) {
    private val dialog = QMUITipDialog.Builder(context)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord(tipWord)
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
