package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.RadioGroup
import com.talberix.airpodsking.R
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

/**
 * Maps the checked radio button to a stored shortcut style index: light 0, follow the system 2,
 * dark (any other button) 1, the values the screen checks back on start.
 */
class ShortcutStyleRadioListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val styleIndex = when (checkedId) {
            R.id.rb_follow_system -> 2
            R.id.rb_light -> 0
            else -> 1
        }
        // isEmpty(null) is always true, so this always resolves to the default MMKV instance.
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_SHORTCUT_STYLE", styleIndex)
        AppConstants.save()
    }
}
