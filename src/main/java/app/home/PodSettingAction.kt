/*
 * Opens the pod settings route only when a device is selected; otherwise it shows a fixed text
 * toast and logs no analytics event.
 */
package app.home

import app.bluetooth.model.SelectedDevice
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.ui.fragment.HomeFragment
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext
import toast.ToastUtils

class PodSettingAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        // The shared selection is read at click time, so the check reflects whichever device is
        // selected at that moment.
        val selectedDevice = SelectedDevice.selectedDevice
        if (selectedDevice == null) {
            ToastUtils.showText(0, "\u8bf7\u5148\u8fde\u63a5\u8bbe\u5907\uff0c\u518d\u8fdb\u884c\u8bbe\u7f6e")
        } else {
            MobclickAgent.onEvent(AppContext.getContext(), "home_pod_setting")
            ARouter.getInstance().build("/ui/pod_setting").navigation(fragment.activity)
        }
    }
}
