/*
 * Runs the whole application under Robolectric from its launch intent and steps along a user's
 * path: the launcher chain, privacy consent, the background service, identifying an advertised
 * headset, its levels on every surface, a disconnect, the catalog, the Mine tab and a route.
 * Bluetooth and overlay permissions, plus a connected headset, are set up on the shadows before
 * the first activity. Advertisements are pushed straight into whatever scan callbacks the shadow
 * LE scanner holds. An AppServer started before the class answers the app's requests, and its log
 * is written afterwards. Each step records its screen through record, named with a running index.
 */
package com.talberix.airpodsking

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import ble.BlePermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.service.MsPodService
import com.ap.ui.compose.earphones.activity.ModelDetailActivity
import com.talberix.airpodsking.shortcut.FullShortcutAppWidget
import com.talberix.airpodsking.ui.AddHeadsetActivity
import com.talberix.airpodsking.ui.MainActivity
import com.talberix.airpodsking.ui.NotificationStyleActivity
import com.talberix.core.ui.activity.business.AboutMineActivity
import floatwindow.FloatWindowManager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import server.AppServer

/**
 * The start command (README): the launcher activity under the real Application, each activity it
 * starts followed in turn; then a connected headset identified, and its battery on the home tab,
 * the notification, the popup and a widget until it disconnects; then the catalog tab, a model's
 * page and the Mine tab;
 * every screen is written to target/run/ as a PNG and its visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startsFromTheLauncherToTheMainScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        // There is no @Config application override here, so Robolectric builds the manifest's
        // application; this assert checks that it is MyApplication.
        assertTrue(app is MyApplication)
        // Each component the manifest declares is a class of the build.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS)
        // orEmpty covers component kinds the package declares none of, since their arrays are
        // null; Class.forName throws for any declared name that has no class, which fails the
        // test.
        listOf(declared.activities, declared.services, declared.receivers, declared.providers).flatMap { it.orEmpty().toList() }.forEach { Class.forName(it.name) }
        // As for a user who granted Bluetooth and the popup's overlay before: the splash goes on to
        // the main screen.
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        ShadowSettings.setCanDrawOverlays(true)
        // A headset the system has connected, on the Bluetooth shadows.
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // The headset is bonded and listed as connected on the HEADSET proxy, while A2DP gets an
        // empty proxy, so lookups of that profile find one without listing the headset.
        val headset = adapter.getRemoteDevice("11:22:33:44:55:66").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        val headsetProfile = Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(headset) }
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
        // The broadcast lets receivers registered for adapter state see the adapter turn on.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screens = mutableListOf<String>()
        lateinit var main: MainActivity
        val out = File("target/run").apply { mkdirs() }
        // Follows the chain of started activities, at most five, and stops at the first screen
        // that starts nothing. Each screen gets three seconds of clock so its delayed work can
        // run.
        while (screens.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            if (activity is MainActivity) main = activity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // The index prefix, such as 0-, then 1-, keeps the files in the order the screens
            // appeared; later steps number on from screens.size.
            val name = "${screens.size}-${type.simpleName}"
            screens += type.simpleName
            record(activity.window.decorView, File(out, name))
            // nextStartedActivity removes the entry it returns, so each started intent is followed
            // only once.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        assertTrue(screens.toString(), "MainActivity" in screens)

        // The main screen asks for privacy consent; agreeing starts the background service.
        val consent = ShadowDialog.getLatestDialog()
        record(consent.window!!.decorView, File(out, "${screens.size}-PrivacyDialog"))
        findText(consent.window!!.decorView, "同意并继续")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each call to nextStartedService takes one queued intent and returns null when the queue
        // is empty, which ends the sequence; other services started along the way are passed over.
        val service = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == MsPodService::class.java.name }
        assertTrue(service != null)
        // The system starts it as asked; its collector follows the headsets from then on.
        Robolectric.buildService(MsPodService::class.java, service).create().startCommand(0, 1)
        // The guide shown on the main screen is closed, as its user closes it.
        findText(main.window.decorView, "×")!!.performClick()

        // The headset advertises: the home tab offers to identify it, and the add sheet does.
        val message = listOf(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00).map { it.toByte() } + List(19) { 0.toByte() }
        // The advertisement is built by hand: its length byte 31 counts 1 type byte, 2 id bytes
        // and the 28 message bytes (1 + 2 + 28 = 31).
        val advertisement = ScanRecord.parseFromBytes((listOf(31, 0xFF, 0x4C, 0x00).map { it.toByte() } + message).toByteArray())
        val advertiser = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        // Each call feeds one result to every callback registered at that moment; with no scan
        // running, it does nothing.
        val advertise = { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(advertiser, advertisement, -50, System.nanoTime())) } }
        // The advertisement is resent on every round, since the app may start or restart its scan
        // at any point.
        waitFor { advertise(); findText(main.window.decorView, "去识别") }!!.performClick()
        val add = Robolectric.buildActivity(AddHeadsetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val sheet = add.podBtNewDeviceBottomSheet.uiViewBinding
        // waitFor gives null after a minute, so the !! fails the test if the found state never
        // shows.
        waitFor { advertise(); sheet.foundStateView.takeIf { it.isShown } }!!
        record(ShadowDialog.getLatestDialog().window!!.decorView, File(out, "${screens.size + 1}-AddHeadsetActivity"))
        sheet.foundStateView.binding.btnNext.performClick()
        waitFor { sheet.connectedStateView.takeIf { it.isShown } }!!
        // A further 100 ms lets the connected view fill in its levels before it is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val connected = record(ShadowDialog.getLatestDialog().window!!.decorView, File(out, "${screens.size + 2}-AddHeadsetActivity"))
        assertTrue(connected.toString(), connected.containsAll(listOf("90%", "70%", "50%")))
        sheet.connectedStateView.binding.btnDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.isFinishing)

        // The home tab now shows the headset's model and the levels of its two earbuds and case.
        var texts = emptyList<String>()
        // The home tab is re-recorded each round until a level appears, so the last file written
        // shows the final state.
        waitFor { advertise(); texts = record(main.window.decorView, File(out, "${screens.size + 3}-MainActivity")); texts.takeIf { "90%" in it } }
        assertTrue(texts.toString(), texts.any { "AirPods Pro" in it } && texts.containsAll(listOf("90%", "70%", "50%")))
        // So do the service's notification and its connect popup.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(113)
        // The RemoteViews are inflated into a frame so their texts can be collected and recorded.
        texts = record(notification.contentView.apply(app, FrameLayout(app)), File(out, "${screens.size + 4}-Notification"))
        assertTrue(texts.toString(), texts.containsAll(listOf("90%", "70%", "50%")))
        // A non-null view under this key means the popup was created.
        assertTrue(FloatWindowManager.getFloatView("SysaLiaFloating") != null)
        // A home-screen widget placed now shows them too.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget places a new widget for this provider and layout, and getViewFor returns
        // its view as it was set up.
        val widget = widgets.getViewFor(widgets.createWidget(FullShortcutAppWidget::class.java, R.layout.pod_shortcut_widget))
        texts = record(widget, File(out, "${screens.size + 5}-FullShortcutAppWidget"))
        // The widget labels each level with its part, unlike the bare percentages checked above.
        assertTrue(texts.toString(), texts.containsAll(listOf("左耳 90%", "右耳 70%", "充电盒 50%")))

        // A tile of the home tab's grid opens its screen.
        (findText(main.window.decorView, "通知设置")!!.parent as View).performClick()
        assertEquals(NotificationStyleActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // The headset disconnects: the home tab offers to connect it again, without its levels.
        shadowOf(headsetProfile).removeDevice(headset)
        // The proxy drops the headset before the broadcast, so code that re-reads the connected
        // devices on the broadcast no longer finds it.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        waitFor { texts = record(main.window.decorView, File(out, "${screens.size + 6}-MainActivity")); texts.takeIf { "去连接" in it } }
        assertTrue(texts.toString(), "去连接" in texts && "90%" !in texts)

        // The Earphones tab shows the bundled catalog.
        main.findViewById<View>(R.id.navigation_earphones).performClick()
        // orEmpty turns a timeout into an empty list, so the assertion prints what was missing
        // instead of hitting a null.
        texts = waitFor { record(main.window.decorView, File(out, "${screens.size + 7}-MainActivity")).takeIf { "Beats" in it } }.orEmpty()
        assertTrue(texts.toString(), texts.containsAll(listOf("AirPods", "Beats", "AirPods Pro")))
        // A model there opens its detail screen.
        val earphones = main.supportFragmentManager.findFragmentByTag("earphones")!!.requireView()
        // Descends through first children from the fragment's view to the first Compose root, and
        // reads its semantics.
        val semantics = generateSequence<View>(earphones) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first().semanticsOwner
        // first throws if no node shows the model name, and reading OnClick fails if that node is
        // not clickable.
        semantics.getAllSemanticsNodes(true).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "AirPods Pro" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val detail = Robolectric.buildActivity(ModelDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        texts = waitFor { record(detail.window.decorView, File(out, "${screens.size + 8}-ModelDetailActivity")).takeIf { it.isNotEmpty() } }.orEmpty()
        assertTrue(texts.toString(), texts.any { "AirPods Pro" in it })

        // The Mine tab lists its pages.
        main.findViewById<View>(R.id.navigation_mine).performClick()
        // The server's config opened donation, so the Mine tab lists its row too.
        texts = waitFor { record(main.window.decorView, File(out, "${screens.size + 9}-MainActivity")).takeIf { "支持我们" in it } }.orEmpty()
        assertTrue(texts.toString(), texts.containsAll(listOf("常见问题", "关于我们", "支持我们")))

        // The app's routes are registered: the about page opens by its path.
        ARouter.getInstance().build("/core/ui/about_mine").navigation(app)
        assertEquals(AboutMineActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The taps given to the run (-Dtaps=text,text,...), each on the dialog or screen in front,
        // the screen each one opens followed and recorded.
        var front: Activity = main
        // The property is split on commas and blank entries are dropped, so with the property
        // unset no taps run.
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, text ->
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: front.window.decorView
            assertTrue("no \"$text\" to tap", tap(root, text))
            // A second of the clock, with real time for the server's answer.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
            (shadowOf(front).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let {
                @Suppress("UNCHECKED_CAST")
                front = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: front.window.decorView
            // Tap records are numbered from screens.size + 10 upward, after the indices of the
            // fixed steps.
            record(shown, File(out, "${screens.size + 10 + i}-${front.javaClass.simpleName}"))
            // A toast the tap led to, as the user reads it.
            ShadowToast.getTextOfLatestToast()?.let { File(out, "${screens.size + 10 + i}-${front.javaClass.simpleName}.txt").appendText("\n[toast] $it") }
            // The toast is reset so the next tap reports only its own.
            ShadowToast.reset()
        }
    }

    companion object {
        /**
         * Set in startServer before any test runs, and read again in stopServer.
         */
        private lateinit var server: AppServer

        /** The server stand-in, on the manifest's port before the application starts and asks it for its config. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start() returns the server, so the running instance is the one kept for stopServer.
            server = AppServer(File("stubs/server/app_server.json")).start()
        }

        /** What the server received, written beside the screens. */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            // One line per request: its path, then its body.
            File("target/run/server.txt").writeText(server.received.joinToString("\n") { (path, body) -> "$path $body" })
            server.stop()
        }
    }

    /** Taps the view or Compose node showing [text] under [root], as a user's finger does. */
    private fun tap(root: View, text: String): Boolean {
        findText(root, text)?.let { view ->
            generateSequence(view) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
            return true
        }
        // Breadth-first, level by level, ending at the first level with no children, to collect
        // every Compose root under root.
        val compose = generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ViewRootForTest>()
        val node = compose.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
        // Returns false when no node matches or its action carries no lambda.
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /**
     * Runs [step] on the main thread's turns, up to a minute, until it gives a value. The clock
     * moves in small steps, each with as much real time for the scans' background threads, so that
     * the app's timers don't run out before their work is done.
     */
    private fun <T> waitFor(step: () -> T?): T? {
        // 600 rounds of 100 ms give a minute of clock, with about as much real time slept
        // alongside.
        repeat(600) {
            step()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return null
    }

    /**
     * Depth-first; returns the first TextView whose whole text equals text exactly, whatever its
     * visibility.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun record(root: View, base: File): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden or gone view is skipped together with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            // A Compose screen's texts are in its semantics.
            if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        File("$base.txt").writeText(texts.joinToString("\n"))
        // A view not yet laid out has zero size, so it gets only its text file, since a bitmap
        // needs positive dimensions.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The list returned is the same one written to the text file, in walk order.
        return texts
    }
}
