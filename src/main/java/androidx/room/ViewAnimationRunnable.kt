package androidx.room

import com.talberix.airpodsking.databinding.FragmentHomeBinding
import com.talberix.airpodsking.ui.fragment.HomeFragment

/**
 * kind 0 expects a QueryInterceptorDatabase; any other value expects a HomeFragment.
 */
class ViewAnimationRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> QueryInterceptorDatabase.m(target as QueryInterceptorDatabase)
            else -> {
                val index = HomeFragment.DEFAULT_VALUE
                // binding is force-unwrapped, so this must run while the fragment's view exists.
                val fragment = target as HomeFragment
                (fragment.binding!! as FragmentHomeBinding).ivDonate.clearAnimation()
            }
        }
    }
}
