/*
 * Converts a numeric color resource id into a color int through the activity's getColor; a
 * non-Number argument throws.
 */
package com.talberix.airpodsking.ui

class PopupColorResolver(
    private val activity: PopupStyleActivity
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val resId = (arg as Number).toInt()
        return activity.getColor(resId)
    }
}
