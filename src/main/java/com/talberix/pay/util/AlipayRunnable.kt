/*
 * Runs Alipay's payV2 for the order string and posts its result map to the Handler as message what
 * = 1, so the Handler's callback handles it on the Handler's thread.
 */
package com.talberix.pay.util

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import logging.Logger

class AlipayRunnable(private val activity: Activity, private val orderInfo: String, private val handler: Handler): Runnable {

    override fun run() {
        // 构造PayTask 对象
        val alipay = PayTask(activity)
        // 调用支付接口，获取支付结果
        val result = alipay.payV2(orderInfo, true)

        Logger.d("msp","$result")

        val msg = Message()
        msg.what = 1
        msg.obj = result
        handler.sendMessage(msg)
    }
}
