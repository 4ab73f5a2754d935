/*
 * A selectable price card built from XML attributes for a title, a price and a struck-through
 * second price. As with the other group views, checking one card by a click clears every other
 * card passed to setGroupViews, so one stays checked per group. The click handler lives in the
 * companion and only ever checks the card it is given.
 */
package com.talberix.pay.view

import common.GroupCheckable
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talberix.pay.R
import com.talberix.pay.databinding.LayoutItemMoneyBinding

class MoneyContentView : LinearLayout, GroupCheckable{

    private var groupViews = listOf<GroupCheckable>()
    var binding: LayoutItemMoneyBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        // View.inflate with a root returns this view, and its rootView is itself while unattached,
        // so the binding looks up its children here.
        binding = LayoutItemMoneyBinding.bind(
            View.inflate(
                context,
                R.layout.layout_item_money,
                this
            ).rootView
        )
        val attr = context?.obtainStyledAttributes(
            attrs,
            R.styleable.PayMoneyItemView
        )
        val title =  attr?.getString(R.styleable.PayMoneyItemView_moneyItemTitle)
        val jg = attr?.getString(R.styleable.PayMoneyItemView_moneyItemJg)
        val yj = attr?.getString(R.styleable.PayMoneyItemView_moneyItemYj)
        // With a null context attr is null, every value stays null, and the card starts unchecked
        // with the layout's own texts.
        val checked = attr?.getBoolean(R.styleable.PayMoneyItemView_moneyItemChecked, false)

        binding.tvYj.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // This assignment replaces the flags set above, leaving anti-aliasing plus strike-through
        // on the second price.
        binding.tvYj.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG

        // 设置样式
        if (title != null) {
            binding.tvTitle.text = title
        }
        if (jg != null) {
            binding.tvMoney.text = jg
        }
        if (yj != null) {
            binding.tvYj.text = yj
        }

        binding.llPayMoneyItem.setChecked(checked ?: false)
        // 点击监听
        binding.llPayMoneyItem.setOnClickListener { onItemClicked(this@MoneyContentView) }
    }
    companion object{
        fun onItemClicked(payItemView: MoneyContentView) {
            if (!payItemView.binding.llPayMoneyItem.isSelected()) {
                payItemView.setPayChecked(true)
            }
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
        binding.llPayMoneyItem.setChecked(checked)
        if (checked) {
            for (payView in groupViews) {
                if (payView != this) {
                    payView.clearChecked()
                }
            }
        }
    }
}
