/*
 * A pay-channel row with an icon, a title and a checkbox, whose layout is picked by the
 * itemIsDonate attribute. Unlike the sibling card views it keeps no group list. Instead,
 * setGroupViews installs a PayItemCheckListener on the checkbox, which receives the group and this
 * view. Clicking the row only ever checks the box.
 */
package com.talberix.pay.view

import common.GroupCheckable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talberix.pay.R
import com.talberix.pay.databinding.LayoutItemPayBinding
import listener.PayItemCheckListener

class PayItemView : LinearLayout, GroupCheckable {
    var binding: LayoutItemPayBinding

    constructor(context : Context?, attrs : AttributeSet?) : super(context, attrs){
        orientation = HORIZONTAL

        val attr = context?.obtainStyledAttributes(
            attrs,
            R.styleable.PayItemView
        )
        val isDonate = attr?.getBoolean(R.styleable.PayItemView_itemIsDonate, false)
        // Both layouts must provide the ids that LayoutItemPayBinding expects, since the same
        // binding class binds either one.
        val layoutId = if (isDonate == true) {
            R.layout.layout_item_pay_donate
        }else{
            R.layout.layout_item_pay
        }
        binding = LayoutItemPayBinding.bind(
            View.inflate(
                context,
                layoutId,
                this
            ).rootView
        )
        val icon = attr?.getResourceId(R.styleable.PayItemView_itemIcon, -1)
        val title = attr?.getString(R.styleable.PayItemView_itemTitle)
        val checked = attr?.getBoolean(R.styleable.PayItemView_itemChecked, false)

        icon?.let { setPayIcon(it) }
        title?.let { setPayTitle(it) }
        // This check runs before setGroupViews, so no PayItemCheckListener sees the initial state.
        checked?.let { setPayChecked(it) }
        // The attribute array is released only after every value has been read.
        attr?.recycle()

        // 点击监听
        binding.llPayItem.setOnClickListener { onItemClicked(this@PayItemView) }
    }

    companion object{
        val defaultValue: Int = 0
        fun onItemClicked(payItemView: PayItemView) {
            if (!payItemView.binding.cbPay.isChecked()) {
                payItemView.setPayChecked(true)
            }
        }
    }

    override fun clearChecked() {
        setPayChecked(false)
    }


    /**
     * 设置组集合
     */
    override fun setGroupViews(payItemViews: List<GroupCheckable>) {
        // Each call replaces the previous listener, so only the latest group list takes effect.
        binding.cbPay.setOnCheckedChangeListener(
            PayItemCheckListener(
                payItemViews,
                this
            )
        )
    }

    /**
     * 设置支付渠道的选中状态
     */
    private fun setPayChecked(checked: Boolean) {
        binding.cbPay.setChecked(checked)
    }

    private fun setPayIcon(icon: Int){
        binding.ivPayIcon.setImageResource(icon)
    }

    private fun setPayTitle(title: String){
        binding.tvPayTitle.text = title
    }


}
