/*
 * Checks that a message notification from the chat package is read aloud only once both the
 * general voice switch and that app's own switch are on. The test sets up real storage, hands a
 * Robolectric TextToSpeech to SpeechReport and selects a Bluetooth device. It then starts the
 * listener service and flips the switches on the real settings screen, so the service reads the
 * preferences the screen writes. The post helper delivers a notification and then waits on the
 * scheduler, so each assertion reads lastSpokenText after the speech work for that post.
 */
package com.talberix.airpodsking.pods.media

import android.app.Application
import android.app.Notification
import android.bluetooth.BluetoothManager
import android.os.Process
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import app.bluetooth.model.SelectedDevice
import app.hearing.SpeechReport
import app.storage.AppContext
import com.talberix.airpodsking.ui.VoiceNotificationActivity
import com.tencent.mmkv.MMKV
import concurrent.ExecutorHolder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Message notifications read aloud while a headset is selected, each app behind its own switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsMediaControllerNotificationServiceTest {
    /**
     * Only the title and text are filled, on channel id messages. Id 1, no tag and the current
     * user make the StatusBarNotification appear to come from pkg.
     */
    private fun post(service: MsMediaControllerNotificationService, pkg: String, title: String, text: String) {
        val notification = Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
            .setContentTitle(title).setContentText(text).build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L))
        // Speech is queued on the one scheduler thread; an empty task after it marks its end.
        ExecutorHolder.scheduler!!.schedule({}, 0L, TimeUnit.MILLISECONDS).get()
    }

    @Test
    fun weChatMessageIsSpokenOnlyWithItsVoiceSwitchOn() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // The engine's shadow records lastSpokenText, which stays null while nothing has been
        // spoken.
        val tts = TextToSpeech(app) {}
        SpeechReport.tts = tts
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // A headset is selected before the service starts, as the class comment requires.
        SelectedDevice.setSelectedDevice(adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF"))
        val service = Robolectric.setupService(MsMediaControllerNotificationService::class.java)
        // The switches are turned on as a user does, on the voice screen's rows.
        val screen = Robolectric.buildActivity(VoiceNotificationActivity::class.java).setup().get()
        screen.uiViewBinding.switchVoiceNotification.performClick()

        post(service, "com.tencent.mm", "Alice", "Alice:see you at 8")
        // With only the general switch on, the shadow still reports null.
        assertEquals(null, shadowOf(tts).lastSpokenText)

        screen.uiViewBinding.switchWxMsgNotification.performClick()
        post(service, "com.tencent.mm", "Alice", "Alice:see you at 8")
        // The spoken line starts with a fixed label and the title, and keeps only the part of the
        // text after the sender's Alice: prefix.
        assertEquals("微信 - Alice, 说：see you at 8", shadowOf(tts).lastSpokenText)
    }
}
