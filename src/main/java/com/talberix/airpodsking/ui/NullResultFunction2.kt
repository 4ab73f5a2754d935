/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.talberix.airpodsking.ui

object NullResultFunction2 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
