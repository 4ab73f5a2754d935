/*
 * Binds one earphone model to a selection callback so that the callback can later be called with
 * no arguments.
 */
package com.talberix.airpodsking.ui

import app.data.EarphoneModelEntity

class ItemSelectAction(
    val onSelect: (EarphoneModelEntity) -> Unit,
    val item: EarphoneModelEntity
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(item)
    }
}
