/*
 * Shows a bottom-anchored donation dialog where the user picks one of four preset amounts and a
 * payment method, may type a note, then taps pay. The constructor inflates the layout, looks up
 * every view, fills the amount labels from AppConfig and passes the amount views and the payment
 * views to bindGroup as two groups. onClick reads the current selections and rejects an empty
 * choice with a toast. It then logs the chosen amount to analytics and hands the dialog, pay type,
 * amount and note to the listener.
 */
package donate

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.storage.AppContext
import app.earbuds.AppConfig
import group.bindGroup
import base.BaseDialog
import toast.ToastUtils
import com.talberix.airpodsking.ui.ActionClickListener2
import com.talberix.pay.R
import com.talberix.pay.bean.PayType
import com.talberix.pay.util.DonateUtil.PayOrderListener
import com.talberix.pay.view.DonateContentCheckView
import com.talberix.pay.view.PayItemView
import com.umeng.analytics.MobclickAgent

class DonateDialog(context: Context, callback: DonatePayCallback) :
  BaseDialog(context, R.style.TransparentDialogStyle), View.OnClickListener {
  private lateinit var zfbPayItemView: PayItemView
  private lateinit var wxPayItemView: PayItemView
  private lateinit var editNote: EditText
  private lateinit var donateContentCheckView1: DonateContentCheckView
  private lateinit var donateContentCheckView2: DonateContentCheckView
  private lateinit var donateContentCheckView3: DonateContentCheckView
  private lateinit var donateContentCheckView4: DonateContentCheckView

  /**
   * The callback is kept as the PayOrderListener interface, so onClick depends only on
   * onPayOrderCreated.
   */
  private val callback: PayOrderListener = callback

  init {
    window?.let {
      // Color 0 is fully transparent, so only the inflated layout is visible, and a dim amount of
      // 0 leaves the screen behind undarkened.
      it.setBackgroundDrawable(ColorDrawable(0))
      it.setGravity(Gravity.BOTTOM)
      it.setDimAmount(0f)
    }

    rootView = View.inflate(this.context, R.layout.dialog_donate, null)
    widthRatio = 1f
    // A tap outside the dialog does not dismiss it.
    setCanceledOnTouchOutside(false)

    rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(ActionClickListener2(this, 6))
    donateContentCheckView1 = rootView.findViewById(R.id.donateContentView1)
    donateContentCheckView2 = rootView.findViewById(R.id.donateContentView2)
    donateContentCheckView3 = rootView.findViewById(R.id.donateContentView3)
    donateContentCheckView4 = rootView.findViewById(R.id.donateContentView4)
    editNote = rootView.findViewById(R.id.etNote)

    wxPayItemView = rootView.findViewById(R.id.wxPayItemView)
    zfbPayItemView = rootView.findViewById(R.id.zfbPayItemView)
    rootView.findViewById<View>(R.id.btnPay).setOnClickListener(this)

    donateContentCheckView1.setMoneyText(AppConfig.donateMoney1)
    donateContentCheckView2.setMoneyText(AppConfig.donateMoney2)
    donateContentCheckView3.setMoneyText(AppConfig.donateMoney3)
    donateContentCheckView4.setMoneyText(AppConfig.donateMoney4)

    listOf(donateContentCheckView1, donateContentCheckView2, donateContentCheckView3, donateContentCheckView4).bindGroup()
    mutableListOf(wxPayItemView, zfbPayItemView).bindGroup()
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.btnPay -> {
        // If the zfb checkbox is not checked, the wx type is used, even when neither option is
        // checked.
        val payType = if (zfbPayItemView.binding.cbPay.isChecked) PayType.TYPE_ZFB else PayType.TYPE_WX
        // The amount views are tested in order and the first selected one wins; with none selected
        // the amount becomes "0".
        val payMoney: String = if (donateContentCheckView1.binding.llDonateItem.isSelected) {
          donateContentCheckView1.money
        } else if (donateContentCheckView2.binding.llDonateItem.isSelected) {
          donateContentCheckView2.money
        } else if (donateContentCheckView3.binding.llDonateItem.isSelected) {
          donateContentCheckView3.money
        } else if (donateContentCheckView4.binding.llDonateItem.isSelected) {
          donateContentCheckView4.money
        } else {
          "0"
        }
        // Returning here keeps both the analytics event and the listener from seeing an empty
        // choice.
        if (payMoney == "0") {
          ToastUtils.showToast(0, "请输入大于0元的金额")
          return
        }
        val map: HashMap<String, Any> = HashMap()
        map["allParams"] = payMoney
        //捐赠选择额度
        MobclickAgent.onEventObject(AppContext.get(), "donate_choose", map)

        var note = editNote.text.trim().toString()
        callback.onPayOrderCreated(this, payType, payMoney, note)
      }
    }
  }

}
