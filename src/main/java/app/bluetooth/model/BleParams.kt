/*
 * Holds two mutable settings: a flag for using the system battery, and an optional system battery
 * percentage that defaults to null.
 */
package app.bluetooth.model

data class BleParams(
    var isUseSystemBattery: Boolean = false,
    var systemBatteryPercent: Float? =null
)
