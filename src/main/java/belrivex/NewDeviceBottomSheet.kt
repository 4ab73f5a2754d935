/*
 * Drives a new-headset flow in a bottom sheet, with one state view per step. updateState stores
 * the DetectionState and makes the matching view the only visible one through showStateView. It
 * also binds that step's buttons to lambdas that carry this sheet and the state, so the flow moves
 * forward each time updateState is called again. Manual model selection goes through
 * navigateToModelSelect, which uses onDeviceSelected when it is set and otherwise routes to the
 * model picker and closes the sheet. createContentView must run first, because it sets the binding
 * and fills stateViews.
 */
package belrivex

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads.BluetoothUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.bluetooth.recognition.AllBleManagerViewModel
import com.ap.common.bluetooth.recognition.BleDeviceListener
import com.ap.common.bluetooth.recognition.DetectionState
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.BtNewDeviceBottomSheetNewBinding
import com.talberix.airpodsking.ui.ActionClickListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import logging.Logger
import app.sheet.BottomSheetDelegate
import app.storage.AppContext

class NewDeviceBottomSheet(
    actionHandler: AllBleManagerViewModel,
    val onDeviceSelected: ((BluetoothDevice?) -> Unit)?,
) : BottomSheetDelegate() {

    /**
     * The view model is kept only as its BleDeviceListener interface.
     */
    val actionHandler: BleDeviceListener = actionHandler

    /** 所有状态视图列表，用于统一管理显示/隐藏 */
    val stateViews = ArrayList<View>()

    /** 主线程 Handler */
    val mainHandler = Handler(AppContext.get().mainLooper)

    /** 当前检测状态 */
    var currentState: DetectionState = DetectionState.Searching(false)

    /**
     * Set by the CandidateDetected and Recognizing states; later states leave it unchanged.
     */
    var selectedDevice: BluetoothDevice? = null

    lateinit var uiViewBinding: BtNewDeviceBottomSheetNewBinding


    /**
     * Ends the scan animation, drops the animator reference and resets the pairing view;
     * refreshSheet calls this before notifying the listener.
     */
    fun stopScanAndReset() {
        val scanStateView = uiViewBinding.scanStateView
        scanStateView.loadingAnimator?.end()
        scanStateView.loadingAnimator = null
        uiViewBinding.pairStateView.resetView()
    }


    override fun createContentView(context: Context, dialog: QMUIBottomSheet, container: ViewGroup?): View {
        val btDeviceLayout: View = LayoutInflater.from(context).inflate(R.layout.bt_new_device_bottom_sheet_new, container, false)
        uiViewBinding = BtNewDeviceBottomSheetNewBinding.bind(btDeviceLayout)

        uiViewBinding.ivClose.setOnClickListener(ActionClickListener(dialog, 3))
        // showStateView toggles only the views added here, so any new state view must be added as
        // well.
        stateViews.add(uiViewBinding.preScanConfirmationView)
        stateViews.add(uiViewBinding.scanStateView)
        stateViews.add(uiViewBinding.foundStateView)
        stateViews.add(uiViewBinding.connectedStateView)
        stateViews.add(uiViewBinding.pairStateView)
        return btDeviceLayout
    }

    fun showStateView(view: LinearLayout?) {
        for (stateView in stateViews) {
            // INVISIBLE, unlike GONE, keeps each hidden view's layout space. A null or unlisted
            // argument leaves every listed view hidden.
            stateView.visibility = if (stateView == view) View.VISIBLE else View.INVISIBLE
        }
    }

    /** Starts the search again from an empty sheet. */
    fun refreshSheet() {
        stopScanAndReset()
        // Reports a null device to the listener after the local reset.
        actionHandler.onDeviceRemoved(null)
    }

    /** Shows [state] on its state view, with the actions that step offers. */
    fun updateState(state: DetectionState) {
        currentState = state
        val manualPair = AppContext.get().getString(R.string.airpods_manual_pair)
        val scanView = uiViewBinding.scanStateView
        val pairView = uiViewBinding.pairStateView
        when (state) {
            is DetectionState.Searching -> {
                showStateView(scanView)
                scanView.startRotation()
                // When showBluetoothSettings is true, retry opens Bluetooth settings; otherwise it
                // uses the sheet-refresh lambda.
                scanView.onScanRetry = if (state.showBluetoothSettings) OpenBluetoothSettingsLambda(this) else SheetRefreshLambda(this)
                scanView.showManualPair(manualPair, ManualModelSelectLambda(this, null))
            }
            is DetectionState.CandidateDetected -> {
                selectedDevice = state.device
                showStateView(uiViewBinding.preScanConfirmationView)
                val candidate = uiViewBinding.preScanConfirmationView.binding
                candidate.tvDeviceName.text = state.deviceName
                // The two hints exclude each other: an Apple-related candidate shows the Apple
                // hint and hides the generic one, and any other candidate does the reverse.
                candidate.tvAppleCandidateHint.visibility = if (state.isAppleRelated) View.VISIBLE else View.GONE
                candidate.tvGenericCandidateHint.visibility = if (state.isAppleRelated) View.GONE else View.VISIBLE
                // Each call replaces these listeners, so a click acts on the device from the
                // latest CandidateDetected state.
                candidate.btnStartScan.setOnClickListener { DeviceConnectLambda(this)(state.device) }
                candidate.tvRescan.setOnClickListener { DeviceStateLambda(this, state)() }
            }
            is DetectionState.Recognizing -> {
                selectedDevice = state.device
                showStateView(scanView)
                scanView.startRotation()
            }
            is DetectionState.RecognitionSucceeded -> {
                val found = uiViewBinding.foundStateView.binding
                showStateView(uiViewBinding.foundStateView)
                found.tvFoundDevice.text = state.podDevice.model.displayName
                found.btnNext.setOnClickListener { ConnectedPodLambda(this)(state.device, state.podDevice) }
                found.tvError.setOnClickListener { ApplyFoundDeviceLambda(this, state)() }
            }
            is DetectionState.PairingRequired -> {
                showStateView(pairView)
                pairView.showModel(state.podDevice.model)
            }
            is DetectionState.PairingInProgress -> {
                showStateView(pairView)
                pairView.showModel(state.candidateModel)
                pairView.showLoading()
                // Schedules RetryConnectRunnable with this state to run 15 000 ms later on the
                // main looper.
                mainHandler.postDelayed(RetryConnectRunnable(this, state), 15_000L)
            }
            is DetectionState.Completed -> {
                showStateView(uiViewBinding.connectedStateView)
                val connected = uiViewBinding.connectedStateView.binding
                connected.newDeviceLayout.bindDevice(state.device to state.podDevice)
                // Falls back to the fixed success text when the name is null or empty; an empty
                // name, for example, gives the fallback instead of a blank title.
                connected.tvConnectedDeviceTitle.text = BluetoothUtils.getDeviceName(state.device).takeUnless { it.isNullOrEmpty() } ?: "耳机连接成功"
                connected.btnDone.setOnClickListener { dismissBottomSheet() }
            }
            is DetectionState.RecognitionFailed -> {
                showStateView(scanView)
                // After a failed recognition, both retry and manual pair get lambdas that carry
                // the failed state.
                scanView.onScanRetry = ConnectPodLambda(this, state)
                scanView.showManualPair(manualPair, ApplyDeviceLambda(this, state))
            }
        }
    }

    companion object {
        private const val TAG = "AllPodNewDeviceBottomSheet"

        /**
         * A host-supplied onDeviceSelected takes precedence. It receives the device, which may be
         * null, and the method returns without routing or closing the sheet.
         */
        @JvmStatic
        fun navigateToModelSelect(
            bottomSheet: NewDeviceBottomSheet,
            device: BluetoothDevice?,
        ) {
            val callback = bottomSheet.onDeviceSelected
            if (callback != null) {
                Logger.info(TAG, "通过宿主页面发起手动选择机型，设备=" + device?.address)
                callback.invoke(device)
                return
            }

            if (device != null) {
                // A null name falls back to the address, and so does any exception thrown while
                // reading the name, such as one caused by a missing Bluetooth permission.
                val deviceName = try {
                    device.name ?: device.address
                } catch (_: Exception) {
                    device.address
                }
                Logger.info(TAG, "跳转手动选择机型，设备：$deviceName (${device.address})")
                ARouter.getInstance()
                    .build("/ui/select_model")
                    .withBoolean("selectModel", false)
                    .withString("deviceAddress", device.address)
                    .withString("deviceName", deviceName)
                    .navigation()
            } else {
                // Without a device, the picker opens with selectModel true and no address or name.
                Logger.warn(TAG, "手动选择机型时未找到设备信息，使用 selectModel 模式")
                ARouter.getInstance()
                    .build("/ui/select_model")
                    .withBoolean("selectModel", true)
                    .navigation()
            }
            // Reached only on the routing paths, because the callback path has already returned.
            bottomSheet.dismissBottomSheet()
        }
    }

}
