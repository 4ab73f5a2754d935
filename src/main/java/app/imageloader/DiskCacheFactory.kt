/*
 * Supplies the image loader's disk cache, building it on first use and storing it in
 * DiskCacheHolder so later calls return the same instance.
 */
package app.imageloader

import app.cache.DiskCacheHolder
import app.disk.ImageDiskCache
import app.io.CacheFiles
import app.loader.ImageLoaderBuilder
import okio.Path.Companion.toOkioPath

class DiskCacheFactory(private val factory: ImageLoaderBuilder) : () -> Any {

    override fun invoke(): Any {
        val lock = DiskCacheHolder
        val context = factory.context
        // Reading and assigning DiskCacheHolder.diskCache under one lock keeps concurrent callers
        // from each building their own cache.
        synchronized(lock) {
            val diskCache = DiskCacheHolder.diskCache
            if (diskCache != null) return diskCache
            val builder = ImageDiskCache.Builder()
            // mkdirs makes sure the cache directory exists before it is resolved into the
            // builder's directory.
            val cacheDirectory =context.cacheDir.apply { mkdirs() }
            builder.directory = CacheFiles.resolve(cacheDirectory).toOkioPath()
            val newDiskCache = builder.build()
            DiskCacheHolder.diskCache = newDiskCache
            return newDiskCache
        }
    }
}
