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
        // Each when is an expression over the config enum, so a new enum value will not compile
        // until it is mapped here.
        val builder = ScanSettings.Builder()
            .setScanMode(
                when (config.scanMode) {
                    ScanMode.LOW_POWER -> ScanSettings.SCAN_MODE_LOW_POWER
                    ScanMode.BALANCED -> ScanSettings.SCAN_MODE_BALANCED
                    ScanMode.LOW_LATENCY -> ScanSettings.SCAN_MODE_LOW_LATENCY
                    ScanMode.OPPORTUNISTIC -> ScanSettings.SCAN_MODE_OPPORTUNISTIC
                },
            )
            .setReportDelay(config.reportDelay)
            .setMatchMode(
                when (config.matchMode) {
                    MatchMode.AGGRESSIVE -> ScanSettings.MATCH_MODE_AGGRESSIVE
                    MatchMode.STICKY -> ScanSettings.MATCH_MODE_STICKY
                },
            )
            .setNumOfMatches(
                when (config.numOfMatches) {
                    NumOfMatches.ONE -> ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT
                    NumOfMatches.FEW -> ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT
                    NumOfMatches.MAX -> ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT
                },
            )
            .setCallbackType(
                when (config.callbackType) {
                    CallbackType.ALL -> ScanSettings.CALLBACK_TYPE_ALL_MATCHES
                    CallbackType.FIRST -> ScanSettings.CALLBACK_TYPE_FIRST_MATCH
                    CallbackType.MATCH_LOST -> ScanSettings.CALLBACK_TYPE_MATCH_LOST
                },
            )

        // setLegacy exists only from API 26 (O). On older devices legacyMode is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setLegacy(config.legacyMode)
        }
        return builder.build()
    }

    /**
     * 判断一次 ScanResult 是否满足任意 Filter；无 Filter 时视为通过。
     */
    fun matchesFilters(result: ScanResult, filters: List<ScanFilter>): Boolean {
        // any() on an empty list is false, so an empty filter list must be accepted explicitly.
        if (filters.isEmpty()) return true
        return filters.any { it.matches(result) }
    }
}
