/*
 * A plain mutable holder for four groups of fixes: overall, left, right and case. Each group has a
 * latitude, a longitude, a place text and a time. Every field is nullable and null until set, so
 * readers must treat any group, or part of one, as absent.
 */
package app.device

/**
 * One headset's last known places, stored as JSON under its Bluetooth address ([address]): for the
 * earbuds and case that were connected, else for the headset as a whole. [state] is the model's name.
 */
class DeviceRecord {
    var name: String? = null
    var address: String? = null
    var state: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var locationAddress: String? = null
    var timeMs: Long? = null
    var leftLatitude: Double? = null
    var leftLongitude: Double? = null
    var leftAddress: String? = null
    var leftTimeMs: Long? = null
    var rightLatitude: Double? = null
    var rightLongitude: Double? = null
    var rightAddress: String? = null
    var rightTimeMs: Long? = null
    var caseLatitude: Double? = null
    var caseLongitude: Double? = null
    var caseAddress: String? = null
    var caseTimeMs: Long? = null
}
