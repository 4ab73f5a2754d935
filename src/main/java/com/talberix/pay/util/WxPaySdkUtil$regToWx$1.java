/*
 * Broadcast receiver that registers the app id captured at construction with the shared
 * WxApiHolder.api instance.
 */
package com.talberix.pay.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxPaySdkUtil$regToWx$1 extends BroadcastReceiver {
    final /* synthetic */ String $wxAppId;

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WxApiHolder.api;
        // Does nothing while the shared instance is still null, so the broadcast is dropped.
        if (api != null) {
            api.registerApp($wxAppId);
        }
    }

    public WxPaySdkUtil$regToWx$1(String wxAppId) {
        super();
        this.$wxAppId = wxAppId;
    }
}
