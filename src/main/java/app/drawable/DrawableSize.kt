/*
 * Reports a drawable's intrinsic size as a Compose Size, and holds a lazily created Handler bound
 * to the main looper.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

object DrawableSize {

    /**
     * The Handler is built on the first read of value, and every later read reuses that same
     * instance.
     */
    val mainHandler: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }

    // A negative intrinsic dimension means the drawable has no fixed size
    fun drawableSize(drawable: Drawable): Size {
        // Both dimensions must be non-negative, so a width of 24 with a height of -1 falls through
        // to Unspecified.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            return Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        }
        return Size.Unspecified
    }
}
