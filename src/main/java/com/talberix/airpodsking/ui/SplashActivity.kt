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
import app.config.ResultUtils
import sheet.BottomSheetBuilder
import ble.BlePermissions
import permission.PermissionChecker
import permission.PermissionHelper
import app.privacy.PrivacyUtil
import coroutine.CoroutineLaunchers
import logging.Logger
import app.storage.AppContext

/**
 * Entry screen: sets up the window, then routes to the permission screen or the main screen.
 */
class SplashActivity : BasePermissionActivity<NoUsedViewModel, NoUsedBinding>() {
    lateinit var splashScreen: SplashScreen

    override fun initWindow() {
        actionBar?.hide()

        BottomSheetBuilder.of(this).apply {
            config.fullScreen = true
            // ResultUtils.init runs only until the user has agreed, so it does not repeat on later
            // launches.
            if (!ResultUtils.isAgreed()) {
                ResultUtils.init()
            }

            config.hideTitle = true
            // Before agreement on versions below O, the sheet is dimmed with 0.2; in every other
            // case no dim is applied.
            val hasNavigationBar =
                if (!ResultUtils.isAgreed() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    false
                } else {
                    true
                }

            if (hasNavigationBar) {
                config.dimAmount = 0.0f
            } else {
                config.dimAmount = 0.2f
            }

            build()
        }

        // installSplashScreen is only called on S and above, and splashScreen stays uninitialized
        // below it; any access must use the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = installSplashScreen()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val application = AppContext.application()
        val permissionList = ArrayList<String>()
        permissionList.addAll(PermissionHelper.asList(BlePermissions.permissions))
        val isAllowBlePermission = PermissionChecker.isGranted(application, permissionList)

        // TextUtils.isEmpty(null) is always true, so the default MMKV instance is read.
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        val isEverRequestPermission =
            mmkv!!.getBoolean("KEY_BLE_PERMISSION_REQUESTED", false)
        Logger.e(
            "SplashActivity",
            "isAllowBlePermission = $isAllowBlePermission, isEverRequestPermission = $isEverRequestPermission"
        )
        // The permission screen is shown only when BLE permission is missing, has never been
        // requested and the device is not a Huawei device; otherwise the app goes straight to
        // main.
        val runnable =
            if (!isAllowBlePermission && !isEverRequestPermission && !PrivacyUtil.isHuaweiDevice()) {
                Runnable {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    finish()
                }
            } else {
                Runnable {
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAfterTransition()
                }
            }
        // Runs the chosen navigation with zero delay, posted rather than run inline inside
        // initView.
        CoroutineLaunchers.runDelayed(0L, runnable)

        // Must match the S check in initWindow, since splashScreen is set only there.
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
