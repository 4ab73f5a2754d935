package com.talberix.airpodsking.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The saved-headsets sheet opened by its route: it lists the saved headsets and leads to adding one. */
@RunWith(RobolectricTestRunner::class)
class HeadsetListActivityTest {
    @Test
    fun savedHeadsetIsListedAndAddingOneOpensTheAddScreen() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        MMKV.initialize(app)
        // The saved list: a JSON array of JSON strings, one a headset.
        MMKV.defaultMMKV()!!.putString("EAR_POD_CONNECTED_DEVICES_LIST",
            Gson().toJson(listOf("""{"address":"AA:BB:CC:DD:EE:01","name":"My Buds"}""")))
        ARouter.getInstance().build("/ui/headset/list").navigation(app)
        val screen = Robolectric.buildActivity(HeadsetListActivity::class.java, shadowOf(app).nextStartedActivity!!).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val list = sheet.findViewById<RecyclerView>(R.id.rv_device)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        // No headset is connected: the saved one is shown as not connected.
        assertTrue(texts(list).containsAll(listOf("AA:BB:CC:DD:EE:01", "未连接")))
        // With no headset connected, the row's switch only says so.
        list.getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        assertTrue("当前没有已连接的耳机" in texts(ShadowDialog.getLatestDialog().window!!.decorView))

        sheet.findViewById<View>(R.id.tv_add_new_device).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddHeadsetActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
