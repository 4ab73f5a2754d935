/*
 * A screen with two switch rows: one closes in-ear HQB and the other swaps the left and right
 * ears. The first switch shows as checked only when its stored MMKV flag is true and the app's
 * package name appears in the system's enabled notification listeners setting. A stored true
 * without that access therefore shows as off. The second switch starts from
 * AppConstants.isReplaceLeftRight, and tapping its row toggles it.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import app.ads.AppConstants
import app.storage.AppContext
import app.ui.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.databinding.ActivityInEarHqbBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV

@Route(path = "/ui/in_ear_hqb")
class InEarHqbDetectionActivity : BasePermissionActivity<NoUsedViewModel, ActivityInEarHqbBinding>() {

    override fun onReady() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        uiViewBinding().topbar.setTitle(2131821403)
        uiViewBinding().topbar.addLeftBackImageButton().setOnClickListener(ClickHandler(this, 2))

        uiViewBinding().closeInEarHqb.apply {
            setText(getString(2131820656))
            orientation = QMUICommonListItemView.VERTICAL
            switch.setOnCheckedChangeListener(InEarHqbSwitchListener(this,this@InEarHqbDetectionActivity))
            setOnClickListener(ViewClickListener(0, this,this@InEarHqbDetectionActivity))

            val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // This is var because a stored true is re-checked against the notification access
            // setting below.
            var enable = mmkv!!.getBoolean("KEY_CLOSE_IN_EAR_HQB", false)
            if (enable) {
                // 检查是否已授予通知访问权限
                val context = AppContext.get()
                val packageName = context.packageName
                // Any failure while reading the secure setting counts as access not granted, so
                // the switch stays off.
                enable = try {
                    val string = Settings.Secure.getString(context.contentResolver,
                        "enabled_notification_listeners")
                    if (string != null) {
                        // This is a plain substring test on the setting's text, matching case
                        // exactly, for this app's package name.
                        string.contains(packageName, false)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            // The check listener is already attached, so restoring a true value also runs
            // InEarHqbSwitchListener once.
            switch.isChecked = enable
        }

        uiViewBinding().replaceLeftRightEar.apply {
            setText(getString(2131821113))
            switch.setOnCheckedChangeListener(ReplaceLeftRightEarCheckListener())
            // toggle() flips the switch, which in turn runs ReplaceLeftRightEarCheckListener, so
            // tapping the row and tapping the switch behave the same.
            setOnClickListener { switch.toggle() }
            switch.isChecked = AppConstants.isReplaceLeftRight()
        }
    }
}
