/*
 * Reads content's hit rectangle, grows it by offset on every side and sets it as parent's single
 * touch delegate, replacing any earlier one.
 */
package views

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Widens [content]'s touch area by [offset] pixels on each side, through [parent]'s touch delegate. */
class ContentOffsetRunnable(private val content: View, private val parent: View, private val offset: Int) : Runnable {
    override fun run() {
        val bounds = Rect()
        // The rectangle is in the coordinates of content's parent and is empty until layout, so
        // parent must be that direct parent and this must run after layout.
        content.getHitRect(bounds)
        bounds.inset(-offset, -offset)
        parent.touchDelegate = TouchDelegate(bounds, content)
    }
}
