/*
 * Keeps insertion-ordered, String-keyed maps of UI refresh, battery source, UI snapshot and
 * retained device state, plus static helpers for battery text, model filtering and change
 * detection. The state is held in data classes, and the companion helpers need no instance.
 */
package com.ap.common.bluetooth.v2

import app.bluetooth.model.DeviceModelManager
import app.brand.BrandEarphoneInfoLoader
import app.earbud.PodDevice
import app.earbud.PodDevice.AirPodsModel
import beacon.AppleBeacon
import kotlin.math.abs

class InEarDetectionCheckListener(
    val bleDeviceModelManager: DeviceModelManager, brandEarphoneInfoLoader: BrandEarphoneInfoLoader
) {
    val brandEarphoneInfoLoader: BrandEarphoneInfoLoader = brandEarphoneInfoLoader

    /**
     * LinkedHashMap keeps insertion order, so iteration returns entries oldest-inserted first;
     * re-putting an existing key keeps its original position.
     */
    val uiRefreshStates: LinkedHashMap<String, UiRefreshState> = LinkedHashMap()
    val batterySourceStates: LinkedHashMap<String, BatterySourceState> = LinkedHashMap()
    val uiSnapshots: LinkedHashMap<String, UiSnapshot> = LinkedHashMap()
    val retainedPods: LinkedHashMap<String, RetainedPod> = LinkedHashMap()


    /**
     * As a data class, two snapshots are equal only when every field matches, including the
     * nullable ones.
     */
    data class UiSnapshot(
        val address: String?,
        val model: AirPodsModel?,
        val displayName: String?,
        val useSystemBattery: Boolean,
        val singleBattery: Int?,
        val leftBattery: Int?,
        val rightBattery: Int?,
        val caseBattery: Int?,
        val singleCharging: Boolean?,
        val leftCharging: Boolean?,
        val rightCharging: Boolean?,
        val caseCharging: Boolean?,
        val allInEar: Boolean?,
        val leftInEar: Boolean?,
        val rightInEar: Boolean?,
        val lidState: String?
    )


    data class UiRefreshState(
        val snapshot: UiSnapshot?,
        val emittedAt: Long
    )

    /**
     * The default timestamp is taken in epoch milliseconds each time an instance is built without
     * an explicit value.
     */
    data class RetainedPod(
        val device: PodDevice,
        val updatedAt: Long = System.currentTimeMillis()
    )

    /**
     * Both fields are var, so an entry can be updated in place without replacing it in the map.
     */
    data class BatterySourceState(
        var source: Int,
        var switchedAt: Long
    )

    companion object {
        // Placeholder frame: type 7 with 25 zero bytes of payload.
        @JvmField
        val placeholderFrame = AppleBeacon.Message(
            7, 25, ByteArray(25).copyOf(25)
        )

        @JvmStatic
        fun percentText(value: Float): String {
            // toInt truncates toward zero, so 0.456f gives 45.6 and then "45%".
            return (value * 100).toInt().toString() + "%"
        }

        @JvmStatic
        fun isFakeAirPods(model: AirPodsModel): Boolean {
            // True only for the seven FAKE_ models listed; every other model returns false.
            return model == AirPodsModel.FAKE_AIRPODS_GEN1 || model == AirPodsModel.FAKE_AIRPODS_GEN2 || model == AirPodsModel.FAKE_AIRPODS_PRO || model == AirPodsModel.FAKE_AIRPODS_GEN3 || model == AirPodsModel.FAKE_AIRPODS_GEN4 || model == AirPodsModel.FAKE_AIRPODS_PRO2 || model == AirPodsModel.FAKE_AIRPODS_PRO3
        }

        @JvmStatic
        fun isBatteryChangeSignificant(
            threshold: Float, oldValue: Float?, newValue: Float?
        ): Boolean {
            // Moving between an unknown state and a real reading, in either direction, counts as
            // a change, while staying unknown does not.
            if (oldValue == null || newValue == null) return (oldValue == null) != (newValue == null)
            // The difference must exceed the threshold strictly: threshold 0.25, old 0.5 and new
            // 0.75 differ by exactly 0.25, giving false.
            return abs(oldValue - newValue) > threshold
        }

    }
}
