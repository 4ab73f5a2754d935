/*
 * On every toggle, stores the checked state under KEY_REPLACE_LEFT_RIGHT in the default MMKV
 * instance, since TextUtils.isEmpty(null) is true, and then calls AppConstants.save.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

class ReplaceLeftRightEarCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putBoolean("KEY_REPLACE_LEFT_RIGHT", isChecked)
        AppConstants.save()
    }
}
