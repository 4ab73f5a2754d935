/*
 * Display helpers: the dp conversion is passed to CoroutineLaunchers.dpToPx, the app's size comes
 * from the resources' display metrics, and the real size is read from the WindowManager's default
 * display.
 */
package util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import app.coroutine.CoroutineLaunchers

/** Sizes of the screen, and dp turned into pixels. */
object DisplayUtils {
    /** Rounds to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = CoroutineLaunchers.dpToPx(dp)

    /** The width and height the app may draw in. */
    @JvmStatic
    fun getScreenSize(context: Context): Point =
        context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    /** The whole display, bars included. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getRealSize(context: Context): Point =
        Point().also { (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it) }

    /**
     * The width comes from the display metrics, so the system bars may be left out, unlike in
     * getRealSize.
     */
    @JvmStatic fun getScreenWidth(context: Context): Int = getScreenSize(context).x
    /**
     * Gives the same value as getScreenWidth, for callers that use this name.
     */
    @JvmStatic fun screenWidth(context: Context): Int = getScreenWidth(context)
}
