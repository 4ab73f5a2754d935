/*
 * Holds one brand category for model selection: an id, a display name, a built-in flag and an
 * optional brand.
 */
package app.selectmodel.ui

import app.data.BrandEntity

data class BrandCategory(
    val id: String,
    val displayName: String,
    val isBuiltIn: Boolean,
    val brand: BrandEntity?,
)
