package com.talberix.pay.util

import android.os.Handler
import api.ApiCallback
import com.talberix.core.base.BaseActivity
import com.talberix.pay.bean.AppPayOrderDto
import com.talberix.pay.bean.AppPayRequestBean
import com.talberix.pay.bean.PayType
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import net.RetrofitClient
import service.DonateLogicService
import toast.ToastUtils

object AppPayRequestUtil {

    /**
     * Retrofit service proxy shared by every donate call; created once when the object is first
     * touched.
     */
    val payService: DonateLogicService = RetrofitClient.retrofit.create(DonateLogicService::class.java)

    /**
     * mHandler must be non-null when the server answers with the Alipay pay type, since it is
     * force-unwrapped there; the WeChat path passes null.
     */
    fun donate(
        activity: BaseActivity,
        payBean: AppPayRequestBean?,
        mHandler: Handler?,
        donateResultListener: DonateUtil.DonateResultListener
    ) {
        // 切换IO子线程
        val coroutineIOScope = CoroutineScope(Dispatchers.IO)
        // The coroutine only issues the asynchronous enqueue, so the network result arrives
        // through ApiCallback, not on this IO scope.
        coroutineIOScope.launch {
            payService.createPayOrder(
                payBean
            ).enqueue(ApiCallback<AppPayOrderDto>({
                Logger.i("Donate : request success, response=$it")
                // A response with null data calls neither listener callback, so the caller gets no
                // finish notice in that case.
                it?.data?.let { payDto ->
                    if (payDto.getSucces()) {
                        if (payDto.getPayType() == PayType.TYPE_ZFB) {
                            val alipayRunnable = AlipayRunnable(
                                activity,
                                payDto.getOrderBody(),
                                mHandler!!
                            )

                            // payV2 blocks until Alipay returns, so it runs on its own thread
                            // rather than the callback thread.
                            val thread = Thread(alipayRunnable)
                            thread.start()
                        } else if (payDto.getPayType() == PayType.TYPE_WX) {
                            val payReq = PayReq()
                            payReq.appId = payDto.getAppId()
                            payReq.partnerId = payDto.getPartnerId()
                            payReq.prepayId = payDto.getPrepayId()
                            payReq.packageValue = payDto.getPackageValue()
                            payReq.nonceStr = payDto.getNonceStr()
                            payReq.timeStamp = payDto.getTimeStamp()
                            payReq.sign = payDto.getSign()

                            // If WxApiHolder.api is null the request is silently skipped, yet
                            // onFinished below still reports success.
                            WxApiHolder.api?.sendReq(payReq)
                        }
                    }
                    // 打赏类型，不论是否支付成功都认为成功
                    donateResultListener.onFinished("success", true)
                }
            }) {
                // Failure path: the listener receives the error message, or an empty string when
                // it is null.
                Logger.e("Donate : request failed, ${it.message}")
                ToastUtils.show("请求失败，请稍后重试")
                donateResultListener.onFinished(it.message ?: "", false)
            })
        }
    }
}
