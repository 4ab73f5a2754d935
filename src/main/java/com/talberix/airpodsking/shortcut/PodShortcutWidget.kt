/*
 * Draws a home-screen battery widget for the connected pods from the current value of an injected
 * OutputPresentationStore, and pushes the result to AppWidgetManager. onUpdate and
 * onAppWidgetOptionsChanged both lead to updateWidget. On first use, updateWidget takes an
 * EventConnectDeviceViewModel from a ViewModelStore held in the companion and starts its device
 * monitoring once per process. Rendering branches on the connection state. No device, empty
 * content or content without batteries shows the empty content. Otherwise it fills either a
 * single-battery row or left, right and case rows. Subclasses reuse this drawing;
 * SimpleShortcutAppWidget gets the simple layout with the default, non-alternate icons.
 */
package com.talberix.airpodsking.shortcut

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.storage.AppContext


import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModel
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory
import com.ap.common.bluetooth.recognition.OutputPresentationStore
import com.talberix.airpodsking.R

import app.coroutine.CoroutineLaunchers

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import logging.Logger

import app.ads.BluetoothUtils

import app.widget.ShortcutWidgetRenderer

/**
 * Implementation of "Pod Shortcut Widget" AppWidget.
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
open class PodShortcutWidget : Hilt_PodShortcutWidget() {

    /**
     * Filled in by Hilt through the generated Hilt_PodShortcutWidget base. It is only used to
     * build the ViewModel when the shared store does not yet hold one.
     */
    @Inject
    lateinit var eventConnectDeviceViewModelFactory: EventConnectDeviceViewModelFactory

    /**
     * Only its current value is read, once per updateWidget call; nothing here subscribes to
     * changes.
     */
    @Inject
    lateinit var outputPresentationStore: OutputPresentationStore

    /**
     * Null until this instance first runs updateWidget. Later instances get the same ViewModel
     * back from the shared store.
     */
    private var eventConnectDeviceViewModel: EventConnectDeviceViewModel? = null

    /**
     * A store shared by all provider instances stands in as ViewModel owner, since an
     * AppWidgetProvider has no lifecycle owner of its own.
     */
    private val widgetViewModelStore = sharedViewModelStore
    private val widgetViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = widgetViewModelStore
    }

    /**
     * Renders one widget id. onUpdate calls it for each id, and onAppWidgetOptionsChanged calls it
     * for the resized one.
     */
    private fun updateWidget(
        appWidgetManager: AppWidgetManager,
        widgetId: Int
    ) {
        Logger.infoWithTag(TAG, "updateWidget(widgetId=$widgetId)")
        // Fetched lazily, so the first update of any instance also makes sure monitoring has been
        // started.
        if (eventConnectDeviceViewModel == null) {
            initializeViewModel()
        }
        // Read once, so the whole render reflects a single state even if the store changes while
        // views are being set.
        val state = outputPresentationStore.presentation.value
        // True for this class and every subclass except SimpleShortcutAppWidget. It chooses both
        // the layout below and the icon set used by getIconRes and the default battery drawables.
        val useAltTheme = this !is SimpleShortcutAppWidget
        // The simple widget and the full widget use different layouts
        val views = if (useAltTheme) {
            RemoteViews(AppContext.context().packageName, R.layout.pod_shortcut_widget)
        } else {
            RemoteViews(AppContext.context().packageName, R.layout.simple_shortcut_app_widget)
        }
        // Any state other than NoDevice and Connected leaves the freshly inflated layout
        // untouched, yet it is still published at the end.
        when (state) {
            ConnectionState3.NoDevice -> {
                Logger.infoWithTag(TAG, "updateWidget(widgetId=$widgetId) no connected device")
                ShortcutWidgetRenderer.showContent(views)
            }
            is ConnectionState3.Connected -> {
                views.apply {
                    val connectedPresentation = state.connectedPresentation
                    // Empty content renders like no device. Any other non-Content value leaves the
                    // apply block early, so the layout stays unfilled but is still published.
                    if (connectedPresentation == DeviceContent.Empty) {
                        ShortcutWidgetRenderer.showContent(this)
                        return@apply
                    }
                    if (connectedPresentation !is DeviceContent.Content) {
                        return@apply
                    }
                    val device = connectedPresentation.device
                    Logger.info("PodShortcutWidget updatePresentation connectedDevice=$device, podDevice=${connectedPresentation.podDevice}")
                    // A device reporting no battery value at all also falls back to the empty
                    // content.
                    if (!connectedPresentation.hasAnyBattery) {
                        ShortcutWidgetRenderer.showContent(this)
                    } else {
                        // Tapping anywhere on the widget fires mainPendingIntent. The battery
                        // container replaces the empty one.
                        setOnClickPendingIntent(R.id.widget_root, ShortcutWidgetRenderer.mainPendingIntent)
                        setViewVisibility(R.id.widget_empty_container, View.GONE)
                        setViewVisibility(R.id.widget_container, View.VISIBLE)

                        // usesSingleLayout selects one row fed by singleBattery, singleImageRes
                        // and singleCharging, instead of the left, right and case rows.
                        val isCaseLayout = connectedPresentation.usesSingleLayout
                        if (isCaseLayout) {
                            val caseBattery = connectedPresentation.singleBattery
                            val hasCaseBattery = caseBattery != null
                            // A null battery shows a disconnected text and the theme's default
                            // battery drawable instead of a level icon.
                            val caseBatteryText = if (hasCaseBattery) {
                                String.format(
                                    CoroutineLaunchers.resString(R.string.battery_value),
                                    caseBattery
                                )
                            } else {
                                AppContext.application().getString(R.string.unknown_disconnect)
                            }
                            setTextViewText(R.id.case_only_item_title, caseBatteryText)
                            setImageViewResource(R.id.case_only_item_icon, connectedPresentation.singleImageRes)
                            val caseCharging = connectedPresentation.singleCharging
                            setImageViewResource(
                                R.id.case_only_item_battery_icon,
                                if (hasCaseBattery) {
                                    // hasCaseBattery already proved the value non-null; the ?: 0
                                    // only satisfies the type, since a Boolean flag gives no smart
                                    // cast.
                                    ShortcutWidgetRenderer.getIconRes(caseBattery ?: 0, caseCharging, useAltTheme)
                                } else if (useAltTheme) {
                                    R.drawable.ic_widget_battery_default_alt
                                } else {
                                    R.drawable.ic_widget_battery_default
                                }
                            )
                            // 30 and above picks the high drawable, and anything lower picks the
                            // low one. A null value counts as 0, so it is low: 30 gives high, 29
                            // gives low.
                            setImageViewResource(
                                R.id.case_only_item_battery_level_indicator,
                                if ((caseBattery ?: 0) >= 30) R.drawable.ic_widget_battery_level_high else R.drawable.ic_widget_battery_level_low
                            )
                            // The level indicator is visible only while charging. INVISIBLE keeps
                            // its space, so the row does not shift when charging starts or stops.
                            setViewVisibility(
                                R.id.case_only_item_battery_level_indicator,
                                if (caseCharging) View.VISIBLE else View.INVISIBLE
                            )
                        } else {
                            // The left, right and case rows repeat the single-row pattern, each
                            // with its own format string and disconnect text.
                            val leftBattery = connectedPresentation.leftBattery
                            val hasLeftBattery = leftBattery != null
                            val leftBatteryText = if (hasLeftBattery) {
                                String.format(
                                    CoroutineLaunchers.resString(R.string.battery_pod_left_value),
                                    leftBattery
                                )
                            } else {
                                AppContext.application().getString(R.string.pod_left_disconnect)
                            }
                            setTextViewText(R.id.left_item_title, leftBatteryText)
                            setImageViewResource(R.id.left_item_icon, connectedPresentation.leftImageRes)
                            val leftCharging = connectedPresentation.leftCharging
                            setImageViewResource(
                                R.id.left_item_battery_icon,
                                if (hasLeftBattery) {
                                    ShortcutWidgetRenderer.getIconRes(leftBattery ?: 0, leftCharging, useAltTheme)
                                } else if (useAltTheme) {
                                    R.drawable.ic_widget_battery_default_alt
                                } else {
                                    R.drawable.ic_widget_battery_default
                                }
                            )
                            setImageViewResource(
                                R.id.left_item_battery_level_indicator,
                                if ((leftBattery ?: 0) >= 30) R.drawable.ic_widget_battery_level_high else R.drawable.ic_widget_battery_level_low
                            )
                            setViewVisibility(
                                R.id.left_item_battery_level_indicator,
                                if (leftCharging) View.VISIBLE else View.INVISIBLE
                            )

                            val rightBattery = connectedPresentation.rightBattery
                            val hasRightBattery = rightBattery != null
                            val rightBatteryText = if (hasRightBattery) {
                                String.format(
                                    CoroutineLaunchers.resString(R.string.battery_pod_right_value),
                                    rightBattery
                                )
                            } else {
                                AppContext.application().getString(R.string.pod_right_disconnect)
                            }
                            setTextViewText(R.id.right_item_title, rightBatteryText)
                            setImageViewResource(R.id.right_item_icon, connectedPresentation.rightImageRes)
                            val rightCharging = connectedPresentation.rightCharging
                            setImageViewResource(
                                R.id.right_item_battery_icon,
                                if (hasRightBattery) {
                                    ShortcutWidgetRenderer.getIconRes(rightBattery ?: 0, rightCharging, useAltTheme)
                                } else if (useAltTheme) {
                                    R.drawable.ic_widget_battery_default_alt
                                } else {
                                    R.drawable.ic_widget_battery_default
                                }
                            )
                            setImageViewResource(
                                R.id.right_item_battery_level_indicator,
                                if ((rightBattery ?: 0) >= 30) R.drawable.ic_widget_battery_level_high else R.drawable.ic_widget_battery_level_low
                            )
                            setViewVisibility(
                                R.id.right_item_battery_level_indicator,
                                if (rightCharging) View.VISIBLE else View.INVISIBLE
                            )

                            // The case row is filled even when showsCaseStatus later hides its
                            // container.
                            val caseBattery = connectedPresentation.caseBattery
                            val hasCaseBattery = caseBattery != null
                            val caseBatteryText = if (hasCaseBattery) {
                                String.format(
                                    CoroutineLaunchers.resString(R.string.battery_pod_case_value),
                                    caseBattery
                                )
                            } else {
                                AppContext.application().getString(R.string.pod_case_not_connected)
                            }
                            setTextViewText(R.id.case_item_title, caseBatteryText)
                            setImageViewResource(R.id.case_item_icon, connectedPresentation.caseImageRes)
                            val caseCharging = connectedPresentation.caseCharging
                            setImageViewResource(
                                R.id.case_item_battery_icon,
                                if (hasCaseBattery) {
                                    ShortcutWidgetRenderer.getIconRes(caseBattery ?: 0, caseCharging, useAltTheme)
                                } else if (useAltTheme) {
                                    R.drawable.ic_widget_battery_default_alt
                                } else {
                                    R.drawable.ic_widget_battery_default
                                }
                            )
                            setImageViewResource(
                                R.id.case_item_battery_level_indicator,
                                if ((caseBattery ?: 0) >= 30) R.drawable.ic_widget_battery_level_high else R.drawable.ic_widget_battery_level_low
                            )
                            setViewVisibility(
                                R.id.case_item_battery_level_indicator,
                                if (caseCharging) View.VISIBLE else View.INVISIBLE
                            )
                        }

                        // Containers are toggled only after every row is filled. The single layout
                        // hides the left and right rows and shows its own.
                        setViewVisibility(
                            R.id.left_item_container,
                            if (isCaseLayout) View.GONE else View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.right_item_container,
                            if (isCaseLayout) View.GONE else View.VISIBLE
                        )
                        // This container follows showsCaseStatus alone, not isCaseLayout, so its
                        // visibility is independent of the layout choice.
                        setViewVisibility(
                            R.id.case_item_container,
                            if (connectedPresentation.showsCaseStatus) View.VISIBLE else View.GONE
                        )
                        setViewVisibility(
                            R.id.case_only_item_container,
                            if (isCaseLayout) View.VISIBLE else View.GONE
                        )

                        // A null device hides the name but keeps its space; getDeviceName is still
                        // called with that null.
                        setViewVisibility(
                            R.id.device_name,
                            if (device == null) View.INVISIBLE else View.VISIBLE
                        )
                        setTextViewText(
                            R.id.device_name,
                            BluetoothUtils.getDeviceName(device)
                        )
                        // The theme is applied only in the battery branch; the empty-content paths
                        // rely on showContent alone.
                        ShortcutWidgetRenderer.applyTheme(this)
                    }
                }
            }
            else -> {}
        }

        Logger.infoWithTag(TAG, "notify widget update")
        // Every path reaches this call, including an early exit from the apply block, so the
        // widget is always replaced with these views.
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * Gets the ViewModel from the store shared by all provider instances and starts monitoring
     * once; the store is never cleared here, so monitoring runs as long as the process lives.
     */
    private fun initializeViewModel() {
        // ViewModelProvider returns the instance already in the shared store when there is one, so
        // the factory runs only the first time in the process.
        eventConnectDeviceViewModel =
            ViewModelProvider(
                widgetViewModelStoreOwner,
                eventConnectDeviceViewModelFactory
            )[EventConnectDeviceViewModel::class.java]
        // The flag lives in the companion, so monitoring starts once per process rather than once
        // per provider instance.
        if (!monitoringStarted) {
            eventConnectDeviceViewModel!!.startDeviceMonitoring()
            monitoringStarted = true
        }

        Logger.infoWithTag(TAG, "EventConnectDeviceViewModel initialized with lifecycle management")
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        widgetId: Int,
        newOptions: Bundle?
    ) {
        Logger.infoWithTag(TAG, "onAppWidgetOptionsChanged(appWidgetId=$widgetId, newOptions=$newOptions)")
        // A null context or manager skips the update, and nothing is published.
        if (context == null) return
        if (appWidgetManager == null) return
        updateWidget(appWidgetManager, widgetId)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        Logger.infoWithTag(TAG, "onUpdate(appWidgetIds=${appWidgetIds?.contentToString()})")
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        // Each id gets its own RemoteViews. Each call reads the store value again.
        appWidgetIds.forEach { updateWidget(appWidgetManager, it) }
    }

    companion object {
        private const val TAG = "PodShortcutWidget"

        /**
         * A companion value, so it is shared by this class and all its subclasses; one ViewModel
         * serves every widget type.
         */
        private val sharedViewModelStore = ViewModelStore()
        /**
         * Set to true after the first startDeviceMonitoring call; never reset.
         */
        private var monitoringStarted = false
    }
}
