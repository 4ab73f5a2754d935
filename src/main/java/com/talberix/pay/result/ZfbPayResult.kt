/*
 * Both keys are read once at construction; a missing or null value becomes "", so neither property
 * is ever null.
 */
package com.talberix.pay.result

/** The map an Alipay payment hands back: its status code ("9000" is paid) and the result text. */
class ZfbPayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String = rawResult["resultStatus"].orEmpty()
    val result: String = rawResult["result"].orEmpty()
}
