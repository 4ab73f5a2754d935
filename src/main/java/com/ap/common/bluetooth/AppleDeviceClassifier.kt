/*
 * Keeps one JSON record per headset address in an MMKV store, with in-memory copies: deviceCache
 * reloads every stored record on first access, and cacheResult updates both maps and writes the
 * record through. moshi must be set before either is first used, since both reach the lazy
 * adapter.
 */
package com.ap.common.bluetooth

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import java.util.Locale

/** Remembers, by address and by name, which headsets were found to be Apple's. */
class AppleDeviceClassifier {
    lateinit var moshi: Moshi
    val tag = "AppleDeviceClassifier"

    private val store by lazy { MMKV.mmkvWithID("apple_device_classifier") }
    private val adapter by lazy { moshi.adapter(DeviceClassificationInfo::class.java) }

    val deviceCache: MutableMap<String, DeviceClassificationInfo> by lazy {
        // Unparsable records are skipped, not removed; a null store gives an empty map.
        store?.allKeys().orEmpty().mapNotNull { key ->
            store?.getString(key, null)?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
        }.associateByTo(HashMap()) { it.address }
    }
    /**
     * Only cacheResult fills this map, so it starts empty in each process, while deviceCache is
     * restored from the store.
     */
    val nameCache = HashMap<String, Boolean>()

    fun cacheResult(address: String, name: String, matched: Boolean) {
        val info = DeviceClassificationInfo(address, name, matched)
        deviceCache[address] = info
        // Locale.ROOT keeps the keys stable under any device language, for example one with
        // Turkish dotted I.
        nameCache[name.lowercase(Locale.ROOT)] = matched
        store?.putString(address, adapter.toJson(info))
    }

    @JsonClass(generateAdapter = true)
    data class DeviceClassificationInfo(
        val address: String,
        val name: String,
        val isAppleDevice: Boolean,
        val timestamp: Long = System.currentTimeMillis(),
        val userConfirmed: Boolean = false,
    )

    companion object {
        val APPLE_NAME_KEYWORDS = listOf("airpods", "beats")
    }
}
