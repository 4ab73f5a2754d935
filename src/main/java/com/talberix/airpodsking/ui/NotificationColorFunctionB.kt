/*
 * Resolves a color resource ID through ContextCompat.getColor with the activity as context; an
 * unknown ID throws Resources.NotFoundException.
 */
package com.talberix.airpodsking.ui

import androidx.core.content.ContextCompat

/** 将颜色资源解析为实际ARGB颜色值 */
internal class NotificationColorFunctionB(
    private val receiver: NotificationStyleActivity
) : (Int) -> Int {
    override fun invoke(resId: Int): Int = ContextCompat.getColor(receiver, resId)
}
