/*
 * Adapts a plain callback into a View.OnClickListener; both branches on source invoke the same
 * callback, so every click runs it.
 */
package app.ui.listener

import android.view.View

class CallbackClickListener(private val callback: () -> Unit, private val source: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (source) {
            // Action of DeviceConnectionView
            0 -> callback()
            // Done click of ConnectedStateView
            else -> callback()
        }
    }
}
