/*
 * Copies the app's manifest meta-data into a shared key-value map, which other code can read once
 * initMetaInfo has been called with the Application.
 */
package metainfo

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import logging.Logger

/**
 * the config for meta info
 *
 */
object MetaInfoConfig {

    /**
     * key = AndroidManifest.xml中meta-data 的 name 节点的值
     * value = <meta-data/> 标签下面的 value 节点的值，例如 "testvalue"
     *
     * 注意：key不能相同的key，同key的别名meta-data后面的会覆盖前面的
     */
    @JvmField
    val metaInfoMap = HashMap<String, Any?>()

    @JvmStatic
    fun initMetaInfo(context: Application) {
        Logger.e("MetaInfoConfig", "initAllMetaInfo")
        var applicationInfo: ApplicationInfo? = null
        // API 33 and later use the ApplicationInfoFlags overload and older levels use the int
        // flag; any failure prints the stack trace and returns with the map unchanged.
        applicationInfo = try {
            if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            } else {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        if (applicationInfo != null) {
            // Clearing happens only after a successful lookup, so a repeated call replaces old
            // entries, and a manifest without meta-data leaves the map empty.
            metaInfoMap.clear()
            val data = applicationInfo.metaData
            if (data != null) {
                val iterator = data.keySet().iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    metaInfoMap[key] = data.get(key)
                }
            }
            Logger.e("MetaInfoConfig", "allMetaMap = $metaInfoMap")
        }
    }

}
