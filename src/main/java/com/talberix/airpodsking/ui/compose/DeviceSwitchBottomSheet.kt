/*
 * Shows the device switching screen as a full-screen dialog whose only view is a Compose tree.
 * Hilt fills the four injected Bluetooth and brand helpers through the generated base class, and
 * onCreateView passes them into DeviceSwitchContent wrapped in the app theme. When that content
 * reports a connection, the fragment dismisses itself.
 */
package com.talberix.airpodsking.ui.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bluetooth.model.DeviceModelManager
import app.brand.BrandEarphoneInfoLoader
import app.theme.ApplyTheme as PodsKingTheme
import com.ap.common.bluetooth.recognition.BluetoothConnectionStateManager
import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import peltavo.DeviceSwitchContent
import javax.inject.Inject

class DeviceSwitchBottomSheet : Hilt_DeviceSwitchBottomSheet() {

    @Inject
    lateinit var bleDeviceModelManager: DeviceModelManager

    @Inject
    lateinit var bluetoothConnectionStateManager: BluetoothConnectionStateManager

    @Inject
    lateinit var bluetoothManager2V2: BluetoothV2Controller

    @Inject
    lateinit var brandEarphoneInfoLoader: BrandEarphoneInfoLoader

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_NoTitleBar).apply {
            window?.apply {
                // A transparent background with a match-parent layout leaves everything seen on
                // screen to the Compose content.
                setBackgroundDrawableResource(android.R.color.transparent)
                // Set to full screen
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PodsKingTheme {
                    // The injected fields are read here when the content first composes, after
                    // injection has run; dismiss is passed as onConnected so a successful
                    // connection closes the dialog.
                    DeviceSwitchContent(
                        deviceStore = bleDeviceModelManager,
                        stateManager = bluetoothConnectionStateManager,
                        connector = bluetoothManager2V2,
                        loader = brandEarphoneInfoLoader,
                        onConnected = { dismiss() }
                    )
                }
            }
        }
    }
}
