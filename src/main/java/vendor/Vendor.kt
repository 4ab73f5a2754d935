package vendor

/** Who makes an earbud model's chip, which decides how its advertisement is read. */
enum class Vendor {
    /** Apple's proximity-pairing advertisement: AirPods and Beats. */
    APPLE,

    /** Clones of AirPods ("华强北"), advertising under company id 8. */
    HQB,

    /** MTK-based Beats, advertising the FE2C service. */
    MTK,

    /** Other brands, and earbuds the app knows only by their connection. */
    OTHER,
}
