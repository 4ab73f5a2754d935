package app.util2

import android.app.Activity
import app.ui.AwardDialog
import com.tencent.mmkv.MMKV

/** Opens the exit dialog the way the main screen's back key does: confirming closes the screen. */
object AppUtils {
    @JvmStatic
    fun showAwardDialog(activity: Activity) {
        // The app_show_inner_banner flag is read from the default MMKV store on every call and is
        // false when it was never stored.
        AwardDialog(activity, MMKV.defaultMMKV()!!.getBoolean("app_show_inner_banner", false)) { activity.finish() }.show()
    }
}
