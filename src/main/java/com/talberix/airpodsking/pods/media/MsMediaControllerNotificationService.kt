/*
 * Listens to posted system notifications and, while SelectedDevice.selectedDevice is non-null,
 * speaks messages from three listed packages aloud through AudioTextPlayer, each gated by its own
 * AppConstants switch. The create, connect, disconnect and destroy callbacks each re-check whether
 * this app appears in the system's enabled notification listener setting. Each check posts the
 * result as a ConnectEvent on LiveEventBus, so subscribers can follow the permission state. The
 * check lives in the companion so it can also be called without a service instance.
 */
package com.talberix.airpodsking.pods.media

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.storage.AppContext
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ads.AppConstants
import app.bluetooth.model.SelectedDevice
import app.sysalia.event.ConnectEvent
import logging.Logger
import app.tap.AudioTextPlayer
import java.util.Locale

class MsMediaControllerNotificationService : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // With no selected device the notification is ignored and only a log line is written.
        SelectedDevice.selectedDevice?.run {
            var content = ""
            // The package name is lower-cased so the comparisons below ignore case, and the
            // mixed-case third name is lower-cased the same way; a null notification yields an
            // empty name that matches nothing.
            val packageName = sbn?.packageName?.lowercase(Locale.ROOT) ?: ""
            if (packageName == "com.tencent.mm"
                || packageName == "com.tencent.mobileqq"
                || packageName == "com.eg.android.AlipayGphone".lowercase(Locale.ROOT)
            ) {
                sbn?.notification?.extras?.let { extras ->
                    val title = extras.getString(Notification.EXTRA_TITLE) ?: ""
                    val text = extras.getString(Notification.EXTRA_TEXT) ?: ""
                    // The text is split on ':'. Text with no colon is used whole; otherwise only
                    // the piece after the first colon, up to any second one, is spoken, so "a:b:c"
                    // gives "b".
                    val split = text.split(":")
                    val tempStr = when (split.size) {
                        1 -> split[0]
                        else -> {
                            if (split.size > 1) split[1] else ""
                        }
                    }
                    // These are independent ifs, but only one package can match, so at most one
                    // line is built; a disabled switch leaves content empty.
                    if (packageName == "com.tencent.mm"
                        && AppConstants.isWechatNotifyEnabled()) {
                        content = "微信 - $title, 说：$tempStr"
                    }
                    if (packageName == "com.tencent.mobileqq"
                        && AppConstants.isQqNotifyEnabled()) {
                        content = "QQ - $title, 说：$tempStr"
                    }
                    if (packageName == "com.eg.android.AlipayGphone".lowercase(Locale.ROOT)
                        && AppConstants.isAlipayNotifyEnabled()) {
                        content = "支付宝 - $title, 说：$tempStr"
                    }
                    // Nothing is spoken when the matching app's switch is off.
                    if (content.isNotEmpty()) {
                        AudioTextPlayer.speak(content)
                    }
                }
            }
        } ?: run {
            Logger.log(TAG, "onNotificationPosted has no ble device")
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        Logger.log(TAG, "onNotificationRemoved")
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        Logger.log(TAG, "onListenerConnected")
        checkNotificationListenerPermission()
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        Logger.log(TAG, "onListenerDisconnected")
        checkNotificationListenerPermission()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.log(TAG, "onCreate")
        checkNotificationListenerPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(TAG, "onDestroy")
        checkNotificationListenerPermission()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log(TAG, "onStartCommand")
        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.log(TAG, "onBind")
        return super.onBind(intent)
    }

    companion object {
        private const val TAG = "MsMediaControllerNotificationService"

        @JvmStatic
        fun checkNotificationListenerPermission() {
            val context = AppContext.getContext()
            val pkgName = context.packageName
            var enabledNotificationListeners: String? = null
            try {
                // Any failure while reading the secure setting only leaves the value null, which
                // counts as no permission.
                enabledNotificationListeners = Settings.Secure.getString(
                    context.contentResolver, "enabled_notification_listeners"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val isNotificationListenerEnable =
                enabledNotificationListeners?.let { it.contains(pkgName) } ?: false
            val state =
                if (isNotificationListenerEnable) "HAVE_PERMISSION" else "NO_HAVE_PERMISSION"
            // The event is posted on every check, even when the state has not changed, so
            // subscribers see repeats.
            LiveEventBus.get(ConnectEvent::class.java)
                .post(ConnectEvent(state))
            Logger.log(TAG, "post isNotificationListenerEnable: $isNotificationListenerEnable")
        }
    }
}
