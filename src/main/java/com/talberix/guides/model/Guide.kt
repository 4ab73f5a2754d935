/*
 * A guide as mapped by Gson, with its activation, items, scheduling and dependencies. The id,
 * name, activation and items are declared non-null, and the segment is left untyped.
 */
package com.talberix.guides.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c

data class Guide(
    @c("activation") val activation: Activation,
    @c("delay_show") val delayShow: Long?,
    @c("id") val id: String,
    @c("items") val items: List<GuideItem>,
    @c("name") val name: String,
    @c("priority") val priority: Int?,
    @c("scheduling") val scheduling: Scheduling?,
    @c("segment") val segment: Any?,
    @c("dependent_guides") val dependentGuides: DependentGuides?
) : Serializable
