/*
 * Handles each connection state sent to the pod service. For a connected state, it first may
 * request a location fix for the device address. It then turns changes in which earbuds are worn
 * into play or pause actions when the in-ear option is on, shows or dismisses the floating pod
 * dialog, speaks a low battery tip, and refreshes the notification and media controller. Two flags
 * on the service, viewModelReady and started, carry state between calls so the dialog and the tip
 * happen once per connection. The NoDevice state clears both flags.
 */
package app.notification

import android.provider.Settings
import app.ads.AppConstants
import app.audio.AudioFocusHelper
import ble.BlePermissions
import app.coord.PathAndStringHelpers
import app.device.LocationSaveCallback
import app.device.LocationUtil
import app.earbud.model.BeatsDevice
import t1.EarbudDevice
import app.floating.SysaLiaFloatingManager
import app.hearing.SpeechReport
import logging.Logger
import app.mode.ModeMapper
import app.permission.DeviceSelector
import app.storage.AppContext
import app.tap.AudioTextPlayer
import app.tap.MsMediaController
import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.bluetooth.recognition.DeviceInfoFactory
import com.ap.common.service.MsPodService
import com.tencent.mmkv.MMKV
import earbud.log.EarbudLogger

class PodMonitorCoroutine(private val service: MsPodService) {
    suspend fun onConnectionState(state: ConnectionState3) {
        val running = MsPodService.isRunning
        if (state is ConnectionState3.Connected) {
            val signal = state.signal
            // A connected state with no device clears started, so the low battery tip below can
            // play again on the next connection.
            if (signal.first == null) {
                service.started = false
            }
            val device = signal.first
            val pods = signal.second
            if (device != null && pods != null) {
                val context = AppContext.get()
                if (DeviceSelector.hasPermissions(context, *BlePermissions.LOCATION_PERMISSIONS)) {
                    val address = device.address
                    if (address != null) {
                        val now = System.currentTimeMillis()
                        val saved = LocationUtil.savedTimes[address]
                        // A missing saved time counts as zero, so a first sighting always passes.
                        // After that, a new fix is requested only once 5 * 60 * 1000 = 300000 ms,
                        // or five minutes, have passed.
                        if (now - (saved ?: 0L) >= 5 * 60 * 1000L) {
                            // putIfAbsent returns null only for the first caller, so a repeated
                            // state for the same address does not start a second request while one
                            // is pending.
                            if (LocationUtil.pendingRequests.putIfAbsent(address, true) == null) {
                                LocationUtil.requestLocation(LocationSaveCallback(address, device, pods))
                            }
                        }
                    }
                } else {
                    Logger.error("LocationUtil", "updateLocationInfo: no location permission")
                }
            }
            val mmkv = MMKV.defaultMMKV()
            // The play and pause logic runs only when the KEY_IN_EAR setting is on, and it is off
            // by default.
            if (mmkv!!.getBoolean("KEY_IN_EAR", false) && device != null) {
                val address = device.address
                if (pods != null) {
                    if (pods.model.isBrandModel()) {
                        EarbudLogger.logSkip(address, "single_pods:${pods.model}")
                    } else if (pods !is EarbudDevice) {
                        EarbudLogger.logSkip(address, "unsupported:${pods.javaClass.simpleName}:${pods.model}")
                    } else {
                        val earbud = pods
                        // While the earbud is online over BLE or worn, a reading counts only after
                        // at least three sightings and with a reliability above zero. Otherwise,
                        // it is taken as it is. For example, seenCounter 2 skips the update and
                        // leaves the previous baseline in deviceStates.
                        val stable = if (earbud.isBleOnline() || earbud.isWearing()) {
                            if (earbud.seenCounter < 3) {
                                EarbudLogger.logSkip(address, "unstable_seen_counter:${earbud.model}:${earbud.seenCounter}")
                                false
                            } else if (earbud.reliability <= 0.0f) {
                                EarbudLogger.logSkip(address, "unstable_reliability:${earbud.model}:${earbud.reliability}")
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                        if (stable) {
                            EarbudLogger.skipReasons.remove(address)
                            val deviceStates = EarbudLogger.deviceStates
                            val oldDevice = deviceStates[address]
                            val oldDual: Boolean
                            val oldLidOpen: Boolean
                            // The two flags are the left and the right earbud in the ear. A previous
                            // device that is not an EarbudDevice, or none at all, has neither.
                            if (oldDevice is EarbudDevice) {
                                oldDual = oldDevice.isLeftPodInEar
                                oldLidOpen = oldDevice.isRightPodInEar
                            } else {
                                oldLidOpen = false
                                oldDual = false
                            }
                            // Each flag pair falls into exactly one of one, both or neither: how many
                            // earbuds are in the ears. For example, only the left one is "one".
                            val oldOne = oldDual xor oldLidOpen
                            val oldBoth = oldDual && oldLidOpen
                            val oldNeither = !oldLidOpen and !oldDual
                            val newDual = earbud.isLeftPodInEar
                            val newLidOpen = earbud.isRightPodInEar
                            val hasCachedBattery = earbud.hasCachedBattery()
                            val hasBatteryPercentage = earbud.hasBatteryPercentage()
                            val newOne = newDual xor newLidOpen
                            val newBoth = newDual and newLidOpen
                            val newNeither = !newDual and !newLidOpen
                            val newCharging = earbud.isCharging() && earbud.isCaseLidOpen
                            // 1 = play, 2 = pause, 3 = no action
                            val option = if (hasCachedBattery && hasBatteryPercentage) {
                                if ((oldNeither and newBoth) or ((oldOne and newBoth) or (oldNeither and newOne))) {
                                    1
                                } else {
                                    val toCase = (oldOne and newNeither) or (oldBoth and newOne) or (newNeither and oldBoth)
                                    val inCase = MMKV.defaultMMKV()
                                    if ((inCase!!.getBoolean("KEY_IN_CASE", false) && newCharging) or toCase) 2 else 3
                                }
                            } else if ((oldNeither and newOne) or (oldNeither and newBoth)) {
                                1
                            } else if ((oldOne and newNeither) or (oldBoth and newNeither)) {
                                2
                            } else {
                                3
                            }
                            // oldDevice is described before deviceStates is overwritten below, so
                            // the text pairs the previous and current readings.
                            val description = "from=[${EarbudLogger.describeDevice(oldDevice)}] " +
                                "to=[${EarbudLogger.describeDevice(earbud)}] " +
                                "option=${PathAndStringHelpers.describePlayOption(option)}"
                            val connectionStates = EarbudLogger.connectionStates
                            // The trace is written only when the text for this address changes, so
                            // repeated identical states are not logged again.
                            if (connectionStates[address] != description) {
                                connectionStates[address] = description
                                Logger.error("IN_EAR_TRACE", "state_changed address=$address $description")
                            }
                            // Only stable readings become the baseline for the next comparison.
                            deviceStates[address] = pods
                            // ModeMapper turns the option into an action code: 0 sends the play
                            // key, 1 sends the pause key, and any other code does nothing.
                            when (ModeMapper.actionFor(option)) {
                                0 -> {
                                    Logger.error("IN_EAR_TRACE", "action=play address=$address")
                                    AudioFocusHelper.audioManager
                                    Logger.error("IN_EAR_TRACE", "audio_play_music")
                                    AudioFocusHelper.sendMediaKey(126)
                                }
                                1 -> {
                                    Logger.error("IN_EAR_TRACE", "action=pause address=$address")
                                    AudioFocusHelper.audioManager
                                    Logger.error("IN_EAR_TRACE", "audio_pause_music")
                                    AudioFocusHelper.sendMediaKey(127)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
            SysaLiaFloatingManager.pendingSignal = signal
            var dialogShown = false
            // The dialog is shown at most once until viewModelReady is cleared, and only once the
            // device content reports a battery value. The flag is set before the overlay
            // permission check, so a missing permission still counts as shown.
            if (!service.viewModelReady) {
                val content = DeviceInfoFactory.createDeviceInfo(device, pods)
                val hasBattery = when (content) {
                    DeviceContent.Empty -> false
                    is DeviceContent.Content -> content.hasAnyBattery
                }
                if (hasBattery) {
                    service.viewModelReady = true
                    if (Settings.canDrawOverlays(AppContext.get())) {
                        SysaLiaFloatingManager.showPodDialog(service, false, signal)
                    } else {
                        Logger.warn("MsPodService", "No draw overlays permission to show pod dialog")
                    }
                    dialogShown = true
                }
            }
            // A connected state without a device clears the flag and closes the window, unless the
            // dialog was just shown.
            if (!dialogShown && service.viewModelReady && device == null) {
                service.viewModelReady = false
                SysaLiaFloatingManager.dismissFloatingWindow()
            }
            var tipPlayed = false
            // The tip needs a device, pods and the low battery voice setting. Beats devices use
            // isLowBattery, earbuds use isLowBatteryTip, and other types never trigger it.
            if (!service.started) {
                val canPlay = device != null && pods != null && AppConstants.isLowBatteryVoiceNotification()
                val lowBattery = if (!canPlay) {
                    Logger.error("MsPodService", "matchPlayLowBatteryTips: $canPlay")
                    false
                } else {
                    when (pods) {
                        is BeatsDevice -> pods.isLowBattery
                        is EarbudDevice -> pods.isLowBatteryTip
                        else -> false
                    }
                }
                if (lowBattery) {
                    service.started = true
                    val status = SpeechReport.describeStatus(pods)
                    AudioTextPlayer.audioManager
                    AudioTextPlayer.speak("低电量提醒：$status")
                    tipPlayed = true
                }
            }
            // With no device the tip cannot have played, so this clears viewModelReady even when
            // the dialog was shown in this call.
            if (!tipPlayed && service.viewModelReady && device == null) {
                service.viewModelReady = false
            }
            service.serviceState.updateNotification(state)
            if (device == null) {
                MsMediaController.releaseWatcher()
            } else {
                MsMediaController.startController()
            }
        } else if (state == ConnectionState3.NoDevice) {
            Logger.error("IN_EAR_TRACE", "service_disconnected")
            // NoDevice resets both flags so the dialog and the tip can happen again on the next
            // connection.
            service.viewModelReady = false
            service.started = false
            service.serviceState.resetNotification()
            MsMediaController.releaseWatcher()
            Logger.error("MsPodService", "设备断开处理完成")
        }
    }
}
