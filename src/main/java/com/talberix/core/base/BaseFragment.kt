/*
 * Base QMUI fragment that inflates its view binding by reflection and resolves its ViewModel from
 * its direct superclass's generic arguments, so subclasses must extend it with concrete types.
 * onCreateView(inflater, …) fills _binding before deferring to QMUIFragment. The final no-argument
 * onCreateView runs initView and returns the root, and onDestroyView clears the binding.
 */
package com.talberix.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.talberix.core.base.vm.BaseViewModel
import com.qmuiteam.qmui.arch.QMUIFragment
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import share.ShareViewModel
import vb.createViewModel

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : QMUIFragment() {
    private val lifecycleScope: LifecycleCoroutineScope = (this as LifecycleOwner).lifecycleScope
    /**
     * Lazy, so shareViewModel below is set before this runs; a true annotation flag creates the
     * ViewModel against the host activity, otherwise it is scoped to this fragment by the first
     * Class type argument.
     */
    private val vm: VM by lazy {
        // 两个Fragment共享同一个Vm
        if (shareViewModel) {
            createViewModel(requireActivity()) as VM
        } else {
            ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
                .filterIsInstance<Class<*>>()[0] as Class<VM>]
        }
    }
    private val shareViewModel: Boolean =
        javaClass.getAnnotation(ShareViewModel::class.java)?.needShareViewModel ?: false
    private var _binding: VB? = null
    /**
     * Throws when _binding is null, before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    val uiViewBinding: VB get() = binding

    final override fun onCreateView(): View {
        initView()
        return binding.getRoot()
    }

    /**
     * 初始化布局
     */
    abstract fun initView()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // For BaseFragment<MainVm, FragmentMainBinding>, index 1 is FragmentMainBinding, and its
        // static inflate runs with attachToParent false.
        val method: Method = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
            .filterIsInstance<Class<*>>()[1])
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        _binding = method.invoke(null, inflater, container, false) as VB
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
