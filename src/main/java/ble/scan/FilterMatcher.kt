/*
 * Turns a ScanConfig's integer codes into Android ScanSettings, and checks a scan result against a
 * list of ScanFilters. Each setting maps fixed codes to constants, and any other value falls
 * through to a default, so an unknown code still builds valid settings.
 */
package ble.scan

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import bluetooth.ScanConfig

/**
 * ScanFilter 匹配与 [ScanSettings] 构建。
 */
object FilterMatcher {

    /**
     * 构建 Android [ScanSettings]。
     */
    fun buildScanSettings(config: ScanConfig): ScanSettings {
        // The config carries each choice as its code, counted from 1 in the order of ScanSettings'
        // constants.
        val builder = ScanSettings.Builder()
            .setScanMode(
                when (config.scanMode) {
                    // Codes 1 to 3 pick the modes listed. Any other value, including 0, gives
                    // opportunistic mode.
                    1 -> ScanSettings.SCAN_MODE_LOW_POWER
                    2 -> ScanSettings.SCAN_MODE_BALANCED
                    3 -> ScanSettings.SCAN_MODE_LOW_LATENCY
                    else -> ScanSettings.SCAN_MODE_OPPORTUNISTIC
                },
            )
            .setReportDelay(config.reportDelay)
            .setMatchMode(
                when (config.matchMode) {
                    // Only code 1 is aggressive; every other value is sticky.
                    1 -> ScanSettings.MATCH_MODE_AGGRESSIVE
                    else -> ScanSettings.MATCH_MODE_STICKY
                },
            )
            .setNumOfMatches(
                when (config.numOfMatches) {
                    // Code 3, or any code other than 1 or 2, asks for the maximum number of
                    // advertisements.
                    1 -> ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT
                    2 -> ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT
                    else -> ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT
                },
            )
            .setCallbackType(
                when (config.callbackType) {
                    // Any code other than 1 or 2 gives match-lost callbacks.
                    1 -> ScanSettings.CALLBACK_TYPE_ALL_MATCHES
                    2 -> ScanSettings.CALLBACK_TYPE_FIRST_MATCH
                    else -> ScanSettings.CALLBACK_TYPE_MATCH_LOST
                },
            )

        // setLegacy exists only from API 26 (Oreo), so on older devices legacyMode is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setLegacy(config.legacyMode)
        }
        return builder.build()
    }

    /**
     * 判断一次 ScanResult 是否满足任意 Filter；无 Filter 时视为通过。
     */
    fun matchesFilters(result: ScanResult, filters: List<ScanFilter>): Boolean {
        // An empty list accepts every result.
        if (filters.isEmpty()) return true
        // Filters are combined with OR, and checking stops at the first filter that matches.
        return filters.any { it.matches(result) }
    }
}
