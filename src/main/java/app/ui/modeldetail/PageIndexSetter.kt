/*
 * Function object that writes each received index into the shared mutable state.
 */
package app.ui.modeldetail

import androidx.compose.runtime.MutableState

class PageIndexSetter(private val indexState: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        indexState.value = value
    }
}
