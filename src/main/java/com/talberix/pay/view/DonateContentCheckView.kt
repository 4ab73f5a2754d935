/*
 * A selectable donation amount card whose look and starting amount come from XML attributes. Cards
 * in one group share a list set through setGroupViews, and checking one card clears every other
 * card in that list, so only one stays checked. The amount is kept in money, where "0.0" marks the
 * custom-amount entry and is shown as the 其他金额 label.
 */
package com.talberix.pay.view

import common.GroupCheckable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talberix.pay.R
import com.talberix.pay.databinding.LayoutItemDonateWithCheckBinding

class DonateContentCheckView : LinearLayout, GroupCheckable {

    private var groupViews = listOf<GroupCheckable>()
    val binding: LayoutItemDonateWithCheckBinding
    var money: String = ""

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        // The inflated layout is added to this view, and the binding is built from its
        // llDonateItem child.
        binding = LayoutItemDonateWithCheckBinding.bind(
            View.inflate(
                context,
                R.layout.layout_item_donate_with_check,
                this
            ).findViewById(R.id.llDonateItem)
        )

        val attr = context?.obtainStyledAttributes(
            attrs,
            R.styleable.DonateItemView
        )
        // With a null context no attributes are read and no click listener is set.
        if (attr != null) {
            val iconId = attr.getResourceId(R.styleable.DonateItemView_donateItemImage, 0)
            var price = attr.getString(R.styleable.DonateItemView_donateItemPrice)
            val checked = attr.getBoolean(R.styleable.DonateItemView_donateItemChecked, false)

            if (iconId != 0) {
                binding.ivDonateIcon.setImageResource(iconId)
            }

            // A missing price and the 其他金额 label both become "0.0", which DonateUtil rejects until
            // setMoneyText supplies a real amount.
            if (price.isNullOrEmpty() || price == "其他金额") {
                price = "0.0"
            }
            money = price
            showMoney(price)


            binding.llDonateItem.setChecked(checked)
            //<editor-fold desc="点击监听">
            binding.llDonateItem.setOnClickListener{ onItemClicked(this@DonateContentCheckView)}
            //</editor-fold>
        }
    }

    override fun setGroupViews(payItemViews: List<GroupCheckable>) {
        groupViews = payItemViews
    }

    override fun clearChecked() {
        setPayChecked(false)
    }


    /**
     * 设置支付渠道的选中状态
     */
    private fun setPayChecked(checked: Boolean) {
        binding.llDonateItem.setChecked(checked)
        if (checked) {
            for (payView in groupViews) {
                // Skipping itself keeps the card just checked from being cleared again.
                if (payView != this) {
                    payView.clearChecked()
                }
            }
        }
    }

    //<editor-fold desc="点击处理">
    fun onItemClicked(payItemView: DonateContentCheckView) {
        // Clicking an already selected card does nothing; a card is only unchecked when another in
        // its group is checked.
        if (!payItemView.binding.llDonateItem.isSelected()) {
            payItemView.setPayChecked(true)
        }
    }
    //</editor-fold>

    fun setMoneyText(money: String) {
        this.money = money
        showMoney(money)
    }

    fun showMoney(money: String){
        binding.apply {
            if(money != "0.0"){
                tvMoney.text = "¥ $money"
            }else{
                tvMoney.text = "其他金额"
            }
        }
    }
}
