/*
 * A singleton function that ignores its argument and always returns null.
 */
package com.talberix.airpodsking.ui

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return null
    }
}
