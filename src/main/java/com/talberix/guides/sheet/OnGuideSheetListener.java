package com.talberix.guides.sheet;

import com.talberix.guides.actionhandler.IGuidesActionHandler;

/**
 * Sheet callbacks; the flag passed on action or dismiss is forwarded as the display-frequency
 * state.
 */
public interface OnGuideSheetListener extends IGuidesActionHandler {

    /**
     * Called when clicked on action.
     */
    void onAction(boolean displayFrequency);

    /**
     * Called when the guide sheet dismissed.
     */
    void onDismiss(boolean displayFrequency);
}
