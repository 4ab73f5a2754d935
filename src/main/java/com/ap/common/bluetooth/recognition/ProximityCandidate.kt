/*
 * Describes a device found by a BLE scan. Each variant keeps the scan result and a score alongside
 * a fixed display label and a connectable flag. Because the interface is sealed, a when over a
 * candidate can cover all seven variants without an else branch.
 */
package com.ap.common.bluetooth.recognition

import com.ap.common.bluetooth.BleScanResult

sealed interface ProximityCandidate {
    val result: BleScanResult

    val score: Int

    val label: String

    /**
     * Only AppleProximity returns true, and every other variant is fixed at false.
     */
    val connectable: Boolean

    /**
     * Data class equality compares both result and score, so the same scan result with a different
     * score counts as a different candidate.
     */
    data class AppleProximity(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = true
        override val label: String
            get() = "Apple"
    }

    data class Xiaomi(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = false
        override val label: String
            get() = "小米 / Redmi"
    }

    data class Vivo(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = false
        override val label: String
            get() = "vivo / iQOO"
    }

    data class Oplus(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = false
        override val label: String
            get() = "OPPO / OnePlus"
    }

    data class Samsung(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = false
        override val label: String
            get() = "Samsung"
    }

    data class Huawei(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = false
        override val label: String
            get() = "Huawei"
    }

    data class Hqb(override val result: BleScanResult, override val score: Int) : ProximityCandidate {
        override val connectable: Boolean
            get() = false
        override val label: String
            get() = "仿 AirPods"
    }
}
