package ui.sysalia

import app.sysalia.event.DeviceStateEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Undoes what SysaLiaShowListener sets up, so the observer added on show is removed on every
 * dismiss and the sheet is not updated after it closes.
 */
class SysaLiaDismissListener(private val owner: SysaLiaBottomSheet) : android.content.DialogInterface.OnDismissListener {
    /**
     * @param di The dialog that was dismissed will be passed into the
     * method.
     */
    override fun onDismiss(di: android.content.DialogInterface?) {
        owner.dismissListener?.onDismiss(di)
        LiveEventBus.get(DeviceStateEvent::class.java).removeObserver(owner.eventObserver)
        owner.uiViewBinding.videoPod.stopPlayback()
        owner.uiViewBinding.videoCase.stopPlayback()
    }
}
