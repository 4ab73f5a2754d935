/*
 * Turns each ConnectionState3 value into the quick-settings tile's label and icon. It is called
 * through the suspending invoke operator with each new state. A connected state with battery data
 * gets a battery label and the earbuds icon, while an empty presentation, one without batteries,
 * or no device falls back to the app name with the plain icon.
 */
package app.notification

import logging.Logger
import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.service.NotificationTileService
import com.ap.common.service.NotificationTileService.Companion.valueOrZero
import com.talberix.airpodsking.R

class PodMonitorCollector(
    private val service: NotificationTileService,
) {
    suspend operator fun invoke(value: ConnectionState3) {
        Logger.e(
            "NotificationTileService",
            "OutputDevicePresentation Update -> ${value}"
        )

        when (value) {
            is ConnectionState3.Connected -> {
                Logger.e(
                    "NotificationTileService",
                    "设备连接更新: ${value.device.address}"
                )
                val presentation = value.connectedPresentation
                // With single layout, one value is formatted into the battery_format_single
                // string; otherwise left, right and case, each passed through valueOrZero, are
                // joined by pipes, so left 80, right 75 and case 60 give "80|75|60".
                val label = when (presentation) {
                    DeviceContent.Empty -> {
                        service.getString(R.string.app_name)
                    }

                    is DeviceContent.Content -> {
                        if (presentation.hasAnyBattery) {
                            if (presentation.usesSingleLayout) {
                                service.getString(R.string.battery_format_single)
                                    .format(presentation.singleBattery.valueOrZero())
                            } else {
                                "${presentation.leftBattery.valueOrZero()}|${
                                    presentation.rightBattery.valueOrZero()
                                }|${presentation.caseBattery.valueOrZero()}"
                            }
                        } else {
                            service.getString(R.string.app_name)
                        }
                    }
                }
                // The earbuds icon uses the same test that picks a battery label over the app
                // name, so icon and label always agree.
                service.updateTileLabel(
                    label = label,
                    isEarbudsIcon = presentation is DeviceContent.Content && presentation.hasAnyBattery
                )
            }

            ConnectionState3.NoDevice -> {
                Logger.e("NotificationTileService", "当前无可展示设备")
                service.updateTileLabel(service.getString(R.string.app_name), isEarbudsIcon = false)
            }
        }
    }
}
