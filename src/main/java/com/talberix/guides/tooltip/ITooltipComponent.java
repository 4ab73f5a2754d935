package com.talberix.guides.tooltip;

import android.view.LayoutInflater;
import android.view.View;

public interface ITooltipComponent {

    /**
     * Anchor values occupy the low bits (0x1 and 0x2), while align values use 0x10 through 0x40,
     * so the two ranges never overlap.
     */
    int ANCHOR_TOP = 0x00000001;
    int ANCHOR_BOTTOM = 0x00000002;

    /**
     * The align values step by 0x10, so they are distinct codes rather than bits meant to be
     * combined: ALIGN_CENTER (0x30) equals ALIGN_START | ALIGN_END.
     */
    int ALIGN_UNSPECIFIED = 0x00000010;
    int ALIGN_START = 0x00000020;
    int ALIGN_CENTER = 0x00000030;
    int ALIGN_END = 0x00000040;

    /**
     * Get the anchor position of this tooltip.
     * @return The anchor position.
     */
    int getAnchorPosition();

    /**
     * Set the anchor position for this tooltip.
     * @param position Anchor position.
     */
    void setAnchorPosition(int position);

    /**
     * Get the align position of this tooltip.
     * @return The align position.
     */
    int getAlignPosition();

    /**
     * Set the align position for this tooltip.
     * @param position Align position.
     */
    void setAlignPosition(int position);

    /**
     * Inflate the tooltip layout.
     * @param inflater The {@link LayoutInflater} for inflate.
     * @return The inflated view.
     */
    View getView(LayoutInflater inflater);

    /**
     * Repeats the interface constants so they can also be reached through the Companion instance;
     * the values here must stay equal to those above.
     */
    final class Companion {
        public static final int ANCHOR_TOP = 0x00000001;
        public static final int ANCHOR_BOTTOM = 0x00000002;

        public static final int ALIGN_UNSPECIFIED = 0x00000010;
        public static final int ALIGN_START = 0x00000020;
        public static final int ALIGN_CENTER = 0x00000030;
        public static final int ALIGN_END = 0x00000040;

        private Companion() {}
    }

    /**
     * Single shared holder instance; its constructor is private, so no other instance can be made.
     */
    Companion Companion = new Companion();
}
