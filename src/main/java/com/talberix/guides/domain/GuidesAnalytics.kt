/*
 * Holds the analytics hook called when a guide is dismissed, and the string values passed for its
 * trigger type and display status.
 */
package com.talberix.guides.domain

object GuidesAnalytics {

    // 加入自己的引导行为相关的埋点代码，以统计引导的效果
    @JvmStatic
    fun logGuidesDisplayed(
        guideName: String,
        guideStepCount: Int,
        type: String,
        status: String,
        viewTime: Long
    ) {
        // dummy
    }

    const val GUIDE_TRIGGER_TYPE_AUTOPLAY = "Autoplay"

    const val GUIDE_TRIGGER_TYPE_MANUAL_TRIGGER = "Manual trigger"


    /**
     * Reported when the dismissal step count reaches the guide's item count.
     */
    const val GUIDE_DISPLAY_STATUS_COMPLETED = "Completed"

    const val GUIDE_DISPLAY_STATUS_UNFINISHED = "Unfinished"

}
