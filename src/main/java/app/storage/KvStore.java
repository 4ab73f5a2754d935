/*
 * Gives callers the process-wide default MMKV key-value store.
 */
package app.storage;


import com.tencent.mmkv.MMKV;

public final class KvStore {
    public static MMKV getDefaultStore() {
        return MMKV.defaultMMKV();
    }
}
