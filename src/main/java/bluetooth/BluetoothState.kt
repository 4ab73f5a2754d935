/*
 * Plain enum without data; ordinals follow declaration order, ON being 0.
 */
package bluetooth

/** The adapter's power state, from BluetoothAdapter.ACTION_STATE_CHANGED. */
enum class BluetoothState {
    ON,
    OFF,
    TURNING_ON,
    TURNING_OFF,
    UNKNOWN,
}
