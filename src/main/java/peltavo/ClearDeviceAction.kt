/*
 * Click callback that clears the selected-device state by setting it to null.
 */
package peltavo

import androidx.compose.runtime.MutableState

/** 将 state 置空 */
class ClearDeviceAction(val state: MutableState<DeviceItem?>) : Function0<Unit> {
    override fun invoke() {
        state.value = null
    }

}
