/*
 * Builds a payment screen with a titled top bar, two payment-method items and three amount views,
 * and applies bindGroup separately to each list. The pay button and the back button are handled by
 * ClickDispatcher2 and SettingClickHandler, both given this activity and 9. Results with request
 * code 5 are passed to PayResultListener as TYPE_WX with amount "0.0", whatever was paid.
 */
package com.talberix.pay.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberix.airpodsking.ui.ClickDispatcher2
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.pay.R
import com.talberix.pay.bean.PayType
import com.talberix.pay.databinding.ActivityTestPayBinding
import com.talberix.pay.view.MoneyContentView
import com.talberix.pay.view.PayItemView
import group.bindGroup
import app.ui.SettingClickHandler

@Route(path = "/user/pay")
class TestUserPayActivity : BaseActivity<NoUsedViewModel, ActivityTestPayBinding>() {
    override fun configureWindow() {
    }

    /**
     * PayResultListener acts only on failed order creation, so forwarded pay results show nothing.
     */
    val payResultListener = PayResultListener()

    override fun initViews(savedInstanceState: Bundle?) {
        binding.topbar.setTitle(R.string.user_pay_topbar_title)
        binding.topbar.addLeftBackImageButton().setOnClickListener(SettingClickHandler(this, 9))

        // Grouping each list separately keeps payment-method items and amount views as independent
        // groups.
        listOf<PayItemView>(
            binding.wxPayItemView,
            binding.zfbPayItemView
        ).bindGroup()

        listOf<MoneyContentView>(
            binding.moneyContentView1,
            binding.moneyContentView2,
            binding.moneyContentView3,
        ).bindGroup()

        binding.btnPay.setOnClickListener(ClickDispatcher2(this, 9))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Success means resultCode equals RESULT_OK. Any other result code, including
            // cancellation, is reported as a failure. Other request codes are ignored.
            5 -> payResultListener.onPayFinished(
                PayType.TYPE_WX,
                "0.0",
                resultCode == RESULT_OK
            )
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
