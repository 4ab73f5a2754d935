/*
 * Routes a click by kind: 0 opens a web page through WebNavigator, and any other value, not only
 * 1, navigates to the "/user/pay" route through ARouter.
 */
package legal

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import web.WebNavigator

/** Kind 0: the about page's ICP record number opens the public record site; 1: the pay test opens the user pay page. */
class CompanyIcpClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> WebNavigator.open(v.context, "https://beian.miit.gov.cn/")
            else -> ARouter.getInstance().build("/user/pay").navigation(v.context)
        }
    }
}
