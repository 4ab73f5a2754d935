/*
 * Backs an androidx PreferenceDataStore with the PreferenceEntry objects passed to the
 * constructor, so a preference screen reads and writes those entries instead of shared
 * preferences. Each getter or putter looks up the one entry whose key matches and casts or writes
 * its value. A key that matches no entry, or matches more than one, throws d with the call and its
 * arguments. String sets are never stored.
 */
package com.ap.common.preferences

import androidx.preference.PreferenceDataStore
import mb.d
import prefs.PreferenceEntry

open class PreferenceStoreMapper(
    private vararg val entries: PreferenceEntry<*>,
) : PreferenceDataStore() {
    /**
     * The default value is never returned and only appears in the error text. With two entries
     * both keyed "a", singleOrNull finds no single match and the call throws.
     */
    final override fun getBoolean(
        key: String,
        defValue: Boolean,
    ): Boolean =
        entries
            .singleOrNull { it.key == key }
            ?.let { it.value() as Boolean }
            ?: throw d("getBoolean(key=$key, defValue=$defValue)")

    final override fun getFloat(
        key: String?,
        defValue: Float,
    ): Float =
        entries
            .singleOrNull { it.key == key }
            ?.let { it.value() as Float }
            ?: throw d("getFloat(key=$key, defValue=$defValue)")

    final override fun getInt(
        key: String?,
        defValue: Int,
    ): Int =
        entries
            .singleOrNull { it.key == key }
            ?.let { it.value() as Int }
            ?: throw d("getInt(key=$key, defValue=$defValue)")

    final override fun getLong(
        key: String?,
        defValue: Long,
    ): Long =
        entries
            .singleOrNull { it.key == key }
            ?.let { it.value() as Long }
            ?: throw d("getLong(key=$key, defValue=$defValue)")

    /**
     * A stored null is returned as null because the cast is to a nullable String.
     */
    final override fun getString(
        key: String,
        defValue: String?,
    ): String? {
        val entry = entries.singleOrNull { it.key == key }
            ?: throw d("getString(key=$key, defValue=$defValue)")
        return entry.value() as String?
    }

    /**
     * Any string-set read throws, whatever the key.
     */
    final override fun getStringSet(
        key: String?,
        defValue: Set<String>?,
    ): Set<String>? =
        throw d("getStringSet(key=$key, defValue=$defValue)")

    /**
     * Here defValue is the new value, passed straight to the entry's setValue.
     */
    final override fun putBoolean(
        key: String,
        defValue: Boolean,
    ) = entries
        .singleOrNull { it.key == key }
        ?.setValue(defValue)
        ?: throw d("putBoolean(key=$key, defValue=$defValue)")

    final override fun putFloat(
        key: String?,
        defValue: Float,
    ) = entries
        .singleOrNull { it.key == key }
        ?.setValue(defValue)
        ?: throw d("putFloat(key=$key, defValue=$defValue)")

    final override fun putInt(
        key: String?,
        defValue: Int,
    ) = entries
        .singleOrNull { it.key == key }
        ?.setValue(defValue)
        ?: throw d("putInt(key=$key, defValue=$defValue)")

    final override fun putLong(
        key: String?,
        defValue: Long,
    ) = entries
        .singleOrNull { it.key == key }
        ?.setValue(defValue)
        ?: throw d("putLong(key=$key, defValue=$defValue)")

    final override fun putString(
        key: String,
        defValue: String?,
    ) {
        // A missing or duplicated key throws, so a putString call never writes to more than one
        // entry.
        val entry = entries.singleOrNull { it.key == key }
        if (entry != null) {
            entry.setValue(defValue)
        } else {
            throw d("putString(key=$key, defValue=$defValue)")
        }
    }

    final override fun putStringSet(
        key: String?,
        defValue: Set<String>?,
    ) {
        // Set values are not supported.
        throw d("putStringSet(key=$key, defValue=$defValue)")
    }
}
