/*
 * Dialog action that opens the app's store page, logs success or failure as an analytics event,
 * and then closes the dialog unless a forced update is flagged.
 */
package update

import android.content.Context
import android.text.TextUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext
import device.DeviceInfo2
import app.floatwindow.QqGroupUtil

class GotoStoreClickListener(private val context: Context, private val actionType: Int) : QMUIDialogAction.ActionListener {
  override fun onClick(dialog: QMUIDialog, index: Int) {
    if (QqGroupUtil.openAppMarket(context.packageName, DeviceInfo2.getStorePackageName())) {
      MobclickAgent.onEvent(AppContext.getApplication(), "goto_store_success")
    } else {
      MobclickAgent.onEvent(AppContext.getApplication(), "goto_store_failed")
    }
    when (actionType) {
      0 -> {
        // TextUtils.isEmpty(null) is true, so this always reads the default MMKV store.
        val defaultMMKV = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        // With actionType 0 and app_force_update set, the dialog stays open so it cannot be left
        // without updating; any other actionType always dismisses.
        if (defaultMMKV!!.getBoolean("app_force_update", false)) {
          return  // 强制更新, 不能取消
        }
        dialog.dismiss()
      }
      else -> dialog.dismiss()
    }
  }
}
