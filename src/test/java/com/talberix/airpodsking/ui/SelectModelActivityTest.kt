/*
 * Robolectric tests of the model picker, started through its ARouter route. With selectModel
 * false, the first test opens the picker for a known address and name, picks the row at adapter
 * position 4 and confirms it. It then checks the model stored by the application's
 * bleDeviceModelManager and the result the screen sends back. With selectModel true, the second
 * test's pick leads on to the Bluetooth device picker, where a hand-sent ACTION_FOUND broadcast
 * supplies a headset; confirming there binds the earlier pick to that address. The private helpers
 * lay out a list so a row can be clicked, and walk view trees for texts.
 */
package com.talberix.airpodsking.ui

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.earbud.PodDevice
import app.storage.AppContext
import ble.BlePermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The model picker opened by its route for a headset: a confirmed model is stored for that headset;
 * a model picked first is bound to the headset that Bluetooth discovery then finds.
 */
@RunWith(RobolectricTestRunner::class)
class SelectModelActivityTest {
    @Test
    fun confirmedModelIsStoredForTheHeadset() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        // navigation(app) only starts an activity. The started intent is taken from the shadow
        // application, so the screen is built with the route's extras.
        ARouter.getInstance().build("/ui/select_model").withBoolean("selectModel", false)
            .withString("deviceAddress", "AA:BB:CC:DD:EE:01").withString("deviceName", "My Buds").navigation(app)
        val screen = Robolectric.buildActivity(SelectModelActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Work posted during setup runs before the list is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog check below shows that row 4 is the AirPods Pro entry.
        click(screen.get().findViewById(R.id.rv_device), 4)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names both the headset, from the route's deviceName, and the picked model.
        assertTrue(texts(dialog.window!!.decorView).any { "My Buds" in it && "AirPods Pro" in it })
        // Buttons are found by their exact shown text, so a changed label makes findText return
        // null and the !! fail.
        findText(dialog.window!!.decorView, "确认匹配")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PodDevice.AirPodsModel.AIRPODS_PRO, app.bleDeviceModelManager.findModel("AA:BB:CC:DD:EE:01"))
        // The screen finishes with RESULT_OK and returns the model's enum name under model_name.
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        assertEquals("AIRPODS_PRO", shadowOf(screen.get()).resultIntent.getStringExtra("model_name"))
        screen.pause().stop().destroy()
    }

    @Test
    fun modelPickedFirstIsBoundToTheDiscoveredHeadset() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        // All Bluetooth permissions are granted, so the device picker can start discovery without
        // asking.
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        ARouter.getInstance().build("/ui/select_model").withBoolean("selectModel", true).navigation(app)
        val models = Robolectric.buildActivity(SelectModelActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        click(models.get().findViewById(R.id.rv_device), 4)
        // With selectModel true, the dialog's next step opens the device picker instead of storing
        // a model. That picker is taken from the model screen's started activities.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "下一步")!!.performClick()
        val picker = Robolectric.buildActivity(SelectBleDeviceActivity::class.java, shadowOf(models.get()).nextStartedActivity).setup()

        // The system reports a named headset found by the discovery the screen started.
        val headset = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:02")
        // The alias gives the found device the name that the dialog shows.
        headset.setAlias("My Buds")
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        shadowOf(Looper.getMainLooper()).idle()
        // The discovered headset is expected at adapter position 1 of the scan list.
        click(picker.get().findViewById(R.id.rv_scan_device), 1)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).any { "My Buds" in it && "AirPods Pro" in it })
        findText(dialog, "确认匹配")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PodDevice.AirPodsModel.AIRPODS_PRO, app.bleDeviceModelManager.findModel("AA:BB:CC:DD:EE:02"))
        // Once the model is bound, the device picker finishes itself.
        assertTrue(picker.get().isFinishing)
        picker.pause().stop().destroy()
        models.pause().stop().destroy()
    }

    /**
     * A RecyclerView creates view holders only after layout. Measuring with unspecified specs (0)
     * and laying out at 1080 by 4000 makes enough rows exist for findViewHolderForAdapterPosition
     * to return the row instead of null.
     */
    private fun click(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Collects every TextView's text, depth first. Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given text exactly, or null
     * if none matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
