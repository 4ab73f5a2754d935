/*
 * Holds the voice-notification settings: a main switch plus rows for low battery and three message
 * sources. Each row gets its label, an optional icon and detail text, a checked-change listener
 * and a separate row click listener. Each row's checked state is then set last, from AppConstants.
 * showTipDialog shows the tip string as a toast, and each resume shows the banner again.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityVoiceNotificationBinding
import com.talberix.core.base.vm.NoUsedViewModel
import app.ads.AppConstants
import app.ads.BannerAdHelper
import toast.ToastUtils

@Route(path = "/ui/voice")
class VoiceNotificationActivity :
    BasePermissionActivity<NoUsedViewModel, ActivityVoiceNotificationBinding>() {
    override fun initWindow() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        uiViewBinding.topbar.run {
            setTitle(R.string.feature_voice_notification)
            addLeftBackImageButton().setOnClickListener() {
                finish()
            }
        }

        uiViewBinding.switchVoiceNotification.apply {
            setText(getString(R.string.setting_voice_notification))
            setDetailText(getString(R.string.voice_notification_text))
            // In every row the listener is attached before isChecked is assigned, so restoring a
            // stored state that differs from the default can fire the listener.
            getSwitch().setOnCheckedChangeListener(NotificationSwitchCheckedListener(1))
            setOnClickListener(VoiceToggleClickListener(this, 1))
            setOrientation(0)
            getSwitch().isChecked = AppConstants.isVoiceNotificationOn()
        }

        uiViewBinding.switchLowBatteryNotification.apply {
            setText(getString(R.string.low_battery_notification_text))
            setImageDrawable(resources.getDrawable(R.drawable.ic_low_battery_selector))
            setDetailText(getString(R.string.low_battery_notification_text_tip))
            // Unlike the main switch's listener, which gets only the number 1, this one receives
            // both the activity and the row itself.
            getSwitch().setOnCheckedChangeListener(VoiceLowBatterySwitchListener(this@VoiceNotificationActivity, this))
            setOnClickListener(ToggleRowClickListener(this, 1))
            setOrientation(0)
            getSwitch().isChecked = AppConstants.isLowBatteryOn()
        }

        // This row sets no detail text, unlike the low battery row above.
        uiViewBinding.switchWxMsgNotification.apply {
            setText(getString(R.string.wx_msg_notification_text))
            setImageDrawable(resources.getDrawable(R.drawable.ic_wx_msg_selector))
            getSwitch().setOnCheckedChangeListener(WxMsgVoiceSwitchListener(this@VoiceNotificationActivity, this))
            setOnClickListener(SwitchRowClickListener(this, 2))
            setOrientation(0)
            getSwitch().isChecked = AppConstants.isWxMsgOn()
        }

        uiViewBinding.switchQQMsgNotification.apply {
            setText(getString(R.string.qq_msg_notification_text))
            setImageDrawable(resources.getDrawable(R.drawable.ic_qq_msg_selector))
            getSwitch().setOnCheckedChangeListener(QqVoiceNotificationListener(this@VoiceNotificationActivity, this@apply))
            setOnClickListener(StyleSwitchToggleListener(this, 2))
            setOrientation(0)
            getSwitch().isChecked = AppConstants.isQqMsgOn()
        }

        uiViewBinding.switchZfbMsgNotification.apply {
            setText(getString(R.string.zfb_msg_notification_text))
            setImageDrawable(resources.getDrawable(R.drawable.ic_zfb_msg_selector))
            getSwitch().setOnCheckedChangeListener(VoiceNotificationSwitchListener(this@VoiceNotificationActivity, this))
            setOnClickListener(NotificationToggleClickListener(this, 1))
            setOrientation(0)
            getSwitch().isChecked = AppConstants.isZfbMsgOn()
        }
    }

    /**
     * Shows the voice-notification tip string through ToastUtils.showToast, passing 0 as the
     * second argument.
     */
    fun showTipDialog() {
        val msg = getString(R.string.setting_voice_notification_tip)
        ToastUtils.showToast(this, 0, msg)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so showBanner runs each time the screen comes back to the front.
        BannerAdHelper.showBanner(this, uiViewBinding.llBannerContainer)
    }
}
