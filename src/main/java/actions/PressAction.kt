/*
 * Posts one message, what 0, to the tap handler, with the press count as arg1 and the key code as
 * arg2.
 */
package actions

import android.view.KeyEvent
import app.tap.TapController
import com.talberix.airpodsking.receiver.ButtonReceiver

/** The end of a group of presses: its count and key go to the tap handler, which runs the chosen action. */
class PressAction(private val receiver: ButtonReceiver, private val keyEvent: KeyEvent) : Runnable {
    override fun run() {
        // The count is read when this runs, not when the runnable was built.
        TapController.handler.obtainMessage(0, receiver.pressCount, keyEvent.keyCode).sendToTarget()
    }
}
