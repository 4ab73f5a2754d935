/*
 * Holds one app-wide service; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.talberix.core.init

import com.talberix.core.api.service.BasicLogicService

/** The app's server API, made by MyApplication. */
object LogicRequestSdk {
    lateinit var basicLogicService: BasicLogicService
}
