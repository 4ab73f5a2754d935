/*
 * Describes a pod recognised from a Bluetooth scan, and the catalog of models it can be. Most
 * members are derived from three sources: the stored scanResult (address, rssi, name), bleParams
 * (the system battery) and the model enum (single unit, display name, vendor flags). Implementers
 * supply the identity, the sighting counters and reliability. The other defaults feed into one
 * another: batteryFraction feeds hasBattery, and videoResources feeds supportsAnimation. The
 * enum's vendor drives the AirPods, clone, MTK and non-Apple tests, and isBatteryReported combines
 * the vendor with isKnownBrandModel.
 */
package app.earbud

import android.app.Application
import androidx.annotation.DrawableRes
import app.bluetooth.model.BleParams
import com.ap.common.bluetooth.BleScanResult
import com.talberix.airpodsking.R
import vendor.Vendor
import java.util.UUID

/**
 * Earbuds recognised from one Bluetooth advertisement: which model they are, when and how often
 * they were seen, and what the advertisement tells about them.
 */
interface PodDevice {
    /**
     * New ids come from newIdentifier in the companion object, which is random and carries nothing
     * of the address or the model.
     */
    val identifier: UUID
    val seenLastAt: Long
    val seenFirstAt: Long
    val seenCounter: Int
    val scanResult: BleScanResult

    /** How sure the recognition is, from 0; it grows with each sighting. */
    val reliability: Float
    /**
     * Source of systemBatteryPercent, and through it of the default batteryFraction and
     * hasBattery.
     */
    val bleParams: BleParams
    val model: AirPodsModel

    val address: String get() = scanResult.address

    /** The signal strength, averaged over the sightings where known. */
    val rssi: Int get() = scanResult.rssi
    /**
     * By default this returns rssi unchanged, so both read the same value unless an implementer
     * overrides one of them.
     */
    val rssiOrDefault: Int get() = rssi

    /** Headphones or a single earpiece, rather than two earbuds and a case. */
    val isSingleUnit: Boolean get() = model.isSingleUnit

    /** The battery the phone's Bluetooth reports for the device, 0 to 1. */
    val systemBatteryPercent: Float? get() = bleParams.systemBatteryPercent

    /** The one battery level of the device, 0 to 1, where it has one. */
    val batteryFraction: Float? get() = systemBatteryPercent

    /**
     * True whenever batteryFraction is non-null. With the defaults, that is whenever the system
     * reports a battery for the device, so a reported level of 0 still counts.
     */
    val hasBattery: Boolean get() = batteryFraction != null

    /**
     * Uses the advertised name unless it is null or empty, and otherwise the model's display name.
     * For example, an empty name on AIRPODS_PRO gives "AirPods Pro".
     */
    fun getDisplayName(context: Application): String = scanResult.name?.takeIf { it.isNotEmpty() } ?: model.displayName

    /**
     * Gives the enum constant's name, such as AIRPODS_PRO, not its display name. Since models are
     * stored by name, renaming an entry changes this key.
     */
    fun modelName(): String = model.name

    /**
     * The popup's pod and case animations, as raw resource ids. The app bundles no model videos,
     * so each id is -1, which the popup reads as no animation.
     */
    fun videoResources(): VideoResources = VideoResources(-1, -1, -1, -1)

    /**
     * Tests only the light pod video. With the default resources every id is -1, so this is false
     * unless videoResources is overridden.
     */
    fun supportsAnimation(): Boolean = videoResources().podVideoLight() != -1

    /**
     * Holds four raw resource ids behind getters; -1 marks a missing one.
     */
    class VideoResources(private val podLight: Int, private val podDark: Int, private val caseLight: Int, private val caseDark: Int) {
        fun podVideoLight() = podLight
        fun podVideoDark() = podDark
        fun caseVideoLight() = caseLight
        fun caseVideoDark() = caseDark
    }

    /** For the logs. */
    fun describe(): String = "${model.name}($address, seen=$seenCounter, reliability=$reliability)"

    /** The models the app knows; they are stored by name. */
    enum class AirPodsModel(
        val displayName: String,
        val vendor: Vendor,
        /** The model id in Apple's proximity-pairing advertisement. */
        val appleModelCode: Int? = null,
        /** Headphones or a single earpiece. */
        val isSingleUnit: Boolean = false,
        @DrawableRes val leftImageRes: Int = R.drawable.ic_default_left_airpod,
        @DrawableRes val rightImageRes: Int = R.drawable.ic_default_right_airpod,
        @DrawableRes val caseImageRes: Int = R.drawable.ic_default_case,
        @DrawableRes val singleImageRes: Int = R.drawable.ic_default_pod,
    ) {
        /**
         * Apple entries carry their proximity-pairing code, while clones, generic kinds and other
         * brands leave it null. No entry passes any image, so every model uses the default
         * drawables.
         */
        AIRPODS_GEN1("AirPods", Vendor.APPLE, 0x0220),
        AIRPODS_GEN2("AirPods 2", Vendor.APPLE, 0x0F20),
        AIRPODS_GEN3("AirPods 3", Vendor.APPLE, 0x1320),
        AIRPODS_GEN4("AirPods 4", Vendor.APPLE, 0x1B20),
        AIRPODS_PRO("AirPods Pro", Vendor.APPLE, 0x0E20),
        AIRPODS_PRO2("AirPods Pro 2", Vendor.APPLE, 0x1420),
        AIRPODS_PRO3("AirPods Pro 3", Vendor.APPLE, 0x2720),
        /**
         * Setting isSingleUnit to true makes hasSingleImage and usesCustomImage true, so the
         * detail page and the model list show singleImageRes.
         */
        AIRPODS_MAX("AirPods Max", Vendor.APPLE, 0x0A20, isSingleUnit = true),
        BEATS_FIT_PRO("Beats Fit Pro", Vendor.APPLE, 0x1220),
        BEATS_FLEX("Beats Flex", Vendor.APPLE, 0x1020, isSingleUnit = true),
        BEATS_SOLO_3("Beats Solo 3", Vendor.APPLE, 0x0620, isSingleUnit = true),
        BEATS_SOLO_4("Beats Solo 4", Vendor.APPLE, 0x2520, isSingleUnit = true),
        BEATS_SOLO_BUDS("Beats Solo Buds", Vendor.APPLE, 0x2620),
        BEATS_SOLO_PRO("Beats Solo Pro", Vendor.APPLE, 0x0C20, isSingleUnit = true),
        BEATS_STUDIO_3("Beats Studio 3", Vendor.APPLE, 0x0920, isSingleUnit = true),
        /**
         * The two MTK entries are neither AirPods nor non-Apple: isAirPods and isNonApple both
         * come out false. Yet isBatteryReported is true for them, because their vendor is not
         * OTHER.
         */
        BEATS_STUDIO_BUDS("Beats Studio Buds", Vendor.MTK, 0x1120),
        BEATS_STUDIO_BUDS_PLUS("Beats Studio Buds +", Vendor.MTK, 0x1620),
        BEATS_STUDIO_PRO("Beats Studio Pro", Vendor.APPLE, 0x1720, isSingleUnit = true),
        BEATS_X("BeatsX", Vendor.APPLE, 0x0520, isSingleUnit = true),
        POWERBEATS_3("Powerbeats 3", Vendor.APPLE, 0x0320, isSingleUnit = true),
        POWERBEATS_4("Powerbeats 4", Vendor.APPLE, 0x0D20, isSingleUnit = true),
        POWERBEATS_PRO("Powerbeats Pro", Vendor.APPLE, 0x1D20),
        /**
         * Clones have vendor HQB, so isAirPods, isFake and isHqbCompatible are all true for them,
         * and they have no Apple model code.
         */
        FAKE_AIRPODS_GEN1("华强北 AirPods", Vendor.HQB),
        FAKE_AIRPODS_GEN2("华强北 AirPods 2", Vendor.HQB),
        FAKE_AIRPODS_GEN3("华强北 AirPods 3", Vendor.HQB),
        FAKE_AIRPODS_GEN4("华强北 AirPods 4", Vendor.HQB),
        FAKE_AIRPODS_PRO("华强北 AirPods Pro", Vendor.HQB),
        FAKE_AIRPODS_PRO2("华强北 AirPods Pro 2", Vendor.HQB),
        FAKE_AIRPODS_PRO3("华强北 AirPods Pro 3", Vendor.HQB),
        /**
         * The three NORMAL_ kinds are generic, so isIdentified is false for them. That makes
         * isKnownBrandModel, and with it isBatteryReported, false.
         */
        NORMAL_TWS("蓝牙耳机", Vendor.OTHER),
        NORMAL_OVER_EAR("头戴式耳机", Vendor.OTHER, isSingleUnit = true),
        NORMAL_EAR_HOOK("挂耳式耳机", Vendor.OTHER, isSingleUnit = true),
        /**
         * Named brands with vendor OTHER count as known brand models, so isBatteryReported is true
         * for them. For example, SAMSUNG_GALAXY_BUDS2 is not unknown, not generic and not
         * BRAND_EARPHONE.
         */
        SAMSUNG_GALAXY_BUDS2("Galaxy Buds2", Vendor.OTHER),
        HUAWEI_FREEBUDS_PRO("HUAWEI FreeBuds Pro", Vendor.OTHER),
        REDMI_BUDS4_QCB("Redmi Buds 4", Vendor.OTHER),
        VIVO_TWS2("vivo TWS 2", Vendor.OTHER),
        VIVO_TWS3("vivo TWS 3", Vendor.OTHER),
        IQOO_TWS1E("iQOO TWS 1e", Vendor.OTHER),
        OPPO_ENCO_X2("OPPO Enco X2", Vendor.OTHER),
        ONEPLUS_BUDS_ACE("OnePlus Buds Ace", Vendor.OTHER),
        /**
         * Excluded from isIdentified by name even though it is not generic, so it reports no
         * battery either.
         */
        GENERIC_NON_APPLE_TWS("真无线耳机", Vendor.OTHER),
        /**
         * Counts as identified but is excluded from isKnownBrandModel, so isBatteryReported is
         * false for it.
         */
        BRAND_EARPHONE("品牌耳机", Vendor.OTHER),
        /**
         * The only entry for which isUnknown and isUnrememberable hold.
         */
        NO_SAVE_MODEL("未知耳机", Vendor.OTHER);

        val label: String get() = displayName
        fun label(): String = displayName
        fun displayName(): String = displayName

        /** The pairing screen's tip, connect video, other video and still image; -1 where the model has none. */
        fun tipResId(): Int = -1
        fun connectVideoRes(): Int = -1
        fun fallbackVideoRes(): Int = -1
        /**
         * Returns singleImageRes, which no entry overrides, so every model gives the default pod
         * drawable here.
         */
        fun modelImageRes(): Int = singleImageRes

        /** The detail page's pictures: one for a single unit, else the case, the left and the right earbud; -1 for none. */
        fun hasSingleImage(): Boolean = isSingleUnit
        fun singleImageRes(): Int = singleImageRes
        fun mainImageRes(): Int = caseImageRes
        fun secondaryImageRes(): Int = leftImageRes
        fun tertiaryImageRes(): Int = rightImageRes
        fun extraImageRes(): Int = -1
        val isAirPods: Boolean get() = vendor == Vendor.APPLE || vendor == Vendor.HQB
        val isFake: Boolean get() = vendor == Vendor.HQB
        /**
         * Excludes Apple, clone and MTK models, leaving only vendor OTHER.
         */
        val isNonApple: Boolean get() = !isAirPods && vendor != Vendor.MTK

        /** Whether the advertisement carries the battery. */
        val isBatteryReported: Boolean get() = vendor != Vendor.OTHER || isKnownBrandModel()

        fun vendor(): Vendor = vendor

        /** The model list's picture: a single unit shows its one picture, a pair its left earbud. */
        val usesCustomImage: Boolean get() = isSingleUnit
        val customImageRes: Int get() = singleImageRes
        val defaultImageRes: Int get() = leftImageRes

        /** Recognised by the catalog of brand earphones. */
        fun isBrandModel() = this == BRAND_EARPHONE

        /** Known only as a kind of Bluetooth earphone. */
        fun isGenericModel() = this == NORMAL_TWS || this == NORMAL_OVER_EAR || this == NORMAL_EAR_HOOK

        /** Not worth remembering for an address: nothing was recognised. */
        fun isUnrememberable() = this == NO_SAVE_MODEL

        /**
         * The same test as isUnrememberable.
         */
        fun isUnknown() = this == NO_SAVE_MODEL

        /**
         * The same test as isGenericModel.
         */
        fun isNormal() = isGenericModel()

        /** A concrete model was recognised. */
        fun isIdentified() = !isUnknown() && !isGenericModel() && this != GENERIC_NON_APPLE_TWS

        /** A clone that behaves like the AirPods it copies. */
        fun isHqbCompatible() = vendor == Vendor.HQB

        /** A non-Apple model whose advertisement the app decodes. */
        fun isKnownBrandModel() = vendor == Vendor.OTHER && isIdentified() && !isBrandModel()
    }

    /** Keys pods by their identifier. */
    @JvmInline
    value class PodId(val value: UUID)

    companion object {
        @JvmStatic
        fun newIdentifier(): UUID = UUID.randomUUID()
    }
}
