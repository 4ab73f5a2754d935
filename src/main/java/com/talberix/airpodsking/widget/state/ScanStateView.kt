/*
 * Shows the scanning state with a spinning icon, a retry action on tvGoToBluetooth and an optional
 * manual-pair button. The binding is private, so callers act only through the callback properties
 * and the two methods.
 */
package com.talberix.airpodsking.widget.state

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ViewScanStateBinding

class ScanStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val binding: ViewScanStateBinding

    var loadingAnimator: ObjectAnimator? = null

    var onManualPairClick: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_scan_state, this, true)
        binding = ViewScanStateBinding.bind(view)
        // The lambda reads onScanRetry when the view is clicked, so a callback assigned after
        // construction is still used; while it is null a click does nothing.
        binding.tvGoToBluetooth.setOnClickListener { onScanRetry?.invoke() }
    }

    var onScanRetry: (() -> Unit)? = null

    /**
     * 启动旋转加载动画
     */
    fun startRotation() {
        // Ends any previous animator first, so repeated calls never leave two animators rotating
        // the same icon.
        loadingAnimator?.end()
        loadingAnimator = null

        loadingAnimator = ObjectAnimator.ofFloat(binding.ivPairLoading, "rotation", 360f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * 显示“手动配对”按钮文案并绑定点击回调。
     * 按钮文案由调用方决定。
     */
    fun showManualPair(text: String?, onClick: (() -> Unit)?) {
        // The click listener reads onManualPairClick at click time; a null onClick leaves the
        // button visible but inert, and null text clears its label.
        binding.tvManualPair.visibility = android.view.View.VISIBLE
        binding.tvManualPair.text = text
        onManualPairClick = onClick
        binding.tvManualPair.setOnClickListener { onManualPairClick?.invoke() }
    }
}
