/*
 * Small resource helpers. Fragment.color needs an attached fragment, because requireContext throws
 * otherwise. ResUtils reads through the application context, so it needs no fragment or activity.
 */
package resource

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import app.storage.AppContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The colour [id] in this fragment's theme. */
fun Fragment.color(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

/** [dp] density-independent pixels in pixels of this screen. */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

object ResUtils {
    /** The dimension [id] in pixels. */
    fun getDimension(@DimenRes id: Int): Float = AppContext.get().resources.getDimension(id)

    // Delegates to the top-level dp2px, which uses the system density and adds 0.5 before
    // truncating: 10 dp at density 2.625 gives 26.75, so 26.
    fun dp2px(dp: Float): Int = resource.dp2px(dp)

    fun getString(@StringRes id: Int): String = AppContext.get().getString(id)
}

/**
 * Same as ResUtils.getDimension: pixels as an unrounded float.
 */
fun getDimensionFloat(@DimenRes id: Int): Float = ResUtils.getDimension(id)
