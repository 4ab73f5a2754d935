/*
 * If MMKV gives no default store, the popup also counts as enabled.
 */
package core

import com.tencent.mmkv.MMKV

object OverlayHelper {
    /** The app's own switch for the connect popup, on unless the user turned it off. */
    fun isEnabled(): Boolean = MMKV.defaultMMKV()?.getBoolean("KEY_SHOW_CONNECT_DIALOG", true) ?: true
}
