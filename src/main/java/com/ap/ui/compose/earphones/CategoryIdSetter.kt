/*
 * Callback that writes each category id it receives into the shared Compose state, replacing the
 * previous value.
 */
package com.ap.ui.compose.earphones

import androidx.compose.runtime.MutableState

internal class CategoryIdSetter(private val categoryState: MutableState<String?>) : Function1<String, Unit> {

    override fun invoke(categoryId: String) {
        categoryState.value = categoryId
    }
}
