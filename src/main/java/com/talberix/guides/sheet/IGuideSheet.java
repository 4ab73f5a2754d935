package com.talberix.guides.sheet;

import androidx.fragment.app.FragmentManager;

/**
 * Contract for a guide shown as a sheet, controlled through a FragmentManager.
 */
public interface IGuideSheet {

    /**
     * Show the guide sheet.
     *
     * @param manager The fragment manager used to show the sheet.
     */
    void showSheet(FragmentManager manager);

    /**
     * Dismiss the guide sheet.
     */
    void dismissSheet();

    /**
     * Indicate whether the GuideSheet is showing.
     */
    boolean isShowing();

    /**
     * Set the bottom sheet callbacks.
     */
    void setOnGuideSheetListener(OnGuideSheetListener listener);
}
