/*
 * Keeps a guide's start and expiration times as raw nullable strings, with no date parsing here.
 */
package com.talberix.guides.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Scheduling(
    // 新手引导过期时间
    @SerializedName("expiration_time") val expirationTime: String?,
    // 新手引导开始时间
    @SerializedName("start_time") val startTime: String?,
) : Serializable {

    /**
     * Prints only these two time fields.
     */
    override fun toString(): String {
        return "Scheduling(expirationTime=$expirationTime, startTime=$startTime)"
    }
}
