// Stand-in for EasyFloat's ParentFrameLayout: the frame a floating window's layout is inflated into.
package com.lzf.easyfloat.widget

import android.content.Context
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig

/**
 * This stub handles no dragging or touch, unlike EasyFloat's frame.
 */
class ParentFrameLayout(context: Context, val config: FloatConfig) : FrameLayout(context)
