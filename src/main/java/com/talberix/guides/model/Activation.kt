/*
 * Activation settings of a guide, mapped by Gson; only pageView is declared non-null.
 */
package com.talberix.guides.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c

data class Activation(
    @c("frequency") val frequency: String?,
    @c("page_view") val pageView: String,
    @c("repeat_days") val repeatDays: Int?,
    @c("dynamic_type") val dynamicType: String?
) : Serializable
