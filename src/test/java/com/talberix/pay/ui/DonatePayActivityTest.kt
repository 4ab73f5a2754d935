/*
 * Robolectric tests for the pay screens against a local AppServer that records each request's path
 * and body. startServer sets up the app context, MMKV, theme and app key, clears the record and
 * points RetrofitClient at the server's port. assertOrder then waits for exactly one request and
 * checks its pay type and amount. The donation test replaces WxApiHolder.api with an object that
 * reports WeChat installed and collects the requests sent. It steps through the amount checks,
 * then plays WeChat's answers by opening WXPayEntryActivity with a pay command and an error code,
 * checking the donation flag in MMKV after each.
 */
package com.talberix.pay.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.earbuds.AppConfig
import app.storage.AppContext
import com.google.gson.Gson
import com.talberix.airpodsking.wxapi.WXPayEntryActivity
import com.talberix.pay.R
import com.talberix.pay.util.WxApiHolder
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import network.RetrofitClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer
import java.io.File

/** A WeChat donation creates its order on the server and stays unpaid until WeChat answers paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonatePayActivityTest {
    @Test
    fun donationOrdersAndOnlyAPaidAnswerIsRecorded() {
        val server = startServer()
        val mmkv = MMKV.defaultMMKV()!!
        // Stored before the screen opens; the later checks expect a tap on donateContentView4 to
        // give an amount that is rejected.
        mmkv.putString("app_donate_money4", "0.0")
        val sent = mutableListOf<BaseReq>()
        // WeChat installed on the phone (the stand-in reports it absent).
        WxApiHolder.api = object : IWXAPI {
            override fun isWXAppInstalled() = true
            override fun registerApp(appId: String) = true
            // Collects each request, so the test can later prove that WeChat was never asked.
            override fun sendReq(req: BaseReq) = sent.add(req)
            override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) = false
        }
        Robolectric.buildActivity(DonatePayActivity::class.java).setup()
        // The donation choices are in a dialog, so views are looked up in the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        // Idles the main looper after each click, so toasts and state changes are visible to the
        // next assertion.
        fun click(id: Int) {
            dialog.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Nothing chosen yet, so paying is refused with the zero-amount toast.
        click(R.id.btnPay)
        assertEquals("请输入大于0元的金额", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.donateContentView4).findViewById<View>(R.id.llDonateItem).performClick()
        click(R.id.btnPay)
        assertTrue(ShadowToast.showedToast("请选择合适的支付金额"))

        dialog.findViewById<View>(R.id.donateContentView1).findViewById<View>(R.id.llDonateItem).performClick()
        click(R.id.btnPay)
        // Choice 1 orders 5.0 by "wx".
        assertOrder(server, "wx", 5.0)
        // The server creates no order (the stand-in's answer): the user is told, and WeChat is not asked.
        val deadline = System.currentTimeMillis() + 10_000
        // The answer arrives on another thread, so the main looper is idled and the toast polled
        // for up to 10 s.
        while (!ShadowToast.showedToast("支付失败~请重试") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(ShadowToast.showedToast("支付失败~请重试"))
        // Cleared so that the next toast checked comes only from WeChat's answer.
        ShadowToast.reset()
        assertTrue(sent.isEmpty())

        // A cancelled payment shows the failure toast and leaves user_ever_donate unset.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("支付失败~请重试", ShadowToast.getTextOfLatestToast())
        assertFalse(mmkv.getBoolean("user_ever_donate", false))

        // Only ERR_OK sets user_ever_donate.
        answer(BaseResp.ErrCode.ERR_OK)
        assertEquals("支付成功，感谢您的支持！", ShadowToast.getTextOfLatestToast())
        assertTrue(mmkv.getBoolean("user_ever_donate", false))
        assertEquals("0.0", mmkv.getString("user_donate_money", ""))
    }

    /** The pay screen orders the amount chosen, by the pay choice chosen. */
    @Test
    fun userPayOrdersTheChosenAmount() {
        val server = startServer()
        val screen = Robolectric.buildActivity(TestUserPayActivity::class.java).setup().get()
        screen.binding.moneyContentView2.binding.llPayMoneyItem.performClick()
        // Picks the second amount and the "zfb" pay choice before paying.
        screen.binding.zfbPayItemView.binding.llPayItem.performClick()
        screen.binding.btnPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertOrder(server, "zfb", 10.0)
    }

    /**
     * Port 0 lets the system choose a free port, and server.port reports the one chosen.
     */
    companion object {
        /** One server for the class, as the pay service keeps the address that it is first made with. */
        private val server by lazy { AppServer(File(DonatePayActivityTest::class.java.getResource("/app_server_update.json")!!.toURI()), port = 0).start() }
    }

    private fun startServer(): AppServer {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // The theme is set before any screen is built in the test.
        app.setTheme(com.talberix.airpodsking.R.style.Theme_Base)
        AppConfig.appKey = app.packageName
        // Cleared so each test's assertOrder sees only its own request.
        server.received.clear()
        // Rebuilt for each test against the shared server's port.
        RetrofitClient.retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl("http://127.0.0.1:${server.port}/").build()
        return server
    }

    private fun assertOrder(server: AppServer, payType: String, amount: Double) {
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s. single() then fails if there is no request or more than one.
        while (server.received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val (path, body) = server.received.single()
        assertEquals("/app/pay/order", path)
        assertEquals(payType, JSONObject(body).getString("payType"))
        assertEquals(amount, JSONObject(body).getDouble("amount"), 0.0)
    }

    /** WeChat opens its entry page with its answer to the payment. */
    private fun answer(errCode: Int) {
        // Carries the pay command type and the error code, which is what the entry page reads as
        // WeChat's answer.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)
            .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
            .putExtra(WXAPIFactory.EXTRA_ERROR_CODE, errCode)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
