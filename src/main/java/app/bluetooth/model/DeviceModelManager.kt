/*
 * Tracks earbud models per Bluetooth address in two in-memory maps: sessionDevices for
 * auto-recognized models and storedDevices for models the user picked. onAutoRecognize and
 * storeUserModel both go through updateModel to decide whether a record changed. When it did, they
 * encode the record with Moshi, save it under the address in one of two MMKV stores, reset
 * AppConstants recognition state and cache, and request a refresh on the bus. Lookups prefer
 * storedDevices over sessionDevices and report NO_SAVE_MODEL when nothing matches. moshi is
 * lateinit and must be assigned before either store method runs.
 */
package app.bluetooth.model

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import app.ads.AppConstants
import app.ads.BluetoothUtils
import app.ads.DeviceNameProvider
import app.storage.AppContext
import app.earbud.PodCategories
import app.earbud.PodDevice
import logging.Logger
import app.privacy.AirPodsModelUtil
import logging.LogTags
import com.ap.common.bluetooth.DeviceInfo
import com.ap.common.bluetooth.recognition.RefreshSignalBus
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import device.ConnectedDevice

class DeviceModelManager(private val deviceStateRefreshBus:RefreshSignalBus) {
    internal val tag = LogTags.create("PodDevice", "BleDeviceModelManager")
    private val traceTag = "HOME_SYNC_TRACE"
    /**
     * Auto-recognized records, written by updateModel when autoRecognized is true; LinkedHashMap
     * keeps insertion order.
     */
    internal val sessionDevices: MutableMap<String, DeviceInfo> = LinkedHashMap()
    /**
     * User-selected records, written by updateModel when autoRecognized is false; every lookup
     * below checks this map first.
     */
    internal val storedDevices: MutableMap<String, DeviceInfo> = LinkedHashMap()
    private val pendingDevices: MutableMap<String, DeviceInfo> = LinkedHashMap()
    /** Addresses whose new-device offer the user closed. */
    val dismissedDevices: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * MMKV instance ids: storeName backs getMmkv, which holds auto-recognized JSON, and
     * userStoreName backs getUserMmkv, which holds user choices.
     */
    private val storeName = "dmm"
    private val userStoreName = "usd"
    internal val migrationVersionKey = "migration_version"
    internal val storeVersion = 2

    // 延迟初始化MMKV实例
    private val mmkvStore: MMKV? by lazy {
        // Both ids are non-empty, so the named instance is opened rather than the default one;
        // lazy defers opening until the first access.
        if (TextUtils.isEmpty(storeName)) MMKV.defaultMMKV() else MMKV.mmkvWithID(storeName)
    }
    private val userMmkvStore: MMKV? by lazy {
        if (TextUtils.isEmpty(userStoreName)) MMKV.defaultMMKV() else MMKV.mmkvWithID(userStoreName)
    }
    /**
     * Must be assigned before onAutoRecognize or storeUserModel creates an adapter; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi

    /**
     * 自动识别并保存
     */
    fun onAutoRecognize(devicePair: Pair<BluetoothDevice?, PodDevice?>){
        // Both halves of the pair are required; if either is null, the call returns before logging
        // or storing anything.
        val device = devicePair.first ?: return
        val podDevice = devicePair.second  ?:return
        val address = device.address
        val deviceNameParam = BluetoothUtils.getDeviceName(device).orEmpty()
        val defaultDeviceName = podDevice.getDisplayName(AppContext.get())
        // A blank Bluetooth name falls back to the pod's display name, so deviceName is empty only
        // when that display name is empty too.
        val deviceName = if (deviceNameParam.isBlank()) defaultDeviceName else deviceNameParam

        val rawModel = podDevice.model
        // NO_SAVE_MODEL and unknown models are kept as they are. Otherwise the pod category's
        // ordinal picks the mapping: 0 calls AirPodsModelUtil.getModel with true, 1 calls it with
        // false, and any other ordinal keeps the raw model.
        val normalizedModel =
            if (rawModel == PodDevice.AirPodsModel.NO_SAVE_MODEL || rawModel.isUnknown()) {
                rawModel
            } else {
                when (PodCategories.getPodCategory(rawModel).ordinal) {
                    0 -> AirPodsModelUtil.getModel(rawModel, true)
                    1 -> AirPodsModelUtil.getModel(rawModel, false)
                    else -> rawModel
                }
            }

        val traceMsg = StringBuilder()
            .append("store_auto_recognize")
            .append(" address=").append(address)
            .append(" rawModel=").append(rawModel)
            .append(" normalizedModel=").append(normalizedModel)
            .append(" deviceName=").append(deviceName)
            .toString()
        Logger.log(traceTag, traceMsg)

        // updateModel reports a change whenever deviceName is non-empty, so each such recognition
        // rewrites the session record and its timestamp before the connected device is saved.
        if (address != null && updateModel(address, normalizedModel, deviceName, true)) {
            DeviceNameProvider.saveConnectedDevice(ConnectedDevice(address, deviceName, System.currentTimeMillis()))
            // Reads back the record updateModel just wrote and encodes it; an empty result skips
            // the MMKV write, the reset and the refresh.
            sessionDevices[address]?.let { info ->
                DeviceInfoToJsonFunction(moshi.adapter(DeviceInfo::class.java)).invoke(info)?.let { json ->
                    if (json.isNotEmpty()) {
                        getMmkv()?.putString(address, json)

                        // The recognition reset and cache clear run only after the JSON is
                        // written; refresh code 4 matches the one storeUserModel sends.
                        AppConstants.resetRecognition()
                        AppConstants.clearCache()

                        deviceStateRefreshBus.requestRefresh(4)
                        val refreshMsg = StringBuilder()
                            .append("store_user_model_refresh_requested")
                            .append(" address=").append(address)
                            .append(" model=").append(info.model)
                            .toString()
                        Logger.log("MANUAL_MODEL_TRACE", refreshMsg)
                    }
                }
            }
        }
    }

    /**
     * 存储用户手动选择的型号
     */
    fun storeUserModel(model: PodDevice.AirPodsModel, address: String?, deviceName: String) {
        // A null address returns before anything is logged.
        if (address == null) return
        val reqMsg = StringBuilder()
            .append("store_user_model_request")
            .append(" address=").append(address)
            .append(" model=").append(model)
            .append(" deviceName=").append(deviceName)
            .toString()
        Logger.log("MANUAL_MODEL_TRACE", reqMsg)

        // Writes into storedDevices; the call stops if updateModel reports no change.
        if (!updateModel(address, model, deviceName, false)) return

        // Encodes the fresh user record; an empty or null JSON string skips the user-store write,
        // the reset and the refresh.
        val info = storedDevices[address] ?: return
        val json = DeviceInfoStoreFunction(moshi.adapter(DeviceInfo::class.java)).invoke(info)
        if (json.isNullOrEmpty()) return
        getUserMmkv()?.putString(address, json)

        val doneMsg = StringBuilder()
            .append("store_user_model_done")
            .append(" address=").append(address)
            .append(" model=").append(info.model)
            .append(" userSelected=").append(isStored(address))
            .append(" storedDisplay=").append(
                info.brandEarphoneDisplayName
                    ?: info.model
            )
            .toString()
        Logger.log("MANUAL_MODEL_TRACE", doneMsg)

        // Same reset-and-refresh sequence as onAutoRecognize, but it follows a write to the user
        // store.
        AppConstants.resetRecognition()
        AppConstants.clearCache()

        deviceStateRefreshBus.requestRefresh(4)
        val refreshMsg = StringBuilder()
            .append("store_user_model_refresh_requested")
            .append(" address=").append(address)
            .append(" model=").append(info.model)
            .toString()
        Logger.log("MANUAL_MODEL_TRACE", refreshMsg)

    }

    /**
     * Both getters return the lazily opened stores, so the first call creates the MMKV instance.
     */
    fun getMmkv(): MMKV? {
        return mmkvStore
    }
    fun getUserMmkv():MMKV? {
        return userMmkvStore
    }


    /** A stored pod may seed recognition unless the model was only auto-recognised before. */
    fun shouldReuseStoredSeed(address: String): Boolean = !sessionDevices.containsKey(address)

    /**
     * A user-selected record wins over an auto-recognized one; a null or unknown address gives
     * null.
     */
    fun findDeviceInfo(address: String?): DeviceInfo? {
        if (address == null) return null

        if (storedDevices.containsKey(address)) {
            return storedDevices[address]
        }

        if (sessionDevices.containsKey(address)) {
            return sessionDevices[address]
        }

        return null
    }



    /**
     * Uses the same priority as findDeviceInfo. For example, an address held only in
     * sessionDevices with model X returns X, but a stored entry for that address overrides it. Any
     * miss gives NO_SAVE_MODEL.
     */
    fun findModel(address: String?): PodDevice.AirPodsModel {
        if (address == null) return PodDevice.AirPodsModel.NO_SAVE_MODEL

        if (storedDevices.containsKey(address)) {
            return storedDevices[address]?.model ?: PodDevice.AirPodsModel.NO_SAVE_MODEL
        }

        if (sessionDevices.containsKey(address)) {
            return sessionDevices[address]?.model ?: PodDevice.AirPodsModel.NO_SAVE_MODEL
        }

        return PodDevice.AirPodsModel.NO_SAVE_MODEL
    }


    /**
     * A record whose model is NO_SAVE_MODEL counts as having no model.
     */
    fun hasModel(address: String?): Boolean {
        if (address == null) return false
        val model = findModel(address)
        return model != PodDevice.AirPodsModel.NO_SAVE_MODEL
    }


    /**
     * Checks only storedDevices, so an address known only through auto-recognition returns false.
     */
    fun isStored(address: String?): Boolean {
        if (address == null) return false
        return storedDevices.containsKey(address)
    }


    /**
     * Picks the map from autoRecognized, replaces the address's record when a write is warranted,
     * and returns whether it wrote.
     */
    fun updateModel(address: String, model: PodDevice.AirPodsModel, deviceName: String, autoRecognized: Boolean): Boolean {
        val target = if (autoRecognized) sessionDevices else storedDevices
        val currentInfo = target[address]
        val existingModel = currentInfo?.model
        val normalizedModelChanged = existingModel != model

        // Example: existing model A, new model A and name "" returns false and leaves the map
        // alone; the same call with name "Pods" returns true.
        val shouldUpdate = when {
            existingModel == null -> true
            normalizedModelChanged -> true
            deviceName.isNotEmpty() -> true
            else -> false
        }

        if (!shouldUpdate) return false

        // An empty name keeps the previous non-empty name, otherwise "" is stored. For example, a
        // model change with "" keeps the old name.
        val resolvedName = when {
            deviceName.isNotEmpty() -> deviceName
            currentInfo?.deviceName?.isNotEmpty() == true -> currentInfo.deviceName
            else -> ""
        }

        // Each write builds a whole new record with the current time rather than editing the old
        // one, so only the name is carried over from it.
        val newInfo = DeviceInfo(
            model = model,
            deviceName = resolvedName,
           //保存的当前时间
            timestamp = System.currentTimeMillis()
        )

        target[address] = newInfo

        return true
    }
}
