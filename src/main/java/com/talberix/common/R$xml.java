/*
 * Holds int resource identifiers for XML resources as compile-time constants, all sharing the
 * upper bits 0x7f14 and using consecutive entries 0x000c through 0x0010.
 */
package com.talberix.common;

public final class R$xml {
    public static final int standalone_badge=0x7f14000c;

    public static final int standalone_badge_gravity_bottom_end=0x7f14000d;

    public static final int standalone_badge_gravity_bottom_start=0x7f14000e;

    public static final int standalone_badge_gravity_top_start=0x7f14000f;

    public static final int standalone_badge_offset=0x7f140010;

}
