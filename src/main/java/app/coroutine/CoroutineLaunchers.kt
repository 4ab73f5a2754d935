/*
 * Posts runnables to the main looper after a delay, and reads colours, strings and pixel sizes
 * through the app context. The launch variants and the compat or res variants only call their base
 * method.
 */
package app.coroutine

import android.os.Handler
import android.os.Looper
import app.storage.AppContext

/**
 * The app's small helpers that R8 had merged into app.core.support.CoroutineLaunchers: work posted
 * to the main thread after a delay, and resources read through the application.
 */
object CoroutineLaunchers {

    @JvmStatic
    fun runDelayed(delay: Long, runnable: Runnable) {
        // A new Handler is made on each call and not kept, so the post can't be removed from here.
        Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }

    @JvmStatic fun launch(delay: Long, runnable: Runnable) = runDelayed(delay, runnable)
    @JvmStatic fun launchDelayed(delay: Long, runnable: Runnable) = runDelayed(delay, runnable)

    /**
     * Colours resolve against the Application, while strings resolve against
     * AppContext.getContext().
     */
    @JvmStatic fun getColor(id: Int): Int = AppContext.getApplication().getColor(id)
    @JvmStatic fun getColorCompat(id: Int): Int = getColor(id)

    @JvmStatic fun getString(id: Int): String = AppContext.getContext().getString(id)
    @JvmStatic fun resString(id: Int): String = getString(id)

    /** Rounds to the nearest pixel: 10 dp at density 2.75 gives 28 px. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * AppContext.getContext().resources.displayMetrics.density + 0.5f).toInt()
}
