/*
 * Restarts the scanner's running scan whenever the settings it observes change to a config that
 * differs from the current one. start suspends for as long as scanner.observeSettings() is being
 * collected. Each new config is checked against scanner.currentConfig: a locked session is left
 * alone, and otherwise a running scan is stopped and started again with the new config.
 */
package com.ap.common.bluetooth.recognition

import logging.Logger

class ConfigMonitoring(private val scanner: SmartBleScanner) {

    suspend fun start() {
        try {
            scanner.observeSettings().collect { newConfig ->
                // 只有在扫描进行中才需要重启
                val currentConfig = scanner.currentConfig
                // The lock check runs before the scanning check, so a locked session is skipped
                // even while it is scanning. return@collect only drops this emission, and
                // collection continues.
                if (currentConfig != null && currentConfig.locked) {
                    Logger.e(
                        "HOME_SYNC_TRACE",
                        "skip_config_restart_for_locked_session session=${currentConfig.sessionId} address=${currentConfig.device?.address}"
                    )
                    return@collect
                }
                if (scanner.stateFlow.value is SmartBleScanner.ScanState.Scanning && currentConfig != null) {

                    if (!currentConfig.sameAs(newConfig)) {
                        try {
                            scanner.stopScanInternal("配置变化重启", generation = false)
                            scanner.startScan(newConfig)
                        } catch (e: Exception) {
                            Logger.d("SmartBleScanner", "重启扫描失败", e)
                            // tryEmit does not suspend. A failed restart is reported as an Error
                            // outcome that carries newConfig, and later config changes are still
                            // handled.
                            scanner.eventFlow.tryEmit(
                                SmartBleScanner.ScanOutcome.Error(
                                    message = "重启扫描失败: ${e.message}",
                                    cause = e,
                                    scanConfig = newConfig
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception that escapes collection ends start after it is logged, so no further
            // config changes are followed.
            Logger.d("SmartBleScanner", "配置监听失败", e)
        }

    }

}
