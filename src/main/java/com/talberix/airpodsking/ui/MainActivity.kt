/*
 * The main screen. A bottom navigation bar switches among three fragments that share one
 * container, showing one and hiding the others. The selected tab survives recreation through a
 * saved index and fragment tags. initViews shows the update dialog, starts TTS, listens for
 * ConnectEvent to ask for notification access, and decides whether to launch a full-screen video
 * activity before device monitoring starts. Every resume shows the privacy dialog and starts
 * services. The back key opens AwardDialog instead of closing the screen directly.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModel
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.ad.video.FullScreenVideoActivity
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ServiceManager
import com.talberix.airpodsking.databinding.ActivityMainBinding
import com.talberix.airpodsking.ui.fragment.EarphonesFragment
import com.talberix.airpodsking.ui.fragment.HomeFragment
import com.talberix.airpodsking.ui.fragment.MineFragment
import com.talberix.core.base.vm.NoUsedViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ads.DialogButtonAction
import app.storage.AppContext
import common.DialogHelper
import device.DeviceInfo2
import app.sysalia.event.ConnectEvent
import logging.Logger
import app.coord.NotificationAccessHelper
import app.privacy.PermissionTool
import app.privacy.PrivacyUtil
import update.UpdateDialogHelper
import app.ui.AwardDialog
import com.talberix.airpodsking.MyApplication
import privacy.PrivacyHelper

@AndroidEntryPoint
@Route(path = "/ui/main")
class MainActivity : Hilt_MainActivity<NoUsedViewModel, ActivityMainBinding>() {

    /**
     * The tab index: 0 is home, 1 is earphones, 2 is mine. onSaveInstanceState writes it and
     * initViews reads it back.
     */
    private var selectIndex = 0
    @Inject
    lateinit var permissionTool: PermissionTool
    @Inject
    lateinit var eventConnectDeviceViewModelFactory: EventConnectDeviceViewModelFactory

    //创建fragment实例
    private var homeFragment = HomeFragment()
    /**
     * These fresh instances are kept only if the FragmentManager holds no fragment under the
     * matching tag when initViews runs.
     */
    private var earphonesFragment = EarphonesFragment()
    private var mineFragment = MineFragment()
    /**
     * This tracks the fragment currently shown. The nav listener and onSaveInstanceState compare
     * it by reference against the three fields.
     */
    private var currentFragment = homeFragment as Fragment

    /**
     * Consuming KEYCODE_BACK stops the default finish, so the activity closes only through the
     * callback passed to AwardDialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.logInfo("onKeyDown keyCode : ${keyCode}")
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                AwardDialog(this, MMKV.defaultMMKV()!!.getBoolean("app_show_inner_banner", false)) { finish() }.show()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onReady() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first launch.
        PrivacyUtil.showPrivacyDialog(this, permissionTool)
        ServiceManager.startServices()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //利用已保存到selectIndex解决，屏幕旋转时显示期望的fragment, 而不是显示默认的NO.1 fragment
        selectIndex = savedInstanceState?.getInt("KEY_SELECT_INDEX", 0) ?: 0
        // After recreation the FragmentManager restores fragments under their tags. Reusing them
        // stops a second copy of each from being added.
        homeFragment = supportFragmentManager.findFragmentByTag("home") as? HomeFragment ?: homeFragment
        earphonesFragment = supportFragmentManager.findFragmentByTag("earphones") as? EarphonesFragment ?: earphonesFragment
        mineFragment = supportFragmentManager.findFragmentByTag("mine") as? MineFragment ?: mineFragment
        // Home is the fragment added without hide, so it is taken as shown. Selecting another tab
        // below then hides it and shows the target.
        currentFragment = homeFragment

        uiViewBinding().navView.apply {
            itemIconTintList = null
            setOnNavigationItemSelectedListener { item ->
                val target = when (item.itemId) {
                    R.id.navigation_earphones -> earphonesFragment
                    R.id.navigation_mine -> mineFragment
                    else -> homeFragment
                }
                // Reselecting the tab already shown skips the transaction.
                if (target != currentFragment) {
                    supportFragmentManager.beginTransaction().hide(currentFragment).show(target).commit()
                    currentFragment = target
                }
                // Returning true lets the navigation view mark the item as selected.
                true
            }
        }
        //判断fragment是否存在, 如果存在则不需要再添加
        Logger.debug("fragment size : ${supportFragmentManager.fragments.size}")
        // Each fragment is added only if the FragmentManager does not already hold it. Mine and
        // earphones are added hidden, and home is added visible.
        if (!supportFragmentManager.fragments.contains(mineFragment)) supportFragmentManager.beginTransaction().add(
            R.id.nav_host_fragment, mineFragment,"mine")
            .hide(mineFragment).commit()
        if (!supportFragmentManager.fragments.contains(earphonesFragment)) supportFragmentManager.beginTransaction().add(
            R.id.nav_host_fragment, earphonesFragment,"earphones")
            .hide(earphonesFragment).commit()
        if (!supportFragmentManager.fragments.contains(homeFragment)) supportFragmentManager.beginTransaction().add(
            R.id.nav_host_fragment, homeFragment,"home").commit()
        // Any index other than 0, 1 or 2 leaves the navigation view's current selection unchanged.
        when (selectIndex) {
            0 -> {
                uiViewBinding().navView.selectedItemId = R.id.navigation_home
            }
            1 -> {
                uiViewBinding().navView.selectedItemId = R.id.navigation_earphones
            }
            2 -> {
                uiViewBinding().navView.selectedItemId = R.id.navigation_mine
            }
        }

        //为底部导航的每个按钮设置长按监听
        val navView = uiViewBinding().navView
        val childAt = navView.getChildAt(0) as BottomNavigationMenuView
        val buttonCount = childAt.childCount
        for (i in 0 until buttonCount) {
            // Returning true consumes the long press, so the item's default long-press handling
            // does not run.
            childAt[i].setOnLongClickListener { true }
        }

        // observeForever is not tied to the lifecycle, so onDestroy must remove this observer.
        LiveEventBus.get(ConnectEvent::class.java).observeForever(permissionObserver)

        //弹出版本升级弹窗
        UpdateDialogHelper.showUpdateDialog(this)
        //语音播报初始化
        MyApplication.instance.initTTS()
        // This runs once per initViews call, so recreation runs it again.
        startCheckMatch()
    }

    /**
     * Only the RUNNING_NO_ALLOW_PERMISSION command opens the dialog; every other ConnectEvent is
     * ignored.
     */
    private val permissionObserver = Observer<ConnectEvent> { event ->
        if (event.commandType == "RUNNING_NO_ALLOW_PERMISSION") {
            DialogHelper.show(this, "请求通知访问权限", "开启Pods King的触摸控制功能，需要您授权\"通知访问\"的使用权限",
                "取消", "去设置", DialogButtonAction(0),
                NotificationAccessHelper
            )
        }
    }

    /**
     * The view model is created on first use, in startCheckMatch, after Hilt has injected the
     * factory.
     */
    private val viewModel: EventConnectDeviceViewModel by lazy {
        ViewModelProvider(this, eventConnectDeviceViewModelFactory)[EventConnectDeviceViewModel::class.java]
    }

    /**
     * On oppo devices no ad is shown and monitoring starts directly. Elsewhere, ad types "2" and
     * "3" always launch FullScreenVideoActivity. With any other type, the default "1" included, a
     * non-honor device whose privacy terms are not yet accepted starts monitoring and returns
     * without the ad. Every path starts monitoring exactly once.
     */
    private fun startCheckMatch() {
        //非oppo机型根据广告展示类型决定是否弹出全屏视频广告
        if (DeviceInfo2.manufacturer().lowercase() != "oppo") {
            Logger.logDebug("AdConfigUtil", "isUseNetworkAdConfig: false")
            val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // When the key is unset or its value is null, "1" is used.
            val showAdType = mmkv!!.getString("app_show_ad_type", "1") ?: "1"
            Logger.logDebug("AdConfigUtil", "showAdType: $showAdType")
            if (!(showAdType == "2" || showAdType == "3")) {
                if (DeviceInfo2.manufacturer().lowercase() != "honor" && !PrivacyHelper.isPrivacyAccepted()) {
                    viewModel.startDeviceMonitoring()
                    return
                }
            }
            // The activity is started from the application context, not from this activity, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            val application = AppContext.get()
            val intent = Intent(application, FullScreenVideoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(application, intent, null)
        }
        viewModel.startDeviceMonitoring()
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy.
        LiveEventBus.get(ConnectEvent::class.java).removeObserver(permissionObserver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The index is worked out from the shown fragment rather than from selectIndex, so it
        // matches what is really on screen. An unknown fragment counts as home.
        val index = when (currentFragment) {
            homeFragment -> 0
            earphonesFragment -> 1
            mineFragment -> 2
            else -> 0
        }

        selectIndex = index
        outState.putInt("KEY_SELECT_INDEX", selectIndex)
    }
}
