/*
 * Opens the "/core/ui/webview" route through ARouter, passing the url, null included, as the
 * WEB_URL string extra.
 */
package web

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object WebNavigator {
    /** Opens [url] on the app's web page. */
    fun open(context: Context?, url: String?) {
        ARouter.getInstance().build("/core/ui/webview").withString("WEB_URL", url).navigation(context)
    }
}
