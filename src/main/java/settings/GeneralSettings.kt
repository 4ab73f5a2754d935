/*
 * Builds one Setting per stored key from a private preferences file; each decodes the stored
 * string and falls back to its default when the key is absent.
 */
package settings

import android.content.Context
import app.bluetooth.model.ScanMode
import com.squareup.moshi.Moshi
import debug.DebugSettings

/** The scanner's settings: scan mode and which offloaded features to turn off. */
class GeneralSettings(context: Context, debugSettings: DebugSettings, moshi: Moshi) {
    private val prefs = context.getSharedPreferences("general_settings", Context.MODE_PRIVATE)

    /**
     * ScanMode.valueOf throws IllegalArgumentException when the stored name matches no constant.
     */
    val scanMode = Setting(prefs, "scan_mode", ScanMode.BALANCED) { ScanMode.valueOf(it) }
    /**
     * toBoolean is true only for "true", in any case; any other stored text reads as false.
     */
    val offloadBatching = Setting(prefs, "disable_offload_batching", false) { it.toBoolean() }
    val offloadFiltering = Setting(prefs, "disable_offload_filtering", false) { it.toBoolean() }
    val directCallback = Setting(prefs, "disable_direct_callback", false) { it.toBoolean() }
}
