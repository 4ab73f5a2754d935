/*
 * Sealed, so the when expression in ConfirmAction must cover both subclasses without an else. A
 * Manual imagePath may be null.
 */
package com.talberix.airpodsking.ui

import app.earbud.PodDevice.AirPodsModel

/**
 * A model chosen on the select-model screen: one the app knows ([Detected]), or a catalog model
 * with its picture ([Manual]).
 */
internal sealed class ModelSelection {
    data class Detected(val name: String, val podModel: AirPodsModel) : ModelSelection()
    data class Manual(val name: String, val imagePath: String?) : ModelSelection()
}
