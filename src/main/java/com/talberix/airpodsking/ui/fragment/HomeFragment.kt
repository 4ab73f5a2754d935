/*
 * Runs the home screen. It styles the system bars, hands each card and grid callback to an action
 * object bound to this fragment, and starts device monitoring plus two monitor coroutines.
 * showBluetoothDevicesBottomSheet picks one of three paths: prompt to enable Bluetooth, request
 * BLE permissions, or route to the add-headset screen, passing the current device when the state
 * is 3 or 4. updatePermissionStatus runs on every resume and pushes Bluetooth, BLE permission and
 * overlay flags into the status panel. onDestroyView clears the handler's refreshRunnable and the
 * donate icon's animation.
 */
package com.talberix.airpodsking.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.ViewAnimationRunnable
import ble.BlePermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModel
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory
import com.ap.common.bluetooth.recognition.HomeDevicePresentation
import com.gyf.immersionbar.ImmersionBar
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.FragmentHomeBinding
import com.talberix.airpodsking.ui.ActionClickListener3
import com.talberix.airpodsking.ui.ClickDispatcher2
import com.talberix.airpodsking.ui.compose.DeviceSwitchBottomSheet
import com.talberix.airpodsking.vm.MineViewModel
import app.storage.AppContext
import core.OverlayHelper
import dagger.hilt.android.AndroidEntryPoint
import app.bluetooth.model.DeviceModelManager
import app.ads.BluetoothUtils
import app.ads.PermissionRequester
import app.home.BluetoothMonitor
import app.home.ConnectAction
import app.home.PermissionRequestAction
import app.home.PodSettingAction
import app.home.PresentationMonitor
import app.home.SettingAction
import app.home.SwitchAction
import app.home.UnlockDialogAction
import javax.inject.Inject
import scope.AppScope
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import logging.Logger
import app.privacy.PermissionTool
import toast.ToastUtils

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<MineViewModel, FragmentHomeBinding>() {

    @Inject lateinit var deviceRepository: DeviceModelManager

    @Inject lateinit var dispatcher: AppScope

    @Inject lateinit var permissionTool: PermissionTool

    /**
     * This stays null until initEventConnect runs from initView.
     */
    var eventConnectDeviceViewModel: EventConnectDeviceViewModel? = null

    @Inject lateinit var eventConnectDeviceViewModelFactory: EventConnectDeviceViewModelFactory

    @Inject lateinit var bluetoothHelper: BluetoothV2Controller
    var autoConnectEnabled = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * onDestroyView removes this runnable from the main-thread handler, so no pending run outlives
     * the view.
     */
    private val refreshRunnable = ViewAnimationRunnable(this, 1)

    /**
     * The order is bars first, then listeners on the binding, then monitoring. The last step fills
     * eventConnectDeviceViewModel.
     */
    override fun initView() {
        setupImmersionBar()
        initClickListeners()
        initEventConnect()
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(com.talberix.guides.R.color.colorMainBg)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init()
    }

    private fun initEventConnect() {
        eventConnectDeviceViewModel =
                ViewModelProvider(this, eventConnectDeviceViewModelFactory)
                        .get(EventConnectDeviceViewModel::class.java)

        // The safe call is a no-op only if the provider call above failed to assign a value.
        eventConnectDeviceViewModel?.startDeviceMonitoring()

        // lifecycleScope belongs to the fragment, not its view, so these two coroutines are
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch { PresentationMonitor(this@HomeFragment).start() }

        lifecycleScope.launch { BluetoothMonitor(this@HomeFragment).start() }
    }

    private fun initClickListeners() {
        with(binding) {
            // Each action keeps a reference to this fragment and calls back into it when its view
            // fires.
            deviceInfoCard.onDeviceSettingsClicked = PodSettingAction(this@HomeFragment)
            deviceConnectionView.onConnectClicked = ConnectAction(this@HomeFragment)
            deviceConnectionView.onSwitchClicked = SwitchAction(this@HomeFragment)
            permissionStatusView.onSettingsRequested = SettingAction(this@HomeFragment)
            functionGridView.onLocationPermissionRequested =
                    PermissionRequestAction(this@HomeFragment)
            functionGridView.onShowAdLockDialog = UnlockDialogAction(this@HomeFragment)
        }

        // Editing the device is done on its settings screen.
        binding.ivEdit.setOnClickListener { PodSettingAction(this).invoke() }

        binding.ivSetting.setOnClickListener(ClickDispatcher2(this, 5))

        // The donate icon is hidden but keeps its listener, so making it visible again is enough
        // to enable it.
        binding.ivDonate.isVisible = false
        binding.ivDonate.setOnClickListener(ActionClickListener3(this, 4))
    }

    override fun onDestroyView() {
        // The pending refresh and the icon's animation are cleared before super.onDestroyView,
        // while binding is still in use here.
        handler.removeCallbacks(refreshRunnable)
        binding.ivDonate.clearAnimation()
        super.onDestroyView()
    }

    /**
     * If Bluetooth is unavailable, the enable dialog is shown only while an activity is attached.
     * Otherwise the BLE permissions decide between routing and requesting.
     */
    fun showBluetoothDevicesBottomSheet(state: HomeDevicePresentation?) {
        if (!BluetoothUtils.isBluetoothAvailable()) {
            Logger.debug("Enter showEnableDialog")
            activity?.let { BluetoothUtils.showEnableBluetoothDialog(it) }
        } else {
            Logger.debug("Enter require permission")

            // 检查蓝牙权限
            val blePermissions = BlePermissions.permissions
            Log.d("dbg", "showBluetoothDevicesBottomSheetDialog: blePermissions=" + blePermissions.contentToString())

            // The permission array is spread as varargs and checked against the current context.
            if (XXPermissions.isGranted(requireContext(), *blePermissions)) {

                Log.d("dbg", "showBluetoothDevicesBottomSheetDialog: 已经授权")
                // Permissions are refreshed before navigating, so the tool's state matches the
                // grant just seen.
                permissionTool.refreshPermissions()

                // The route is built first. The extras are added only in the connected branch,
                // then navigation runs for both branches.
                val card = ARouter.getInstance().build("/ui/headset/add")
                val connectedDevice = state?.connectedDevice
                // Only a connected state (4, recognised, or 3, not yet) counts as a current device;
                // a null state or any other state routes without an address.
                val identifyCurrent =
                        when (state?.state) {
                            4, 3 -> true
                            else -> false
                        }

                // A state of 4 with a connected device adds deviceAddress and
                // autoIdentifyCurrent=true. A state of 3 with a null connectedDevice, or a state
                // of 2, routes with no extras.
                if (identifyCurrent && null != connectedDevice) {
                    Logger.debug(
                            "HomeFragment",
                            "route_to_add_headset explicitAddress=${connectedDevice.address}" +
                                    " autoIdentifyCurrent=true" +
                                    " state=${state?.state}"
                    )
                    card.withString(
                            "deviceAddress",
                            connectedDevice.address
                    ).withBoolean(
                            "autoIdentifyCurrent",
                            true
                    )
                } else {
                    Logger.debug(
                            "HomeFragment",
                            "route_to_add_headset explicitAddress=null" +
                                    " autoIdentifyCurrent=false" +
                                    " state=${state?.state}"
                    )
                }
                card.navigation(activity)
            } else {
                // 没有蓝牙权限时请求授权
                Logger.error("Permission Not granted")
                Log.d("dbg", "showBluetoothDevicesBottomSheetDialog: 未授权")
                // 使用PermissionRequester请求蓝牙权限
                val activity = requireActivity()
                // The callback only refreshes permission state. It does not navigate, so the user
                // has to tap again after granting.
                PermissionRequester.requestPermissions(
                        activity,
                        blePermissions,
                        callback = {
                            // 权限授予后刷新权限状态
                            permissionTool.refreshPermissions()
                        }
                )
            }
        }
    }

    fun showDeviceSwitchDialog() {
        // 显示设备切换UI面板
        try {
            val bottomSheet = DeviceSwitchBottomSheet()
            // show can throw, for example after state has been saved. The catch turns that into a
            // log entry and a toast instead of a crash.
            bottomSheet.show(childFragmentManager, "DeviceSwitchBottomSheet")
        } catch (e: Exception) {
            Logger.error("HomeFragment", "显示设备切换对话框失败", e)
            ToastUtils.show(0, "无法打开设备切换对话框")
        }
    }

    fun updatePermissionStatus() {
        val isBluetoothEnabled = BluetoothUtils.isBluetoothAvailable()
        val hasBlePermissions =
                XXPermissions.isGranted(requireContext(), *BlePermissions.permissions)

        // The overlay flag is true only if the system overlay permission and
        // OverlayHelper.isEnabled() are both true.
        val isOverlayEnabled = AppContext.get().let { ctx ->
            android.provider.Settings.canDrawOverlays(ctx) && OverlayHelper.isEnabled()
        }

        binding.permissionStatusView.setPermissionStatus(
                isBluetoothEnabled = isBluetoothEnabled,
                hasBlePermissions = hasBlePermissions,
                hasOverlayPermission = isOverlayEnabled
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Recomputing on every resume picks up changes the user made in system settings while
        // away.
        updatePermissionStatus()
    }

    companion object {
        /** Button actions of the device card. */
        const val ConnectToDevice = HomeDevicePresentation.ConnectToDevice
        const val OpenBluetoothSettings = HomeDevicePresentation.OpenBluetoothSettings
    }
}
