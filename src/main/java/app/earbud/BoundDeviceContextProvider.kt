/*
 * Builds a BoundDeviceContext for an address from the model manager's stored model, stored device
 * name and stored flag. From the model it then derives the pinned flag and the parse family.
 */
package app.earbud

import app.bluetooth.model.DeviceModelManager

class BoundDeviceContextProvider(
    private val bleDeviceModelManager: DeviceModelManager,
) {
    operator fun invoke(address: String?): BoundDeviceContext = createContext(address)

    fun createContext(address: String?): BoundDeviceContext {
        val model = bleDeviceModelManager.findModel(address)
        // A blank address is stored as null in the context, but the manager lookups above and
        // below still receive the raw address.
        val normalAddress = address?.takeIf { it.isNotBlank() }
        val storedDeviceName = bleDeviceModelManager.findDeviceInfo(address)?.deviceName
            ?.takeIf { it.isNotBlank() }
        val isPinnedModel = (model != PodDevice.AirPodsModel.NO_SAVE_MODEL
                && !model.isUnrememberable())
        val isUserSelectedModel = bleDeviceModelManager.isStored(address)
        val parseFamily = model.podCategory

        return BoundDeviceContext(
            normalAddress,
            model,
            storedDeviceName,
            isPinnedModel,
            isUserSelectedModel,
            parseFamily,
        )
    }
}
