/*
 * A screen with two switch rows, one for in-ear detection and one for in-case detection. Each
 * switch starts from a boolean in the default MMKV store (KEY_IN_EAR or KEY_IN_CASE, false when
 * absent). Changes are handled by separate listener classes, and tapping a row goes to its own
 * click listener. A banner ad is shown on every resume.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import android.text.TextUtils
import app.ads.BannerAdHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.databinding.ActivityInEarBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV

@Route(path = "/ui/in_ear")
class InEarDetectionActivity : BasePermissionActivity<NoUsedViewModel, ActivityInEarBinding>() {

    override fun onReady() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        uiViewBinding().topbar.setTitle(2131821402)
        uiViewBinding().topbar.addLeftBackImageButton().setOnClickListener(ActionClickListener2(
            this, 0
        ))

        uiViewBinding().switchInEarDetection.apply {
            setText(getString(2131820654))
            orientation = QMUICommonListItemView.VERTICAL
            detailText = getString(2131820655)
            switch.setOnCheckedChangeListener(InEarSwitchListener())
            setOnClickListener(ToggleRowClickListener(this, 0))
            // The id passed is null, so TextUtils.isEmpty is true and the default MMKV instance is
            // used; the !! throws if that instance is null.
            val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // The change listener is attached before this assignment, and CompoundButton calls it
            // when the checked state changes. A stored true therefore also runs
            // InEarSwitchListener once during setup.
            switch.isChecked = mmkv!!.getBoolean("KEY_IN_EAR", false)
        }

        uiViewBinding().switchInCaseDetection.apply {
            setText(getString(2131820653))
            switch.setOnCheckedChangeListener(InCaseSwitchListener())
            setOnClickListener(SwitchRowClickListener(this, 0))
            val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // As with the in-ear row, a stored true here runs InCaseSwitchListener once, because
            // its listener is already attached.
            switch.isChecked = mmkv!!.getBoolean("KEY_IN_CASE", false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is loaded into llBannerContainer on every resume, not just once in initViews.
        uiViewBinding().llBannerContainer.also { BannerAdHelper.showBanner(this, it) }
    }
}
