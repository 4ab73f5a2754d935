package com.talberix.airpodsking.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.earbud.PodDevice
import app.storage.AppContext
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

/** The model picker opened by its route for a headset: a confirmed model is stored for that headset. */
@RunWith(RobolectricTestRunner::class)
class SelectModelActivityTest {
    @Test
    fun confirmedModelIsStoredForTheHeadset() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        ARouter.getInstance().build("/ui/select_model").withBoolean("selectModel", false)
            .withString("deviceAddress", "AA:BB:CC:DD:EE:01").withString("deviceName", "My Buds").navigation(app)
        val screen = Robolectric.buildActivity(SelectModelActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val models = screen.get().findViewById<RecyclerView>(R.id.rv_device)
        models.measure(0, 0)
        models.layout(0, 0, 1080, 4000)
        models.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).any { "My Buds" in it && "AirPods Pro" in it })
        findText(dialog.window!!.decorView, "确认匹配")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PodDevice.AirPodsModel.AIRPODS_PRO, app.bleDeviceModelManager.findModel("AA:BB:CC:DD:EE:01"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        assertEquals("AIRPODS_PRO", shadowOf(screen.get()).resultIntent.getStringExtra("model_name"))
        screen.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
