package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.ads.BluetoothUtils
import app.storage.AppContext
import app.brand.BrandDevice
import device.NormalDevice
import earbud.CasePod
import earbud.ChargingPod
import earbud.EarPod
import earbud.LeftRightPod
import earbud.MultiPod
import app.earbud.PodCategories
import app.earbud.PodDevice
import earbud.SimplePod
import app.earbuds.GenericNonApplePods

object DeviceInfoFactory {

    /**
     * Returns EMPTY when either argument is null, or when the model cannot be remembered and the
     * listener is none of the generic, brand or normal kinds.
     */
    fun createDeviceInfo(device: BluetoothDevice?, listener: PodDevice?): DeviceContent {
        if (device == null || listener == null)
            return DeviceContent.Empty.EMPTY
        if (!PodCategories.isRememberable(listener.getModel())
            && listener !is GenericNonApplePods
            && listener !is BrandDevice
            && listener !is NormalDevice
        )
            return DeviceContent.Empty.EMPTY

        val multi = listener as? MultiPod
        val case = listener as? CasePod
        val chargingCase = listener as? ChargingPod
        val sysaLia = listener as? EarPod
        val leftRight = listener as? LeftRightPod
        val simplePod = listener as? SimplePod
        val brand = listener as? BrandDevice
        val normal = listener as? NormalDevice
        // Brand devices always count as single units, even when listener.isSingleUnit is false.
        val isSingleUnit = brand != null || listener.isSingleUnit
        val isNormalOnly = brand == null && normal == null && !isSingleUnit

        // Fractions are scaled and truncated to whole percent, so 0.876 becomes 87.
        val globalBat = (listener.batteryFraction?.times(100))?.toInt()

        val leftBat = if (multi != null) {
            (multi.leftFraction?.times(100))?.toInt()
        } else if (brand != null || (normal != null && isSingleUnit)) globalBat else null

        // The right value reads the case's leftFraction and the case value reads its
        // rightFraction.
        val rightBat = if (case != null) {
            (case.leftFraction?.times(100))?.toInt()
        } else if (normal != null && !isSingleUnit) globalBat else null

        val caseBat = if (case != null) {
            (case.rightFraction?.times(100))?.toInt()
        } else if (normal != null && !isSingleUnit) globalBat else null

        // The single value comes only from the charging case fraction, and only when the device is
        // not brand, not normal and not a single unit.
        val singleBat = if (isNormalOnly)
            (chargingCase?.getCaseFraction()?.times(100))?.toInt()
        else null

        // Takes the first non-null value in the order left, right, case, single, so a known left
        // value always wins.
        val batteryPercent = listOfNotNull(leftBat, rightBat, caseBat, singleBat).firstOrNull()
        val deviceName = BluetoothUtils.getDeviceName(device)
        val displayName = listener.getDisplayName(AppContext.get())
        val address = device.address

        return DeviceContent.Content(
            device = device,
            podDevice = listener,
            deviceName = deviceName,
            displayName = displayName,
            address = address,
            isSingleUnit = listener.isSingleUnit,
            isSingleOrBrand = isSingleUnit,
            isNormalDevice = isNormalOnly,
            batteryLeft = leftBat,
            batteryRight = rightBat,
            batteryCase = caseBat,
            batterySingle = singleBat,
            isChargingLeft = sysaLia?.isSingleCharging == true,
            isChargingLeftSingle = leftRight?.isLeftCharging == true,
            isChargingRight = leftRight?.isRightCharging == true,
            isChargingCase = chargingCase?.isCaseCharging == true,
            isLeftInEar = simplePod?.isLeftInEar == true,
            isRightInEar = simplePod?.isRightInEar == true,
            resLeft = listener.getModel().leftImageRes,
            resRight = listener.getModel().getRightImageRes(),
            resSingle = listener.getModel().singleImageRes,
            resCase = listener.getModel().caseImageRes,
            iconUrl = brand?.brandInfo?.primaryImagePath,
            batteryFirst = batteryPercent
        )
    }
}
