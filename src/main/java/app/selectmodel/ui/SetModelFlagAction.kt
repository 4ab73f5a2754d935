/*
 * A no-argument callback that sets the view model's modelFlag value to true on each invocation.
 */
package app.selectmodel.ui

import com.ap.ui.selectmodel.SelectModelViewModel

class SetModelFlagAction(private val model: SelectModelViewModel) : () -> Unit {
    override fun invoke() {
        model.modelFlag.value = true
    }
}
