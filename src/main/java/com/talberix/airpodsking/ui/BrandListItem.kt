/*
 * Models the two kinds of brand list rows: a named earphone with an optional image path, or a
 * fixed AirPodsModel with its display name.
 */
package com.talberix.airpodsking.ui

import app.earbud.PodDevice.AirPodsModel

internal sealed class BrandListItem {
    data class BrandEarphone(val displayName: String, val imagePath: String?) : BrandListItem()
    data class StaticModel(val model: AirPodsModel, val displayName: String) : BrandListItem()
}
