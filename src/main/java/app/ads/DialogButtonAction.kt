/*
 * Dialog button listener where the integer action chosen at construction decides what a click
 * does. Every action dismisses the dialog. Action 2 first opens the system overlay-permission
 * screen for this app. Actions 0, 3 and any unknown code assert a non-null dialog, while 1 and 2
 * accept null.
 */
package app.ads

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import app.storage.AppContext

class DialogButtonAction(private val action: Int) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        when (action) {
            0 -> dialog!!.dismiss()
            1 -> dialog?.dismiss()
            2 -> {
                // Opens the system page for granting the overlay permission to this app
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AppContext.getContext().packageName))
                // Required because the activity is started from the application context rather
                // than an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The notification listener's flattened component name is passed twice under the
                // settings argument key: once as a plain extra and once inside a Bundle.
                val clazz = AppContext.getNotificationListener().javaClass
                val mFragArg = ComponentName(AppContext.getPackageName(), clazz.name).flattenToString()
                intent.putExtra(":settings:fragment_args_key", mFragArg)
                val mShowArgs = Bundle()
                mShowArgs.putString(":settings:fragment_args_key", mFragArg)
                intent.putExtra(":settings:show_fragment_args", mShowArgs)
                AppContext.getContext().startActivity(intent)
                // Dismissed only after the settings screen has been launched.
                dialog?.dismiss()
            }
            3 -> {
                dialog!!.dismiss()
            }
            else -> {
                dialog!!.dismiss()
            }
        }
    }
}
