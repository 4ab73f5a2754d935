/*
 * Navigates to the /ui/setting route with the fragment's current activity as context, and logs no
 * analytics event.
 */
package app.home

import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.ui.fragment.HomeFragment

class SettingAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        ARouter.getInstance().build("/ui/setting").navigation(fragment.activity)
    }
}
