package app.storage;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public final class KvStore {
    /**
     * Returns the default MMKV instance on every call.
     */
    public static MMKV getDefaultStore() {
        // no store id is given, so the default instance is used
        return TextUtils.isEmpty(null) ? MMKV.defaultMMKV() : MMKV.mmkvWithID(null);
    }
}
