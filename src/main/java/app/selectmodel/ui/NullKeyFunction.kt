/*
 * Function that ignores its argument and always returns null.
 */
package app.selectmodel.ui

object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
