/*
 * Renders each HomeDevicePresentation from the view model's uiStateFlow onto the home fragment's
 * views. start suspends while collecting that flow and hands every emitted value to
 * PresentationRenderer. The renderer then rewrites, in order, the device info card, the ear model
 * view, the battery view, the connect button and the function grid. It keeps no state of its own;
 * the only fragment field it assigns is autoConnectEnabled, which it then reads back for the
 * function grid.
 */
package app.home

import android.view.View
import logging.Logger
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.bluetooth.recognition.HomeDevicePresentation
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.fragment.HomeFragment
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * 负责设备展示状态的收集
 */
class PresentationMonitor(private val fragment: HomeFragment) {

    /**
     * Collects on the caller's coroutine until the flow ends; when eventConnectDeviceViewModel or
     * its uiStateFlow is null, the safe calls skip collect and this returns at once.
     */
    suspend fun start() {
        fragment.eventConnectDeviceViewModel?.uiStateFlow?.collect(PresentationRenderer(fragment))
    }


    /**
     * 负责渲染设备展示状态
     */
    private class PresentationRenderer(private val fragment: HomeFragment) :
        FlowCollector<HomeDevicePresentation> {

        /**
         * Every view is reached through fragment.binding!!, so this collector must only run while
         * the fragment's binding is set.
         */
        override suspend fun emit(value: HomeDevicePresentation) {
            val title = value.title
            val subtitle = value.subtitle
            val button = value.buttonText
            Logger.log(
                "HomeFragment",
                "Home ui receive home presentation: $value",
            )
            val connectedDevice = value.connectedDevice
            // This trace is written only when a device is connected, while the render_device_model
            // trace further down is written on every emission.
            if (connectedDevice != null) {
                Logger.log(
                    "MANUAL_MODEL_TRACE",
                    buildString {
                        append("home_presentation title=")
                        append(title)
                        append(" button=")
                        append(button)
                        append(" connected=")
                        append(connectedDevice.address)
                        append(" pod=")
                        append(value.connectedPodDevice?.describe())
                        append(" history=")
                        append(value.historyModel)
                    }
                )
            }

            // 更新设备信息卡片
            Logger.log("HomeFragment", "更新设备信息UI: title=$title, subtitle=$subtitle, button=$button")

            // 更新标题
            fragment.binding!!.deviceInfoCard.apply {
                // canRenameDevice drives both the card's expanded state and the title's alpha, so
                // false gives a collapsed card with the title at 0.9 alpha.
                isExpanded = value.canRenameDevice
                hasCase = value.canSelectModel
                binding.tvDevice.text = title
                binding.tvDevice.isEnabled = value.isEnabled
                binding.tvDevice.alpha = if (value.canRenameDevice) 1f else 0.9f
            }


            // 根据连接状态设置左侧显示内容
            if (value.showModelName) {
                // 已连接/激活状态，显示型号
                fragment.binding!!.deviceInfoCard.binding.tvModelName.text = subtitle
                fragment.binding!!.deviceInfoCard.binding.tvModelName.visibility = View.VISIBLE
                fragment.binding!!.deviceInfoCard.binding.tvModelUnpair.visibility = View.GONE
                // Only this branch sets enabled and alpha on tvModelName; the other branch just
                // hides it, so those values carry over from the last render that showed the model
                // name.
                fragment.binding!!.deviceInfoCard.binding.tvModelName.isEnabled = value.canSelectModel
                fragment.binding!!.deviceInfoCard.binding.tvModelName.alpha = if (value.canSelectModel) 1f else 0.75f
            } else {
                // 未连接(除了激活)，显示如历史型号
                fragment.binding!!.deviceInfoCard.binding.tvModelUnpair.text = subtitle
                fragment.binding!!.deviceInfoCard.binding.tvModelUnpair.visibility = View.VISIBLE
                fragment.binding!!.deviceInfoCard.binding.tvModelName.visibility = View.GONE
            }

            Logger.log(
                "MANUAL_MODEL_TRACE",
                "render_device_model connected=${connectedDevice?.address} pod=${value.connectedPodDevice?.describe()} history=${value.historyModel}",
            )
            // Branch order sets priority: a connected device with pod details first, then a stored
            // history model, then a connected device without pod details, then an empty model. For
            // example, a connected device with connectedPodDevice null and a non-null historyModel
            // renders the history model, not the bare connected device.
            when {
                connectedDevice != null && value.connectedPodDevice != null -> {
                    fragment.binding!!.deviceModelView.updateEarModel(
                        connectedDevice = connectedDevice,
                        device = value.connectedPodDevice
                    )
                }

                value.historyModel != null -> {
                    fragment.binding!!.deviceModelView.updateEarModelForHistory(
                        historyModel = value.historyModel,
                        historyBrandInfo = value.historyBrandInfo
                    )
                }

                connectedDevice != null -> fragment.binding!!.deviceModelView.updateEarModel(
                    connectedDevice = connectedDevice,
                    device = null,
                )

                else -> fragment.binding!!.deviceModelView.updateEarModel(
                    connectedDevice = null,
                    device = null,
                )
            }
            // 更新电池状态
            val batteryView = fragment.binding!!.deviceBatteryView
            // Empty draws placeholder pods, and Content draws real battery data. A value that is
            // neither falls through both branches and leaves the battery views as last drawn,
            // though requestLayout and invalidate still run.
            val isNoDevice = value.connectedPresentation is DeviceContent.Empty

            // 如果有已连接的设备，显示详细的电池信息；否则显示默认状态
            batteryView.apply {
                if (isNoDevice) {
                    // 无设备时，显示默认的耳机和充电盒
                    binding.llSinglePod.visibility = View.GONE
                    binding.llLeftPod.visibility = View.VISIBLE
                    binding.llRightPod.visibility = View.VISIBLE
                    binding.llCasePod.visibility = View.VISIBLE

                    // 使用默认布局逻辑（包含充电盒）
                    layoutPods(showCase = true)

                    binding.ivLeftPod.setImageResource(R.drawable.ic_default_left_airpod)
                    binding.ivRightPod.setImageResource(R.drawable.ic_default_right_airpod)
                    binding.ivCasePod.setImageResource(R.drawable.ic_default_pod)

                    binding.ivLeftBatteryImg.setImageResource(R.drawable.ic_battery_perhaps_full)
                    binding.ivRightBatteryImg.setImageResource(R.drawable.ic_battery_perhaps_full)
                    binding.ivCaseBatteryImg.setImageResource(R.drawable.ic_battery_perhaps_full)

                    binding.tvLeftCharge.text = context.getString(R.string.battery_left_not_connected)
                    binding.tvRightCharge.text = context.getString(R.string.battery_right_not_connected)
                    binding.tvCaseCharge.text = context.getString(R.string.battery_not_inserted)
                } else if (value.connectedPresentation is DeviceContent.Content) {
                    // 有设备时，显示详细的电池信息
                    val content = value.connectedPresentation as DeviceContent.Content

                    // Single layout shows only the single-pod row and hides the left, right and
                    // case rows.
                    if (content.usesSingleLayout) {
                        // 单颗耳机或小盒子模式
                        binding.llSinglePod.visibility = View.VISIBLE
                        binding.llLeftPod.visibility = View.GONE
                        binding.llRightPod.visibility = View.GONE
                        binding.llCasePod.visibility = View.GONE

                        // 加载耳机图片：有图片路径时使用 Glide 加载
                        val imagePath = content.brandImagePath
                        // A non-empty brandImagePath is loaded from that file with Glide.
                        // Otherwise singleImageRes is applied, and when it is -1 the view keeps
                        // whatever image it already had.
                        if (!imagePath.isNullOrEmpty()) {
                            com.bumptech.glide.Glide.with(context)
                                .load(File(imagePath))
                                .into(binding.ivSinglePod)
                        } else {
                            // 无图片路径时使用默认图标
                            if (content.singleImageRes != -1) {
                                binding.ivSinglePod.setImageResource(content.singleImageRes)
                            }
                        }
                        updatePodStatus(
                            imageView = binding.ivSinglePodBatteryImg,
                            textView = binding.tvSinglePodCharge,
                            batteryLevel = content.singleBattery,
                            isCharging = content.singleCharging,
                            connectedTextRes = R.string.battery_unknown,
                            disconnectedTextRes = R.string.single_disconnect
                        )
                    } else {
                        // 标准 AirPods / PowerBeats 模式
                        binding.llSinglePod.visibility = View.GONE
                        binding.llLeftPod.visibility = View.VISIBLE
                        binding.llRightPod.visibility = View.VISIBLE
                        // showsCaseStatus decides the case row's visibility, the layoutPods call,
                        // and whether the case image and battery are refreshed. When it is false,
                        // the hidden case views keep their previous content.
                        binding.llCasePod.visibility =
                            if (content.showsCaseStatus) View.VISIBLE else View.GONE

                        layoutPods(showCase = content.showsCaseStatus)

                        // The left and right images are set on every standard-layout render, while
                        // the case image is set only when the case row is shown.
                        binding.ivLeftPod.setImageResource(content.leftImageRes)
                        binding.ivRightPod.setImageResource(content.rightImageRes)
                        if (content.showsCaseStatus) {
                            binding.ivCasePod.setImageResource(content.caseImageRes)
                        }
                        updatePodStatus(
                            imageView = binding.ivLeftBatteryImg,
                            textView = binding.tvLeftCharge,
                            batteryLevel = content.leftBattery,
                            isCharging = content.leftCharging,
                            connectedTextRes = R.string.battery_left_unknown,
                            disconnectedTextRes = R.string.battery_left_not_connected
                        )
                        updatePodStatus(
                            imageView = binding.ivRightBatteryImg,
                            textView = binding.tvRightCharge,
                            batteryLevel = content.rightBattery,
                            isCharging = content.rightCharging,
                            connectedTextRes = R.string.battery_right_unknown,
                            disconnectedTextRes = R.string.battery_right_not_connected
                        )
                        if (content.showsCaseStatus) {
                            updatePodStatus(
                                imageView = binding.ivCaseBatteryImg,
                                textView = binding.tvCaseCharge,
                                batteryLevel = content.caseBattery,
                                isCharging = content.caseCharging,
                                connectedTextRes = R.string.battery_case_not_inserted,
                                disconnectedTextRes = R.string.battery_not_inserted
                            )
                        }
                    }
                }
                // Runs after either branch so the battery view re-measures once rows have switched
                // between VISIBLE and GONE.
                requestLayout()
                invalidate()
            }

            // 更新操作按钮
            val deviceConnectionView = fragment.binding!!.deviceConnectionView
            // A new ConnectActionHandler is built for each emission, so a click acts on the
            // buttonAction of the presentation most recently rendered.
            deviceConnectionView.bind(
                value = ConnectUiState(
                    showSwitch = value.showSwitch,
                    buttonText = button,
                    usePrimaryActionStyle = value.usePrimaryActionStyle,
                    onActionClick = ConnectActionHandler(fragment, value),
                )
            )

            // 更新功能区显示
            fragment.autoConnectEnabled = value.usesAuxiliaryEntry

            // Reads back the field assigned just above, so isHqbDevice equals this emission's
            // usesAuxiliaryEntry; the assignment has to stay before this line.
            fragment.binding!!.functionGridView.isHqbDevice = fragment.autoConnectEnabled

            // In-ear detection visibility comes straight from the presentation and is rewritten on
            // every emission.
            fragment.binding!!.functionGridView.showInEarDetection = value.showInEarDetection
        }
    }
}
