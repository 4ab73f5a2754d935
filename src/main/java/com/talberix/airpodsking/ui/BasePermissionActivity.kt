/*
 * Splits BaseActivity's two setup callbacks into four steps that subclasses can override.
 * configureWindow is final, so window work can only go through inject and initWindow, in that
 * order.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.BaseViewModel

/**
 * The app's screens: the window is set up before the content ([inject], then [initWindow]), the
 * views after it ([initView], then [onReady]). The binding is reached under the names the screens
 * use.
 */
abstract class BasePermissionActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * This is a getter, so each read goes to binding and nothing is cached.
     */
    val uiViewBinding: VB get() = binding

    val mViewBinding: VB get() = binding

    fun uiViewBinding(): VB = binding

    final override fun configureWindow() {
        inject()
        initWindow()
    }

    /**
     * A subclass that overrides this without calling super skips both initView and onReady.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        onReady()
    }

    open fun inject() {}

    open fun initWindow() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun onReady() {}
}
