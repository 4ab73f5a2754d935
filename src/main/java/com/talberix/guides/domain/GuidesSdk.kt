/*
 * Sets up the guides library in two stages. It initializes GuidesManager, then asks MsGuideManager
 * to resolve guide and localization JSON paths from a local asset. In that callback it applies the
 * ignore-rules flag, registers an analytics listener and installs a GuidesConfig built with this
 * package's handlers and checkers. The listener times each guide from showing to dismissal through
 * the shared guideStartTime, then reports step count, trigger type and completion status to
 * GuidesAnalytics. The remaining public methods forward pause, resume, the dynamic guide id, the
 * ignore-rules flag and header clearing to the managers.
 */
package com.talberix.guides.domain

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.talberix.guides.GuidesConfig
import com.talberix.guides.GuidesManager
import com.talberix.guides.OnGuidesVisibilityChangeListener
import com.talberix.guides.domain.ms.MsGuideManager
import com.talberix.guides.domain.ms.util.MsGuideFileUtil
import com.talberix.guides.model.Guide
import com.talberix.guides.model.GuidesFrequency
import com.tencent.mmkv.MMKV
import logging.Logger
import app.storage.AppContext

object GuidesSdk {
    private const val TAG = "GuidesSdk"
    /**
     * Elapsed-realtime timestamp of the latest onGuideShowing. There is one value for all guides,
     * and it is overwritten each time any guide shows.
     */
    private var guideStartTime = 0L

    @JvmStatic
    fun initGuides(application: Application, assetFileName: String = "") {
        // An empty asset name skips everything, so neither manager is initialized and no config or
        // listener is installed.
        if (assetFileName.isEmpty()) {
            return
        }
        GuidesManager.initialize(application, GuidesLocalizationListener())
        initMsGuide(application, assetFileName)
    }

    @JvmStatic
    fun initMsGuide(context: Context, assetFileName: String) {
        val jsonFilePath = MsGuideFileUtil.getLocalAssetPath(assetFileName)

        // The two empty strings are passed as given. The lambda receives the guide and
        // localization JSON path lists and performs the rest of the setup.
        MsGuideManager.initialize(context, "", "", jsonFilePath) { guidesJsonPaths, localizationJsonPaths ->
            val isIgnoreGuideRulesEnabled =
                (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
                    .getBoolean("isIgnoreNativeGuideRulesEnabled", true)
            // The flag is read from the default MMKV store, defaults to true when the key is
            // absent, and is applied before the config is set.
            setIsIgnoreGuideRulesEnabled(isIgnoreGuideRulesEnabled)

            addOnGuideVisibilityChangeListener()
            setGuidesConfig(guidesJsonPaths, localizationJsonPaths)
        }
    }

    private fun setGuidesConfig(guidesJsonPaths: List<String>, localizationJsonPaths: List<String>) {
        // Each call builds the config with fresh handler and checker instances.
        GuidesManager.setGuidesConfig(GuidesConfig.Builder()
            .setGuidesJsonPaths(guidesJsonPaths)
            .setLocalizationJsonPaths(localizationJsonPaths)
            .setGuideActionHandler(GuidesActionHandler())
            .setGuideSwitchChecker(GuidesSwitchChecker())
            .setGuideEnableChecker(GuidesEnableChecker())
            .setGuidesErrorHandler(GuidesErrorHandler())
            .build())
    }

    private fun addOnGuideVisibilityChangeListener() {
        GuidesManager.addOnGuideVisibilityChangeListener(object : OnGuidesVisibilityChangeListener {
            override fun onGuideShowing(guide: Guide) {
                // Records the start time so onGuideDismiss can compute how long the guide was on
                // screen.
                guideStartTime = SystemClock.elapsedRealtime()
            }

            override fun onGuideDismiss(guide: Guide, index: Int) {
                // A negative index produces no analytics event; it is only logged.
                if (index < 0) {
                    Logger.error(TAG, "invalid index: $index")
                    return
                }
                val guideName = guide.name
                // The index is zero-based, so a dismissal at index 2 reports 3 steps seen.
                val guideStepCount = index + 1
                // A guide whose activation frequency equals the DYNAMIC text counts as a manual
                // trigger; any other frequency counts as autoplay.
                val guideTriggerType = if (guide.activation.frequency == GuidesFrequency.DYNAMIC.text)
                    GuidesAnalytics.GUIDE_TRIGGER_TYPE_MANUAL_TRIGGER
                else
                    GuidesAnalytics.GUIDE_TRIGGER_TYPE_AUTOPLAY
                // With 4 items, a dismissal at index 3 gives 4 steps and Completed, while index 1
                // gives 2 steps and Unfinished.
                val guideDisplayStatus = if (guideStepCount >= guide.items.size)
                    GuidesAnalytics.GUIDE_DISPLAY_STATUS_COMPLETED
                else
                    GuidesAnalytics.GUIDE_DISPLAY_STATUS_UNFINISHED
                // Uses the monotonic elapsed-realtime clock, so wall-clock changes don't skew the
                // duration. If no showing was recorded, guideStartTime is 0 and the result is the
                // time since boot.
                val viewTime = SystemClock.elapsedRealtime() - guideStartTime
                GuidesAnalytics.logGuidesDisplayed(guideName,
                    guideStepCount, guideTriggerType, guideDisplayStatus, viewTime)

            }
        })
    }

    @JvmStatic
    fun clearGuidesHeader() {
        // Takes the context from AppContext, so GuidesErrorHandler can call this without holding a
        // Context.
        MsGuideManager.clearGuidesHeader(AppContext.getContext())
    }

    @JvmStatic
    fun pauseGuides() {
        GuidesManager.pauseGuides()
    }

    @JvmStatic
    fun resumeGuides() {
        GuidesManager.resumeGuides()
    }

    @JvmStatic
    fun setDynamicGuideId(guideId: String) {
        GuidesManager.setDynamicGuideId(guideId)
    }

    @JvmStatic
    fun setIsIgnoreGuideRulesEnabled(enabled: Boolean) {
        GuidesManager.setIsIgnoreGuideRulesEnabled(enabled)
    }
}
