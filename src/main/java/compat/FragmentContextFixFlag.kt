package compat

import android.content.Context
import app.config.ResultUtils
import entrypoint.CoroutineUtils
import preconditions.CoroutineLaunchers

object FragmentContextFixFlag {

    interface FragmentContextFixEntryPoint {

        fun getFlags(): Set<Boolean>
    }

    @JvmStatic fun isFragmentGetContextFixDisabled(context: Context): Boolean {
        val appContext = context.applicationContext
        val flags =
            CoroutineUtils.getEntryPoint(
                    FragmentContextFixEntryPoint::class.java,
                    ResultUtils.getApplication(appContext)
                )
                as FragmentContextFixEntryPoint
        val set = flags.getFlags()
        // Allows zero or one binding; two or more throw through checkState.
        CoroutineLaunchers.checkState(set.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        // With no binding the fix counts as disabled (true); otherwise the single bound value
        // decides.
        return if (set.isEmpty()) true else set.iterator().next()
    }
}
