/*
 * Root Gson object carrying the guides list, typed non-nullable unlike the item fields.
 */
package com.talberix.guides.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GuidesModel(
    @SerializedName("guides") val guides: List<Guide>,
) : Serializable
