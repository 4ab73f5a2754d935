/*
 * Static pay type codes, with a private constructor leaving INSTANCE the sole object.
 */
package com.talberix.pay.bean;

public final class PayType {

    public static final PayType INSTANCE = new PayType();

    public static final String TYPE_WX = "wx";
    public static final String TYPE_ZFB = "zfb";

    private PayType() {}
}
