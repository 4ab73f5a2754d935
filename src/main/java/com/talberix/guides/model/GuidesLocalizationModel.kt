/*
 * Wraps a two-level string map read by Gson from the localization key, or null when that key is
 * absent.
 */
package com.talberix.guides.model

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class GuidesLocalizationModel (
    @SerializedName("localization") val localization: HashMap<String, HashMap<String, String>>?,
)
