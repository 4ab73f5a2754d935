package com.talberix.guides;

import com.talberix.guides.model.Guide;

/**
 * Callbacks for when a guide's widget appears and disappears, keyed by the guide attached to it.
 */
public interface OnGuidesVisibilityChangeListener {

    /**
     * Invoked when the widget displays.
     *
     * @param guide the guide which attaches to the widget
     */
    void onGuideShowing(Guide guide);

    /**
     * Invoked when the widget disappears.
     *
     * @param guide      the guide which attaches to the widget
     * @param dismissWay the way the guide was dismissed
     */
    void onGuideDismiss(Guide guide, int dismissWay);
}
