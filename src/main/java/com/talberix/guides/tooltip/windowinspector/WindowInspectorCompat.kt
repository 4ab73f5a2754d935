/*
 * Lists the root views of the process's windows, through the platform WindowInspector from Android
 * Q on and, on older releases, by reflectively reading the view list held by the
 * WindowManagerGlobal singleton.
 */
package com.talberix.guides.tooltip.windowinspector

import android.os.Build
import android.view.View
import android.view.inspector.WindowInspector
import logging.Logger

object WindowInspectorCompat {

    private const val TAG = "WindowInspectorCompat"

    fun getGlobalWindowViews(): List<@JvmSuppressWildcards View?> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowInspector.getGlobalWindowViews()
        } else {
            try {
                val clazz = Class.forName("android.view.WindowManagerGlobal")
                val instanceMethod = clazz.getMethod("getInstance")
                val instance = instanceMethod.invoke(null)
                val viewsField = clazz.getDeclaredField("mViews")
                viewsField.isAccessible = true
                // A non-list value or any reflection failure (logged below) gives an empty list.
                viewsField[instance] as? List<View?> ?: mutableListOf()
            } catch (e: Exception) {
                Logger.e(TAG, e.message.toString())
                mutableListOf()
            }
        }
    }
}
