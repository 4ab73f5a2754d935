/*
 * Passes the id of the held BrandCategory to the onConfirm callback when invoked.
 */
package app.selectmodel.ui

class ConfirmClickHandler(val onConfirm: (String) -> Unit, val modelInfo: BrandCategory) : () -> Unit {
    override fun invoke() {
        this.onConfirm.invoke(this.modelInfo.id)
    }
}
