/*
 * Key function that ignores its item and returns null every time.
 */
package app.selectmodel.ui

object NullGridKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
