/*
 * Maps a parsed scan candidate to the name of its device's state.
 */
package com.ap.common.bluetooth.recognition

internal object StateNameSelector : (ScanResultResolver.ParsedCandidate) -> String {
    override fun invoke(candidate: ScanResultResolver.ParsedCandidate): String {
        return candidate.device.state().name
    }
}
