/*
 * Runs the add-headset flow inside a bottom sheet. initView first fills deviceAddress and
 * autoIdentifyCurrent from the launch extras. It then builds and shows the sheet, starts the view
 * model's connect-and-identify flow, and forwards every state the view model emits to the sheet.
 * Picking a device in the sheet stores it as pendingDevice and opens SelectModelComposeActivity.
 * manualSelectLauncher receives the result and clears pendingDevice. On a completed selection it
 * also resets AppConstants' caches, asks deviceStateRefreshBus for a refresh, closes the sheet and
 * finishes.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.bluetooth.recognition.AllBleManagerViewModel
import com.ap.common.bluetooth.recognition.RefreshSignalBus
import com.talberix.core.base.BaseActivity
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.NoUsedBinding
import dagger.hilt.android.AndroidEntryPoint
import belrivex.NewDeviceBottomSheet
import app.ads.AppConstants
import logging.Logger
import screen.ScreenKeeper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Route(path = "/ui/headset/add")
@AndroidEntryPoint
class AddHeadsetActivity :
    Hilt_AddHeadsetActivity<NoUsedViewModel, NoUsedBinding>() {
    /**
     * Created on first access, so the sheet and the identify flow in initView share one view model
     * scoped to this activity.
     */
    val allBleViewModel by lazy {
        ViewModelProvider(this).get(AllBleManagerViewModel::class.java)
    }

    @JvmField
    @Autowired(name = "deviceAddress")
    var deviceAddress: String = ""

    @JvmField
    @Autowired(name = "autoIdentifyCurrent")
    var autoIdentifyCurrent: Boolean = false

    lateinit var podBtNewDeviceBottomSheet: NewDeviceBottomSheet

    @Inject
    lateinit var coroutineScope: CoroutineScope
    /**
     * Holds the device picked in the sheet while the selection screen is open, and is cleared on
     * every result from that screen.
     */
    var pendingDevice: BluetoothDevice? = null
    /**
     * Set to the sheet's dismiss once the sheet is created; before that, invoking it through ?.
     * does nothing.
     */
    private var dismissAddSheet: (() -> Unit)? = null

    @Inject
    lateinit var deviceStateRefreshBus: RefreshSignalBus
    /**
     * Worked out in initView after injection, and stays true unless autoIdentifyCurrent is set and
     * an address is also given.
     */
    var keepScreenOn: Boolean = true

    val manualSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                Logger.e("MANUAL_MODEL_TRACE", "manual_select_result_cancelled pending=${pendingDevice?.address}")
                pendingDevice = null
                return@registerForActivityResult
            }
            val data = result.data
            val completed = data?.getBooleanExtra("selection_completed", false) == true
            val selectedAddress = data?.getStringExtra("device_address")
            val selectedModel = data?.getStringExtra("model_name")
            Logger.e(
                "MANUAL_MODEL_TRACE",
                "manual_select_result completed=$completed selectedAddress=$selectedAddress selectedModel=$selectedModel pending=${pendingDevice?.address}",
            )
            pendingDevice = null
            // Only a completed selection ends the add flow; an OK result without the completed
            // flag leaves the sheet open just like a cancel.
            if (completed) {
                AppConstants.invalidateCache()
                AppConstants.clearForManualSelect()
                deviceStateRefreshBus.requestRefresh(4)
                Logger.e(
                    "MANUAL_MODEL_TRACE",
                    "manual_select_result_refresh_requested selectedAddress=$selectedAddress selectedModel=$selectedModel",
                )
                // Close the add flow once a model has been selected
                dismissAddSheet?.invoke()
                finish()
            }
        }

    override fun onPause() {
        super.onPause()
        val newDeviceLayout =
            podBtNewDeviceBottomSheet.uiViewBinding.connectedStateView.binding.newDeviceLayout
    }

    /**
     * Rebinds the device the sheet's layout currently holds so its view is refreshed on each
     * resume. This needs initView to have assigned podBtNewDeviceBottomSheet, since that field is
     * lateinit.
     */
    override fun onResume() {
        super.onResume()
        val newDeviceLayout =
            podBtNewDeviceBottomSheet.uiViewBinding.connectedStateView.binding.newDeviceLayout
        val lastSignal = newDeviceLayout.currentDevice
        if (lastSignal == null) {
            Logger.log("lastSignal is null")
        } else {
            newDeviceLayout.bindDevice(lastSignal)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because it fills deviceAddress and autoIdentifyCurrent from the extras
        // and every later step reads them.
        ARouter.getInstance().inject(this)
        // For example, autoIdentifyCurrent true with address "AA:BB" gives false, while
        // autoIdentifyCurrent false, or a blank address, gives true.
        keepScreenOn = !autoIdentifyCurrent || deviceAddress.isBlank()

        val w = this@AddHeadsetActivity
        podBtNewDeviceBottomSheet = NewDeviceBottomSheet(allBleViewModel) { model ->
            pendingDevice = model
            // Open manual model selection for the picked device
            val intent = Intent(this, SelectModelComposeActivity::class.java)
            // A null pick opens the selection screen with no address and selectModel set to true.
            val selectModel = model == null
            if (model != null) {
                val deviceName =
                    try {
                        model.name
                    } catch (_: Exception) {
                        null
                    } ?: model.address
                Logger.e(
                    "MANUAL_MODEL_TRACE",
                    "launch_manual_select_from_add address=${model.address} deviceName=$deviceName selectModel=$selectModel autoIdentifyCurrent=$autoIdentifyCurrent",
                )
                intent.putExtra("deviceAddress", model.address)
                intent.putExtra("deviceName", deviceName)
            } else {
                Logger.e("MANUAL_MODEL_TRACE", "launch_manual_select_from_add address=null selectModel=true")
            }
            intent.putExtra("selectModel", selectModel)
            manualSelectLauncher.launch(intent)
        }
        podBtNewDeviceBottomSheet.createBottomSheet(w).apply {
            // Touches outside the sheet do not cancel it.
            setCanceledOnTouchOutside(false)
            dismissAddSheet = { dismiss() }
            setOnDismissListener(
                AddHeadsetDismissListener(w),
            )
            if (keepScreenOn) {
                ScreenKeeper.setKeepScreenOn(true)
            }
        }.show()

        // A blank address is passed as null, so the view model gets no target device.
        allBleViewModel.confirmDeviceConnectedAndStartIdentifyFlow(
            targetAddress = if (deviceAddress.isBlank()) null else deviceAddress,
            autoIdentify = autoIdentifyCurrent
        )
        // Collection runs in the activity's lifecycle scope and stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            allBleViewModel.state.collect { podBtNewDeviceBottomSheet.updateState(it) }
        }
    }

    override fun inject() {
    }
}
