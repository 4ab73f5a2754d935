/*
 * A tooltip is built from components, each inflating one view and carrying the anchor and align
 * codes that BaseMaskView.LayoutParams also holds. The light-weight components return null from
 * getView when no inflater is given.
 */
package com.talberix.guides.tooltip

import android.view.LayoutInflater
import android.view.View

interface ITooltipComponent {

    /**
     * Get or set the anchor position of this tooltip.
     */
    var anchorPosition: Int

    /**
     * Get or set the align position of this tooltip.
     */
    var alignPosition: Int

    /**
     * Inflate the tooltip layout.
     * @param inflater The [LayoutInflater] for inflate.
     * @return The inflated view.
     */
    fun getView(inflater: LayoutInflater?): View?

    companion object {
        /**
         * Anchor values occupy the low bits (0x1 and 0x2), while align values use 0x10 through 0x40,
         * so the two ranges never overlap.
         */
        const val ANCHOR_TOP = 0x00000001
        // The default anchor (2) of BaseMaskView.LayoutParams and of the light-weight components,
        // which place such a view below the target.
        const val ANCHOR_BOTTOM = 0x00000002

        /**
         * The align values step by 0x10, so they are distinct codes rather than bits meant to be
         * combined: ALIGN_CENTER (0x30) equals ALIGN_START | ALIGN_END.
         */
        const val ALIGN_UNSPECIFIED = 0x00000010
        const val ALIGN_START = 0x00000020
        const val ALIGN_CENTER = 0x00000030
        const val ALIGN_END = 0x00000040
    }
}
