/*
 * Base QMUI fragment activity whose final onCreate runs the framework's onCreate and then the
 * subclass's initViews. Unlike BaseActivity it never sets a content view, so subclasses that use
 * the lazily created binding must attach its root themselves.
 */
package com.talberix.core.base

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.storage.AppContext
import com.talberix.core.base.vm.BaseViewModel
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import vb.createViewModel
import vb.getViewBinding

abstract class BaseFragmentActivity<VM : BaseViewModel, VB : ViewBinding> : QMUIFragmentActivity() {

    private val lifecycleScope: LifecycleCoroutineScope = (this as LifecycleOwner).lifecycleScope
    protected val binding: VB by lazy { getViewBinding(this, layoutInflater) }
    private val viewModelFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getApplication())
    }
    private val vm: VM by lazy { createViewModel(this) as VM }

    /**
     * Final, so subclasses put their setup in initViews, which runs only after super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)
}
