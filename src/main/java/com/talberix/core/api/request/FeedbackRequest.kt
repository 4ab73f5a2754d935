/*
 * Immutable feedback submission with the app package, content, contact fields and app version.
 */
package com.talberix.core.api.request

data class FeedbackRequest(
    val appPkgName: String,
    val content: String,
    val qq: String,
    val phone: String,
    val name: String,
    val appVersion: String
)
