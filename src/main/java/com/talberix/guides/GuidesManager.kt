/*
 * Holds a priority-sorted list of guides, decides for each page whether a guide may show, and
 * steps through a guide's items as bottom sheets or tooltips. setGuidesConfig parses the JSON into
 * guidesList and then rechecks. The checkGuides entry points filter guides through
 * checkGuideCanShow. showGuide starts a guide at index 0, with a delay unless delayShow is
 * negative, and showGuideDirectly picks a sheet or a tooltip for each item. The sheet and tooltip
 * callbacks call showGuide with the next index until it passes the end, which clears the showing
 * state. All of these share isGuideShowing, currentShowingGuide, currentIndex, shownPageList and
 * one main-looper handler, whose start runnables are keyed by the hashCode of the owning Activity
 * or Fragment.
 */
package com.talberix.guides

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.talberix.guides.model.DependentGuides
import com.talberix.guides.model.Guide
import com.talberix.guides.model.GuideItem
import com.talberix.guides.model.GuidesDynamicType
import com.talberix.guides.model.GuidesFrequency
import com.talberix.guides.model.GuidesModel
import com.talberix.guides.model.GuidesRelation
import com.talberix.guides.model.GuidesType
import com.talberix.guides.model.Scheduling
import com.talberix.guides.localization.GuidesLocalizationManager
import com.talberix.guides.localization.IGuidesLocalizationListener
import com.talberix.guides.sheet.GuideBottomSheetFragment
import com.talberix.guides.sheet.IGuideSheet
import com.talberix.guides.sheet.OnGuideSheetListener
import com.talberix.guides.tooltip.ITooltipComponent
import com.talberix.guides.tooltip.OnConfigurationChangedListener
import com.talberix.guides.tooltip.OnTooltipListener
import com.talberix.guides.tooltip.OnTooltipVisibilityChangedListener
import com.talberix.guides.tooltip.Tooltip
import com.talberix.guides.tooltip.lightweight.LightWeightTooltipComponent
import com.talberix.guides.tooltip.lightweight.LightWeightTriangleComponent
import com.talberix.guides.tooltip.normal.NormalTooltipComponent
import com.talberix.guides.utils.GuidesJsonParser
import com.talberix.guides.utils.GuidesUtils

import logging.Logger

import util.DisplayUtils

object GuidesManager {

    /**
     * Delay before a guide's first item when delayShow is null, and the gap before the next item
     * after an exit action or a deeplink.
     */
    private const val DEFAULT_DELAY_MILLIS = 600L
    private const val DEFAULT_INDEX = 0
    private const val INVALID_INDEX = -1
    /**
     * After 6000 ms a light-weight tooltip is taken down through removeGuides.
     */
    private const val LIGHT_WEIGHT_TOOLTIP_SHOWING_DURATION = 6 * 1000L

    /**
     * 86,400,000 ms per day; checkRepeatDays multiplies it by repeatDays, so 3 days is 259,200,000
     * ms.
     */
    private const val MILLIS_SECOND_IN_A_DAY = 60 * 60 * 24 * 1000L
    private const val TAG = "GuidesManager"
    private const val TOOLTIP_MASK_ALPHA = 0.5f

    /**
     * Guides from every loaded model, sorted by priority and then by id; checkGuides walks them in
     * this order, so the first eligible guide wins.
     */
    private var guidesList = mutableListOf<Guide>()
    private var tooltip: Tooltip? = null
    private var guideSheet: IGuideSheet? = null
    /**
     * The guide in progress and the item index last passed to showGuide;
     * updateGuideShowState(false) resets them to null and DEFAULT_INDEX.
     */
    private var currentShowingGuide: Guide? = null
    private var currentIndex = DEFAULT_INDEX

    // used to auto-dismiss the light weight tooltip of an Activity
    private var autoDismissKey: Int? = null
    /**
     * Non-null while the auto-dismiss runnable posted by showToolTip has not yet run or been
     * cancelled; removeAutoDismissRunnable acts only in that case.
     */
    private var autoDismissRunnable: Runnable? = null
    /**
     * Id of the one guide allowed to pass the DYNAMIC frequency check; cleared by
     * resetDynamicGuide.
     */
    private var dynamicGuideId: String? = null
    private var dynamicGuideUnavailableAlertShowing = false
    /**
     * Set by onConfigurationChanged while a guide is showing. It stops the sheet's onDismiss from
     * recording the guide and lets checkGuides show currentShowingGuide again at currentIndex.
     */
    private var isChangingConfigurations = false
    private var isGuideShowing = false
    private var isIgnoreGuideRulesEnabled = false
    private var shouldPauseGuides = false
    /**
     * Delayed start runnables keyed by the owner's hashCode. An entry is set to null when it runs
     * or is cancelled, so a non-null entry means a start is still pending.
     */
    private val runnableMap = HashMap<Int, Runnable?>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * pageView strings that have already had an item shown; checkGuideCanShow skips guides for
     * these pages unless the check is forced or the guide is the dynamic one.
     */
    private val shownPageList = mutableListOf<String?>()
    /**
     * A single showGuideByGuideId request made before guidesList was filled; a newer request
     * replaces it. setGuidesConfig posts it after loading.
     */
    private var pendingRunnable: Runnable? = null
    private var pendingPageKey: Int? = null
    private val onGuidesVisibilityChangeListeners = arrayListOf<OnGuidesVisibilityChangeListener>()

    private var guidesConfig: GuidesConfig? = null

    private fun checkGuideCanShow(
        currentPage: String,
        guide: Guide,
        isForced: Boolean = false,
    ): Boolean {
        // A forced check skips the page match and the shown-page check but still applies
        // frequency, segment, schedule and dependency rules. The page match is a case-sensitive
        // substring test, so pageView "HomeActivity" matches "com.app.HomeActivity". An empty
        // pageView fails unless forced.
        return (isForced || (!TextUtils.isEmpty(guide.activation.pageView) &&
                currentPage.contains(guide.activation.pageView, false) &&
                !checkPageShown(guide.activation.pageView, guide.id))) &&
                checkGuidesFrequency(guide) &&
                checkGuideEnable(guide.segment) &&
                checkGuidesSchedule(guide.scheduling) &&
                checkDependentGuides(guide.dependentGuides)
    }

    private fun checkGuides(activity: Activity, pageKey: String, hashCode: Int) {
        // In multi-window mode, anything showing or pending is removed instead of starting a
        // guide.
        if (isMultiWindowMode(activity)) {
            removeGuides()
            return
        }

        if (shouldPauseGuides) return
        if (guidesConfig?.guideSwitchChecker?.isEnabled() == false) return
        if (showDynamicGuideUnavailableAlertIfNeed(activity, pageKey)) return
        // After a configuration change, show the guide of this page again.
        if (isChangingConfigurations) {
            // Dismiss the existing sheet; the guide is shown again below.
            if (activity is FragmentActivity) {
                val sheet = activity.supportFragmentManager.findFragmentByTag("guide_sheet")
                        as? IGuideSheet
                sheet?.dismissSheet()
            }
            // After a configuration change, only resume the guide in progress if it belongs to the
            // page now being checked. Otherwise the flag stays set and the normal scan below runs.
            val guide: Guide? = currentShowingGuide?.let {
                if (pageKey.contains(it.activation.pageView, false)) it else null
            }
            if (guide != null) {
                // Posted rather than called directly, so it runs after the sheet dismissal above
                // has been requested.
                handler.post {
                    showGuide(activity, guide, currentIndex, hashCode)
                }
                isChangingConfigurations = false
                return
            }
        }
        // showGuide at index 0 sets isGuideShowing synchronously, so the loop returns at the next
        // eligible guide. A guide with no items ends immediately and the scan continues.
        for (guide in guidesList) {
            if (checkGuideCanShow(pageKey, guide)) {
                if (isGuideShowing) return else showGuide(activity, guide, DEFAULT_INDEX, hashCode)
            }
        }
    }

    private fun checkIsCurrentPage(fragment: Any): Boolean {
        // True only when a guide is in progress and the fragment's class name contains that
        // guide's pageView.
        return currentShowingGuide?.activation?.pageView?.let {
            fragment::class.java.name.contains(it, false)
        } ?: false
    }

    private fun getAlignPosition(targetView: View?): Int = targetView?.run {
        // Returns 48 for a target as wide as the screen, 64 when its horizontal centre lies right
        // of the screen middle, and 32 otherwise or for a null view. For example, on a 1080 px
        // screen a 100 px view at x=800 has its centre at 850 > 540, which gives 64.
        if (width == DisplayUtils.getScreenWidth(context)) return 48

        val targetViewLocation = IntArray(2)
        getLocationInWindow(targetViewLocation)

        val offset = GuidesUtils.getLocationFromRootView(targetView)
        val finalLocation = targetViewLocation[0] + width / 2f + offset.first
        return if (finalLocation > DisplayUtils.getScreenWidth(context) / 2f) 64 else 32
    } ?: 32

    private fun getAnchorPosition(targetView: View?): Int = targetView?.run {
        val targetViewLocation = IntArray(2)
        getLocationInWindow(targetViewLocation)

        val offset = GuidesUtils.getLocationFromRootView(targetView)
        val finalLocation = targetViewLocation[1] + offset.second
        // Returns 1 when the target's top, window y plus the root offset, lies below the first
        // third of the screen, and 2 otherwise. For example, on a 2400 px screen a top at 1000 >
        // 800 gives 1.
        return if (finalLocation > DisplayUtils.getScreenSize(context).y / 3F) 1 else 2
    } ?: 2

    private fun getTooltipComponents(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        targetView: View?,
    ): List<ITooltipComponent> {
        val componentList = mutableListOf<ITooltipComponent>()
        // A light-weight item gets a content component and a triangle component with the same
        // anchor value; every other type gets one normal component.
        if (guide.items[guideIndex].type == GuidesType.LIGHT_WEIGHT_TOOLTIP.text) {
            val lightWeightComponent = LightWeightTooltipComponent(
                getAnchorPosition(targetView),
                16,
                guide.items[guideIndex],
                object : OnTooltipListener {
                    override fun clickClose() {
                        tooltip?.dismiss(false, true)
                    }
                }
            )
            componentList.add(lightWeightComponent)
            // add light weight triangle component
            val lightWeightTriangleComponent =
                LightWeightTriangleComponent(
                    getAnchorPosition(targetView),
                    16
                )
            componentList.add(lightWeightTriangleComponent)
        } else {
            // The counter text is "current/total" over TOOLTIP items only. It is null when total
            // is 0, and the last-item flag is current == total. For example, items [TOOLTIP,
            // SHEET, TOOLTIP] at index 2 give "2/2" and last = true.
            val normalTooltipIndexInfo = getNormalToolTipIndexInfo(guide.items, guideIndex)

            val normalTooltipComponent = NormalTooltipComponent(
                getAnchorPosition(targetView),
                getAlignPosition(targetView),
                guide.items[guideIndex],
                if (normalTooltipIndexInfo.second == 0) null
                else "${normalTooltipIndexInfo.first}/${normalTooltipIndexInfo.second}",
                normalTooltipIndexInfo.first == normalTooltipIndexInfo.second,
                object : OnTooltipListener {
                    override fun clickAction(shouldExitTooltipGuide: Boolean) {
                        tooltip?.dismiss(true, false, shouldExitTooltipGuide)
                    }

                    override fun clickClose() {
                        tooltip?.dismiss(false, true)
                    }

                    override fun triggerDeeplink(deeplink: String?) {
                        guidesConfig?.guideActionHandler?.handleDeeplink(activity, deeplink)
                    }

                    // Starts another guide by id without dynamic handling. That call returns early
                    // while isGuideShowing is still true, so the new guide starts only once the
                    // current one has ended.
                    override fun triggerNextGuide(guideId: String?) {
                        guideId?.let {
                            showGuideByGuideId(activity, it, activity.hashCode(), false)
                        }
                    }
                },
            )

            componentList.add(normalTooltipComponent)
        }
        return componentList
    }

    private fun showDynamicGuideUnavailableAlert(activity: Activity) {
        // Shown at most once. The flag stays true until the dialog is dismissed, and the dismiss
        // listener then clears both the flag and dynamicGuideId.
        if (dynamicGuideUnavailableAlertShowing || isGuideShowing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.guides_unavailable_alert_title)
            .setMessage(R.string.guides_unavailable_alert_message)
            .setOnDismissListener { resetDynamicGuide() }
            .setPositiveButton(com.talberix.common.R.string.ok, null)
            .show()
        dynamicGuideUnavailableAlertShowing = true
    }

    private fun showDynamicGuideUnavailableAlertIfNeed(
        activity: Activity,
        pageKey: String
    ): Boolean {
        // While the alert is up, every checkGuides call stops here.
        if (dynamicGuideUnavailableAlertShowing) {
            return true
        }
        // Blocks only when at least one guide with the dynamic id belongs to this page and none of
        // them can show. If no such guide is on this page, the result stays null and normal
        // checking continues.
        if (dynamicGuideId != null) {
            var dynamicGuideShouldShow: Boolean? = null
            for (guide in guidesList) {
                if (checkGuideIsSpecifiedDynamicGuide(guide.id) &&
                    pageKey.contains(guide.activation.pageView, false)
                ) {
                    if (checkGuideCanShow(pageKey, guide)) {
                        dynamicGuideShouldShow = true
                        break
                    } else {
                        dynamicGuideShouldShow = false
                    }
                }
            }
            if (dynamicGuideShouldShow == false) {
                showDynamicGuideUnavailableAlert(activity)
                return true
            }
        }
        return false
    }

    private fun showSheet(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int,
        targetView: View? = null,
    ) {
        // An item that names no target view shows its sheet directly. Otherwise the first element
        // of the lookup result must be non-null, or the item is handed to
        // handleTargetViewNotFound.
        if (guide.items[guideIndex].accessibility.isNullOrEmpty() &&
            guide.items[guideIndex].viewId.isNullOrEmpty() &&
            guide.items[guideIndex].viewType.isNullOrEmpty()
        ) {
        } else {
            val targetViewInfo = GuidesUtils.findTargetViewAndRootView(
                activity,
                targetView,
                guide.items[guideIndex].accessibility,
                guide.items[guideIndex].viewId,
                guide.items[guideIndex].viewType
            )
            val rootView = targetViewInfo.first
            if (rootView == null) {
                handleTargetViewNotFound(activity, guide, guideIndex, hashCode)
                return
            }
        }

        // Sheets need a FragmentActivity; in any other activity this item is skipped and the next
        // index is tried.
        if (activity is FragmentActivity) {
            val sheet = GuideBottomSheetFragment.newInstance(guide.items[guideIndex])
            guideSheet = sheet
            sheet.setOnGuideSheetListener(object : OnGuideSheetListener {
                override fun handleDeeplink(context: Context, deeplink: String?) {
                    guidesConfig?.guideActionHandler?.handleDeeplink(activity, deeplink)
                }

                override fun handleVideoPlay(context: Context, lottie: String?, videoUrl: String?) {
                    guidesConfig?.guideActionHandler?.handleVideoPlay(
                        activity,
                        lottie,
                        videoUrl
                    )
                }

                // Moves on to the next item, after 600 ms when exiting and otherwise on the next
                // handler turn; past the last item, showGuide clears the showing state.
                override fun onAction(shouldExitSheetGuide: Boolean) {
                    val delay = if (shouldExitSheetGuide) {
                        DEFAULT_DELAY_MILLIS
                    } else {
                        0L
                    }
                    handler.postDelayed(
                        { showGuide(activity, guide, guideIndex + 1, hashCode) },
                        delay
                    )
                }

                override fun onDismiss(shouldExitSheetGuide: Boolean) {
                    // An exit to the next item, or a dismissal caused by a configuration change,
                    // keeps the guide marked as showing, so that checkGuides can show it again.
                    if (!shouldExitSheetGuide && !isChangingConfigurations) {
                        recordGuideShown(guide.id)
                        updateGuideShowState(false)
                    }
                    guideSheet = null
                }
            })
            sheet.showSheet(activity.supportFragmentManager)
            // Marks the guide as shown only when this is its last item; the page is always
            // recorded.
            recordGuideShownAndPageShown(guideIndex, guide)
        } else {
            showGuide(activity, guide, guideIndex + 1, hashCode)
        }
    }

    private fun showToolTip(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int,
        targetView: View? = null // Specify a targetView.
    ) {
        val targetViewInfo = GuidesUtils.findTargetViewAndRootView(
            activity,
            targetView,
            guide.items[guideIndex].accessibility,
            guide.items[guideIndex].viewId,
            guide.items[guideIndex].viewType
        )
        // A target that cannot be found is skipped or ends the guide, depending on the item count.
        val adjustedTargetView = targetViewInfo.first
        if (adjustedTargetView == null) {
            handleTargetViewNotFound(activity, guide, guideIndex, hashCode)
            return
        }

        val rootView = targetViewInfo.second

        val builder = Tooltip.Builder()
            .addComponents(
                getTooltipComponents(
                    activity,
                    guide,
                    guideIndex,
                    adjustedTargetView
                )
            )
            .setTooltipType(guide.items[guideIndex].type)
            .setTargetView(adjustedTargetView)
            .setTargetViewCorner(activity.resources.getDimensionPixelSize(R.dimen.guide_tooltip_card_radius))
            .setShouldDrawTargetView(guide.items[guideIndex].showTargetView)
            .setOnVisibilityChangedListener(object : OnTooltipVisibilityChangedListener {
                // tooltip is cleared first, so a later dismissCurrentGuide does not dismiss it
                // again. When shouldCheckNextGuide is set, the next item shows synchronously, or
                // after 600 ms when exiting. tooltipRoundDone ends the guide and records it.
                override fun onTooltipDismiss(
                    shouldCheckNextGuide: Boolean,
                    tooltipRoundDone: Boolean,
                    shouldExitTooltipGuide: Boolean,
                ) {
                    tooltip = null
                    if (shouldCheckNextGuide) {
                        val delay = if (shouldExitTooltipGuide) {
                            DEFAULT_DELAY_MILLIS
                        } else {
                            0L
                        }
                        if (!shouldExitTooltipGuide) {
                            showGuide(activity, guide, guideIndex + 1, hashCode)
                        } else {
                            handler.postDelayed(
                                { showGuide(activity, guide, guideIndex + 1, hashCode) },
                                delay
                            )
                        }
                    }
                    if (tooltipRoundDone) {
                        updateGuideShowState(false)
                        recordGuideShown(guide.id)
                    }
                    if (guide.items[guideIndex].type == GuidesType.LIGHT_WEIGHT_TOOLTIP.text) {
                        // For a light-weight tooltip, this cancels a still-pending auto-dismiss
                        // through removeGuides when the app is in the foreground.
                        removeAutoDismissRunnable(activity.hashCode())
                    }
                }

                override fun onTooltipShowing() {}
            })
            .setOnConfigurationChangedListener(object : OnConfigurationChangedListener {
                override fun onChanged() {
                    handleConfigurationChanged(activity, guide, guideIndex, hashCode)
                }
            })

        // Light-weight tooltips pass touches through and close on an outside tap. Normal tooltips
        // get a 0.5 alpha mask, a stroke and optional target padding.
        if (guide.items[guideIndex].type == GuidesType.LIGHT_WEIGHT_TOOLTIP.text) {
            builder.setVerticalMargin(
                activity.resources.getDimensionPixelSize(R.dimen.guide_light_weight_tooltip_vertical_margin)
            )
                .setSpacingBetweenChildViews(
                    activity.resources.getDimensionPixelSize(R.dimen.guide_tooltip_card_elevation)
                )
                .setTouchOutSideCancelable(true)
                .setInterceptTouchEvent(false)
        } else {
            // TOOLTIP PADDING FOR GUIDE
            builder
                .setAlpha(TOOLTIP_MASK_ALPHA)
                .setHorizontalMargin(activity.resources.getDimensionPixelSize(R.dimen.dimen_20dp))
                .setVerticalMargin(activity.resources.getDimensionPixelSize(R.dimen.dimen_12dp))
                .setStrokeColorId(R.color.colorNeutralF01)
                .setStrokeWidth(activity.resources.getDimension(R.dimen.dimen_2dp))

            // DO NOT consider paddings for light-weight
            guide.items[guideIndex].viewPadding?.let {
                // viewPadding is read in dp in the order start, top, end, bottom, so it needs at
                // least four entries.
                builder
                    .setTargetViewPaddingStart(GuidesUtils.dip2px(activity, it[0].toFloat()))
                    .setTargetViewPaddingTop(GuidesUtils.dip2px(activity, it[1].toFloat()))
                    .setTargetViewPaddingEnd(GuidesUtils.dip2px(activity, it[2].toFloat()))
                    .setTargetViewPaddingBottom(GuidesUtils.dip2px(activity, it[3].toFloat()))
            }
        }

        // The lifecycle is passed only for an AppCompatActivity; otherwise it is null.
        tooltip = builder.setLifeCycle((activity as? AppCompatActivity)?.lifecycle).build()
        tooltip?.show(activity, rootView)
        recordGuideShownAndPageShown(guideIndex, guide)

        // handle auto-dismiss for Light Weight Tooltip
        if (guide.items[guideIndex].type == GuidesType.LIGHT_WEIGHT_TOOLTIP.text) {
            // Only one key and one runnable reference are kept. When the runnable fires, it clears
            // its reference and removes every guide.
            autoDismissKey = activity.hashCode()
            val runnable = Runnable {
                autoDismissRunnable = null
                removeGuides()
            }
            handler.postDelayed(runnable, LIGHT_WEIGHT_TOOLTIP_SHOWING_DURATION)
            autoDismissRunnable = runnable
        }
    }

    private fun checkDynamicType(guideId: String, dynamicType: String?): Boolean {
        // ONCE passes only while the persisted shown flag is unset; REPEATABLE, null and unknown
        // values always pass.
        return when (dynamicType) {
            GuidesDynamicType.ONCE.text -> {
                !GuidesPreference.instance.isGuideShown(guideId)
            }

            GuidesDynamicType.REPEATABLE.text -> {
                true
            }

            else -> true
        }
    }

    private fun checkGuideEnable(segment: Any?): Boolean {
        // Fails only when a checker is configured and returns false for this segment; with no
        // config or no checker, it passes.
        return !(guidesConfig != null &&
                guidesConfig?.guideEnableChecker != null &&
                guidesConfig?.guideEnableChecker?.isEnabled(segment) == false)
    }

    private fun checkGuideIsSpecifiedDynamicGuide(guideId: String?): Boolean {
        // An empty or null dynamicGuideId matches nothing, so a null guide id can never match.
        return !TextUtils.isEmpty(dynamicGuideId) && dynamicGuideId == guideId
    }

    private fun checkGuidesFrequency(guide: Guide): Boolean {
        // ALWAYS always passes. DYNAMIC passes only while this guide is the requested dynamic
        // guide. REPEAT is gated by days since the last show. Any other value, including null,
        // means show once per the persisted flag.
        return when (guide.activation.frequency) {
            GuidesFrequency.ALWAYS.text -> {
                true
            }

            GuidesFrequency.DYNAMIC.text -> {
                checkGuideIsSpecifiedDynamicGuide(guide.id) &&
                        checkDynamicType(guide.id, guide.activation.dynamicType)
            }

            GuidesFrequency.REPEAT.text -> {
                checkRepeatDays(guide.id, guide.activation.repeatDays)
            }

            else -> {
                !GuidesPreference.instance.isGuideShown(guide.id)
            }
        }
    }

    private fun checkGuidesSchedule(scheduling: Scheduling?): Boolean {
        // This flag bypasses only the schedule; the other checks still apply.
        if (isIgnoreGuideRulesEnabled) {
            return true
        }
        // A missing bound or one that parses to null is ignored, and a parse exception is logged
        // and then treated as passing. For example, a start time later than now returns false.
        try {
            if (scheduling?.startTime != null) {
                val startTime: Long? = GuidesUtils.string2Millis(scheduling.startTime)
                if (startTime != null) {
                    if (System.currentTimeMillis() < startTime) {
                        // premature
                        return false
                    }
                }
            }
            if (scheduling?.expirationTime != null) {
                val endTime: Long? = GuidesUtils.string2Millis(scheduling.expirationTime)
                if (endTime != null) {
                    if (System.currentTimeMillis() > endTime) {
                        // outdated
                        return false
                    }
                }
            }
        } catch (exception: Exception) {
            Logger.error(TAG, exception.message)
        }
        return true
    }

    private fun checkPageShown(currentPage: String?, guideId: String?): Boolean {
        // The requested dynamic guide may show again on a page that already had a guide.
        return if (checkGuideIsSpecifiedDynamicGuide(guideId)) {
            false
        } else {
            shownPageList.contains(currentPage)
        }
    }

    private fun checkRepeatDays(guideId: String, repeatDays: Int?): Boolean {
        // A null repeatDays always passes. With repeatDays = 2 and a last show at T, the guide
        // becomes eligible at T + 172,800,000 ms; the Int times Long product is computed as a
        // Long.
        return repeatDays?.let {
            // check if current time has passed repeatDays since last time show
            System.currentTimeMillis() >=
                    GuidesPreference.instance.getGuideLastShowTime(guideId) +
                    repeatDays * MILLIS_SECOND_IN_A_DAY
        } ?: true
    }

    private fun checkDependentGuides(dependentGuides: DependentGuides?): Boolean {
        // A guide waits for the guides it depends on. AND relation: until every listed guide has
        // been shown. Any other relation: until one listed guide has been shown. An empty or
        // null value list gives true.
        if (dependentGuides != null) {
            if (dependentGuides.relation == GuidesRelation.AND.text) {
                dependentGuides.value?.forEach {
                    if (!GuidesPreference.instance.isGuideShown(it)) {
                        return false
                    }
                }
                return true
            }
            dependentGuides.value?.forEach {
                if (GuidesPreference.instance.isGuideShown(it)) {
                    return true
                }
            }
            return dependentGuides.value.isNullOrEmpty()
        }
        return true
    }

    private fun getNormalToolTipIndexInfo(guideItems: List<GuideItem>, index: Int): Pair<Int, Int> {
        var current = 0
        var total = 0
        if (guideItems.size > 1) {
            // With a single item, both values stay 0, so a lone tooltip gets no counter but is
            // still flagged as last.
            for (i in guideItems.indices) {
                if (guideItems[i].type == GuidesType.TOOLTIP.text) {
                    total++
                    if (i == index) {
                        current = total
                    }
                }
            }
        }
        return Pair(current, total)
    }

    private fun handleConfigurationChanged(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int
    ) {
        // dismiss the tooltip and show the guide item again after the configuration change
        tooltip?.dismiss(false, false)
        if (isMultiWindowMode(activity)) {
            return
        }
        val runnable = { showGuide(activity, guide, guideIndex, hashCode) }
        // The same item is shown again after rotateDelayShow, or on the next handler turn if that
        // is null. Index 0 goes through showGuide's start path again, including delayShow.
        val delay = guide.items[guideIndex].rotateDelayShow ?: 0L
        handler.postDelayed(runnable, delay)
    }

    private fun handleTargetViewNotFound(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int,
    ) {
        // In a multi-item guide, the page is marked as shown but the guide is not recorded, and
        // the item's deeplink is fired. When there is a deeplink and a next item, the next item
        // waits 600 ms; otherwise it is posted at once. Past the last item, showGuide ends the
        // guide.
        if (guide.items.size > 1) {
            recordGuideShownAndPageShown(guideIndex, guide, false)
            guidesConfig?.guideActionHandler?.handleDeeplink(activity, guide.items[guideIndex].deepLink)
            val delay = if (guide.items[guideIndex].deepLink.isNullOrEmpty() ||
                guideIndex >= guide.items.size - 1
            ) {
                // skip current item
                0L
            } else {
                DEFAULT_DELAY_MILLIS
            }
            handler.postDelayed(
                { showGuide(activity, guide, guideIndex + 1, hashCode) },
                delay,
            )
        } else {
            // Set before clearing state, so listeners receive -1 in onGuideDismiss before the
            // index is reset to 0.
            currentIndex = INVALID_INDEX
            updateGuideShowState(false)
        }
    }

    private fun initGuidesList(guidesModelList: List<GuidesModel?>) {
        try {
            // Null models are skipped. After an exception the list may be partly filled and
            // unsorted.
            guidesModelList.forEach {
                if (it != null) {
                    guidesList.addAll(it.guides)
                }
            }
            guidesList.sortWith(compareBy<Guide> { it.priority }.thenBy { it.id })
        } catch (exception: Exception) {
            Logger.error(TAG, "initGuidesList error: $exception")
        }
    }

    @JvmStatic
    fun initialize(application: Application, listener: IGuidesLocalizationListener) {
        GuidesWatcher.initialize(application, listener)
    }

    @JvmStatic
    fun isGuideShowing() = isGuideShowing

    private fun isMultiWindowMode(activity: Activity): Boolean {
        // Multi-window mode exists from API 24; earlier versions always report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.isInMultiWindowMode
        } else {
            false
        }
    }

    @JvmStatic
    fun pauseGuides() {
        // Also takes down whatever is showing or pending; resumeGuides only clears the flag and
        // shows nothing by itself.
        shouldPauseGuides = true
        removeGuides()
    }

    @JvmStatic
    fun addOnGuideVisibilityChangeListener(listener: OnGuidesVisibilityChangeListener) {
        onGuidesVisibilityChangeListeners.add(listener)
    }

    @JvmStatic
    fun canShowGuide(
        activity: Activity,
        guideId: String,
        shouldHandleDynamicGuide: Boolean = false,
    ): Boolean {
        // Applies the same gates as showGuideByGuideId but only reports the result. It returns
        // false when guidesList is empty, and the dynamic id is set only for the duration of the
        // search.
        if (isMultiWindowMode(activity) ||
            shouldPauseGuides ||
            guidesConfig?.guideSwitchChecker?.isEnabled() == false
        ) {
            return false
        }

        if (isGuideShowing) return false

        if (shouldHandleDynamicGuide) {
            setDynamicGuideId(guideId)
        }
        var canShow = false
        for (guide in guidesList) {
            if (guide.id == guideId &&
                checkGuideCanShow(
                    guide.activation.pageView,
                    guide,
                    true,
                )
            ) {
                canShow = true
                break
            }
        }
        if (shouldHandleDynamicGuide) {
            // resetDynamicGuide also clears the unavailable-alert flag.
            resetDynamicGuide()
        }
        return canShow
    }

    @JvmStatic
    fun recordGuideShown(id: String) {
        // The persisted flag and timestamp feed the ONCE and default frequencies, the dependency
        // checks and checkRepeatDays.
        GuidesPreference.instance.setGuideShown(id, true)
        GuidesPreference.instance.setGuideLastShowTime(id, System.currentTimeMillis())
    }

    private fun recordGuideShownAndPageShown(guideIndex: Int, guide: Guide, record: Boolean = true) {
        // record current guide shown
        if (record && guideIndex == guide.items.size - 1) {
            recordGuideShown(guide.id)
        }

        // record current page shown
        if (!shownPageList.contains(guide.activation.pageView)) {
            shownPageList.add(guide.activation.pageView)
        }
    }

    internal fun removeAutoDismissRunnable(hashCode: Int) {
        // Acts only for the Activity that owns the tooltip, only in the foreground and only while
        // the runnable is pending; removeGuides then cancels that runnable along with every other
        // callback.
        val autoDismissKey = autoDismissKey
        // clear the pending auto-dismiss of this Activity and remove the guides
        if (autoDismissKey != null) {
            if (autoDismissKey == hashCode && GuidesWatcher.isForeground) {
                val lastAutoDismissRunnable = autoDismissRunnable
                if (lastAutoDismissRunnable != null) {
                    autoDismissRunnable = null
                    this.autoDismissKey = null
                    removeGuides()
                }
            }
        }
    }

    @JvmStatic
    fun removeGuides() {
        // Cancels every callback on the shared handler: delayed starts, next-item posts,
        // auto-dismiss and posted pending requests. State is cleared, firing onGuideDismiss,
        // before the visible sheet or tooltip is dismissed. pendingRunnable itself is kept.
        handler.removeCallbacksAndMessages(null)
        runnableMap.clear()
        updateGuideShowState(false)
        dismissCurrentGuide()
    }

    @JvmStatic
    fun removeOnGuideVisibilityChangeListener(listener: OnGuidesVisibilityChangeListener) {
        onGuidesVisibilityChangeListeners.remove(listener)
    }

    private fun removeRunnable(hashCode: Int) {
        // Only a start still waiting in the handler is cancelled. Its page is removed from
        // shownPageList so it can show again, and listeners receive -1 as the index.
        val runnable = runnableMap[hashCode]
        if (runnable != null) {
            currentShowingGuide?.let {
                shownPageList.remove(it.activation.pageView)
            }
            currentIndex = INVALID_INDEX
            updateGuideShowState(false)
            handler.removeCallbacks(runnable)
            runnableMap[hashCode] = null
        }
        // Also drops a request waiting for guidesList if it came from the same owner.
        if (pendingPageKey != null && hashCode == pendingPageKey) {
            pendingRunnable = null
            pendingPageKey = null
        }
    }

    private fun resetDynamicGuide() {
        dynamicGuideId = null
        dynamicGuideUnavailableAlertShowing = false
    }

    @JvmStatic
    fun resumeGuides() {
        shouldPauseGuides = false
    }

    @JvmStatic
    fun setDynamicGuideId(guideId: String) {
        dynamicGuideId = guideId
    }

    @JvmStatic
    fun setGuidesConfig(guidesConfig: GuidesConfig?) {
        // The parser callback fills guidesList before rechecking and before posting the pending
        // request; that request calls showGuideByGuideId, which saves itself again while the list
        // is empty.
        this.guidesConfig = guidesConfig
        GuidesJsonParser.guidesErrorHandler = guidesConfig?.guidesErrorHandler
        GuidesJsonParser.convertJsonFilesToModels(
            guidesConfig?.guidesJsonPaths?.toMutableList(),
            guidesConfig?.localizationJsonPaths?.toMutableList(),
        ) { guidesModels, localizationModels ->
            initGuidesList(guidesModels)
            GuidesLocalizationManager.initLocalizationMap(localizationModels)
            GuidesWatcher.recheckGuides()
            // try to show guide here if there is runnable waiting because guidesList was empty
            pendingRunnable?.let {
                handler.post(it)
                pendingPageKey = null
                pendingRunnable = null
            }
        }
    }

    @JvmStatic
    fun setIsIgnoreGuideRulesEnabled(isIgnoreGuideRulesEnabled: Boolean) {
        this.isIgnoreGuideRulesEnabled = isIgnoreGuideRulesEnabled
    }

    private fun showGuide(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int,
        targetView: View? = null,
    ) {
        // Moving past the last item is how every guide ends.
        if (guideIndex >= guide.items.size) {
            updateGuideShowState(false)
            return
        }
        // Index 0 starts a guide. A null delayShow waits 600 ms, a value of 0 or more waits that
        // many ms, and a negative value shows at once; for example, -1 shows directly and 0 is
        // posted with no delay.
        if (guideIndex == DEFAULT_INDEX) {
            currentShowingGuide = guide
            updateGuideShowState(true)
            // show guide with delay
            if (guide.delayShow == null || guide.delayShow!! >= 0) {
                showGuideWithDelay(activity, guide, guideIndex, hashCode, targetView)
            } else {
                showGuideDirectly(activity, guide, guideIndex, hashCode, targetView)
            }
        } else {
            showGuideDirectly(activity, guide, guideIndex, hashCode, targetView)
        }
        // Set after dispatch, so a synchronous chain of next-item calls leaves the last index
        // reached.
        currentIndex = guideIndex
    }

    private fun showGuideByGuideId(
        activity: Activity,
        guideId: String,
        hashCode: Int,
        shouldHandleDynamicGuide: Boolean,
        targetView: View? = null
    ) {
        if (isMultiWindowMode(activity) ||
            shouldPauseGuides ||
            guidesConfig?.guideSwitchChecker?.isEnabled() == false
        ) {
            return
        }
        if (isGuideShowing) {
            return
        }
        // Requests arriving before the guides are loaded are saved for setGuidesConfig instead of
        // failing.
        if (guidesList.isEmpty()) {
            // pending task
            pendingPageKey = hashCode
            pendingRunnable = Runnable {
                showGuideByGuideId(activity, guideId, hashCode, shouldHandleDynamicGuide, targetView)
            }
            return
        }
        if (shouldHandleDynamicGuide) {
            setDynamicGuideId(guideId)
        }
        // The check is forced against the guide's own pageView, so the current screen does not
        // need to match; only the first guide with this id is considered.
        for (guide in guidesList) {
            if (guide.id == guideId &&
                checkGuideCanShow(
                    guide.activation.pageView,
                    guide,
                    true,
                )
            ) {
                showGuide(activity, guide, DEFAULT_INDEX, hashCode, targetView)
                break
            }
        }
        if (shouldHandleDynamicGuide) {
            resetDynamicGuide()
        }
    }

    @JvmStatic
    fun showGuideByGuideId(activity: Activity, guideId: String, targetView: View? = null) {
        // Keyed by the Activity's hashCode, so removeRunnable(activity) can cancel a delayed
        // start.
        showGuideByGuideId(activity, guideId, activity.hashCode(), true, targetView)
    }

    @JvmStatic
    fun showGuideByGuideId(fragment: Fragment, guideId: String, targetView: View? = null) {
        // Does nothing when the fragment is not attached; the fragment's hashCode becomes the key
        // for removeRunnable.
        fragment.activity?.let {
            showGuideByGuideId(it, guideId, fragment.hashCode(), true, targetView)
        }
    }

    private fun showGuideDirectly(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int,
        targetView: View? = null,
    ) {
        // SHEET goes to showSheet, and both tooltip kinds go to showToolTip.
        when (guide.items[guideIndex].type) {
            GuidesType.SHEET.text -> {
                showSheet(activity, guide, guideIndex, hashCode, targetView)
            }
            GuidesType.TOOLTIP.text,
            GuidesType.LIGHT_WEIGHT_TOOLTIP.text -> {
                showToolTip(activity, guide, guideIndex, hashCode, targetView)
            }
        }
    }

    private fun showGuideWithDelay(
        activity: Activity,
        guide: Guide,
        guideIndex: Int,
        hashCode: Int,
        targetView: View? = null
    ) {
        val runnable = Runnable {
            runnableMap[hashCode] = null
            showGuideDirectly(activity, guide, guideIndex, hashCode, targetView)
        }
        // The entry lets removeRunnable cancel the start and tells checkGuides(fragment) that a
        // start is pending; the runnable clears it when it runs.
        runnableMap[hashCode] = runnable
        handler.postDelayed(runnable, guide.delayShow ?: DEFAULT_DELAY_MILLIS)
    }

    private fun updateGuideShowState(showing: Boolean) {
        isGuideShowing = showing
        // Listeners are notified only while a guide is set, and a dismissal reports the index
        // before it is reset.
        currentShowingGuide?.let { guide ->
            onGuidesVisibilityChangeListeners.forEach {
                if (showing) {
                    it.onGuideShowing(guide)
                } else {
                    it.onGuideDismiss(guide, currentIndex)
                }
            }
        }
        if (!showing) {
            resetDynamicGuide()
            currentShowingGuide = null
            currentIndex = DEFAULT_INDEX
            isChangingConfigurations = false
        }
    }

    /**
     * Checks and shows the guides of the given Activity.
     */
    fun checkGuides(activity: Activity) {
        // The page key is the Activity's component class name; the Activity's hashCode owns any
        // delayed start.
        val activitySimpleName = activity.componentName.className
        checkGuides(activity, activitySimpleName, activity.hashCode())
    }

    /**
     * Checks and shows the guides of the given Fragment.
     */
    fun checkGuides(fragment: Fragment, activity: FragmentActivity) {
        // A guide in progress for a fragment whose view is no longer on screen is removed, unless
        // its delayed start is still pending or a configuration change is under way.
        for (it in activity.supportFragmentManager.fragments) {
            it.view?.let { view ->
                // remove the guides of a fragment that is no longer visible
                if (!view.getGlobalVisibleRect(Rect()) && isGuideShowing && checkIsCurrentPage(it) &&
                    runnableMap[it.hashCode()] == null && !isChangingConfigurations
                ) {
                    removeGuides()
                }
            }
        }
        // The page key is the fragment's class name, and the fragment's hashCode owns any delayed
        // start.
        val fragmentSimpleName = fragment::class.java.name
        checkGuides(activity, fragmentSimpleName, fragment.hashCode())
    }

    fun dismissCurrentGuide() {
        // Both flags false: the tooltip closes without advancing or recording; a sheet is
        // dismissed only if it is showing.
        tooltip?.dismiss(false, false)
        guideSheet?.run {
            if (isShowing) {
                dismissSheet()
            }
        }
    }

    fun onConfigurationChanged() {
        // The flag is set only while a guide shows, so the dismiss callbacks keep its state and
        // checkGuides can show it again. The dynamic id is cleared in every case.
        if (isGuideShowing) {
            isChangingConfigurations = true
            dismissCurrentGuide()
        }
        resetDynamicGuide()
    }

    fun removeRunnable(any: Any) {
        // For an Activity, this also clears a pending light-weight auto-dismiss keyed to it.
        removeRunnable(any.hashCode())
        // remove autoDismissRunnable for Light Weight Tooltip
        if (any is Activity) {
            removeAutoDismissRunnable(any.hashCode())
        }
    }
}
