/*
 * Wraps a selection callback and a model as a no-argument function that passes the model on.
 */
package com.ap.ui.compose.earphones

import app.data.EarphoneModelEntity

class ModelSelectAction(
    val onSelect: (EarphoneModelEntity) -> Unit,
    val model: EarphoneModelEntity,
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(model)
    }
}
