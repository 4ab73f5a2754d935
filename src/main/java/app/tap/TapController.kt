/*
 * Keeps the shared multi-tap state and one background handler for tap messages. The media-button
 * callback updates lastTapTime and tapCount on each counted press and posts click messages through
 * handler. The first read of handler starts the dedicated thread.
 */
package app.tap

import android.os.HandlerThread
import app.bluetooth.model.SelectedDevice
import app.earbud.PodDevice
import com.talberix.airpodsking.MyApplication

object TapController {
    var lastTapTime: Long = 0

    var tapCount: Int = 0

    val tapThread: Lazy<HandlerThread> = lazy {
        HandlerThread("tapEventHandleThread")
    }

    /**
     * The thread must be started before its looper is read, because getLooper returns null for a
     * thread that is not yet alive.
     */
    val tapHandler: Lazy<TapHandler> = lazy {
        tapThread.value.start()
        TapHandler(tapThread.value.looper)
    }

    val handler: TapHandler
        get() = tapHandler.value

    // Uses the saved model of the selected device, else the model reported by the connected pod.
    fun currentModel(): PodDevice.AirPodsModel {
        val manager =
            MyApplication.instance.bleDeviceModelManager
        val model = manager.findModel(SelectedDevice.selectedAddress)
        if (model !== PodDevice.AirPodsModel.NO_SAVE_MODEL) {
            return model
        }
        val listener = SelectedDevice.listener
        val listeningModel = listener?.model
        return listeningModel ?: PodDevice.AirPodsModel.NO_SAVE_MODEL
    }
}
