/*
 * Each call replaces any earlier choice and raises the flag; nothing here lowers it again.
 */
package com.talberix.airpodsking.ui

/** A model picked on the screen is held, and its confirmation dialog shows. */
internal class SelectModelSelectAction(private val activity: SelectModelComposeActivity) : (ModelSelection) -> Unit {
    override fun invoke(selection: ModelSelection) {
        activity.selectedModel.value = selection
        activity.resultVisible.value = true
    }
}
