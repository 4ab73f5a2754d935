/*
 * Returns a device identifier string. When the looked-up value is null or rejected by f_2.a_7, it
 * falls back to a fixed run of 24 "f" characters.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.a.a.f_2;

public class UTDevice {
    private static String c(Context context) {
        a_2 record = b_2.b(context);
        return (record == null || f_2.a_7(record.e())) ? "ffffffffffffffffffffffff" : record.e();
    }

    private static String d(Context context) {
        String utdid = c_2.a(context).g();
        return (utdid == null || f_2.a_7(utdid)) ? "ffffffffffffffffffffffff" : utdid;
    }

    /**
     * Both public entry points only delegate: getUtdid reads through b_2, and getUtdidForUpdate
     * reads through c_2.
     */
    @Deprecated
    public static String getUtdid(Context context) {
        return c(context);
    }

    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        return d(context);
    }
}
