/*
 * Mutable holder for an app's ID, name and field list, defaulting to -1, an empty string and an
 * empty list.
 */
package com.talberix.core.api.bean

import java.util.ArrayList

class AppConfigurationDto {
    /** 应用ID  */
    var appId: Long = -1

    /** 应用名称  */
    var appName: String = ""

    /** 应用字段列表  */
    var appFields: List<AppFieldDto> = ArrayList()

    override fun toString(): String {
        return "AppConfigurationDto(appId=$appId, appName='$appName', appFields=$appFields)"
    }
}
