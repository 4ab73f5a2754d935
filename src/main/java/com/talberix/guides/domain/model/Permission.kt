/*
 * Gson model for a permission criterion: a type, a user-type relation and a list of string values.
 */
package com.talberix.guides.domain.model

import com.google.gson.annotations.SerializedName as c

data class Permission(
    @c("type")
    val type: String?,
    @c("user_type_relation")
    val userTypeRelation: String?,
    @c("value")
    val value: List<String>?,
)
