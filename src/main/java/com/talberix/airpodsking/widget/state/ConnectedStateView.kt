/*
 * Inflates view_connected_state into itself, attached as its own child, and exposes the generated
 * binding so callers fill in the content; it adds no behaviour of its own.
 */
package com.talberix.airpodsking.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ViewConnectedStateBinding

/**
 * 设备已连接状态视图。
 */
class ConnectedStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding: ViewConnectedStateBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_connected_state, this, true)
        binding = ViewConnectedStateBinding.bind(view)
    }
}
