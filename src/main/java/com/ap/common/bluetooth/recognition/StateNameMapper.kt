/*
 * Maps a parsed scan candidate to the name of its device's model.
 */
package com.ap.common.bluetooth.recognition

internal object StateNameMapper : (ScanResultResolver.ParsedCandidate) -> String {
    override fun invoke(candidate: ScanResultResolver.ParsedCandidate): String {
        return candidate.device.model.name
    }
}
