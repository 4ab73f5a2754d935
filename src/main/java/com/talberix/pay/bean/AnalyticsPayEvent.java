/*
 * Collects the donate flow's analytics event names as static string constants; the private
 * constructor leaves INSTANCE as the only object.
 */
package com.talberix.pay.bean;

public final class AnalyticsPayEvent {

    /**
     * Created eagerly at class load; the constants themselves can be read without touching it.
     */
    public static final AnalyticsPayEvent INSTANCE = new AnalyticsPayEvent();

    // 赞赏选择
    public static final String DONATE_CHOOSE = "donate_choose";

    // 生成赞赏订单成功
    public static final String DONATE_ORDER_CREATE_SUCCESS = "donate_order_create_success";

    // 生成赞赏订单失败
    public static final String DONATE_ORDER_CREATE_FAIL = "donate_order_create_fail";

    // 赞赏成功
    public static final String DONATE_SUCCESS = "donate_success";

    // 赞赏失败
    public static final String DONATE_FAIL = "donate_fail";

    private AnalyticsPayEvent() {}
}
