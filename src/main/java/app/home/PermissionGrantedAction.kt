/*
 * Callback for a granted permission request that refreshes the fragment's permission status,
 * initializes ads, then navigates to the /ui/map route, whatever the list or allGranted value.
 */
package app.home

import app.ads.AppConstants
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.ui.fragment.HomeFragment

class PermissionGrantedAction(private val fragment: HomeFragment) : Function2<List<String>, Boolean, Unit> {
    override fun invoke(list: List<String>, allGranted: Boolean) {
        fragment.updatePermissionStatus()
        AppConstants.initAds()
        ARouter.getInstance().build("/ui/map").navigation(fragment.activity)
    }
}
