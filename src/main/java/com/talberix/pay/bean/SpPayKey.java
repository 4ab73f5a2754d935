/*
 * Groups key names as static string constants that need no instance; the private constructor means
 * INSTANCE is the only object ever made.
 */
package com.talberix.pay.bean;

/**
 * 赞赏用到的SharedPreference key
 */
public final class SpPayKey {

    public static final SpPayKey INSTANCE = new SpPayKey();

    /**
     * 用户是否赞赏过
     */
    public static final String KEY_EVER_DONATE = "user_ever_donate";

    /**
     * 用户赞赏的金额
     */
    public static final String KEY_DONATE_MONEY = "user_donate_money";

    private SpPayKey() {}
}
