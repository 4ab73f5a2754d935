/*
 * Defines the closed set of states a headset model-matching flow can report: searching, candidate,
 * recognition and pairing stages, then success, completion or failure. Each state carries the
 * device and model data known at that stage, and a when over the sealed interface must handle
 * every case.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

/**
 * 机型匹配状态。
 */
sealed interface DetectionState {
    data class Searching(
        val showBluetoothSettings: Boolean = false,
    ) : DetectionState
    data class CandidateDetected(
        val device: BluetoothDevice,
        val deviceName: String,
        val isAppleRelated: Boolean,
        val familyLabel: String? = null,
        val candidateModel: PodDevice.AirPodsModel? = null,
    ) : DetectionState
    data class Recognizing(
        val device: BluetoothDevice,
        val familyLabel: String? = null,
    ) : DetectionState
    data class PairingRequired(
        val device: BluetoothDevice,
        val podDevice: PodDevice,
    ) : DetectionState
    /**
     * failureMessage and pod are optional, so this state can also hold an error text or a
     * recognized pod.
     */
    data class PairingInProgress(
        val device: BluetoothDevice,
        val candidateModel: PodDevice.AirPodsModel? = null,
        val failureMessage: String? = null,
        val pod: PodDevice? = null,
    ) : DetectionState
    data class RecognitionSucceeded(
        val device: BluetoothDevice,
        val podDevice: PodDevice,
        val mainDevice: PodDevice?,
    ) : DetectionState
    data class Completed(
        val device: BluetoothDevice,
        val podDevice: PodDevice?,
        val isBonded: Boolean,
    ) : DetectionState
    /**
     * device is optional, so a failure can be reported before any device is known.
     */
    data class RecognitionFailed(
        val message: String,
        val device: BluetoothDevice? = null,
    ) : DetectionState
}
