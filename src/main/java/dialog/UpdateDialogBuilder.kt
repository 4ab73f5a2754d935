/*
 * Set the fields and add actions, then call show, which builds a fresh dialog from them each time,
 * with the actions in the order they were added. The notes are "" if never stored, and they fill
 * the text only if the layout has a view with that id.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.talberix.core.R
import com.tencent.mmkv.MMKV

/**
 * The update prompt: the given layout with the stored update notes (`app_update_md`) in its
 * content text, the actions added, and the window's gravity, offset and dim.
 */
class UpdateDialogBuilder(private val context: Context) {
    /**
     * Must be set before show, which passes it to setLayout as is.
     */
    var layoutRes = 0
    var cancelable = true
    var cancelOnTouchOutside = true
    var dimAmount = 0.5f
    var gravity = Gravity.CENTER
    var offsetX = 0
    var offsetY = 0
    private val actions = mutableListOf<QMUIDialogAction>()

    fun addAction(action: QMUIDialogAction) {
        actions.add(action)
    }

    fun show(): QMUIDialog {
        val builder = QMUIDialog.CustomDialogBuilder(context).setLayout(layoutRes)
        actions.forEach { builder.addAction(it) }
        val dialog = builder.setCancelable(cancelable).setCanceledOnTouchOutside(cancelOnTouchOutside).create()
        val mmkv = MMKV.defaultMMKV()
        // If MMKV has no default store, the !! throws.
        dialog.findViewById<TextView>(R.id.tv_update_content)?.text = mmkv!!.getString("app_update_md", "")
        dialog.window?.let { window ->
            window.setDimAmount(dimAmount)
            // The attributes are changed and set back, since setting them is what applies them to
            // the window.
            window.attributes = window.attributes.also {
                it.gravity = gravity
                it.x = offsetX
                it.y = offsetY
            }
        }
        dialog.show()
        return dialog
    }
}
