/*
 * Binds a list of function entries to grid cells, each showing an icon and title and running the
 * entry's onClick on tap. The list is held by reference and read on every bind, so the owner can
 * refill it in place and then notify the adapter.
 */
package com.talberix.airpodsking.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talberix.airpodsking.databinding.ItemFunctionBinding
import app.ui.listener.FunctionItem

/**
 * 功能网格适配器
 */
class FunctionGridAdapter(
    val functionItems: List<FunctionItem>
) : RecyclerView.Adapter<FunctionGridAdapter.FunctionViewHolder>() {

    class FunctionViewHolder(val binding: ItemFunctionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val binding = ItemFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FunctionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        val item = functionItems[position]
        holder.binding.apply {
            ivFunctionIcon.setImageResource(item.iconRes)
            tvFunctionTitle.text = item.title
            // Set again on every bind, so a recycled cell always runs the entry now at its
            // position.
            llFunctionItem.setOnClickListener { item.onClick() }
        }
    }

    /**
     * Read live from the shared list, so the count follows any refill.
     */
    override fun getItemCount(): Int = functionItems.size
}
