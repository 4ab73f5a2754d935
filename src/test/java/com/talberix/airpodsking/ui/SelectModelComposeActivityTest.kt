/*
 * Robolectric test, with native graphics, of the manual model choice offered by the add-headset
 * sheet when recognition fails. It fakes an enabled adapter with BLE and a bonded headset
 * connected only over the headset profile. It then starts the pod service, opens the add screen
 * for that address and polls the sheet until it reports RecognitionFailed. From there it follows
 * the manual-pair link into the Compose model screen and taps brand, model and confirm through the
 * semantics helpers. Finally it hands the screen's result back to the add screen and checks that
 * the model manager holds AirPods 2 for the headset. The helpers draw the Compose root before
 * reading its semantics tree.
 */
package com.talberix.airpodsking.ui

import android.app.Activity
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.earbud.PodDevice
import app.storage.AppContext
import ble.BlePermissions
import com.ap.common.bluetooth.recognition.DetectionState
import com.ap.common.service.MsPodService
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.R
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog

/** The add sheet's manual choice: a model of a built-in brand, picked and confirmed, is the headset's model. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectModelComposeActivityTest {
    @Test
    fun builtInModelPickedAndConfirmedIsTheHeadsetsModel() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        // Compose's frame clock is made once per process, on the main thread's Choreographer; its
        // last frame time, from an earlier test's clock, is cleared so that this test's clock drives it.
        val choreographer = (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).choreographer
        // The field is private to Choreographer, so it is set through reflection.
        Choreographer::class.java.getDeclaredField("mLastFrameTimeNanos").apply { isAccessible = true }.setLong(choreographer, 0)
        // A connected headset that doesn't advertise: the sheet can't recognise it.
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val headset = adapter.getRemoteDevice("11:22:33:44:55:99").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        // Only the headset proxy lists the device as connected. The A2DP proxy exists but is
        // empty, so lookups of either profile still get a proxy.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(headset) })
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
        // STATE_ON is broadcast by hand, so receivers waiting for the adapter to turn on react
        // before the service starts.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        // The app's service follows the connected headsets, as it does from the first start on.
        val service = Robolectric.buildService(MsPodService::class.java).create().startCommand(0, 1)
        val intent = Intent(app, AddHeadsetActivity::class.java).putExtra("autoIdentifyCurrent", true).putExtra("deviceAddress", headset.address)
        // The add screen is opened for the headset's address with autoIdentifyCurrent set.
        val add = Robolectric.buildActivity(AddHeadsetActivity::class.java, intent).setup()
        val sheet = add.get().podBtNewDeviceBottomSheet
        // The loop allows up to 600 rounds of 100 ms looper time, about a minute of simulated
        // time. return@repeat only skips one round, so once recognition has failed the remaining
        // rounds return at once without sleeping.
        repeat(600) {
            if (sheet.currentState is DetectionState.RecognitionFailed) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The state's toString is the assertion message, so a timeout shows which state the sheet
        // was left in.
        assertTrue(sheet.currentState.toString(), sheet.currentState is DetectionState.RecognitionFailed)

        // The manual choice, then AirPods among the brands, AirPods 2 and the dialog's confirm.
        sheet.uiViewBinding.scanStateView.findViewById<View>(R.id.tvManualPair).performClick()
        // The model screen is started for a result. Its intent is used both to build the screen
        // and to route the result back below.
        val choice = shadowOf(add.get()).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SelectModelComposeActivity::class.java, choice.intent).setup()
        tap(screen.get().window.decorView, "AirPods")
        tap(screen.get().window.decorView, "AirPods 2")
        // The confirm button sits in a dialog window, so the dialog's own decor view is searched.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确认")

        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        // The result is handed back by hand with receiveResult. It is answered as the reply to the
        // same intent the add screen started.
        shadowOf(add.get()).receiveResult(choice.intent, Activity.RESULT_OK, shadowOf(screen.get()).resultIntent)
        assertTrue(add.get().isFinishing)
        // Picking "AirPods 2" stores AIRPODS_GEN2 for the headset's address.
        assertEquals(PodDevice.AirPodsModel.AIRPODS_GEN2, app.bleDeviceModelManager.findModel(headset.address))
        screen.pause().stop().destroy()
        add.pause().stop().destroy()
        service.destroy()
    }

    /** Taps the Compose node showing [text] under [root], or the node around it that takes taps, once the screen shows it. */
    private fun tap(root: View, text: String) {
        // The loop allows up to 100 attempts. Each advances the main looper by 100 ms so
        // composition can catch up, then sleeps 50 ms of real time for work on other threads.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // First finds a node whose Text list has an entry equal to the text. It then climbs
            // from that node through its parents to the first one with an OnClick action, since
            // the text node itself may not take taps.
            val node = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?.let { shown -> generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            if (node != null) {
                // The click action is invoked directly, with no touch events. 500 ms of looper
                // time then lets the screen react before returning.
                node.config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                return
            }
            Thread.sleep(50)
        }
        // On failure, the message lists every text the tree showed, for diagnosis.
        throw AssertionError("no \"$text\" to tap in ${nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }}")
    }

    /** The screen's semantics nodes, drawn first as a frame draws them: Robolectric draws none, and the lazy lists lay out their rows when drawn. */
    private fun nodes(root: View): List<SemanticsNode> {
        // Collects the node and all its replacedChildren depth first, from the unmerged tree, so
        // texts inside merged clickable rows stay separate nodes.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.replacedChildren.flatMap { all(it) }
        // With no Compose root yet there are no nodes, and tap simply tries again.
        val compose = composeRoot(root) ?: return emptyList()
        // createBitmap throws on a zero width or height, which a root not yet laid out would have,
        // so both are raised to at least 1.
        compose.view.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        return all(compose.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Depth-first search for the first view that is a Compose root, checking the view itself
     * first.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
