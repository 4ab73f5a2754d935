/*
 * Converts the Alipay result map posted by AlipayRunnable into a pass or fail for the listener,
 * using the pay type and amount captured when the Handler was built.
 */
package com.talberix.pay.util

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.talberix.pay.result.ZfbPayResult

class ZfbResultCallback(
    private val listener: DonateUtil.DonateResultListener,
    private val payType: String,
    private val payMoney: String
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Every message reaching this Handler must carry that map in obj.
        val payResult =
            ZfbPayResult(msg.obj as Map<String?, String?>)
        val result: String = payResult.result
        val resultStatus: String = payResult.resultStatus

        // 判断resultStatus=9000为支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            listener.onPayFinished(payType, payMoney, true)
        } else {
            listener.onPayFinished(payType, payMoney, false)
        }
        return true
    }
}
