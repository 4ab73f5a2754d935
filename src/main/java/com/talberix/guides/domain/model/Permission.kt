package com.talberix.guides.domain.model

import r5.c

/**
 * Fields are nullable, so a partial permission object still parses.
 */
data class Permission(
    @c("type")
    val type: String?,
    @c("user_type_relation")
    val userTypeRelation: String?,
    @c("value")
    val value: List<String>?,
)
