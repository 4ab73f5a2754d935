package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.RadioGroup
import com.talberix.airpodsking.R
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

/**
 * Maps the checked radio button to a stored shortcut style index: left image 2, right image 0, any
 * other button 1.
 */
class ShortcutStyleRadioListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val styleIndex = when (checkedId) {
            R.id.rbLeftImage -> 2
            R.id.rbRightImage -> 0
            else -> 1
        }
        // isEmpty(null) is always true, so this always resolves to the default MMKV instance.
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_SHORTCUT_STYLE", styleIndex)
        AppConstants.save()
    }
}
