/*
 * WeChat's SDK delivers payment results to an activity with this exact name in a wxapi package.
 * The response is reposted on LiveEventBus as a WxResponsePayEvent. The page finishes inside
 * onCreate, so it never becomes visible.
 */
package com.talberix.airpodsking.wxapi

import android.app.Activity
import android.os.Bundle
import app.earbuds.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.pay.event.WxResponsePayEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat opens this page with its answer to a payment; the answer goes on to the donation page. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        LiveEventBus.get(WxResponsePayEvent::class.java).post(WxResponsePayEvent(resp))
    }
}
