/*
 * Routes the app's first screen either to the BLE permission screen or to MainActivity. initWindow
 * hides the action bar and makes the window full screen. From Android S on, it also installs the
 * system splash screen. initView checks the BLE permissions and a stored flag, posts the chosen
 * navigation to the main thread and attaches the splash exit animation. Back presses are swallowed
 * while this screen is shown.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.NoUsedBinding
import com.tencent.mmkv.MMKV
import app.ads.SplashExitAnimation
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import ble.BlePermissions
import app.privacy.PrivacyUtil
import android.os.Handler
import android.os.Looper
import logging.Logger
import app.storage.AppContext

class SplashActivity : BasePermissionActivity<NoUsedViewModel, NoUsedBinding>() {
    /**
     * Assigned only on API S and later, in initWindow. Every read sits behind the same version
     * check, because reading it while unassigned throws.
     */
    lateinit var splashScreen: SplashScreen

    override fun initWindow() {
        actionBar?.hide()

        // Content under transparent bars, as in the rest of the app's start.
        ImmersionBar.with(this).fullScreen(true).init()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = installSplashScreen()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val application = AppContext.application()
        val permissionList = ArrayList<String>()
        permissionList.addAll(BlePermissions.permissions)
        val isAllowBlePermission = XXPermissions.isGranted(application, permissionList)

        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        val isEverRequestPermission =
            mmkv!!.getBoolean("KEY_BLE_PERMISSION_REQUESTED", false)
        Logger.e(
            "SplashActivity",
            "isAllowBlePermission = $isAllowBlePermission, isEverRequestPermission = $isEverRequestPermission"
        )
        // The permission screen is chosen only when three things hold: the permissions are
        // missing, they were never requested, and the PrivacyUtil device check is false. For
        // example, missing permissions with KEY_BLE_PERMISSION_REQUESTED already true still lead
        // to MainActivity.
        val runnable =
            if (!isAllowBlePermission && !isEverRequestPermission && !PrivacyUtil.isHuaweiDevice()) {
                Runnable {
                    startActivity(Intent(this, BlePermissionActivity::class.java))
                    finish()
                }
            } else {
                Runnable {
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAfterTransition()
                }
            }
        // Even with zero delay, the runnable runs only after initView returns, so the exit
        // animation listener below is set before navigation starts.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitAnimation.listener)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //启动屏禁止返回
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
