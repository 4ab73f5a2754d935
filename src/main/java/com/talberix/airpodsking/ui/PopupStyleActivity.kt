/*
 * Settings screen for the connection popup. It has two show-popup switches, a duration picker, a
 * light, dark or follow-system style group, and radius and alpha seek bars with live previews.
 * Switch values are read from MMKV with a default of true. Duration, style, radius and alpha go
 * through AppConstants. Seek-bar progress is applied to the previews directly before the listener
 * objects are attached. The style group listener is installed before the saved style is checked,
 * so opening the screen writes the style back through setPopupStyle.
 */
package com.talberix.airpodsking.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.loopeer.shadow.ShadowView
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityPopupStyleBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.mmkv.MMKV
import app.ads.AppConstants
import app.ads.BannerAdHelper
import app.bluetooth.model.SelectedDevice
import app.floating.SysaLiaFloatingManager
import util.DisplayUtils

@Route(path = "/ui/popup")
class PopupStyleActivity :
    BasePermissionActivity<NoUsedViewModel, ActivityPopupStyleBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.topbar.apply {
            setTitle(R.string.settings_popup_style)

            addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                }
        }

        mViewBinding.switchShowPopup.apply {
            text = getString(R.string.settings_show_popup)
            // Saving for this switch is left to the listener object; the row tap below only
            // toggles the switch, unlike the in-app row, which writes MMKV itself.
            switch.setOnCheckedChangeListener(ConnectDialogSwitchListener(this@PopupStyleActivity))
            setOnClickListener {
                switch.toggle()
            }
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // Reads as true when the key has never been written.
            switch.isChecked = mmkv!!.getBoolean("KEY_SHOW_CONNECT_DIALOG", true)
        }

        mViewBinding.switchShowPopupInApp.apply {
            text = getString(R.string.settings_show_popup_in_app)
            // The same isPressed guard as elsewhere: only touches on the switch itself are saved
            // here, and the row handler saves its own toggles.
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    this@PopupStyleActivity.apply {
                        MMKV.defaultMMKV()?.putBoolean("KEY_SHOW_CONNECT_DIALOG_IN_APP", isChecked)
                    }
                }
            }
            setOnClickListener {
                switch.toggle()
                MMKV.defaultMMKV()?.putBoolean("KEY_SHOW_CONNECT_DIALOG_IN_APP", switch.isChecked)
            }
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            switch.isChecked = mmkv!!.getBoolean("KEY_SHOW_CONNECT_DIALOG_IN_APP", true)
        }

        mViewBinding.showDialogTime.apply {
            text = getString(R.string.settings_popup_duration)
            // Shows the option at the stored index of popupTimeOptions.
            detailText = AppConstants.popupTimeOptions[AppConstants.getPopupTimeIndex()]
            setOnClickListener {
                // The dialog opens with the current index checked. A pick stores the index,
                // refreshes the row text and closes the dialog.
                QMUIDialog.CheckableDialogBuilder(this@PopupStyleActivity)
                    .setCheckedIndex(AppConstants.getPopupTimeIndex())
                    .setTitle("请选择弹窗时间")
                    .addItems(AppConstants.popupTimeOptions) { dialog, which ->
                        AppConstants.setPopupTimeIndex(which)
                        // Reads the value back from AppConstants, so the row shows what was
                        // actually stored.
                        detailText = AppConstants.popupTimeOptions[AppConstants.getPopupTimeIndex()]
                        dialog.dismiss()
                    }
                    .show()
            }
        }

        mViewBinding.btnPreview.setOnClickListener {
            // Opens the popup with the currently selected device and its listener so the user can
            // see the current settings.
            SysaLiaFloatingManager.showPodDialog(this, true, Pair(SelectedDevice.selectedDevice, SelectedDevice.listener))
        }

        // Maps the checked radio to a stored style: rb_light is 0, rb_dark is 1 and any other id
        // is 2.
        mViewBinding.rgPopupStyle.setOnCheckedChangeListener { _, checkedId ->
            val style = when (checkedId) {
                R.id.rb_light -> 0
                R.id.rb_dark -> 1
                else -> 2
            }
            AppConstants.setPopupStyle(style)
        }

        // Tapping a preview card checks its radio, and the group listener then saves the style.
        mViewBinding.shadowViewShowLight.setOnClickListener {
            mViewBinding.rbLight.isChecked = true
        }

        mViewBinding.shadowViewShowDark.setOnClickListener {
            mViewBinding.rbDark.isChecked = true
        }

        mViewBinding.rbLight.setOnClickListener {
            mViewBinding.rbLight.isChecked = true
        }

        mViewBinding.rbDark.setOnClickListener {
            mViewBinding.rbDark.isChecked = true
        }

        mViewBinding.rbFollowSystem.setOnClickListener {
            mViewBinding.rbFollowSystem.isChecked = true
        }

        val radius = AppConstants.getPopupRadius()
        // Progress is set before the listener is attached, so the initial value does not reach
        // PopupStyleSeekBarListener; the preview is updated by hand on the next line.
        mViewBinding.radiusSeekbar.progress = radius
        applyPreviewRadius(radius)

        mViewBinding.radiusSeekbar.setOnSeekBarChangeListener(PopupStyleSeekBarListener(this))

        val alpha = AppConstants.getPopupAlpha()
        mViewBinding.alphaSeekbar.progress = alpha
        applyPreviewAlpha(alpha)

        mViewBinding.alphaSeekbar.setOnSeekBarChangeListener(PopupAlphaSeekBarListener(this))

        mViewBinding.llRadiusLayout.bindSeekBarTouch(mViewBinding.radiusSeekbar)
        mViewBinding.llAlphaLayout.bindSeekBarTouch(mViewBinding.alphaSeekbar)

        val colorOf = { resId: Int -> ContextCompat.getColor(this, resId) }
        mViewBinding.llShowDark.apply {
            // The dark preview gets a fixed background and white text on every label.
            root.setBackgroundColor(colorOf(2131035028))
            tvDeviceName.setTextColor(Color.WHITE)
            tvLeftCharge.setTextColor(Color.WHITE)
            tvRightCharge.setTextColor(Color.WHITE)
            tvCaseCharge.setTextColor(Color.WHITE)
        }

        // check() fires the group listener installed above, so the style is written again. A
        // stored 5 falls to else, checks rb_follow_system and saves 2.
        when (AppConstants.getPopupStyle()) {
            0 -> mViewBinding.rgPopupStyle.check(R.id.rb_light)
            1 -> mViewBinding.rgPopupStyle.check(R.id.rb_dark)
            else -> mViewBinding.rgPopupStyle.check(R.id.rb_follow_system)
        }
    }

    /**
     * Both previews always share the same corner and shadow radius.
     */
    fun applyPreviewRadius(value: Int) {
        applyShadowRadius(mViewBinding.shadowViewShowLight, value)
        applyShadowRadius(mViewBinding.shadowViewShowDark, value)
    }

    fun applyPreviewAlpha(value: Int) {
        // Progress is treated as a percent with a floor of 40, so the previews never drop below
        // 0.4 alpha: 25 gives 0.40 and 80 gives 0.80.
        val lightAlpha = if (value < 40) 40 else value
        mViewBinding.llShowLight.root.alpha = lightAlpha / 100f
        val darkAlpha = if (value < 40) 40 else value
        mViewBinding.llShowDark.root.alpha = darkAlpha / 100f
    }

    override fun onReady() {
    }

    override fun onResume() {
        super.onResume()
        BannerAdHelper.showBanner(this, mViewBinding.llBannerContainer)
    }

    companion object {
        /**
         * Exposed as a static method so it can be called without an activity instance, including
         * from Java.
         */
        @JvmStatic
        fun applyShadowRadius(shadowView: ShadowView, value: Int) {
            // Values under 5 are raised to 5 dp. A progress of 3 becomes 5 dp in pixels, which is
            // then used for the shadow and for all four corners.
            val intValue = if (value < 5) 5 else value
            val float = DisplayUtils.dpToPx(intValue.toFloat()).toFloat()
            shadowView.setShadowRadius(float)
            shadowView.setCornerRadius(float, float, float, float)
            // Forces a redraw so the new radius shows at once while the seek bar is being dragged.
            shadowView.invalidate()
        }
    }
}
