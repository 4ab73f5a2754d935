/*
 * Plain holder for a pay request: user id, app key, subject, float amount, pay type, remark.
 */
package com.talberix.pay.bean

data class AppPayRequestBean(
    var userId: Long = 0L,
    var appKey: String = "",
    var subject: String = "",
    var amount: Float = 0f,
    var payType: String = "",
    var remark: String = ""
)
