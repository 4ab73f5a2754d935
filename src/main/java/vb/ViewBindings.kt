/*
 * Builds a screen's ViewBinding and ViewModel by reflection, from the type arguments its class
 * gives a generic base. For example, class Main : Base<MainVM, MainBinding> yields [MainVM,
 * MainBinding]: index 0 feeds createViewModel and index 1 feeds getViewBinding.
 */
package vb

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The class type arguments of the screen class's generic superclass, such as <VM, VB>. */
private fun typeArguments(screen: Any): List<Class<*>> {
    var type = screen.javaClass.genericSuperclass
    var current: Class<*> = screen.javaClass
    // A Hilt_ or other generic base in between passes type variables, not classes: go up to the
    // declaration that names them.
    while (type !is ParameterizedType || type.actualTypeArguments.none { it is Class<*> }) {
        // Each pass goes one class up, so some ancestor must name concrete classes; the screen's
        // own class need not.
        current = current.superclass
        type = current.genericSuperclass
    }
    // Arguments that are not classes are dropped, which shifts the indices: Base<T, MainVM,
    // MainBinding> with T unbound still gives [MainVM, MainBinding], and a parameterized argument
    // such as List<X> is dropped too.
    return type.actualTypeArguments.filterIsInstance<Class<*>>()
}

/** The screen's binding: the second class type argument, made by its static inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> getViewBinding(activity: Activity, inflater: LayoutInflater): VB =
    typeArguments(activity)[1].getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB

/** The screen's view model: the first class type argument, kept by [owner]. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> createViewModel(owner: FragmentActivity): VM =
    ViewModelProvider(owner)[typeArguments(owner)[0] as Class<VM>]
