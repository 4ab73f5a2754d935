/*
 * Ordinals 0, 1 and 2 follow declaration order, lowest power first.
 */
package app.bluetooth.model

/** How hard the BLE scanner works, from least to most power. */
enum class ScanMode {
    LOW_POWER,
    BALANCED,
    LOW_LATENCY,
}
