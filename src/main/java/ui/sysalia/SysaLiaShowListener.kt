package ui.sysalia

import app.ads.AppConstants
import app.sysalia.event.DeviceStateEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Subscribes the sheet to device state events only while the dialog is visible.
 */
class SysaLiaShowListener(private val owner: SysaLiaBottomSheet) : android.content.DialogInterface.OnShowListener {

    /**
     * @param di The dialog that was shown will be passed into the
     * method.
     */
    override fun onShow(di: android.content.DialogInterface?) {
        // observeForever ignores lifecycle, so only the removal in SysaLiaDismissListener stops
        // these callbacks.
        LiveEventBus.get(DeviceStateEvent::class.java).observeForever(owner.eventObserver)

        AppConstants
    }
}
