/*
 * Callbacks for a tooltip appearing and for its dismissal with three reason flags.
 */
package com.talberix.guides.tooltip;

public interface OnTooltipVisibilityChangedListener {

    void onTooltipShowing();

    void onTooltipDismiss(boolean conditionChanged, boolean actionClick, boolean displayFrequency);
}
