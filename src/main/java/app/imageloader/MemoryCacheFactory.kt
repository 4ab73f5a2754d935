/*
 * Builds the image loader's memory cache: a strong cache sized as a share of the app's memory
 * class, over a weak cache, with both combined through d.
 */
package app.imageloader

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.loader.ImageLoaderBuilder
import coil.memory.RealStrongMemoryCache

class MemoryCacheFactory(private val factory: ImageLoaderBuilder) : () -> Any {

    override fun invoke(): Any {
        val context = factory.context
        val memoryCachePercent = try {
            // A null ActivityManager makes !! throw, and the catch turns that into the default 0.2
            // share; low-RAM devices get 0.15.
            val am = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
            if (am.isLowRamDevice) 0.15 else 0.2
        } catch (ignored: Exception) {
            0.2
        }
        val weakMemoryCache = coil.memory.e()
        val strongMemoryCache = if (memoryCachePercent > 0.0) {
            // 内存等级（MB）按比例换算为字节
            val cacheSize = (memoryCachePercent * (try {
                val am = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                // The memory class is in megabytes, and the large class applies only when the app
                // declares a large heap. Example: a share of 0.2 and a class of 256 give 0.2 × 256
                // × 1024 × 1024 = 53,687,091 bytes after toInt.
                if ((context.getApplicationInfo().flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) am.getLargeMemoryClass() else am.getMemoryClass()
            } catch (ignored: Exception) {
                256
            }) * 1024.0 * 1024.0).toInt()
            // A non-positive size skips the strong cache and wraps the same weak cache in a_2
            // instead.
            if (cacheSize > 0) {
                RealStrongMemoryCache(cacheSize, weakMemoryCache)
            } else coil.memory.a_2(weakMemoryCache)
        } else coil.memory.a_2(weakMemoryCache)
        return coil.memory.d(strongMemoryCache, weakMemoryCache)
    }
}
