/*
 * Enlarges a view's touchable area by expandSize pixels on every side and installs it on the
 * parent as a TouchDelegate.
 */
package app.ui.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class HitAreaExpander(val view: View, val parent: View, val expandSize: Int) : Runnable {
    override fun run() {
        val bounds = Rect()
        // The rect is in the parent's coordinates, so run this after layout. For example,
        // (10,10,50,50) with expandSize 8 becomes (2,2,58,58).
        view.getHitRect(bounds)
        bounds.top -= expandSize
        bounds.left -= expandSize
        bounds.bottom += expandSize
        bounds.right += expandSize
        // A parent holds one delegate, so this replaces any earlier one.
        parent.touchDelegate = TouchDelegate(bounds, view)
    }
}
