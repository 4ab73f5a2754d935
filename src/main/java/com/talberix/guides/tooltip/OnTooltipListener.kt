/*
 * A tooltip reports taps to its host through this listener; the light-weight card calls only
 * clickClose.
 */
package com.talberix.guides.tooltip

/**
 * Empty default bodies, so an implementor overrides only the callbacks it handles.
 */
interface OnTooltipListener {

    /**
     * Does nothing by default; the displayFrequency flag is ignored.
     */
    fun clickAction(displayFrequency: Boolean) {}

    fun clickClose() {}

    fun triggerNextGuide(nextGuide: String?) {}

    fun triggerDeeplink(uri: String?) {}
}
