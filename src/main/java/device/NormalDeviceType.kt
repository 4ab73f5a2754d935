/*
 * Declaration order fixes each shape's ordinal and its place in values().
 */
package device

/** The shape of a headset the app knows no model of. */
enum class NormalDeviceType {
    TWS,
    OVER_EAR,
    EAR_HOOK,
}
