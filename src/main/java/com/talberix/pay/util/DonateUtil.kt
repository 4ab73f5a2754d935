/*
 * Validates a donation choice and builds the order subject and remark from the amount, app
 * version, channel and device model. It then passes the request to AppPayRequestUtil. WeChat needs
 * the client installed and gets no Handler. Alipay gets a Handler wrapping ZfbResultCallback, so
 * the later payment result reaches onPayFinished.
 */
package com.talberix.pay.util

import android.os.Handler
import app.earbuds.AppConfig
import com.talberix.core.base.BaseActivity
import com.talberix.pay.bean.AppPayRequestBean
import com.talberix.pay.bean.PayType
import donate.DonateDialog
import device.DeviceInfo2
import toast.ToastUtils
import logging.Logger
import common.AppInfo

object DonateUtil{

    fun donate(
        activity: BaseActivity<*, *>,
        payType: String,
        payMoney: String,
        comment: String,
        donateResultListener: DonateResultListener
    ) {
        try {
            // Only the exact string "0.0" is rejected, which is the value the amount cards use for
            // an unset custom amount; "0" or "0.00" pass.
            if(payMoney == "0.0"){
                ToastUtils.show("请选择合适的支付金额")
                donateResultListener.onFinished("金额等于0", false)
                return
            }
            if(AppConfig.appKey.isEmpty()){
                Logger.e("App Config : MS AppKey is empty")
                donateResultListener.onFinished("AppKey是空的", false)
                return
            }
            var remark = comment
            // Caps the user comment at 100 characters before it joins the remark.
            if(remark.length > 100){
                remark = remark.substring(0, 100)
            }

            val payDevice = DeviceInfo2.deviceModel()
            // For payMoney "6.0" the remark starts "6.0元-<version>-<channel>(<model>)", and the
            // comment follows after a dash.
            val devicePay = "${payMoney}元-${AppInfo.appVersionName()}-${AppInfo.appChannel()}($payDevice)"
            val orderBody = devicePay + "-" + remark
            val subject = "支持作者~${payMoney}元"

            // A payType other than the two known ones falls through without calling the listener.
            if (payType == PayType.TYPE_WX) {
                if (WxApiHolder.api?.isWXAppInstalled == true) {
                    AppPayRequestUtil.donate(activity, AppPayRequestBean().apply {
                        amount = payMoney.toFloat()
                        this.payType = payType
                        this.subject = subject
                        this.remark = orderBody
                        appKey = AppConfig.appKey
                    }, null, donateResultListener)
                } else {
                    donateResultListener.onFinished(
                        "未安装微信客户端，可以选择支付宝支付",
                        false
                    )
                }
            } else if (payType == PayType.TYPE_ZFB) {
                // Handler(Callback) binds to the calling thread's Looper, so this branch must run
                // on a thread that has one, such as the main thread.
                val mHandler = Handler(
                    ZfbResultCallback(
                        donateResultListener,
                        payType,
                        payMoney
                    )
                )
                AppPayRequestUtil.donate(activity, AppPayRequestBean().apply {
                    // toFloat throws NumberFormatException on non-numeric input, which the catch
                    // below turns into a toast without calling the listener.
                    amount = payMoney.toFloat()
                    this.payType = payType
                    this.subject = subject
                    this.remark = orderBody
                    appKey = AppConfig.appKey
                }, mHandler, donateResultListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("支付失败~请联系官方客服")
        }
    }

    /**
     * onFinished reports early rejections and the order stage; onPayFinished reports only the
     * Alipay payment outcome from ZfbResultCallback.
     */
    interface DonateResultListener {
        fun onPayFinished(payType: String, money: String, success: Boolean)
        fun onFinished(message: String, success: Boolean)
    }

    interface PayOrderListener {
        fun onPayOrderCreated(dialog: DonateDialog, payType: String, payMoney: String, comment: String)
    }
}
