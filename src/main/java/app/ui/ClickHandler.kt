/*
 * One listener class serves every screen, told apart by kind. Kind 0 dismisses the dialog before
 * running its confirm action. Every kind other than 0 and 2, not just 4, joins the group.
 */
package app.ui

import android.app.Activity
import android.view.View
import app.floatwindow.QqGroupUtil

/**
 * Click listener shared by the exit dialog (0: confirm), the in-ear detection screen (2: back) and
 * the model picker (4: join the QQ group); [kind] decides how [target] is cast.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AwardDialog).let {
                it.dismiss()
                it.onConfirm()
            }
            2 -> (target as Activity).finish()
            else -> QqGroupUtil.joinQqGroup(target as Activity)
        }
    }
}
