/*
 * Shows a donation dialog in a transparent activity with no enter or exit animation, and observes
 * WeChat pay response events through LiveEventBus with a PayResultObserver built on this activity.
 * The public payResultListener reports two stages: order creation through onFinished, and payment
 * through onPayFinished. Each outcome shows a toast, logs an analytics event through MobclickAgent
 * and dismisses the shared loading dialog where needed. A successful payment also records a
 * donated flag and the amount in the default MMKV store.
 */
package com.talberix.pay.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.airpodsking.ui.ActivityDismissListener
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.pay.databinding.ActivityDonateMainBinding
import com.talberix.pay.event.WxResponsePayEvent
import com.talberix.pay.util.DonateUtil
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext
import dialog.LoadingDialog
import logging.Logger
import toast.ToastUtils
import donate.DonateDialog
import donate.DonatePayCallback
import donate.PayResultObserver

@Route(path = "/user/donate")
class DonatePayActivity : BaseActivity<NoUsedViewModel, ActivityDonateMainBinding>() {
    private var donateDialog: DonateDialog? = null

    /**
     * Lazy, so the dialog is built with this activity on its first use through dialog().
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this, "")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A zero colour drawable and FLAG_LAYOUT_NO_LIMITS let the window draw past the screen
        // insets with nothing painted behind the dialog.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Dismissing the donation dialog hands control to ActivityDismissListener, built with this
        // activity and 1.
        donateDialog = DonateDialog(this, DonatePayCallback(this))
        donateDialog?.setOnDismissListener(ActivityDismissListener(this, 1))
        donateDialog?.show()

        // With this activity as lifecycle owner, events reach the observer only while the activity
        // is active, and the subscription ends when it is destroyed.
        LiveEventBus.get(WxResponsePayEvent::class.java).observe(this, PayResultObserver(this))
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the exit runs with no animation (0, 0).
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, when the lazy property creates the loading
        // dialog only to dismiss it.
        dialog().dismiss()
    }

    override fun configureWindow() {
        overridePendingTransition(0, 0)
    }

    fun dialog() = loadingDialog

    companion object {
        const val DONATE_CODE = 0
    }

    val payResultListener: DonateUtil.DonateResultListener = object : DonateUtil.DonateResultListener {
        override fun onFinished(allParams: String, success: Boolean) {
            if (success) {
                val params = HashMap<String, Any>()
                params["allParams"] = allParams
                MobclickAgent.onEventObject(
                    AppContext.context(),
                    "donate_order_create_success",
                    params
                )
            } else {
                // An empty message falls back to the generic retry toast. Otherwise allParams
                // itself is shown.
                if (allParams.isEmpty()) {
                    ToastUtils.showToast(0, "支付失败~请重试")
                } else {
                    ToastUtils.showToast(0, allParams)
                }
                // The loading dialog is dismissed here only on failure. On success it stays up
                // until onPayFinished or the next onResume.
                dialog().dismiss()
                Logger.d("捐款订单生成失败：$allParams")
                val params = HashMap<String, Any>()
                params["allParams"] = allParams
                MobclickAgent.onEventObject(
                    AppContext.context(),
                    "donate_order_create_fail",
                    params
                )
            }
        }

        override fun onPayFinished(payType: String, amount: String, success: Boolean) {
            dialog().dismiss()
            if (success) {
                ToastUtils.showToast(0, "支付成功，感谢您的支持！")
                // The donation dialog closes only after a successful payment, which also triggers
                // its dismiss listener.
                donateDialog?.dismiss()
                val params = HashMap<String, Any>()
                // Joins type and amount with an underscore, e.g. "A" and "5.0" give "A_5.0".
                params["allParams"] = "${payType}_${amount}"
                MobclickAgent.onEventObject(AppContext.context(), "donate_success", params)
                // The !! throws if defaultMMKV() returns null, before anything is stored.
                val defaultSP = MMKV.defaultMMKV()!!
                defaultSP.putBoolean("user_ever_donate", true)
                defaultSP.putString("user_donate_money", amount)
            } else {
                ToastUtils.showToast(0, "支付失败~请重试")
                Logger.d("支付失败~请重试")
                val params = HashMap<String, Any>()
                params["allParams"] = "${payType}_${amount}"
                MobclickAgent.onEventObject(
                    AppContext.context(),
                    "donate_fail",
                    params
                )
            }
        }
    }
}
