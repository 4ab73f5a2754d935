/*
 * Immutable entry pairing an id, title and drawable icon with its click action.
 */
package app.ui.listener

import androidx.annotation.DrawableRes

data class FunctionItem(
    val id: String,
    val title: String,
    @DrawableRes val iconRes: Int,
    val onClick: () -> Unit
)
