/*
 * Base activity whose onCreate styles the status and navigation bars and lets the subclass adjust
 * the window before the framework's onCreate. It then sets the binding root as the content view
 * unless the binding is a NoUsedBinding, and picks the light or dark status bar mode from
 * AppContext's dark-mode flag. Finally it installs the default QMUI skin manager and calls
 * initViews. onPause and onResume forward to MobclickAgent after the superclass call.
 */
package com.talberix.core.base

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.storage.AppContext
import com.gyf.immersionbar.ImmersionBar
import com.talberix.core.R
import com.talberix.core.base.vm.BaseViewModel
import com.talberix.core.databinding.NoUsedBinding
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.MobclickAgent
import vb.createViewModel
import vb.getViewBinding

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : QMUIActivity() {

    val lifecycleScope: LifecycleCoroutineScope = (this as LifecycleOwner).lifecycleScope
    val binding: VB by lazy { getViewBinding(this, layoutInflater) }
    private val viewModelFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getApplication())
    }
    private val vm: VM by lazy { createViewModel(this) as VM }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark navigation bar icons are requested only when the app is not in dark mode.
        ImmersionBar.with(this).navigationBarDarkIcon(!AppContext.isDarkMode(), 0.2f)
        // configureWindow runs before super.onCreate, so subclasses must not touch views or binding here.
        configureWindow()
        super.onCreate(savedInstanceState)
        // 沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.colorStatusBarColor)
            .navigationBarColor(R.color.colorNavigationBarColor).init()
        // Reading binding here runs its lazy initializer if nothing has read it yet.
        if (binding !is NoUsedBinding) {
            setContentView(binding.getRoot())
        }
        if (AppContext.isDarkMode()) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
        setSkinManager(QMUISkinManager.defaultInstance(this))
        // Called last, so subclasses find the content view, bar styling and skin manager already
        // in place.
        initViews(savedInstanceState)
    }

    abstract fun configureWindow()

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)


    }
}
