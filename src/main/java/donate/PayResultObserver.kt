/*
 * Turns pay responses delivered as WxResponsePayEvent into calls on the activity's
 * payResultListener, always passing the wx pay type and a fixed amount of "0.0".
 */
package donate

import androidx.lifecycle.Observer
import com.talberix.pay.bean.PayType
import com.talberix.pay.event.WxResponsePayEvent
import com.talberix.pay.ui.DonatePayActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 支付结果监听
 *
 */
class PayResultObserver(private val activity: DonatePayActivity) : Observer<WxResponsePayEvent> {
    override fun onChanged(data: WxResponsePayEvent) {
        val baseResp = data.response
        // Responses of any other command type are ignored and produce no callback at all.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                // Only ERR_OK reports success; every other error code, whether listed or not,
                // reports failure.
                BaseResp.ErrCode.ERR_OK -> activity.payResultListener.onPayFinished(PayType.TYPE_WX, "0.0", true)
                BaseResp.ErrCode.ERR_USER_CANCEL -> activity.payResultListener.onPayFinished(PayType.TYPE_WX, "0.0", false)
                BaseResp.ErrCode.ERR_AUTH_DENIED -> activity.payResultListener.onPayFinished(PayType.TYPE_WX, "0.0", false)
                BaseResp.ErrCode.ERR_UNSUPPORT -> activity.payResultListener.onPayFinished(PayType.TYPE_WX, "0.0", false)
                BaseResp.ErrCode.ERR_COMM -> activity.payResultListener.onPayFinished(PayType.TYPE_WX, "0.0", false)
                else -> activity.payResultListener.onPayFinished(PayType.TYPE_WX, "0.0", false)
            }
        }
    }
}
