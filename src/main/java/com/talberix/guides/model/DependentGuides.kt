/*
 * Other guides a guide depends on, together with their relation value.
 */
package com.talberix.guides.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c

data class DependentGuides(
    @c("value") val value: List<String>?,
    @c("relation") val relation: String?
) : Serializable
