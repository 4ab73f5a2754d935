/*
 * Gson model holding a list of rc_account_id values and a nullable reverse flag.
 */
package com.talberix.guides.domain.model

import com.google.gson.annotations.SerializedName as c

data class RcAccountId(
    @c("reverse")
    val reverse: Boolean?,
    @c("value")
    val value: List<Long>?,
)
