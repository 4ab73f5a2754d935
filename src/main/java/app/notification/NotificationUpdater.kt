/*
 * Pushes the connected-device state into the floating signal display, the device notification and
 * the shortcut widgets, and records which device SelectedDevice listens to. updateNotification
 * handles a connected state; when it carries no Content it falls back to resetNotification, which
 * clears the signal and listener and builds the presentation from null inputs. In both paths the
 * device notification is shown only when some battery value exists, otherwise the notification is
 * just refreshed, and widgets are notified afterwards.
 */
package app.notification

import app.bluetooth.model.SelectedDevice
import app.floating.SysaLiaFloatingManager
import logging.Logger
import app.privacy.NotificationUtil
import app.widget.ShortcutWidgetNotifier
import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.bluetooth.recognition.DeviceInfoFactory

class NotificationUpdater(private val widgetManager: ShortcutWidgetNotifier) {

    fun resetNotification() {
        SysaLiaFloatingManager.bindSignal(Pair(null, null))
        when (val presentation = DeviceInfoFactory.createDeviceInfo(null, null)) {
            DeviceContent.Empty -> {
                Logger.w("NotificationUtil", "Connected presentation is empty")
                NotificationUtil.refreshNotification()
            }

            is DeviceContent.Content -> {
                if (presentation.hasAnyBattery) {
                    NotificationUtil.showDeviceNotification(presentation)
                } else {
                    Logger.w("NotificationUtil", "Presentation has no renderable battery data")
                    NotificationUtil.refreshNotification()
                }
            }
        }
        widgetManager.notifyWidgets()
        // Cleared last, after the widgets are notified, so no device stays set as the listener
        // once the display is reset.
        SelectedDevice.listener = null
    }

    fun updateNotification(connected: ConnectionState3.Connected) {
        val presentation = connected.connectedPresentation as? DeviceContent.Content
        if (presentation == null) {
            resetNotification()
            return
        }
        SysaLiaFloatingManager.bindSignal(connected.signal)
        if (presentation.hasAnyBattery) {
            NotificationUtil.showDeviceNotification(presentation)
        } else {
            NotificationUtil.refreshNotification()
        }
        widgetManager.notifyWidgets()
        SelectedDevice.listener = presentation.podDevice
    }
}
