/*
 * Queries the application's meta-data on every call, with no caching; a missing bundle or key
 * yields an empty string, and any value is converted with toString.
 */
package channel

import android.content.pm.PackageManager
import app.storage.AppContext

/** Reads the distribution channel the package was built for, from its UMENG_CHANNEL meta-data. */
object ChannelReader {
    @JvmStatic
    fun read(): String {
        val app = AppContext.get()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    }
}
