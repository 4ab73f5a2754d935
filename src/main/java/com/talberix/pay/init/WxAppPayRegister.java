/*
 * Broadcast receiver that registers the app id from AppConfig with a new WXAPI instance each time
 * a broadcast arrives.
 */
package com.talberix.pay.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.earbuds.AppConfig;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxAppPayRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null, false).registerApp(AppConfig.INSTANCE.getWxAppId());
    }
}
