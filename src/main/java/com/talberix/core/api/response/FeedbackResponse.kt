/*
 * Feedback reply whose data, code and msg all default to null.
 */
package com.talberix.core.api.response

data class FeedbackResponse(
    val data: Boolean? = null,
    val code: Int? = null,
    val msg: String? = null
)
