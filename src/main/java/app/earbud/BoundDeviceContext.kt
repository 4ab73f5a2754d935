package app.earbud

/**
 * Contextual snapshot of a stored/paired earbud device, built from the
 * device model manager.
 *
 * Constructed via [BoundDeviceContextProvider.createContext].
 */
data class BoundDeviceContext(
    val address: String?,
    val storedModel: PodDevice.AirPodsModel,
    val storedDeviceName: String?,
    val isPinnedModel: Boolean,     // stored model is neither NO_SAVE_MODEL nor unrememberable
    val isUserSelectedModel: Boolean, // address is stored by the model manager
    val parseFamily: Int,         // category of the stored model, see podCategory
)
