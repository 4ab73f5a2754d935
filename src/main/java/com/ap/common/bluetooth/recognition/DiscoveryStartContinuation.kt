/*
 * Turns shared scan events into one chosen nearby device. Each successful batch seen while
 * scanning is on is classified, scored and reduced to the candidate the comparator puts first.
 * That candidate is resolved to a BluetoothDevice through the adapter. If the device is new, or
 * the weaker-signal check allows it, the resolver's device, signalLevel and candidate are written,
 * the scan is stopped and onResult is called. Events that fail, or arrive while scanning is false,
 * are skipped.
 */
package com.ap.common.bluetooth.recognition

/**
 * 收集扫描结果，按分数选出候选设备并通过 [onResult] 通知。
 */
internal suspend fun ScanCandidateResolver.discoveryStartContinuation(
    onResult: (ScanCandidateResolver.CandidateUpdate) -> Unit
) {
    smartBleScanner.sharedEvents.collect { outcome ->
        if (!scanning || outcome !is SmartBleScanner.ScanOutcome.Success) return@collect

        // Sort candidates by score and take the first one
        val bestCandidate = outcome.results.mapNotNull { result ->
            val detectionResult = ScanResultClassifier.classify(result)
            // 候选分数 = RSSI + 品牌权重
            when (detectionResult.category) {
                // Score is RSSI plus a fixed weight per kind, so the gaps between weights decide
                // between kinds: an Apple result at -80 scores 420 and beats a type 1 result at
                // -30, which scores 390. Types 6 and 7 share one weight.
                DeviceRecognition.Category.APPLE_BEACON -> ProximityCandidate.AppleProximity(result, result.rssi + 500)
                DeviceRecognition.Category.ANDROID_EARBUD -> when (detectionResult.nonAppleSignalType) {
                    // Type 0 yields no candidate; a type outside 0–7 throws, which escapes collect
                    // and ends this function.
                    0 -> null
                    1 -> ProximityCandidate.Hqb(result, result.rssi + 420)
                    2 -> ProximityCandidate.Oplus(result, result.rssi + 410)
                    3 -> ProximityCandidate.Xiaomi(result, result.rssi + 405)
                    4 -> ProximityCandidate.Samsung(result, result.rssi + 400)
                    5 -> ProximityCandidate.Vivo(result, result.rssi + 395)
                    6, 7 -> ProximityCandidate.Huawei(result, result.rssi + 390)
                    else -> throw NoWhenBranchMatchedException()
                }
                DeviceRecognition.Category.APPLE_UNSUPPORTED,
                DeviceRecognition.Category.ANDROID_UNSUPPORTED,
                DeviceRecognition.Category.UNKNOWN -> null
            }
        }.sortedWith(DescendingScoreComparator<ProximityCandidate>()).firstOrNull()

        if (bestCandidate != null) {
            val adapter = bluetoothManager2V2.platform.getBluetoothAdapter()
            // A null adapter makes device null, so the candidate is dropped and no state changes.
            val device = adapter?.getRemoteDevice(bestCandidate.result.address)

            if (device != null) {
                val deviceChanged = this.device?.address != device.address
                // The state is replaced only for a different device or when isWeakerSignal allows
                // DETECTED for this address. Otherwise repeated events for the same device would
                // notify again.
                // Signal levels: 0 none, 1 recognised, 2 detected, 3 high.
                if (ScanCandidateResolver.isWeakerSignal(this, 2, device.address) || deviceChanged) {
                    // State is set before onResult runs, so a callback reading the resolver
                    // already sees the new device, level 2 and candidate.
                    this.device = device
                    signalLevel = 2
                    this.candidate = bestCandidate
                    stopScan() // Cancel discovery when target is captured

                    val update = ScanCandidateResolver.CandidateUpdate(
                        device = device,
                        deviceChanged = deviceChanged,
                        discoveryCandidate = bestCandidate,
                        scanConfirmation = resolveDeviceModel(
                            device,
                            bestCandidate.result.name,
                            bestCandidate.connectable,
                            bestCandidate.label
                        )
                    )

                    onResult(update)
                }
            }
        }
    }
}
