/*
 * Wraps one preference key in a StateFlow, so readers can take the current value or collect it.
 * The stored value is read and decoded only once, at construction.
 */
package settings

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One stored setting: its [value] and a [flow] that emits it. */
class Setting<T>(prefs: SharedPreferences, key: String, default: T, decode: (String) -> T) {
    /**
     * A missing key skips decode and uses the default; a decoder that returns null also falls back
     * to it.
     */
    private val state = MutableStateFlow(prefs.getString(key, null)?.let(decode) ?: default)
    val flow: StateFlow<T> = state
    val value: T get() = state.value
}
