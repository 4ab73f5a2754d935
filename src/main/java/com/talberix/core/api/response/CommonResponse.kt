/*
 * Mutable response envelope that defaults to success, code 0, message "success" and null data.
 */
package com.talberix.core.api.response

/**
 * 通用返回体
 */
class CommonResponse<T> {
    var success: Boolean = true
    var code: Int = 0
    var message: String = "success"
    var data: T? = null
}
