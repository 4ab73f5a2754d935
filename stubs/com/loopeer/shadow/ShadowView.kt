package com.loopeer.shadow

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * Stand-in for loopeer's ShadowView (not served): a frame whose content is clipped to rounded
 * corners and raised by the shadow radius.
 */
class ShadowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Unlike loopeer's ShadowView, this stub reads no XML shadow attributes, so the corners and
     * the shadow come only from the setters.
     */
    private var cornerRadius = 0f

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    fun setShadowRadius(radius: Float) {
        elevation = radius
    }

    fun setShadowColor(color: Int) {
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
    }

    /** The four corners' radii; the outline rounds them all with the top-left one. */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        cornerRadius = topLeft
        invalidateOutline()
    }
}
