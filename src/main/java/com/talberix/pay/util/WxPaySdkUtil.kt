/*
 * regToWx builds the WeChat API object, keeps it in WxApiHolder for the rest of the payment code,
 * registers the app id with it, and listens for WeChat's refresh broadcast.
 */
package com.talberix.pay.util

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.earbuds.AppConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Registers the app with WeChat, now and again whenever WeChat asks for it. */
object WxPaySdkUtil {
    fun regToWx(context: Context) {
        val wxAppId = AppConfig.wxAppId
        val api = WXAPIFactory.createWXAPI(context, wxAppId, true)
        WxApiHolder.api = api
        api.registerApp(wxAppId)
        // Exported, since the broadcast comes from WeChat; each call adds another receiver on the
        // given context.
        ContextCompat.registerReceiver(
            context,
            `WxPaySdkUtil$regToWx$1`(wxAppId),
            IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }
}
