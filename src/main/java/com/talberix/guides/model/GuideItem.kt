/*
 * Holds one guide step read by Gson, with each property bound to a snake_case JSON key through
 * @SerializedName. Every property is nullable, so a key missing from the JSON leaves that property
 * null.
 */
package com.talberix.guides.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable lets a whole step go through Java serialization.
 */
data class GuideItem(
    @SerializedName("accessibility") val accessibility: String?,
    @SerializedName("action_title") val actionTitle: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("deep_link") val deepLink: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("next_guide_id") val nextGuideId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("view_id") val viewId: String?,
    // 目标 view 可视化扩展参数
    @SerializedName("view_padding") val viewPadding: List<Int>?,
    @SerializedName("show_target_view") val showTargetView: Boolean?,
    @SerializedName("view_type") val viewType: String?,
    @SerializedName("rotate_delay_show") val rotateDelayShow: Long?,
): Serializable
