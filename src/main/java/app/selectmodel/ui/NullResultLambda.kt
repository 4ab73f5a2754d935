/*
 * Maps any input, including null, to null, ignoring the argument.
 */
package app.selectmodel.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
