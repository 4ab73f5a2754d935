/*
 * Works out the earbud model and display name for a connection route. resolveIdentity serves the
 * non-Apple selection modes. It combines a per-mode profile, the bound-device contexts for the
 * given address and for the selected address, the advertised name and the caller's model.
 * resolveAirPodsModel prefers a pinned Apple model and otherwise maps a listed prefix value to one
 * of the FAKE_ models. tryResolve returns only stored Beats Studio models. Contexts are fetched
 * from the provider on every call; the only state kept is the lazily built profile table.
 */
package app.earbuds

import app.bluetooth.model.SelectedDevice
import app.earbud.BoundDeviceContext
import app.earbud.BoundDeviceContextProvider
import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import app.privacy.AirPodsModelUtil

class RouteIdentityResolver(
    private val boundDeviceContextProvider: BoundDeviceContextProvider,
) {

    /**
     * resolveAirPodsModel and tryResolve always leave displayName null; only resolveIdentity fills
     * it.
     */
    data class Identity(
        val model: AirPodsModel,
        val displayName: String?,
    )

    /**
     * Per-mode rules. Modes without inferModelFromName depend on defaultModel alone. The Vivo and
     * Oplus profiles have no defaultModel, so for them resolution can end in null.
     */
    private data class RouteIdentityProfile(
        val supportedModels: Set<AirPodsModel>,
        val defaultModel: AirPodsModel?,
        val defaultDisplayName: String,
        val inferModelFromName: ((String?) -> AirPodsModel?)? = null,
        val inferDisplayNameFromName: ((String?) -> String?)? = null,
    )

    /**
     * Returns null when no step yields a model.
     */
    fun resolveIdentity(
        address: String,
        selectionMode: PodFactory.PodSelectionMode,
        model: AirPodsModel?,
        displayName: String?,
        deviceName: String?,
    ): Identity? {
        /**
         * If selectionMode has no profile, every supported-set check below tests against an empty
         * set, so the method returns null.
         */
        val profile = profiles[selectionMode]
        /**
         * The name comes from the caller, then the stored name for this address, then the stored
         * name for the selected device. A blank name counts as missing at each step.
         */
        val resolvedDeviceName = deviceName.takeIf { !it.isNullOrBlank() }
            ?: boundDeviceContextProvider(address).storedDeviceName.takeIf { !it.isNullOrBlank() }
            ?: boundDeviceContextProvider(SelectedDevice.selectedAddress).storedDeviceName.takeIf { !it.isNullOrBlank() }

        /**
         * Returns a model only if it is in the profile's supported set. Example: in Vivo mode with
         * a pinned GENERIC_NON_APPLE_TWS and the stored name "iQOO TWS", inference gives
         * IQOO_TWS1E, which is supported, so it is returned.
         */
        fun resolveConcreteStored(context: BoundDeviceContext): AirPodsModel? {
            val stored = context.storedModel
            // Only a pinned non-Apple model can override inference, since every profile lists only
            // non-Apple models.
            if (!context.isPinnedModel || !stored.isNonApple) return null
            return when (stored) {
                AirPodsModel.GENERIC_NON_APPLE_TWS ->
                    (context.storedDeviceName ?: resolvedDeviceName)
                        .let { name -> profile?.inferModelFromName?.invoke(name) }
                        ?.takeIf { it in profile?.supportedModels.orEmpty() }
                else -> stored.takeIf { it in profile?.supportedModels.orEmpty() }
            }
        }

        // Pinned stored models win, then a supported name match, then the caller's model,
        // then any name match, then the profile default.
        val resolvedModel =
            listOf(
                boundDeviceContextProvider(address),
                boundDeviceContextProvider(SelectedDevice.selectedAddress),
            ).firstNotNullOfOrNull(::resolveConcreteStored)
                ?: profile?.inferModelFromName?.invoke(resolvedDeviceName)?.takeIf { it in profile?.supportedModels.orEmpty() }
                ?: model?.takeIf { it in profile?.supportedModels.orEmpty() }
                ?: profile?.inferModelFromName?.invoke(resolvedDeviceName)
                ?: profile?.defaultModel

        /**
         * Example: in Oplus mode with nothing pinned, the name "Buds" and a null model, no step
         * matches and defaultModel is null, so no Identity is returned.
         */
        return resolvedModel?.let { resolvedModelValue ->
            Identity(
                model = resolvedModelValue,
                displayName = displayName ?: when {
                    // A displayName from the caller always wins. Any concrete model uses its own
                    // label, and only the generic model falls back to name inference.
                    resolvedModelValue != AirPodsModel.GENERIC_NON_APPLE_TWS -> resolvedModelValue.label
                    else ->
                        profile?.inferDisplayNameFromName?.invoke(resolvedDeviceName)
                            ?: profile?.defaultDisplayName
                            ?: resolvedModelValue.label
                },
            )
        }
    }

    /**
     * Only a pinned model that is not non-Apple is considered here. Otherwise the prefix decides.
     */
    fun resolveAirPodsModel(address: String, prefix: Int?): Identity? {
        val pinnedCtx = boundDeviceContextProvider(address)
        val pinned = pinnedCtx
            .takeIf { it.isPinnedModel }
            ?.storedModel
            ?.takeIf { !it.isNonApple }
            ?.let { stored ->
                val mode = pinnedCtx.parseFamily - 1
                val resolved = if (mode == 0 || mode == 1) {
                    AirPodsModelUtil.getModel(stored, false)
                } else stored
                // A result of NO_SAVE_MODEL or a fake model is dropped, so resolution falls
                // through to the prefix mapping.
                resolved.takeIf { it != AirPodsModel.NO_SAVE_MODEL && !it.isFake }
            }
        if (pinned != null) return Identity(model = pinned, displayName = null)

        // A null or unlisted prefix gives null, and so no Identity.
        val derived = when (prefix) {
            0x02 -> AirPodsModel.FAKE_AIRPODS_GEN1
            0x0F -> AirPodsModel.FAKE_AIRPODS_GEN2
            0x0E -> AirPodsModel.FAKE_AIRPODS_PRO
            0x13 -> AirPodsModel.FAKE_AIRPODS_GEN3
            0x1B -> AirPodsModel.FAKE_AIRPODS_GEN4
            0x14 -> AirPodsModel.FAKE_AIRPODS_PRO2
            0x27 -> AirPodsModel.FAKE_AIRPODS_PRO3
            else -> null
        }
        return derived?.let { Identity(model = it, displayName = null) }
    }

    /**
     * Built on first use and then shared by later calls.
     */
    private val profiles: Map<PodFactory.PodSelectionMode, RouteIdentityProfile> by lazy {
        mapOf(
            PodFactory.PodSelectionMode.NON_APPLE_SAMSUNG to RouteIdentityProfile(
                supportedModels = setOf(AirPodsModel.SAMSUNG_GALAXY_BUDS2),
                defaultModel = AirPodsModel.SAMSUNG_GALAXY_BUDS2,
                defaultDisplayName = "Samsung Buds",
            ),
            PodFactory.PodSelectionMode.NON_APPLE_XIAOMI to RouteIdentityProfile(
                supportedModels = setOf(AirPodsModel.REDMI_BUDS4_QCB),
                defaultModel = AirPodsModel.REDMI_BUDS4_QCB,
                defaultDisplayName = "Redmi Buds",
            ),
            PodFactory.PodSelectionMode.NON_APPLE_VIVO to RouteIdentityProfile(
                supportedModels = setOf(
                    AirPodsModel.VIVO_TWS2,
                    AirPodsModel.VIVO_TWS3,
                    AirPodsModel.IQOO_TWS1E,
                ),
                defaultModel = null,
                defaultDisplayName = "Vivo / IQOO",
                inferModelFromName = { name ->
                    val lower = name.orEmpty().lowercase()
                    when {
                        // The order of checks matters. "vivo TWS 3" contains no "iqoo" but does
                        // contain "tws 3", so it maps to VIVO_TWS3 before the broader "vivo"
                        // branch is reached.
                        lower.contains("iqoo") -> AirPodsModel.IQOO_TWS1E
                        lower.contains("tws 3") || lower.contains("tws3") -> AirPodsModel.VIVO_TWS3
                        lower.contains("vivo") || lower.contains("tws 2") || lower.contains("tws2") -> AirPodsModel.VIVO_TWS2
                        else -> null
                    }
                },
                inferDisplayNameFromName = { name ->
                    val lower = name.orEmpty().lowercase()
                    when {
                        // A name containing both "iqoo" and "vivo" is shown as iQOO, because iqoo
                        // is checked first.
                        lower.contains("iqoo") -> "iQOO TWS"
                        lower.contains("vivo") -> "vivo TWS"
                        else -> "Vivo / IQOO"
                    }
                },
            ),
            PodFactory.PodSelectionMode.NON_APPLE_FDEE to RouteIdentityProfile(
                supportedModels = setOf(AirPodsModel.HUAWEI_FREEBUDS_PRO),
                defaultModel = AirPodsModel.HUAWEI_FREEBUDS_PRO,
                defaultDisplayName = "Huawei FreeBuds",
            ),
            PodFactory.PodSelectionMode.NON_APPLE_OPLUS to RouteIdentityProfile(
                supportedModels = setOf(AirPodsModel.OPPO_ENCO_X2, AirPodsModel.ONEPLUS_BUDS_ACE),
                defaultModel = null,
                defaultDisplayName = "OPPO / OnePlus",
                inferModelFromName = { name ->
                    val lower = name.orEmpty().lowercase()
                    when {
                        // A name containing both "oneplus" and "oppo" maps to ONEPLUS_BUDS_ACE,
                        // because this branch is checked first.
                        lower.contains("oneplus") ||
                            lower.contains("buds ace") ||
                            lower.contains("budsace") ->
                            AirPodsModel.ONEPLUS_BUDS_ACE
                        lower.contains("oppo") ||
                            lower.contains("enco x2") ||
                            lower.contains("encox2") ->
                            AirPodsModel.OPPO_ENCO_X2
                        else -> null
                    }
                },
                inferDisplayNameFromName = { name ->
                    val lower = name.orEmpty().lowercase()
                    when {
                        // An unmatched name gives null here, so resolveIdentity falls back to
                        // defaultDisplayName.
                        lower.contains("oneplus") -> "OnePlus Buds"
                        lower.contains("oppo") -> "OPPO Enco"
                        else -> null
                    }
                },
            ),
        )
    }

    /**
     * MTK Beats are known only by the model stored for them, or for the selected device, since
     * their advertisement names none.
     */
    fun tryResolve(address: String): Identity? =
        listOf(boundDeviceContextProvider(address), boundDeviceContextProvider(SelectedDevice.selectedAddress))
            .firstNotNullOfOrNull { context -> context.storedModel.takeIf { it in beatsStudioModels } }
            ?.let { Identity(model = it, displayName = null) }

    companion object {
        /**
         * tryResolve checks the address context before the selected-device context. The first
         * stored model found in this set wins.
         */
        val beatsStudioModels: Set<AirPodsModel> = setOf(
            AirPodsModel.BEATS_STUDIO_BUDS,
            AirPodsModel.BEATS_STUDIO_BUDS_PLUS,
        )
    }
}
