/*
 * The Build fields are read on each call, and a null becomes "". The three channel readers all
 * return AppConfig.channel.
 */
package device

import android.os.Build
import app.earbuds.AppConfig

/** The phone's maker and model, and the distribution channel (also the app market's name). */
object DeviceInfo2 {
    @JvmStatic fun manufacturer(): String = Build.MANUFACTURER ?: ""
    @JvmStatic fun deviceModel(): String = Build.MODEL ?: ""
    @JvmStatic fun channel(): String = AppConfig.channel
    @JvmStatic fun channelName(): String = AppConfig.channel
    @JvmStatic fun getStorePackageName(): String = AppConfig.channel
}
