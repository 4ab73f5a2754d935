package com.talberix.pay.bean

/**
 * Holds both payment channels' parameters; prepayId and packageValue serve WeChat, orderBody
 * serves Alipay, and payType selects which set applies.
 */
class AppPayOrderDto {
    var succes: Boolean = false
    var appId: String = ""
    var partnerId: String = ""//商户号
    var prepayId: String = ""//预支付交易会话ID
    var packageValue: String = ""//扩展字段
    var nonceStr: String = ""// 随机字符串
    var timeStamp: String = ""// 时间戳
    var sign: String = ""//签名
    var orderBody: String = ""//支付宝订单信息
    var payType: String = ""//支付方式
}
