// Stand-in for EasyFloat's FloatConfig: what a floating window shows, where, and its state.
package com.lzf.easyfloat.data

import android.view.Gravity
import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator

data class FloatConfig(
    var layoutId: Int? = null,
    var layoutView: View? = null,
    var floatTag: String? = null,
    var gravity: Int = Gravity.TOP or Gravity.START,
    var widthMatch: Boolean = false,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var isAnim: Boolean = false,
    var isShow: Boolean = false,
    var needShow: Boolean = true,
    var immersionStatusBar: Boolean = false,
    var hasEditText: Boolean = false,
    var isTouchThrough: Boolean = false,
    var layoutChangedGravity: Int = Gravity.TOP or Gravity.START,
    var floatAnimator: OnFloatAnimator? = null,
    val filterSet: MutableSet<String> = mutableSetOf(),
    // The creation and state callbacks; the app sets none.
    var callbacks: Any? = null,
    var floatCallbacks: Any? = null,
)
