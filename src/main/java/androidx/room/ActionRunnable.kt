/*
 * Runnable that dispatches on kind: 0 to 2 call a static helper on InvalidationTracker,
 * QueryInterceptorDatabase or QueryInterceptorStatement, and any other value dismisses the target
 * activity's bottom sheet; a target of the wrong type throws on the cast.
 */
package androidx.room

import com.talberix.airpodsking.pods.ui.EarPodsBottomSheetActivity

class ActionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> InvalidationTracker.a(target as InvalidationTracker)
            1 -> QueryInterceptorDatabase.c(target as QueryInterceptorDatabase)
            2 -> QueryInterceptorStatement.a(target as QueryInterceptorStatement)
            else -> {
                val index = EarPodsBottomSheetActivity.DEFAULT_DISPLAY_TIME_INDEX
                val activity = target as EarPodsBottomSheetActivity
                // Skips the dismiss once the activity is finishing or destroyed.
                if (activity.isFinishing || activity.isDestroyed) return
                activity.sysaLiaBottomSheet.dismissBottomSheet()
            }
        }
    }
}
