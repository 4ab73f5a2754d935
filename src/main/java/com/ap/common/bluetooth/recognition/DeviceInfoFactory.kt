/*
 * Builds the display model for an earbud device from its Bluetooth device and PodDevice state. The
 * listener is probed with safe casts against the earbud, dual-pod, single-pod, brand and normal
 * device types. Each battery, charging and in-ear field is read from whichever cast succeeds, and
 * the earbud type is consulted before the dual type. Battery fractions become whole percentages
 * and are packed with names, address and image resources into DeviceContent.Content. Missing or
 * unsupported input gives DeviceContent.Empty.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.ads.BluetoothUtils
import app.storage.AppContext
import app.brand.BrandDevice
import device.NormalDevice
import apple.DualApplePods
import apple.SingleApplePods
import t1.EarbudDevice
import app.earbud.PodCategories
import app.earbud.PodDevice
import app.earbuds.GenericNonApplePods

object DeviceInfoFactory {

    fun createDeviceInfo(device: BluetoothDevice?, listener: PodDevice?): DeviceContent {
        if (device == null || listener == null)
            return DeviceContent.Empty
        // Devices whose model is not rememberable are still shown when they are generic non-Apple,
        // brand or normal devices.
        if (!PodCategories.isRememberable(listener.model)
            && listener !is GenericNonApplePods
            && listener !is BrandDevice
            && listener !is NormalDevice
        )
            return DeviceContent.Empty

        val earbuds = listener as? EarbudDevice
        val dual = listener as? DualApplePods
        val single = listener as? SingleApplePods
        val brand = listener as? BrandDevice
        val normal = listener as? NormalDevice
        // Every brand device counts as a single unit even when its own isSingleUnit is false. This
        // value drives the layout flags below, while isSinglePods still reports the listener's own
        // value.
        val isSingleUnit = brand != null || listener.isSingleUnit
        val isNormalOnly = brand == null && normal == null && !isSingleUnit

        // Fractions are multiplied by 100 and truncated, so 0.456 becomes 45, and a null fraction
        // stays null.
        val globalBat = (listener.batteryFraction?.times(100))?.toInt()

        // Without earbud or dual-pod data, brand devices and single normal devices show the
        // overall battery in the left slot.
        val leftBat = if (earbuds != null || dual != null) {
            ((earbuds?.leftBatteryPercent ?: dual?.leftBattery)?.times(100))?.toInt()
        } else if (brand != null || (normal != null && isSingleUnit)) globalBat else null

        // A normal device that is not a single unit gets the overall battery in both the right and
        // case slots, and its left slot stays null.
        val rightBat = if (earbuds != null || dual != null) {
            ((earbuds?.rightBatteryPercent ?: dual?.rightBattery)?.times(100))?.toInt()
        } else if (normal != null && !isSingleUnit) globalBat else null

        val caseBat = if (earbuds != null || dual != null) {
            ((earbuds?.caseBatteryPercent ?: dual?.caseBattery)?.times(100))?.toInt()
        } else if (normal != null && !isSingleUnit) globalBat else null

        // The single value is the one battery of a single unit.
        val singleBat = if (isSingleUnit) globalBat else null

        // Takes the first non-null value in the order left, right, case, single, not the largest,
        // so left 40 and right 90 give 40.
        val batteryPercent = listOfNotNull(leftBat, rightBat, caseBat, singleBat).firstOrNull()
        val deviceName = BluetoothUtils.getDeviceName(device)
        val displayName = listener.getDisplayName(AppContext.get())
        val address = device.address

        return DeviceContent.Content(
            device = device,
            podDevice = listener,
            deviceName = deviceName.orEmpty(),
            modelDisplayName = displayName,
            address = address,
            isSinglePods = listener.isSingleUnit,
            usesSingleLayout = isSingleUnit,
            showsCaseStatus = !isSingleUnit,
            singleBattery = singleBat,
            leftBattery = leftBat,
            rightBattery = rightBat,
            caseBattery = caseBat,
            singleCharging = single?.isCharging == true,
            leftCharging = earbuds?.isLeftCharging ?: dual?.isLeftCharging ?: false,
            rightCharging = earbuds?.isRightCharging ?: dual?.isRightCharging ?: false,
            caseCharging = earbuds?.isCaseCharging ?: dual?.isCaseCharging ?: false,
            leftInEar = earbuds?.isLeftPodInEar ?: dual?.isLeftInEar ?: false,
            rightInEar = earbuds?.isRightPodInEar ?: dual?.isRightInEar ?: false,
            leftImageRes = listener.model.leftImageRes,
            rightImageRes = listener.model.rightImageRes,
            singleImageRes = listener.model.singleImageRes,
            caseImageRes = listener.model.caseImageRes,
            brandImagePath = brand?.brandInfo?.primaryImagePath,
            maxBattery = batteryPercent
        )
    }
}
