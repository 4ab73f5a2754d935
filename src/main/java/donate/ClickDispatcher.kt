/*
 * kind 0 navigates by ARouter path to the donate page. Any other kind, not only 1, starts the
 * splash activity with the foreground-return extra set to true.
 */
package donate

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.ad.splash.HomeSplashActivity

/** The test pages' buttons: kind 0 opens the donation page, 1 shows the splash ad as on a return. */
class ClickDispatcher(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Navigates from the clicked view's context, whatever hosts the button.
            0 -> ARouter.getInstance().build("/user/donate").navigation(v.context)
            else -> v.context.startActivity(
                Intent(v.context, HomeSplashActivity::class.java).putExtra("key_splash_from_app_enter_foreground", true)
            )
        }
    }
}
