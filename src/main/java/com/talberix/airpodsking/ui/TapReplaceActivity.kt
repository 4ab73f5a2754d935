/*
 * Shows the stored action for each tap gesture and a switch for the tap controller, and picks
 * between two layouts by earbud model. initView reads every current choice from AppConstants and
 * shows its label. showChoiceSheet opens a bottom list of the options with the current choice
 * marked. It hands the picked item to TapReplaceSelectListener together with the tap type.
 * isAirPods, set at the start of initView, decides both which layout is visible and which stored
 * value tap type 2 marks.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityTapReplaceBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.ads.AppConstants
import app.ads.BannerAdHelper
import app.bluetooth.model.SelectedDevice
import app.earbud.PodDevice

@Route(path = "/ui/tap")
class TapReplaceActivity : BasePermissionActivity<NoUsedViewModel, ActivityTapReplaceBinding>() {
    /**
     * Stays true until initView replaces it using the selected device.
     */
    var isAirPods = true

    override fun initView(savedInstanceState: Bundle?) {
        // With no listener the model is null, so isAirPods becomes false and the second layout is
        // shown.
        val model = SelectedDevice.listener?.model
        isAirPods =
            model == PodDevice.AirPodsModel.AIRPODS_GEN1 || model == PodDevice.AirPodsModel.AIRPODS_GEN2 || model == PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1 || model == PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2
        uiViewBinding.topbar.run {
            setTitle(R.string.setting_tap_replace)
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }
        uiViewBinding.doubleTap.apply {
            setText(getString(R.string.double_tap))
            val options: Array<String> = AppConstants.optionLabels
            val selectedDoubleTap = AppConstants.getDoubleTap()
            // The stored value is used as an index into optionLabels, so it must lie within that
            // array or this line throws.
            setDetailText(options[selectedDoubleTap])
            setOnClickListener(ActionClickListener(this@TapReplaceActivity, 1))
        }

        uiViewBinding.fourTap.apply {
            setText(getString(R.string.four_tap))
            val options: Array<String> = AppConstants.optionLabels
            val selectedFourTap = AppConstants.getFourTap()
            setDetailText(options[selectedFourTap])
            setOnClickListener(ActionClickListener2(this@TapReplaceActivity, 3))
        }

        uiViewBinding.oneTap.apply {
            setText(getString(R.string.one_tap))
            val options: Array<String> = AppConstants.optionLabels
            val selectedOneTap = AppConstants.getOneTap()
            setDetailText(options[selectedOneTap])
            setOnClickListener(ClickHandler(this@TapReplaceActivity, 3))
        }

        uiViewBinding.twoTap.apply {
            setText(getString(R.string.two_tap))
            val options: Array<String> = AppConstants.optionLabels
            val selectedTwoTap = AppConstants.getTwoTap()
            setDetailText(options[selectedTwoTap])
            setOnClickListener(ActionClickListener(this@TapReplaceActivity, 1))
        }

        uiViewBinding.threeTap.apply {
            setText(getString(R.string.three_tap))
            val options: Array<String> = AppConstants.optionLabels
            val selectedThreeTap = AppConstants.getThreeTap()
            setDetailText(options[selectedThreeTap])
            setOnClickListener(ClickDispatcher(this@TapReplaceActivity, 4))
        }

        uiViewBinding.switchTapController.apply {
            setText(getString(R.string.tap_controller))
            setDetailText(getString(R.string.tap_controller_tips))
            // The listener is attached before isChecked is set, so restoring the state from
            // AppConstants can fire it if that state differs from the switch's default.
            getSwitch().setOnCheckedChangeListener(TapReplaceSwitchListener())
            setOnClickListener(NotificationToggleClickListener(this, 1))
            setOrientation(0)
            getSwitch().isChecked = AppConstants.isTapControllerOn()
        }

        if (isAirPods) {
            uiViewBinding.clAirPod.visibility = View.VISIBLE
            uiViewBinding.clAirPodPro.visibility = View.GONE
        } else {
            uiViewBinding.clAirPod.visibility = View.GONE
            uiViewBinding.clAirPodPro.visibility = View.VISIBLE
        }
    }

    fun showChoiceSheet(
        options: Array<String>,
        tapType: Int,
    ) {
        val sheet = QMUIBottomSheet.BottomListSheetBuilder(this).apply {
            setSkinManager(QMUISkinManager.defaultInstance(this@TapReplaceActivity))
            setTitle(getString(R.string.string_please_choose))
            setAddCancelBtn(true)
            setAllowDrag(true)
            setNeedRightMark(true)
            setOnSheetItemClickListener(TapReplaceSelectListener(
                tapType, this@TapReplaceActivity, options
            ))
        }
        // Tap types 1 to 4 mark the current choice. Type 2 reads getDoubleTap on the first layout
        // and getTwoTap on the second. Any other type leaves no item marked.
        when (tapType) {
            1 -> sheet.setCheckedIndex(AppConstants.getOneTap())
            2 -> sheet.setCheckedIndex(if (isAirPods) {
                AppConstants.getDoubleTap()
            } else {
                AppConstants.getTwoTap()
            })

            3 -> sheet.setCheckedIndex(AppConstants.getThreeTap())
            4 -> sheet.setCheckedIndex(AppConstants.getFourTap())
        }

        // Each option is added in array order with its label as both text and tag, so the checked
        // index set above refers to a position in options.
        for (option in options) {
            sheet.addItem(option, option)
        }
        sheet.build().show()
    }

    override fun onResume() {
        super.onResume()
        BannerAdHelper.showBanner(this, uiViewBinding.llBannerContainer)
    }

    override fun initWindow() {

    }
}
