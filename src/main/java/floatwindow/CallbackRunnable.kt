/*
 * When run, reports the float view's isVisibleView to the callback. The value is read at run time,
 * not when the runnable is built.
 */
package floatwindow

class CallbackRunnable(
    private val callback: FloatWindowEntry.Callback,
    private val floatView: FloatWindowEntry
) : Runnable {

    override fun run() {
        callback.onFinished(floatView.isVisibleView)
    }
}
