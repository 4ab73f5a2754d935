/*
 * Points LogicRequestSdk's service at a local AppServer that answers from a JSON file, runs
 * requestAppConfig and waits for the fields to be stored. It then checks that a forced update
 * dialog ignores back presses. Finally it stops the server and checks that the failed request
 * leaves the stored values as they were.
 */
package app.config

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.earbuds.AppConfig
import app.floatwindow.QqGroupUtil
import app.storage.AppContext
import com.google.gson.Gson
import com.talberix.core.api.service.BasicLogicService
import com.talberix.core.init.LogicRequestSdk
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer
import update.UpdateDialogHelper

/** The remote config: the server's fields reach the QQ group helper and prompt the update; a failed fetch keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigRequestTest {
    @Test
    fun serverFieldsAreStoredForTheirReaders() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // The server stand-in answers from a data file whose version is above the app's.
        val server = AppServer(File(javaClass.getResource("/app_server_update.json")!!.toURI()), port = 0).start()
        try {
            AppConfig.appKey = app.packageName
            // Replaces the SDK's service, so that requestAppConfig talks to the local server.
            LogicRequestSdk.basicLogicService = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl("http://127.0.0.1:${server.port}/")
                .build().create(BasicLogicService::class.java)

            requestAppConfig()
            // The callback may run on OkHttp's thread; the version is stored after the QQ group.
            val deadline = System.currentTimeMillis() + 10_000
            while (!UpdateDialogHelper.needsUpdate() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // Fails here if the deadline passed without the version being stored.
            assertTrue(UpdateDialogHelper.needsUpdate())
            assertEquals("123456", QqGroupUtil.getQqGroupNumber())

            // A stored version above the app's prompts the update, which can't be cancelled when
            // forced.
            MMKV.defaultMMKV()!!.putBoolean("app_force_update", true)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            activity.setTheme(com.talberix.airpodsking.R.style.Theme_Base)
            UpdateDialogHelper.showUpdateDialog(activity)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.onBackPressed()
            assertTrue(dialog.isShowing)
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails, and it
            // also makes the next request fail.
            server.stop()
        }
        // With the server gone the fetch fails, and what the last one stored stays in use.
        requestAppConfig()
        // About one second in all: 50 passes of idling plus a 20 ms sleep each, so the failure
        // callback has time to run.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The values are unchanged, which shows that the failure path removed nothing from MMKV.
        assertEquals("123456", QqGroupUtil.getQqGroupNumber())
        assertTrue(UpdateDialogHelper.needsUpdate())
    }
}
