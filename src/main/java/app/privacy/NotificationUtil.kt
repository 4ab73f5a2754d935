/*
 * Keeps a single ongoing battery-status notification under one fixed id, built from one shared
 * NotificationCompat.Builder that is set up once when the object is first used. When a device
 * reports at least one battery reading, showDeviceNotification picks a small icon from the highest
 * level, picks a custom layout, fills either a single slot or left/right/case slots, and posts the
 * result. When there is no usable device or no readings, refreshNotification either posts a plain
 * disconnected notification or cancels it. Every path changes the same builder, so
 * buildDisconnectedNotification clears the custom views and the next device update sets them
 * again.
 */
package app.privacy

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.ads.AppConstants
import app.ads.BluetoothUtils
import app.ads.ColorProvider
import app.storage.AppContext
import app.extensions.text
import logging.Logger
import com.ap.common.bluetooth.recognition.DeviceContent
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object NotificationUtil {
    /**
     * The same string is passed as both the channel id and the user-visible channel name in the
     * constructor below.
     */
    private const val CHANNEL_ID = "AirPods状态通知"
    /**
     * Fixed notification id, so each notify replaces the one existing entry and cancel removes it.
     */
    private const val CPNS_ID = 113

    /**
     * Looked up once from the application context when the object initializes and reused for every
     * notify and cancel.
     */
    private val notificationManager: NotificationManager =
        AppContext.application()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Runs once, on first access to the object. The channel is created before the builder because
     * on API 26+ a notification posted to a channel that does not exist is not shown.
     */
    private val notificationBuilder: NotificationCompat.Builder = run {
        val context = AppContext.application()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    // Sound, vibration, lights and badge are all off, so each repeated update is
                    // posted silently, and the full content is shown on the lock screen.
                    setSound(null, null)
                    enableVibration(false)
                    enableLights(false)
                    setShowBadge(false)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
            )
        }

        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context such as a
            // notification tap; RESET_TASK_IF_NEEDED brings an existing task back to its root
            // state.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // No timestamp, ongoing so the user cannot swipe it away, and not dismissed when tapped.
        NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setShowWhen(false)
            setAutoCancel(false)
            setOngoing(true)
            setSmallIcon(R.drawable.battery2_80)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setContentIntent(pendingIntent)
            // Priority only affects devices below API 26; on API 26 and later the channel
            // importance set above controls how it is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setPriority(NotificationCompat.PRIORITY_MAX)
            }
        }
    }

    /**
     * Updates the shared builder from one device snapshot and posts it. An empty address or a
     * snapshot with no battery readings falls back to refreshNotification instead.
     */
    fun showDeviceNotification(content: DeviceContent.Content) {
        val mac: String = content.device.address
        if (mac.isEmpty()) {
            Logger.warn("NotificationUtil", "ConnectedBleDevice is null")
            refreshNotification()
            return
        }

        val context = AppContext.application()
        val titleRemoteView = RemoteViews(context.packageName, R.layout.bat_title_layout)
        val smallRemoteView = RemoteViews(context.packageName, R.layout.bat_small_layout)

        val pods = content.podDevice
        // Used further down as epoch milliseconds for the "last updated" time text.
        val time = pods.seenLastAt


        if (!content.hasAnyBattery) {
            Logger.info("NotificationUtil", "All pods disconnected, cancel notification : ${content.device}")
            refreshNotification()
            return
        }

        Logger.info("NotificationUtil", "Update notification data : $pods")

        // A missing maximum counts as 0, which falls through to the lowest icon. Example: 87 fails
        // every test down to >= 85 and gets the 85 icon; 99 gets 95; only exactly 100 gets the 100
        // icon; anything below 10 gets the 5 icon.
        val maxBattery = content.maxBattery ?: 0
        notificationBuilder.setSmallIcon(
            when (AppConstants.iconStyle()) {
                1 -> when {
                    maxBattery == 100 -> R.drawable.battery_level_100
                    maxBattery >= 95 -> R.drawable.battery_level_95
                    maxBattery >= 90 -> R.drawable.battery_level_90
                    maxBattery >= 85 -> R.drawable.battery_level_85
                    maxBattery >= 80 -> R.drawable.battery_level_80
                    maxBattery >= 75 -> R.drawable.battery_level_75
                    maxBattery >= 70 -> R.drawable.battery_level_70
                    maxBattery >= 65 -> R.drawable.battery_level_65
                    maxBattery >= 60 -> R.drawable.battery_level_60
                    maxBattery >= 55 -> R.drawable.battery_level_55
                    maxBattery >= 50 -> R.drawable.battery_level_50
                    maxBattery >= 45 -> R.drawable.battery_level_45
                    maxBattery >= 40 -> R.drawable.battery_level_40
                    maxBattery >= 35 -> R.drawable.battery_level_35
                    maxBattery >= 30 -> R.drawable.battery_level_30
                    maxBattery >= 25 -> R.drawable.battery_level_25
                    maxBattery >= 20 -> R.drawable.battery_level_20
                    maxBattery >= 15 -> R.drawable.battery_level_15
                    maxBattery >= 10 -> R.drawable.battery_level_10
                    else -> R.drawable.battery_level_5
                }
                // Style 2 uses the same thresholds with the second icon set. Any other style value
                // uses the plain battery icon whatever the level.
                2 -> when {
                    maxBattery == 100 -> R.drawable.battery2_100
                    maxBattery >= 95 -> R.drawable.battery2_95
                    maxBattery >= 90 -> R.drawable.battery2_90
                    maxBattery >= 85 -> R.drawable.battery2_85
                    maxBattery >= 80 -> R.drawable.battery2_80
                    maxBattery >= 75 -> R.drawable.battery2_75
                    maxBattery >= 70 -> R.drawable.battery2_70
                    maxBattery >= 65 -> R.drawable.battery2_65
                    maxBattery >= 60 -> R.drawable.battery2_60
                    maxBattery >= 55 -> R.drawable.battery2_55
                    maxBattery >= 50 -> R.drawable.battery2_50
                    maxBattery >= 45 -> R.drawable.battery2_45
                    maxBattery >= 40 -> R.drawable.battery2_40
                    maxBattery >= 35 -> R.drawable.battery2_35
                    maxBattery >= 30 -> R.drawable.battery2_30
                    maxBattery >= 25 -> R.drawable.battery2_25
                    maxBattery >= 20 -> R.drawable.battery2_20
                    maxBattery >= 15 -> R.drawable.battery2_15
                    maxBattery >= 10 -> R.drawable.battery2_10
                    else -> R.drawable.battery2_5
                }
                else -> R.drawable.battery
            }
        )

        val remoteView: RemoteViews
        // Style 1 uses the small layout for both the collapsed and expanded views, and any other
        // value uses the title layout. remoteView points at the chosen one, so all writes below go
        // to the layout that is attached.
        if (AppConstants.notificationStyle() == 1) {
            notificationBuilder.setCustomContentView(smallRemoteView)
            notificationBuilder.setCustomBigContentView(smallRemoteView)
            remoteView = smallRemoteView
        } else {
            notificationBuilder.setCustomContentView(titleRemoteView)
            notificationBuilder.setCustomBigContentView(titleRemoteView)
            remoteView = titleRemoteView
        }

        val notification = notificationBuilder.build()

        // Single-device layout: one text, one device image and one battery icon. A missing reading
        // shows the disconnect text and a transparent dot instead of an icon.
        if (content.usesSingleLayout) {
            val singleBattery = content.singleBattery
            val batteryValid = singleBattery != null
            val singleChargingState: String =
                if (batteryValid) {
                    String.format(text(R.string.single_battery), singleBattery)
                } else {
                    AppContext.application().getString(R.string.single_disconnect)
                }
            remoteView.setTextViewText(R.id.bt1text, singleChargingState)
            remoteView.setImageViewResource(R.id.bt0, content.singleImageRes)
            remoteView.setImageViewResource(
                R.id.cha0,
                if (batteryValid) {
                    // The ?: 0 only satisfies the nullable type; batteryValid already guarantees a
                    // reading here.
                    ColorProvider.getBatteryIcon(singleBattery ?: 0, content.singleCharging)
                } else {
                    R.drawable.transparent_dot
                },
            )
        } else {
            val leftBattery = content.leftBattery
            val leftValid = leftBattery != null
            val left = AppContext.application()
            // With disconnected pods hidden and no left reading, the left views become INVISIBLE
            // rather than GONE, so they keep their space and the other slots do not move.
            if (!AppConstants.showDisconnectedPods() && !leftValid) {
                remoteView.setViewVisibility(R.id.bt1, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.bl1, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.bt1r, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.cha1, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.cha1r, View.INVISIBLE)
            } else {
                remoteView.setViewVisibility(R.id.bt1, View.VISIBLE)
                remoteView.setViewVisibility(R.id.bl1, View.VISIBLE)
                remoteView.setViewVisibility(R.id.bt1r, View.VISIBLE)
                remoteView.setViewVisibility(R.id.cha1, View.VISIBLE)
                // The same left text goes into both bt1 and bl1, presumably because the two
                // layouts use different view ids for it.
                val leftText = if (leftValid) {
                    String.format(text(R.string.left_battery), leftBattery.toString())
                } else {
                    left.getString(R.string.left_disconnect)
                }
                remoteView.setTextViewText(R.id.bt1, leftText)
                remoteView.setTextViewText(R.id.bl1, leftText)
                remoteView.setImageViewResource(R.id.bt1r, content.leftImageRes)
                remoteView.setImageViewResource(
                    R.id.cha1,
                    if (leftValid) {
                        ColorProvider.getBatteryIcon(leftBattery ?: 0, content.leftCharging)
                    } else {
                        R.drawable.transparent_dot
                    },
                )
                // cha1r shows whether the left bud is in the ear, independent of its battery
                // state.
                remoteView.setViewVisibility(
                    R.id.cha1r,
                    if (content.leftInEar) View.VISIBLE else View.INVISIBLE,
                )
            }

            val rightBattery = content.rightBattery
            val rightValid = rightBattery != null
            val right = AppContext.application()
            // The if/else returns the in-ear visibility, and it is applied to cha2r after the
            // block. That way cha2r is hidden whenever the right slot is hidden and otherwise
            // follows rightInEar.
            val rightInEarVisibility: Int = if (!AppConstants.showDisconnectedPods() && !rightValid) {
                remoteView.setViewVisibility(R.id.bt2r, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.bt2, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.cha2, View.INVISIBLE)
                View.INVISIBLE
            } else {
                remoteView.setViewVisibility(R.id.bt2r, View.VISIBLE)
                remoteView.setViewVisibility(R.id.bt2, View.VISIBLE)
                remoteView.setViewVisibility(R.id.cha2, View.VISIBLE)
                val rightText = if (rightValid) {
                    String.format(text(R.string.right_battery), rightBattery)
                } else {
                    right.getString(R.string.right_disconnect)
                }
                remoteView.setTextViewText(R.id.bt2r, rightText)
                remoteView.setImageViewResource(R.id.bt2, content.rightImageRes)
                remoteView.setImageViewResource(
                    R.id.cha2,
                    if (rightValid) {
                        ColorProvider.getBatteryIcon(rightBattery ?: 0, content.rightCharging)
                    } else {
                        R.drawable.transparent_dot
                    },
                )
                if (content.rightInEar) View.VISIBLE else View.INVISIBLE
            }
            remoteView.setViewVisibility(R.id.cha2r, rightInEarVisibility)

            // The case slot follows the same show-or-hide rule as the buds, but it has no in-ear
            // indicator.
            val caseBattery = content.caseBattery
            val caseValid = caseBattery != null
            val caseContext = AppContext.application()
            if (!AppConstants.showDisconnectedPods() && !caseValid) {
                remoteView.setViewVisibility(R.id.bt3r, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.cha3, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.bt3, View.INVISIBLE)
            } else {
                remoteView.setViewVisibility(R.id.bt3r, View.VISIBLE)
                remoteView.setViewVisibility(R.id.cha3, View.VISIBLE)
                remoteView.setViewVisibility(R.id.bt3, View.VISIBLE)
                val caseText = if (caseValid) {
                    String.format(text(R.string.case_battery), caseBattery)
                } else {
                    caseContext.getString(R.string.case_disconnect)
                }
                remoteView.setTextViewText(R.id.bt3r, caseText)
                remoteView.setImageViewResource(
                    R.id.cha3,
                    if (caseValid) {
                        ColorProvider.getBatteryIcon(caseBattery ?: 0, content.caseCharging)
                    } else {
                        R.drawable.transparent_dot
                    },
                )
                remoteView.setImageViewResource(R.id.bt3, content.caseImageRes)
            }
        }

        // Whole sections use GONE, which removes their space. Single mode hides the left and right
        // sections and shows the single one. The case section depends only on showsCaseStatus.
        remoteView.setViewVisibility(R.id.layout_left, if (content.usesSingleLayout) View.GONE else View.VISIBLE)
        remoteView.setViewVisibility(R.id.layout_right, if (content.usesSingleLayout) View.GONE else View.VISIBLE)
        remoteView.setViewVisibility(
            R.id.layout_case,
            if (content.showsCaseStatus) View.VISIBLE else View.GONE,
        )
        remoteView.setViewVisibility(R.id.layout_single, if (content.usesSingleLayout) View.VISIBLE else View.GONE)
        // With device details turned off, the model/update-time line is removed. Otherwise it
        // shows the model name and the last-seen time.
        if (!AppConstants.showDeviceDetails()) {
            remoteView.setViewVisibility(R.id.deivcesname, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.deivcesname, View.VISIBLE)
            // Formats seenLastAt as hours and minutes in the device's default locale.
            val lastUpdateTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
            remoteView.setTextViewText(
                R.id.deivcesname,
                " [${content.modelDisplayName}] - 更新：$lastUpdateTime",
            )
        }

        if (!AppConstants.showDeviceDetails()) {
            remoteView.setViewVisibility(R.id.noticetext, View.GONE)
        } else {
            // The device name line is INVISIBLE when there is no device object and VISIBLE
            // otherwise.
            remoteView.setViewVisibility(
                R.id.noticetext,
                if (content.device == null) View.INVISIBLE else View.VISIBLE,
            )
            remoteView.setTextViewText(R.id.noticetext, BluetoothUtils.getDeviceName(content.device))
        }

        // Posts under the fixed id, replacing whatever is currently shown.
        notificationManager.notify(CPNS_ID, notification)
    }

    /**
     * Called when there is nothing to show. Depending on the keep-notification setting, it either
     * leaves a disconnected notification in place or removes the notification entirely.
     */
    fun refreshNotification() {
        if (AppConstants.keepNotification()) {
            notificationManager.notify(CPNS_ID, buildDisconnectedNotification())
        } else {
            notificationManager.cancel(CPNS_ID)
        }
    }

    /**
     * Resets the shared builder to the default icon and plain disconnect text. Clearing both
     * custom views is needed so the content text is displayed rather than a leftover battery
     * layout.
     */
    fun buildDisconnectedNotification(): Notification {
        notificationBuilder.setSmallIcon(R.drawable.battery)
        notificationBuilder.setContentText(text(R.string.battery_disconnect))
        notificationBuilder.setCustomContentView(null)
        notificationBuilder.setCustomBigContentView(null)
        return notificationBuilder.build()
    }
}
