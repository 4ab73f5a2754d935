/*
 * Selects a headset with an alias and a stored model, opens the settings page by its route, and
 * checks the rename and model rows. It then checks that tapping the model row starts the picker
 * with the headset's address. A second page, opened with no headset selected, is checked to hide
 * its list. The first controller is destroyed before the selection is cleared, so only the second
 * page sees the empty selection.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothManager
import android.view.View
import app.bluetooth.model.SelectedDevice
import app.earbud.PodDevice
import app.storage.AppContext
import ble.BlePermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The headset settings page: the selected headset's name and model, and the model row's picker. */
@RunWith(RobolectricTestRunner::class)
class EditPodSettingActivityTest {
    @Test
    fun showsTheSelectedHeadsetAndOpensItsModelPicker() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        val headset = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")
        // The alias and the stored name are the same, so the rename row shows My Buds whichever
        // one it reads.
        headset.setAlias("My Buds")
        app.bleDeviceModelManager.storeUserModel(PodDevice.AirPodsModel.AIRPODS_PRO, headset.address, "My Buds")
        // The selection is set before the route opens the page that reads it.
        SelectedDevice.setSelectedDevice(headset)
        ARouter.getInstance().build("/ui/pod_setting").navigation(app)
        val controller = Robolectric.buildActivity(EditPodSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = controller.get()

        assertEquals("My Buds", screen.itemSysaLiaRename.detailText.toString())
        // The row shows the display text for AIRPODS_PRO.
        assertEquals("AirPods Pro", screen.itemSysaLiaSelectModel.detailText.toString())
        // The click's started activity is read from the application's shadow.
        screen.itemSysaLiaSelectModel.performClick()
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(SelectModelActivity::class.java.name, picker.component!!.className)
        // The address is passed under the extra key deviceAddress.
        assertEquals(headset.address, picker.getStringExtra("deviceAddress"))

        // With no headset selected the page lists nothing.
        controller.pause().stop().destroy()
        // The selection is cleared only after the first page is destroyed.
        SelectedDevice.setSelectedDevice(null)
        val empty = Robolectric.buildActivity(EditPodSettingActivity::class.java).setup()
        // The list is GONE, not just INVISIBLE.
        assertEquals(View.GONE, empty.get().uiViewBinding().podsListView.visibility)
        empty.pause().stop().destroy()
    }
}
