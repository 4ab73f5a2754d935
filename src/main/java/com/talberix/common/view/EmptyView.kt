/*
 * Inflates its layout into this FrameLayout during construction, so binding's views are its
 * children from the start, and callers set texts and clicks through binding.
 */
package com.talberix.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talberix.common.databinding.EmptyViewDescriptionLayoutBinding

/** A placeholder with a title, a description and a button. */
class EmptyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = EmptyViewDescriptionLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
