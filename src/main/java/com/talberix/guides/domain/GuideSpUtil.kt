/*
 * Stores two guide-file values in the default MMKV store: whether the guide file has been
 * unzipped, and the unzipped file's name. Each property reads its stored value once, when the
 * object is first initialized. Every assignment then updates the in-memory field and writes the
 * same value through to MMKV. The store is always the default instance because the ID checked is
 * null.
 */
package com.talberix.guides.domain

import android.text.TextUtils
import com.tencent.mmkv.MMKV

object GuideSpUtil {
    /**
     * Keys under which the two values are stored.
     */
    const val IS_UNZIP_GUIDE_FILE = "IS_UNZIP_GUIDE_FILE"
    const val UNZIP_GUIDE_FILE = "UNZIP_GUIDE_FILE"

    /**
     * 是否解压过新手引导文件
     */
    var isAlreadyUnzipGuideFile: Boolean =
        (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
            .getBoolean(IS_UNZIP_GUIDE_FILE, false)
        set(value) {
            // The field is updated first, so later reads in this process return the new value
            // without going back to MMKV.
            field = value
            (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
                .putBoolean(IS_UNZIP_GUIDE_FILE, value)
        }

    /**
     * 解压过的新手引导文件名称
     */
    var unzipGuideFile: String? =
        (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
            .getString(UNZIP_GUIDE_FILE, "")
        set(value) {
            // The initial read returns an empty string when this key has never been stored.
            field = value
            (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
                .putString(UNZIP_GUIDE_FILE, value)
        }
}
