/*
 * Mutable field entry holding an ID that defaults to -1, plus a key and a value that default to
 * empty.
 */
package com.talberix.core.api.bean

class AppFieldDto {
    /** 字段ID  */
    var fieldId: Long = -1

    /** 字段key  */
    var fieldKey: String = ""

    /** 字段值  */
    var fieldValue: String = ""

    override fun toString(): String {
        return "AppFieldDto(fieldId=$fieldId, fieldKey='$fieldKey', fieldValue='$fieldValue')"
    }
}
