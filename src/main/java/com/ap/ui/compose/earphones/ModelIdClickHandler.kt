/*
 * Click callback that passes the captured entry's itemId to onSelect each time it is invoked.
 */
package com.ap.ui.compose.earphones

import app.device.model.DeviceEntry

internal class ModelIdClickHandler(
    private val onSelect: (String) -> Unit,
    private val model: DeviceEntry
) : Function0<Unit> {

    override fun invoke() {
        val id = model.itemId
        onSelect(id)
    }
}
