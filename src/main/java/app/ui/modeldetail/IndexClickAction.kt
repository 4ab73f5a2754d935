/*
 * Binds a fixed index to an Int callback and forwards that index on each invocation.
 */
package app.ui.modeldetail

internal class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
