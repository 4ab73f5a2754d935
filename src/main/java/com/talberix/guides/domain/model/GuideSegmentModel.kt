/*
 * Gson model for segment targeting criteria read from guide JSON. It maps snake_case keys onto
 * nested AbTestingGroup, Permission and RcAccountId models. Every field is nullable, since Gson
 * leaves absent keys null.
 */
package com.talberix.guides.domain.model

import com.google.gson.annotations.SerializedName as c

data class GuideSegmentModel(
    @c("ab_testing_group")
    val abTestingGroup: List<AbTestingGroup>?,
    @c("brand_id")
    val brandId: List<String>?,
    @c("first_sign_in_date")
    val firstSignInDate: String?,
    @c("max_app_version")
    val maxAppVersion: String?,
    @c("min_app_version")
    val minAppVersion: String?,
    @c("permission")
    val permission: Permission?,
    @c("rc_account_id")
    val rcAccountId: RcAccountId?,
    @c("user_type")
    val userType: List<String>?,
    @c("ffs_key")
    val ffsKey: String?,
)
