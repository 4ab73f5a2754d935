/*
 * Routes every toast through one show method, which moves the work to the main thread when needed;
 * the other overloads only take the context from AppContext, resolve a string resource or default
 * the duration to short.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.storage.AppContext

/**
 * Short toasts from anywhere: the duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). The
 * several names are the callers'.
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, duration: Int, text: CharSequence) {
        // The application context keeps the toast from holding on to an activity; the given
        // context is used when it has no application context.
        val toast = Runnable { Toast.makeText(context.applicationContext ?: context, text, duration).show() }
        // Toasts need the main looper: on that thread the toast shows at once, and from any other
        // thread it is posted and shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }

    /**
     * Here the duration comes after the resource id, while the text overloads take it first; both
     * are Int, so a swap still compiles. The string is looked up on the calling thread.
     */
    @JvmStatic
    fun show(context: Context, @StringRes resId: Int, duration: Int) = show(context, duration, context.getString(resId))

    @JvmStatic
    fun show(duration: Int, text: CharSequence) = show(AppContext.get(), duration, text)

    @JvmStatic
    fun show(message: CharSequence) = show(Toast.LENGTH_SHORT, message)

    @JvmStatic fun showText(duration: Int, text: CharSequence) = show(duration, text)
    @JvmStatic fun showToast(duration: Int, text: CharSequence) = show(duration, text)
    @JvmStatic fun showToast(context: Context, duration: Int, text: CharSequence) = show(context, duration, text)
    @JvmStatic fun showToast(context: Context, @StringRes resId: Int, duration: Int) = show(context, resId, duration)
    @JvmStatic fun showWithContext(context: Context, duration: Int, text: CharSequence) = show(context, duration, text)
    @JvmStatic fun showResource(context: Context, @StringRes resId: Int, duration: Int) = show(context, resId, duration)
    @JvmStatic fun showToastRes(context: Context, @StringRes resId: Int, duration: Int) = show(context, resId, duration)
}
