/*
 * Drives the feedback page under Robolectric against a local AppServer, which records each request
 * it gets as a path and body pair in received. A submit with nothing typed must send nothing. A
 * submit with padded text must send exactly one request to /ms/feedback, with the content trimmed,
 * and the page must then be finishing.
 */
package com.talberix.core.ui.activity.business

import android.app.Application
import android.os.Looper
import app.storage.AppContext
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import network.RetrofitClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer
import java.io.File

/** Feedback typed on the page reaches the server; a blank one is never sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserFeedbackActivityTest {
    @Test
    fun submittedFeedbackReachesTheServerAndBlankIsNotSent() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        app.setTheme(com.talberix.airpodsking.R.style.Theme_Base)
        val server = AppServer(File(javaClass.getResource("/app_server_update.json")!!.toURI()), port = 0).start()
        try {
            RetrofitClient.retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl("http://127.0.0.1:${server.port}/").build()
            val page = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()

            page.binding.btnSubmit.performClick()
            // Running the main looper dry lets anything the empty click posted take place before
            // the server is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(server.received.isEmpty())

            // The surrounding spaces make the content check below prove that the text sent was
            // trimmed.
            page.binding.feedbackContent.setText("  弹窗不显示电量  ")
            page.binding.etQQ.setText("10001")
            page.binding.btnSubmit.performClick()
            // Polls for up to 10 s, idling the main looper so its queued callbacks run, until the
            // page is finishing; on timeout the asserts below report the failure.
            val deadline = System.currentTimeMillis() + 10_000
            while (!page.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // single() also fails if the empty click let a request through.
            val (path, body) = server.received.single()
            assertEquals("/ms/feedback", path)
            assertEquals("弹窗不显示电量", JSONObject(body).optString("content"))
            assertTrue(page.isFinishing)
        } finally {
            server.stop()
        }
    }
}
