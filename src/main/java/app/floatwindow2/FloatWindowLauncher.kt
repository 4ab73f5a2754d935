/*
 * Creates a floating window from an EasyFloat config once the overlay permission result arrives,
 * acting as the OnPermissionResult callback. On a grant it gives the config a tag, refuses a tag
 * already present in FloatWindowManager.floatViews, builds a FloatWindowEntry and shows it,
 * passing the result to FloatTagCallback. When the window belongs to the current activity and that
 * activity's window has no token yet, the show is posted onto the content view instead.
 */
package app.floatwindow2

import android.app.Activity
import android.content.Context
import android.view.View
import app.floatwindow.FloatActivityCallbacks
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import floatwindow.CallbackRunnable
import floatwindow.FloatTagCallback
import floatwindow.FloatWindowEntry
import floatwindow.FloatWindowManager
import com.lzf.easyfloat.interfaces.OnPermissionResult

/**
 * 悬浮窗统一管理类
 *
 * 悬浮窗权限结果回调后创建悬浮窗
 */
class FloatWindowLauncher(private val context: Context, private val config: FloatConfig = FloatConfig()): OnPermissionResult  {

    /**
     * 处理悬浮窗相关错误
     *
     * 布局、Context、未初始化异常会抛出，其余错误不抛出
     *
     * @param msg 异常信息
     */
    private fun throwFloatError(msg: String) {
        with(config) {
            callbacks
            floatCallbacks
            // Only these three messages throw; any other message, such as the tag and permission
            // ones, returns quietly.
            when (msg) {
                "No layout exception. You need to set up the layout file.",
                "Context exception. Activity float need to pass in a activity context.",
                "Uninitialized exception. You need to initialize in the application." ->
                    throw Exception(msg)
            }
        }
    }

    /**
     * 显示悬浮窗(权限通过后执行)
     */
    private fun createFloatWindow() {
        // 1. 生成或获取标签
        config.floatTag = config.floatTag ?: "default"
        // Tags key floatViews, so a second window under an existing tag, including the default
        // one, is not created; throwFloatError does not throw for this message.
        if (FloatWindowManager.floatViews.containsKey(config.floatTag!!)) {
            throwFloatError("Tag exception. You need to set different EasyFloat tag.")
            return
        }

        // 2. 创建FloatWindowEntry并显示
        val floatWindowEntry = FloatWindowEntry(context, config)
        val callback = FloatTagCallback(config, floatWindowEntry)

        // 3. 根据显示模式决定是否需要添加到Activity布局
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            // 获取Activity
            val activity = (context as? Activity) ?: FloatActivityCallbacks.currentActivityRef?.get() as? Activity
            // Prefers the launcher's own context when it is an Activity, and otherwise the
            // activity held by FloatActivityCallbacks.
            val windowToken = activity?.window?.decorView?.windowToken

            // 如果Activity还未准备好，延迟添加
            if (windowToken == null) {
                if (activity != null) {
                    val content = activity.findViewById<View>(android.R.id.content)
                    if (content != null) {
                        // View.post holds the runnable until the view is attached, and
                        // CallbackRunnable receives the callback and entry to run then.
                        content.post(CallbackRunnable(callback, floatWindowEntry))
                        return
                    }
                }
                config.callbacks
                config.floatCallbacks
                // With no activity or content view, nothing is shown and no error is raised.
                return
            }
        }

        // 4. 直接显示悬浮窗
        val result = floatWindowEntry.show()
        // On the direct path the callback receives the show result at once.
        callback.onFinished(result)
    }

    /**
     * A denial goes through throwFloatError, which does not throw for this message, so the call
     * returns without a window.
     */
    override fun onPermissionResult(isOpen: Boolean) = if (isOpen) {
        createFloatWindow()
    } else {
        throwFloatError("No permission exception. You need to turn on overlay permissions.")
    }
}
