/*
 * Maps each earbud model to one of six Int category codes, 1 to 6, and derives support, preferred
 * handling, rememberability and battery layout from that code. PodCategory's entries follow the
 * same order as the codes, so entries[code - 1] gives the enum for a code.
 */
package app.earbud

import vendor.Vendor

@PublishedApi
internal val PodDevice.AirPodsModel.podCategory: Int
    get() = when {
        isBrandModel() -> BRAND_MODEL

        isGenericModel()
                || this == PodDevice.AirPodsModel.GENERIC_NON_APPLE_TWS
            -> NORMAL_MODEL

        isUnrememberable()
                || this == PodDevice.AirPodsModel.NO_SAVE_MODEL
            -> UNKNOWN_POD_MODEL

        vendor() == Vendor.MTK -> MTK_MODEL

        vendor() == Vendor.HQB || isHqbCompatible() -> HQB_MODEL

        vendor() == Vendor.APPLE -> PROPRIETARY_MODEL

        else -> UNKNOWN_POD_MODEL
    }

inline val PodDevice.AirPodsModel.isSupported: Boolean
    get() = when (podCategory) {
        PROPRIETARY_MODEL -> !isBrandModel() && !isUnrememberable()
        HQB_MODEL -> true
        MTK_MODEL, NORMAL_MODEL, BRAND_MODEL, UNKNOWN_POD_MODEL -> false
        else -> throw NoWhenBranchMatchedException()
    }

@Suppress("NOTHING_TO_INLINE")
inline fun PodDevice.AirPodsModel.isPreferredHandling() = when (podCategory) {
    HQB_MODEL -> true
    else -> false
}

@Suppress("NOTHING_TO_INLINE")
inline fun PodDevice.AirPodsModel.isRememberable() = when (this) {
    // GENERIC_NON_APPLE_TWS is never remembered even though it falls in NORMAL_MODEL rather than
    // UNKNOWN_POD_MODEL.
    PodDevice.AirPodsModel.NO_SAVE_MODEL, PodDevice.AirPodsModel.GENERIC_NON_APPLE_TWS -> false
    else -> !isUnrememberable()
}

/** How the app reads a model's advertisement; the Int codes below are its ordinal + 1. */
enum class PodCategory { PROPRIETARY_MODEL, HQB_MODEL, MTK_MODEL, UNKNOWN_POD_MODEL, BRAND_MODEL, NORMAL_MODEL }

const val PROPRIETARY_MODEL = 1
const val HQB_MODEL = 2
const val MTK_MODEL = 3
const val UNKNOWN_POD_MODEL = 4
const val BRAND_MODEL = 5
const val NORMAL_MODEL = 6

object PodCategories {
    /**
     * Example: an HQB vendor model has code 2, so entries[1] gives HQB_MODEL. podCategory returns
     * only the six constants, keeping the index within 0..5.
     */
    fun getPodCategory(model: PodDevice.AirPodsModel): PodCategory = PodCategory.entries[model.podCategory - 1]

    fun categoryOf(model: PodDevice.AirPodsModel) = getPodCategory(model)

    fun isSupported(model: PodDevice.AirPodsModel) = model.isSupported

    fun isRememberable(model: PodDevice.AirPodsModel) = model.isRememberable()

    /** Brand and generic earphones show one battery, from the phone's Bluetooth. */
    fun usesSingleLayout(category: PodCategory?) =
        category == PodCategory.BRAND_MODEL || category == PodCategory.NORMAL_MODEL

    /**
     * A null category yields false. Every non-null category except BRAND_MODEL and NORMAL_MODEL
     * shows case status.
     */
    fun showsCaseStatus(category: PodCategory?) = category != null && !usesSingleLayout(category)
}

/** The category of the pods' model. */
val PodDevice.category: PodCategory get() = PodCategories.getPodCategory(model)
