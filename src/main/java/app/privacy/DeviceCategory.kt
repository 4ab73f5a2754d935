/*
 * Five plain constants carrying no data of their own.
 */
package app.privacy

/** The groups the earphone catalog lists models under. */
enum class DeviceCategory {
    AIRPODS,
    BEATS,
    HQB,
    OTHER,
    BRAND_EARPHONE,
}
