/*
 * Models what a device card shows. Empty is the singleton for having nothing to show. Content is a
 * snapshot of the connected device and its pod data: names, layout flags, battery and charging
 * values for each part, in-ear flags, drawable resources and an optional brand image path.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import androidx.annotation.DrawableRes
import app.earbud.PodDevice

sealed interface DeviceContent {

    object Empty : DeviceContent

    data class Content(
        val device: BluetoothDevice,
        val podDevice: PodDevice,
        val deviceName: String,
        val modelDisplayName: String,
        val address: String?,
        val isSinglePods: Boolean,
        val usesSingleLayout: Boolean,
        val showsCaseStatus: Boolean,
        val singleBattery: Int?,
        val leftBattery: Int?,
        val rightBattery: Int?,
        val caseBattery: Int?,
        val singleCharging: Boolean,
        val leftCharging: Boolean,
        val rightCharging: Boolean,
        val caseCharging: Boolean,
        val leftInEar: Boolean,
        val rightInEar: Boolean,
        @field:DrawableRes val leftImageRes: Int,
        @field:DrawableRes val rightImageRes: Int,
        @field:DrawableRes val caseImageRes: Int,
        @field:DrawableRes val singleImageRes: Int,
        val brandImagePath: String?,
        val maxBattery: Int?,
    ) : DeviceContent {
        /**
         * Checks the single, left, right and case levels and is false only when all four are null;
         * a left level of 80 with the other three null gives true.
         */
        val hasAnyBattery: Boolean
            get() = listOf(
                singleBattery,
                leftBattery,
                rightBattery,
                caseBattery,
            ).any { it != null }
    }
}
