/*
 * Decides from values in the default MMKV store whether a newer app version exists and, if so,
 * shows a non-cancelable dialog leading to the app store. needsUpdate compares the stored
 * app_version_code with the installed version code; showUpdateDialog adds a cancel button only
 * when app_force_update is false, and the store button's listener checks that same flag.
 */
package update

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import com.talberix.core.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tencent.mmkv.MMKV
import common.AppInfo
import dialog.UpdateDialogBuilder

object UpdateDialogHelper {
  fun needsUpdate(): Boolean {
    val defaultMMKV = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
    // A missing key gives "0", so no update is reported; a non-numeric stored string makes toInt
    // throw. Example: stored "120" against installed 118 returns true.
    val lastVersionCode = defaultMMKV!!.getString("app_version_code", "0")?.toInt() ?: 0
    val currentVersionCode = AppInfo.getVersionCode()
    return lastVersionCode > currentVersionCode
  }

  fun showUpdateDialog(context: Context) {
    if (!needsUpdate()) {
      return
    }
    val builder = UpdateDialogBuilder(context)
    builder.layoutRes = R.layout.layout_update_goto_store
    builder.cancelable = false
    val defaultMMKV = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
    if (!defaultMMKV!!.getBoolean("app_force_update", false)) {
      // 非强制更新, 可以取消
      val cancelAction = QMUIDialogAction("取消") { dialog, _ -> dialog.dismiss() }
      cancelAction.prop(QMUIDialogAction.ACTION_PROP_NEGATIVE)
      builder.addAction(cancelAction)
    }
    val gotoStoreAction = QMUIDialogAction("前往更新", GotoStoreClickListener(context, 0))
    gotoStoreAction.prop(QMUIDialogAction.ACTION_PROP_POSITIVE)
    builder.addAction(gotoStoreAction)
    builder.dimAmount = 0.7f
    builder.gravity = Gravity.CENTER_HORIZONTAL
    builder.offsetX = 0
    builder.offsetY = 0
    // With a forced update, the store action is the only button and touches outside the dialog do
    // not close it.
    builder.cancelOnTouchOutside = false
    builder.show()
  }
}
