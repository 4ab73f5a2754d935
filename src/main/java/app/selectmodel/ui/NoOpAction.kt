/*
 * Shared callback for places that need an action but should do nothing.
 */
package app.selectmodel.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
