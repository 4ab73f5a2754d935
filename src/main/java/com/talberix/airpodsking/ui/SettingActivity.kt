/*
 * Builds the settings screen from two QMUI group lists. The first is a permission section in which
 * each PermissionRow pairs a grant check with an action that leads to where the permission is
 * granted. The second holds two switches backed by AppConstants. initViews creates the rows into
 * rows, and onResume re-evaluates every row's check, so the status text catches up after the user
 * returns from a system page. onResume also asks permissionTool to refresh and shows the banner.
 */
package com.talberix.airpodsking.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.ads.AppConstants
import app.ads.BannerAdHelper
import app.privacy.PermissionTool
import ble.BlePermissions
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivitySettingBinding
import com.talberix.core.base.vm.NoUsedViewModel
import core.NotificationListenerPermission
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * App settings: each permission the app works with and whether it is granted (a tap opens where it
 * is granted), the keep-alive switch and the exclude-from-recents switch.
 */
@AndroidEntryPoint
@Route(path = "/ui/setting")
class SettingActivity : Hilt_SettingActivity<NoUsedViewModel, ActivitySettingBinding>() {

    /**
     * Read in onResume, so the app-wide permission state is refreshed whenever this screen comes
     * back to the front.
     */
    @Inject
    lateinit var permissionTool: PermissionTool

    /** A permission row: its title, description, whether it is granted, and where it is granted. */
    private inner class PermissionRow(val title: Int, val description: Int, val granted: () -> Boolean, val grant: () -> Unit) {
        /** Whether the permission is granted, beside the description. */
        val status = TextView(this@SettingActivity)
        /**
         * The item view is built when the row is constructed, so a row can only be created once
         * uiViewBinding() is usable. The inner class needs the activity for getString and the
         * binding.
         */
        val view: QMUICommonListItemView = uiViewBinding().permissionListView.createItemView(getString(title)).apply {
            orientation = QMUICommonListItemView.VERTICAL
            detailText = getString(description)
            // The custom accessory is status, whose text stays empty until onResume sets it.
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM
            addAccessoryCustomView(status)
        }
    }

    /**
     * Filled in initViews and read on each onResume. Nothing here clears it, so every call of
     * initViews appends six more rows.
     */
    private val rows = mutableListOf<PermissionRow>()

    override fun onReady() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        uiViewBinding().topbar.setTitle(R.string.title_setting)
        uiViewBinding().topbar.addLeftBackImageButton().setOnClickListener(ClickDispatcher(this, 2))
        // Fetched once; the battery row's check closes over it and queries it again on each
        // resume.
        val power = getSystemService(PowerManager::class.java)
        // Both parts of a row are lambdas. The check is evaluated afresh by every onResume, and
        // the grant action runs only when the row is tapped.
        rows += PermissionRow(R.string.permission_title_ble, R.string.permission_title_ble_description,
            { XXPermissions.isGranted(this, *BlePermissions.permissions) }, { request(*BlePermissions.permissions) })
        rows += PermissionRow(R.string.permission_title_location, R.string.permission_title_location_description,
            { XXPermissions.isGranted(this, *BlePermissions.LOCATION_PERMISSIONS) }, { request(*BlePermissions.LOCATION_PERMISSIONS) })
        // Unlike the rows that go through open, this intent carries no package URI; it opens the
        // system's list of notification listeners.
        rows += PermissionRow(R.string.permission_title_notification, R.string.permission_title_notification_description,
            { NotificationListenerPermission.isGranted() }, { startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) })
        rows += PermissionRow(R.string.permission_title_alert, R.string.permission_title_alert_description,
            { Settings.canDrawOverlays(this) }, { open(Settings.ACTION_MANAGE_OVERLAY_PERMISSION) })
        // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS needs the app's package URI, which open
        // supplies.
        rows += PermissionRow(R.string.permission_title_battery, R.string.permission_title_battery_description,
            { power.isIgnoringBatteryOptimizations(packageName) }, { open(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) })
        // Starting screens from the background is granted in the system's page for the app.
        rows += PermissionRow(R.string.permission_title_bg_start, R.string.permission_title_bg_start_description,
            { false }, { open(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) })
        // Rows are added in list order, so the screen shows them in the same order that onResume
        // updates them. Each item's click handler calls that row's grant.
        QMUIGroupListView.Section(this).apply {
            rows.forEach { row -> addItemView(row.view) { row.grant() } }
        }.addTo(uiViewBinding().permissionListView)

        val keepAlive = uiViewBinding().stableListView.createItemView(getString(R.string.setting_keep_alive_notification)).apply {
            orientation = QMUICommonListItemView.VERTICAL
            detailText = getString(R.string.setting_keep_alive_notification_description)
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_SWITCH
            // The stored value is set before the listener is attached, so restoring it does not
            // fire the listener.
            switch.isChecked = AppConstants.isStrongBackgroundEnabled()
            switch.setOnCheckedChangeListener(SmartBleScanner(this@SettingActivity, 2))
        }
        val excludeRecents = uiViewBinding().stableListView.createItemView(getString(R.string.setting_exclude_recent_app)).apply {
            orientation = QMUICommonListItemView.VERTICAL
            detailText = getString(R.string.setting_exclude_recent_app_description)
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_SWITCH
            // Restored before its listener is attached, for the same reason as the keep-alive
            // switch.
            switch.isChecked = AppConstants.excludeFromRecents()
            switch.setOnCheckedChangeListener(ExcludeRecentsListener(this@SettingActivity))
        }
        QMUIGroupListView.Section(this).apply {
            // Tapping anywhere on the row toggles the switch, which fires the same listener as a
            // tap on the switch itself.
            addItemView(keepAlive) { keepAlive.switch.toggle() }
            addItemView(excludeRecents) { excludeRecents.switch.toggle() }
        }.addTo(uiViewBinding().stableListView)
    }

    override fun onResume() {
        super.onResume()
        // Granted elsewhere while away: the rows and the home screen's permission card follow.
        rows.forEach { it.status.setText(if (it.granted()) R.string.permission_granted else R.string.permission_not_granted) }
        permissionTool.refreshPermissions()
        // The banner is requested again on every resume, into llBannerContainer.
        BannerAdHelper.showBanner(this, uiViewBinding().llBannerContainer)
    }

    private fun request(vararg permissions: String) {
        // Both callback arguments are ignored. A granted permission shows in its row only when
        // onResume next runs.
        XXPermissions.with(this).permission(*permissions).request { _, _ -> }
    }

    private fun open(action: String) {
        // Builds a "package:" URI for this app, so the app-details, overlay and battery pages open
        // at this app's entry.
        startActivity(Intent(action, Uri.fromParts("package", packageName, null)))
    }
}
