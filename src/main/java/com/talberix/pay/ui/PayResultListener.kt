/*
 * Reacts only to failed order creation. It toasts allParams, or a fixed order-creation-failed text
 * when that is empty, and ignores payment completion.
 */
package com.talberix.pay.ui

import toast.ToastUtils
import com.talberix.pay.util.DonateUtil

class PayResultListener : DonateUtil.DonateResultListener {
    override fun onFinished(allParams: String, success: Boolean) {
        if (!success) {
            ToastUtils.showToast(0, allParams.ifEmpty { "订单生成失败" })
        }
    }

    override fun onPayFinished(payType: String, amount: String, success: Boolean) {
    }
}
