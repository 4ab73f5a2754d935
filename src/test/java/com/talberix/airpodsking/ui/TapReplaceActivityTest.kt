/*
 * Robolectric test of tap replacement from start to finish. A device is selected and given a
 * stored AirPods Pro model. Another app's media session is faked by a Binder that records
 * transaction codes, and the tap screen's switch turns replacement on. A next-track key given to
 * the media session callback is handled on TapController's tap thread, which is idled, and must
 * reach the fake session as exactly one next transaction. Two headset-hook releases sent to the
 * button receiver are then grouped into a double tap, which adds a second next call.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.media.session.ISessionController
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.os.Process
import android.view.KeyEvent
import app.bluetooth.model.SelectedDevice
import app.earbud.PodDevice
import app.storage.AppContext
import app.tap.TapController
import app.tap.TouchMediaSessionCallback
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.receiver.ButtonReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** With tap replacement on, the earbuds' double tap runs the action chosen for it (next track by default), as the session or the media-button receiver gets it. */
@RunWith(RobolectricTestRunner::class)
class TapReplaceActivityTest {
    @Test
    fun doubleTapSkipsToTheNextTrackOfThePlayingApp() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        SelectedDevice.setSelectedDevice(device)
        app.bleDeviceModelManager.storeUserModel(PodDevice.AirPodsModel.AIRPODS_PRO, device.address, "AirPods Pro")
        // Another app's player session; each command the app sends it arrives as a binder call.
        val calls = mutableListOf<Int>()
        // onTransact writes no reply and returns true, so every command counts as handled and only
        // its code is kept.
        val session = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                calls += code
                return true
            }
        }
        // asInterface on a plain Binder with no attached interface returns a proxy. Each
        // controller command therefore goes through transact and lands in onTransact above.
        val player = MediaController(app, MediaSession.Token(Process.myUid(), ISessionController.Stub.asInterface(session)))
        shadowOf(player).setPackageName("com.example.player")
        // Registering the controller with the session manager makes it one of the active sessions
        // that the tap action can find.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(player)
        // The user turns tap replacement on, on the tap screen.
        val screen = Robolectric.buildActivity(TapReplaceActivity::class.java).setup()
        screen.get().uiViewBinding.switchTapController.performClick()

        // The earbuds report a double tap as "next"; the tap thread runs the chosen action.
        val press = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)
        // The callback is called directly with a single key-down event.
        TouchMediaSessionCallback().onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, press))
        // The tap thread's looper is advanced by one second so its delayed work runs. The main
        // looper is then idled for anything that work posted there.
        shadowOf(TapController.tapThread.value.looper).idleFor(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()

        // The expected code is read by reflection from the stub's private TRANSACTION_next
        // constant, so it matches the platform's own stub.
        val next = ISessionController.Stub::class.java.getDeclaredField("TRANSACTION_next").apply { isAccessible = true }.getInt(null)
        assertEquals(listOf(next), calls)

        // The older media-button receiver groups the presses it is sent: two are a double tap too.
        val receiver = ButtonReceiver()
        // Two key-up events of the hook key are sent, not key-down events.
        repeat(2) {
            val release = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
            receiver.onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, release))
        }
        // A real 1.7 s wait lets the receiver's grouping window close before the tap thread is
        // idled.
        Thread.sleep(1_700)
        shadowOf(TapController.tapThread.value.looper).idle()
        assertEquals(listOf(next, next), calls)
        screen.pause().stop().destroy()
    }
}
