/*
 * Touch listener for an EditText inside a float window: on a finger-down it makes that window able
 * to take focus, then asks for the soft keyboard, while returning false so the EditText still
 * handles the touch itself.
 */
package app.floatwindow

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.content.Context
import android.view.inputmethod.InputMethodManager
import floatwindow.FloatWindowManager

class FloatTouchListener(private val editText: EditText, private val tag: String) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            FloatWindowManager.getFloatView(tag)?.run {
                layoutParams().apply {
                    // Replaces all earlier flags, so a not-focusable flag is dropped and the
                    // window can receive key input; touch-through is added back when configured.
                    flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    if (config.isTouchThrough) {
                        flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    }
                    windowManager().updateViewLayout(view, layoutParams())
                }
            }
            val handler = Runnable {
                (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
            }
            Handler(Looper.getMainLooper()).postDelayed(handler, 100)
        }
        return false
    }
}
