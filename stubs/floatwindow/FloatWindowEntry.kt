// Stand-in for EasyFloat's FloatingWindowHelper (com.github.princekin-f:EasyFloat, not served by a
// reachable registry), under the name the tree's copy of EasyFloat's manager uses: it adds one
// floating window to the WindowManager, shows or hides it, and removes it again.
package floatwindow

import android.animation.Animator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.widget.ParentFrameLayout

class FloatWindowEntry(private val context: Context, val config: FloatConfig) {

    /** Told whether the window was shown. */
    interface Callback {
        fun onFinished(isShow: Boolean)
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams()

    var frameLayout: ParentFrameLayout? = null
    var animator: Animator? = null
    var cachedWidth = -1
    var cachedHeight = -1

    val view: View? get() = frameLayout
    val isVisibleView: Boolean get() = frameLayout?.visibility == View.VISIBLE

    fun layoutParams(): WindowManager.LayoutParams = params

    fun windowManager(): WindowManager = windowManager

    /** Inflates the layout into a frame and adds it as an overlay window; false when that fails. */
    fun show(): Boolean = try {
        // This stub uses the overlay type for every show pattern, where EasyFloat puts a
        // CURRENT_ACTIVITY window on the activity's token as an application panel.
        params.type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        params.format = PixelFormat.RGBA_8888
        params.gravity = config.gravity
        // This stub never reads config.isTouchThrough, immersionStatusBar or floatAnimator, while
        // EasyFloat uses them for touch pass-through, a full-screen layout and the enter
        // animation.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.width = if (config.widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val frame = ParentFrameLayout(context, config)
        frame.tag = config.floatTag
        config.layoutView = config.layoutView ?: LayoutInflater.from(context).inflate(config.layoutId!!, frame, false)
        frame.addView(config.layoutView)
        frameLayout = frame
        windowManager.addView(frame, params)
        frame.viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this, frame))
        config.isShow = true
        true
    } catch (e: Exception) {
        false
    }

    /** Removes the window, at once or once the layout is done, and forgets its tag. */
    fun finishAnimation(immediately: Boolean) {
        config.isAnim = false
        config.isShow = false
        FloatWindowManager.floatViews.remove(config.floatTag ?: "default")
        frameLayout?.let { if (immediately) windowManager.removeViewImmediate(it) else windowManager.removeView(it) }
        frameLayout = null
    }

    /** Lets the window take the keyboard's focus, for a layout with a text field. */
    fun updateFocusable(view: View) {
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        windowManager.updateViewLayout(view, params)
    }

    fun setVisibility(visibility: Int, needShow: Boolean) {
        config.needShow = needShow
        frameLayout?.visibility = visibility
    }
}
