/*
 * Shows a device detection bottom sheet over this activity, which has no view model or layout of
 * its own. initView builds and shows the sheet, finishes the activity when the sheet is dismissed,
 * and streams the orchestrator's state into the sheet. onResume rebinds the device last shown in
 * the sheet's layout, and onPause forwards the pause to that layout.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModel
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory
import app.bluetooth.model.DeviceModelManager
import logging.Logger
import com.talberix.core.base.vm.NoUsedViewModel
import com.talberix.core.databinding.NoUsedBinding
import dagger.hilt.android.AndroidEntryPoint
import belrivex.DetectDeviceBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Headset detector activity showing the device detection bottom sheet
 */
@Route(path = "/ui/headset/detector")
@AndroidEntryPoint
class DetectorHeadsetActivity : Hilt_DetectorHeadsetActivity<NoUsedViewModel, NoUsedBinding>() {

    /**
     * Assigned in initView; onResume and onPause read it, so the base class must call
     * initView before they run or they throw.
     */
    lateinit var detectDeviceBottomSheet: DetectDeviceBottomSheet

    /**
     * Injected by Hilt and passed to the sheet's constructor, so it must be set before initView
     * runs.
     */
    @Inject
    lateinit var bleDeviceModelManager: DeviceModelManager

    @Inject
    lateinit var eventConnectDeviceViewModelFactory: EventConnectDeviceViewModelFactory
    /**
     * Created on first access, inside initView's coroutine. The injected factory must be ready by
     * then.
     */
    val eventConnectDeviceViewModel by lazy {
        ViewModelProvider(
            this,
            eventConnectDeviceViewModelFactory
        )[EventConnectDeviceViewModel::class.java]
    }

    override fun onReady() {}

    @JvmField
    @Autowired(name = "deviceAddress")
    var deviceAddress: String = ""

    @JvmField
    @Autowired(name = "deviceName")
    var deviceName: String = ""

    override fun onResume() {
        super.onResume()
        val signal = detectDeviceBottomSheet.uiViewBinding.newDeviceLayout.currentDevice
        // currentDevice is null until the layout has a device, and then nothing is rebound.
        if (signal == null) {
            Logger.w("lastSignal is null")
        } else {
            detectDeviceBottomSheet.uiViewBinding.newDeviceLayout.bindDevice(signal)
        }
    }

    override fun onPause() {
        super.onPause()
        detectDeviceBottomSheet.uiViewBinding.newDeviceLayout.onPause()
    }

    override fun initView(savedInstanceState: Bundle?) {
        detectDeviceBottomSheet = DetectDeviceBottomSheet(
            this,
            bleDeviceModelManager
        )
        // Touching outside cannot cancel the sheet, and any dismissal finishes the activity, so
        // the two close together.
        detectDeviceBottomSheet.createBottomSheet(this).apply {
            setCanceledOnTouchOutside(false)
            setOnDismissListener {
                this@DetectorHeadsetActivity.finish()
            }
            show()
        }
        // lifecycleScope cancels this collection only on destroy, so state updates keep reaching
        // the sheet while the activity is paused or stopped.
        lifecycleScope.launch {
            eventConnectDeviceViewModel.deviceMonitorOrchestrator.getState().collect {
                detectDeviceBottomSheet.updateSignal(it)
            }
        }
    }
}
