/*
 * Makes onReady abstract again, so every earbud screen has to implement it, while the setup order
 * stays the one BasePermissionActivity defines.
 */
package com.talberix.airpodsking.ui

import androidx.viewbinding.ViewBinding
import com.talberix.core.base.vm.BaseViewModel

/** A screen about the earbuds, whose views are ready in [onReady]. */
abstract class BaseBleActivity<VM : BaseViewModel, VB : ViewBinding> : BasePermissionActivity<VM, VB>() {
    abstract override fun onReady()
}
