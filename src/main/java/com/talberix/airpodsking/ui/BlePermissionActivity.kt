/*
 * Asks for the Bluetooth scan and connect permissions before opening MainActivity, showing an
 * animated prompt with a button that requests them. Each onResume shows the privacy dialog. If
 * every permission in BlePermissions is already granted, it moves on, which also covers a return
 * from the settings screen. A denial opens one of two confirm dialogs, each letting the user
 * continue to MainActivity or open the app's permission settings. PermissionRationaleListener
 * handles that choice when the user has chosen not to be asked again.
 */
package com.talberix.airpodsking.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talberix.airpodsking.databinding.ActivityBlePermissionBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.guides.R
import dagger.hilt.android.AndroidEntryPoint
import app.privacy.PermissionTool
import app.privacy.PrivacyUtil
import ble.BlePermissions
import permission.PermissionInterceptor
import common.DialogHelper
import toast.ToastUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import javax.inject.Inject

@Route(path = "/ui/ble_permission")
@AndroidEntryPoint
class BlePermissionActivity : Hilt_BlePermissionActivity<NoUsedViewModel, ActivityBlePermissionBinding>() {
    @Inject
    lateinit var permissionTool: PermissionTool
    lateinit var fgAnimation: ObjectAnimator

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the system permission prompt or from
        // settings.
        PrivacyUtil.showPrivacyDialog(this, permissionTool)
        // Moves on only when every permission in BlePermissions.permissions is granted; otherwise
        // the prompt stays on screen.
        if (XXPermissions.isGranted(
                this,
                *BlePermissions.permissions
            )
        ) {
            enterMainAfterDelay()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏、导航栏背景色，深色文字/图标
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorMainBg)
            .navigationBarColor(R.color.colorMainBg)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        uiViewBinding.run {
            emptyTitleText.text = getString(R.string.ahp_title_enable_blue)
            emptyContentText.text = getString(R.string.ahp_title_enable_blue_state_electric3_change)
            requestPermissionButton.text = "去授权"
            requestPermissionButton.setOnClickListener {
                requestBlePermissions()
            }
            // Moves the image between 0, 50 and -50 pixels on Y. With REVERSE and INFINITE, the
            // one-second cycle plays forward then backward without end until onDestroy cancels it.
            fgAnimation = ObjectAnimator.ofFloat(ivSplashAnimation, "translationY", 0f, 50f, -50f)
            fgAnimation.repeatMode = ValueAnimator.REVERSE
            fgAnimation.repeatCount = ValueAnimator.INFINITE
            fgAnimation.interpolator = LinearInterpolator()
            fgAnimation.duration = 1000L
            fgAnimation.start()
        }
    }

    /**
     * XXPermissions passes the request through PermissionInterceptor and reports the outcome later
     * through the callback below.
     */
    fun requestBlePermissions() {
        XXPermissions.with(this)
            .permission(Manifest.permission.BLUETOOTH_SCAN)
            .permission(Manifest.permission.BLUETOOTH_CONNECT)
            .interceptor(PermissionInterceptor())
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    granted: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // Refreshed on any grant, even a partial one, so permissionTool sees the new
                    // state before the all-granted check.
                    permissionTool.refreshPermissions()
                    // A partial grant leaves the user on this screen to press the button again.
                    if (allGranted) {
                        enterMainAfterDelay()
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // With doNotAskAgain the system will not show its prompt again, so only the
                    // settings screen can grant these permissions.
                    if (doNotAskAgain) {
                        val listener = PermissionRationaleListener(this@BlePermissionActivity, permissions)
                        // Here the confirm button continues to MainActivity and the cancel button
                        // opens settings for the denied permissions, both through
                        // PermissionRationaleListener.
                        DialogHelper.showConfirmDialog(
                            context = this@BlePermissionActivity,
                            title = "开启权限",
                            message = "您已拒绝了部分权限，导致功能无法使用，是否前往设置页面开启权限？",
                            confirmText = "进入主界面",
                            cancelText = "去设置",
                            onConfirm = { listener.onConfirm() },
                            onCancel = { listener.onCancel() }
                        )
                    } else {
                        // The button roles match the branch above: confirm opens settings for the
                        // denied permissions, and cancel continues to MainActivity and shows a
                        // toast.
                        DialogHelper.showConfirmDialog(
                            this@BlePermissionActivity,
                            getString(R.string.dialog_title_access_failed),
                            getString(R.string.access_bluetooth_permission_failed_desc, getString(R.string.full_app_name)),
                            getString(R.string.access_location_permission_ignored),
                            getString(R.string.access_permission_go_settings),
                            onConfirm = {
                                XXPermissions.startPermissionActivity(this@BlePermissionActivity, permissions)
                            },
                            onCancel = {
                                enterMainAfterDelay()
                                ToastUtils.show(
                                    this@BlePermissionActivity,
                                    R.string.access_location_permission_ignored,
                                    Toast.LENGTH_LONG
                                )
                            }
                        )
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requires initView to have run, since fgAnimation is lateinit.
        fgAnimation.cancel()
    }

    /**
     * Even with a zero delay the start is posted to the main looper, so it runs after the current
     * callback returns. finish() then removes this screen from the back stack.
     */
    fun enterMainAfterDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this@BlePermissionActivity, MainActivity::class.java))
            finish()
        }, 0L)
    }

    override fun inject() {
    }
}
