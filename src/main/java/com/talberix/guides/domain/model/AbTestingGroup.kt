/*
 * Gson model for one A/B testing group, bounded by min and max.
 */
package com.talberix.guides.domain.model

import com.google.gson.annotations.SerializedName as c

data class AbTestingGroup(
    @c("min")
    val min: Int,
    @c("max")
    val max: Int,
)
