/*
 * Namespace object holding only the Category enum; ordinals follow declaration order, APPLE_BEACON
 * being 0.
 */
package com.ap.common.bluetooth.recognition

object DeviceRecognition {
    /** What an advertisement was recognised as; the non-Apple signal type says which earbud family. */
    enum class Category {
        APPLE_BEACON,
        ANDROID_EARBUD,
        APPLE_UNSUPPORTED,
        ANDROID_UNSUPPORTED,
        UNKNOWN,
    }
}
