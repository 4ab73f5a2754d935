/*
 * A zero-argument action that, on each call, writes source's product into the Compose state, so
 * readers of that state recompose.
 */
package com.talberix.airpodsking.ui

import androidx.compose.runtime.MutableState
import app.data.EarphoneProductEntity
import product.ModelItem

class StateUpdateAction(val source: ModelItem, val state: MutableState<EarphoneProductEntity?>) :
        (() -> Unit) {
    override fun invoke() {
        state.value = source.product
    }
}
