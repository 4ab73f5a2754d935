/*
 * Receives a donation order created in DonateDialog and starts payment through DonateUtil, with
 * the activity's payResultListener receiving the outcome.
 */
package donate

import com.talberix.pay.ui.DonatePayActivity
import com.talberix.pay.util.DonateUtil
import com.talberix.pay.util.DonateUtil.PayOrderListener
import logging.Logger

class DonatePayCallback constructor(private val activity: DonatePayActivity) :
  PayOrderListener {
  override fun onPayOrderCreated(donateDialog: DonateDialog, payType: String, payMoney: String, comment: String) {
    Logger.i("onDonateButtonClicked payType = $payType, payMoney = $payMoney")
    // The activity's dialog is shown before the payment call starts.
    activity.dialog().show()
    DonateUtil.donate(activity, payType, payMoney, comment, activity.payResultListener)
  }
}
