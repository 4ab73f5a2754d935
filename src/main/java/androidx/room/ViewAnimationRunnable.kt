package androidx.room

import com.talberix.airpodsking.databinding.FragmentHomeBinding
import com.talberix.airpodsking.ui.fragment.HomeFragment

/**
 * Stops the donate icon's animation on the HomeFragment given as the target.
 */
class ViewAnimationRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // binding is force-unwrapped, so this must run while the fragment's view exists.
                val fragment = target as HomeFragment
                (fragment.binding!! as FragmentHomeBinding).ivDonate.clearAnimation()
            }
        }
    }
}
