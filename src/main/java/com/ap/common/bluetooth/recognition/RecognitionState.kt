/*
 * Holds the committer passed at construction, and the reference never changes afterwards.
 */
package com.ap.common.bluetooth.recognition

class RecognitionState(deviceRecognitionCommitter: HeadsetCoordinatorDependencies) {
    val committer: HeadsetCoordinatorDependencies = deviceRecognitionCommitter
}
