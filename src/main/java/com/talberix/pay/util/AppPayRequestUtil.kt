/*
 * Creates a pay order on the backend, then starts the client payment that order asks for. Alipay
 * orders run AlipayRunnable on a new thread, which reports back through the caller's Handler.
 * WeChat orders become a PayReq sent through WxApiHolder. The listener's onFinished reports
 * whether the order was created, not whether the payment went through.
 */
package com.talberix.pay.util

import android.os.Handler
import app.network.callback.ResponseCallback
import com.talberix.core.api.response.CommonResponse
import com.talberix.core.base.BaseActivity
import com.talberix.pay.bean.AppPayOrderDto
import com.talberix.pay.bean.AppPayRequestBean
import com.talberix.pay.bean.PayType
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import com.talberix.pay.api.DonateLogicService
import network.RetrofitClient
import toast.ToastUtils

object AppPayRequestUtil {

    val payService: DonateLogicService = RetrofitClient.retrofit.create(DonateLogicService::class.java)

    fun donate(
        activity: BaseActivity<*, *>,
        payBean: AppPayRequestBean?,
        mHandler: Handler?,
        donateResultListener: DonateUtil.DonateResultListener
    ) {
        // 切换IO子线程
        val coroutineIOScope = CoroutineScope(Dispatchers.IO)
        // The coroutine only issues enqueue; the callbacks below run wherever ResponseCallback
        // delivers them, not inside this IO scope.
        coroutineIOScope.launch {
            payService.createPayOrder(
                payBean
            ).enqueue(ResponseCallback<CommonResponse<AppPayOrderDto>>({
                Logger.i("Donate : request success, response=$it")
                // With a null response or null data nothing below runs and the listener is not
                // called.
                it?.data?.let { payDto ->
                    if (payDto.succes) {
                        if (payDto.payType == PayType.TYPE_ZFB) {
                            // mHandler is non-null only when DonateUtil took its Alipay branch; a
                            // null here throws at the !!.
                            val alipayRunnable = AlipayRunnable(
                                activity,
                                payDto.orderBody,
                                mHandler!!
                            )

                            val thread = Thread(alipayRunnable)
                            thread.start()
                        } else if (payDto.payType == PayType.TYPE_WX) {
                            val payReq = PayReq()
                            payReq.appId = payDto.appId
                            payReq.partnerId = payDto.partnerId
                            payReq.prepayId = payDto.prepayId
                            payReq.packageValue = payDto.packageValue
                            payReq.nonceStr = payDto.nonceStr
                            payReq.timeStamp = payDto.timeStamp
                            payReq.sign = payDto.sign

                            // If api is null no request is sent, but onFinished below still
                            // reports success because the order exists.
                            WxApiHolder.api?.sendReq(payReq)
                        }
                    }
                    // 打赏类型，订单生成后不论是否支付成功都认为成功；订单未生成时报告失败
                    donateResultListener.onFinished(if (payDto.succes) "success" else "", payDto.succes)
                }
            }) {
                // Failure path: log, toast, then report the error message, or an empty string when
                // it has none.
                Logger.e("Donate : request failed, ${it.message}")
                ToastUtils.show("请求失败，请稍后重试")
                donateResultListener.onFinished(it.message ?: "", false)
            })
        }
    }
}
