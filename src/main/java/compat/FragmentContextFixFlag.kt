/*
 * Reads the Hilt multibound flag set through the application's entry point. If more than one value
 * is bound, the check fails. An empty set counts as the fix being disabled. Otherwise the single
 * bound value is returned.
 */
package compat

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.Preconditions

object FragmentContextFixFlag {

    interface FragmentContextFixEntryPoint {

        fun getFlags(): Set<Boolean>
    }

    @JvmStatic fun isFragmentGetContextFixDisabled(context: Context): Boolean {
        // Going through applicationContext lets any Context, such as an Activity, reach the
        // application component.
        val appContext = context.applicationContext
        val flags =
            EntryPoints.get(Contexts.getApplication(appContext), FragmentContextFixEntryPoint::class.java)
        val set = flags.getFlags()
        Preconditions.checkState(set.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        return if (set.isEmpty()) true else set.iterator().next()
    }
}
