/*
 * Settings screen where the user picks a status-bar style (three cards) and a notification style
 * (two cards), and sets three hide-notification switches. Each choice is stored as its position in
 * an ordered list of radio views, so the order in which initView fills those lists fixes what each
 * stored number means. On open, the stored numbers are clamped into range and passed through the
 * same update methods that clicks use. Those methods check exactly one radio, write the index to
 * MMKV only when it changed, and reshade the cards so that only the selected one casts a shadow.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.loopeer.shadow.ShadowView
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityNotificationStyleBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.tencent.mmkv.MMKV
import app.ads.AppConstants
import app.ads.BannerAdHelper
import logging.Logger
import util.DisplayUtils

@Route(path = "/ui/notification")
class NotificationStyleActivity :
    BasePermissionActivity<NoUsedViewModel, ActivityNotificationStyleBinding>() {
    /**
     * Converted from dp to pixels once, when the activity is constructed, and shared by every
     * card's shadow.
     */
    val shadowRadius = DisplayUtils.dpToPx(5f)
    val shadowSpacing = DisplayUtils.dpToPx(10f)

    /**
     * The order of this list is the stored status-bar index: rbIcon is 0, rbText is 1, rbProgress
     * is 2.
     */
    val iconStyleViews = ArrayList<View>()

    override fun initView(savedInstanceState: Bundle?) {
        // Cleared first so a second initView on the same instance does not append duplicates and
        // shift the indices.
        iconStyleViews.clear()
        iconStyleViews.add(mViewBinding.rbIcon)
        iconStyleViews.add(mViewBinding.rbText)
        iconStyleViews.add(mViewBinding.rbProgress)

        notificationStyleViews.clear()
        notificationStyleViews.add(mViewBinding.rbFull)
        notificationStyleViews.add(mViewBinding.rbSimple)

        mViewBinding.topbar.apply {
            setTitle(R.string.settings_notification_style)

            addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                }
        }

        // The outer layout, the card and the radio all lead to the same update, so a tap anywhere
        // on an option selects it.
        mViewBinding.svIconLayout.setOnClickListener {
            updateStatusBarStyle(mViewBinding.rbIcon)
        }
        mViewBinding.svTextLayout.setOnClickListener {
            updateStatusBarStyle(mViewBinding.rbText)
        }
        mViewBinding.svProgressLayout.setOnClickListener {
            updateStatusBarStyle(mViewBinding.rbProgress)
        }
        mViewBinding.svIcon.setOnClickListener {
            updateStatusBarStyle(mViewBinding.rbIcon)
        }
        mViewBinding.svText.setOnClickListener {
            updateStatusBarStyle(mViewBinding.rbText)
        }
        mViewBinding.svProgress.setOnClickListener {
            updateStatusBarStyle(mViewBinding.rbProgress)
        }

        mViewBinding.rbFull.setOnClickListener {
            updateNotificationStyle(mViewBinding.rbFull)
        }
        mViewBinding.rbSimple.setOnClickListener {
            updateNotificationStyle(mViewBinding.rbSimple)
        }
        mViewBinding.svFull.setOnClickListener {
            updateNotificationStyle(mViewBinding.rbFull)
        }
        mViewBinding.svSimple.setOnClickListener {
            updateNotificationStyle(mViewBinding.rbSimple)
        }

        mViewBinding.hideWaitingNotification.apply {
            text = getString(R.string.settings_wait_in_notification_title)
            detailText = getString(R.string.settings_wait_in_notification_summary)
            // The isPressed guard saves only real touches on the switch. The programmatic set
            // below and the toggle() from a row tap do not pass it, so the row handler saves for
            // itself.
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    AppConstants.setHideWaitingNotification(isChecked)
                }
            }
            // A tap on the row toggles the switch and saves it, as a press on the switch does.
            setOnClickListener {
                switch.toggle()
                AppConstants.setHideWaitingNotification(switch.isChecked)
            }
            orientation = 0
            // Set after the listener is attached; the listener ignores it because the switch is
            // not pressed.
            switch.isChecked = AppConstants.isHideWaitingNotification()
        }

        mViewBinding.hideNotificationDisconnect.apply {
            text = getString(R.string.hide_notification_on_disconnect)
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    AppConstants.setHideNotificationOnDisconnect(isChecked)
                }
            }
            setOnClickListener {
                switch.toggle()
                AppConstants.setHideNotificationOnDisconnect(switch.isChecked)
            }
            orientation = 0
            switch.isChecked = AppConstants.isHideNotificationOnDisconnect()
        }

        mViewBinding.hideNotificationDeviceName.apply {
            text = getString(R.string.hide_notification_device_name)
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    AppConstants.setHideNotificationDeviceName(isChecked)
                }
            }
            setOnClickListener {
                switch.toggle()
                AppConstants.setHideNotificationDeviceName(switch.isChecked)
            }
            orientation = 0
            switch.isChecked = AppConstants.isHideNotificationDeviceName()
        }


        val statusBarStyle = AppConstants.getStatusBarStyle()
        Logger.debug("rbViews : ${iconStyleViews.size} , index : $statusBarStyle")
        // Clamps a stored value that is out of range for the three views: -1 gives 0 and 7 gives
        // 2.
        val index: Int = statusBarStyle.let {
            when {
                it < 0 -> {
                    0
                }
                it >= iconStyleViews.size -> {
                    iconStyleViews.size - 1
                }
                else -> {
                    it
                }
            }
        }
        // Goes through the click path, so a clamped value is written back. With 7 stored, the view
        // at 2 is selected, 7 != 2, and 2 is saved.
        updateStatusBarStyle(iconStyleViews[index])

        val notificationStyle = AppConstants.getNotificationStyle()
        Logger.debug("notificationRbViews : ${notificationStyleViews.size} , index : $notificationStyle")
        val index2: Int = notificationStyle.let {
            when {
                it < 0 -> {
                    0
                }
                it >= notificationStyleViews.size -> {
                    notificationStyleViews.size - 1
                }
                else -> {
                    it
                }
            }
        }
        // Same clamp and write-back for the two notification styles: a stored 3 becomes 1, which
        // selects rbSimple.
        updateNotificationStyle(notificationStyleViews[index2])
    }


    /**
     * Order gives the stored notification index: rbFull is 0, rbSimple is 1. It is filled in
     * initView before any update runs.
     */
    val notificationStyleViews = ArrayList<View>()
    fun updateNotificationStyle(view: View?) {
        // The radios are set by identity, not as a group, so exactly the passed view ends up
        // checked and the others are cleared.
        mViewBinding.rbFull.isChecked = mViewBinding.rbFull == view
        mViewBinding.rbSimple.isChecked = mViewBinding.rbSimple == view


        val index = AppConstants.getNotificationStyle()
        // Writing only on a change means reopening the screen with a valid saved style does not
        // trigger a settings-changed notification.
        if (index != notificationStyleViews.indexOf(view)) {
            val indexOf = notificationStyleViews.indexOf(view)
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // The saved value is the position of the chosen radio in notificationStyleViews.
            mmkv!!.putInt("KEY_SHOW_NOTIFICATION_STYLE", indexOf)
            AppConstants.notifySettingsChanged()
        }

        // The shadow follows the radio state that was just set, so the shaded card always matches
        // the checked radio.
        applySelectedShadow(
            mViewBinding.svFull,
            mViewBinding.rbFull.isChecked,
            shadowRadius,
            shadowSpacing
        ) { ContextCompat.getColor(this, it) }


        applySelectedShadow(
            mViewBinding.svSimple,
            mViewBinding.rbSimple.isChecked,
            shadowRadius,
            shadowSpacing
        ) { ContextCompat.getColor(this, it) }
    }

    /**
     * Same pattern as updateNotificationStyle, applied to the three status-bar options and their
     * own MMKV key.
     */
    fun updateStatusBarStyle(view: View?) {
        mViewBinding.rbIcon.isChecked = mViewBinding.rbIcon == view
        mViewBinding.rbText.isChecked = mViewBinding.rbText == view
        mViewBinding.rbProgress.isChecked = mViewBinding.rbProgress == view

        val index = AppConstants.getStatusBarStyle()
        // For example, stored 0 and a tap on rbProgress gives indexOf 2. Since 0 != 2, the value 2
        // is saved and listeners are told the settings changed.
        if (index != iconStyleViews.indexOf(view)) {
            val indexOf = iconStyleViews.indexOf(view)
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            mmkv!!.putInt("KEY_SHOW_STATUS_BAR_STYLE", indexOf)
            AppConstants.notifySettingsChanged()
        }

        // Each of the three cards is reshaded on every call, so the previously selected card loses
        // its shadow.
        applySelectedShadow(
            mViewBinding.svIcon,
            mViewBinding.rbIcon.isChecked,
            shadowRadius,
            shadowSpacing
        ) { ContextCompat.getColor(this, it) }


        applySelectedShadow(
            mViewBinding.svText,
            mViewBinding.rbText.isChecked,
            shadowRadius,
            shadowSpacing
        ) { ContextCompat.getColor(this, it) }

        applySelectedShadow(
            mViewBinding.svProgress,
            mViewBinding.rbProgress.isChecked,
            shadowRadius,
            shadowSpacing
        ) { ContextCompat.getColor(this, it) }
    }

    override fun onReady() {

    }

    /** The selected card casts a shadow in the accent colour; the others lie flat. */
    private fun applySelectedShadow(view: ShadowView, selected: Boolean, radius: Int, spacing: Int, colorOf: (Int) -> Int) {
        // The shadow radius drops to 0 when the card is not selected, and the colour switches to
        // the screen background so no tint shows.
        view.setShadowRadius(if (selected) radius.toFloat() else 0f)
        view.setShadowColor(colorOf(if (selected) R.color.tint_color else R.color.colorMainBg))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is requested again after returning to the screen.
        BannerAdHelper.showBanner(this, mViewBinding.llBannerContainer)
    }
}
