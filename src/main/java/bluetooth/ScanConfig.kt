package bluetooth

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

/**
 * BLE 扫描配置(与 ScanSettings 字段对齐)。
 *
 */
data class ScanConfig(
    val filters: List<ScanFilter> = emptyList(),
    val scanMode: Int = ScanSettings.SCAN_MODE_LOW_LATENCY,
    val reportDelay: Long = 0,
    val secondaryReportDelay: Long? = null,
    val matchMode: Int = ScanSettings.MATCH_MODE_AGGRESSIVE,
    val numOfMatches: Int = ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT,
    val callbackType: Int = ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
    val legacyMode: Boolean = false,
    val disableDirectScanCallback: Boolean = false,
    val preferredTargetAddress: String? = null,
    val preferredTargetAddressMode: Int = 1,
    val preferredTargetHotPathBypassFamily: Int = 1,
    val enableGlobalSoftAddressGateWithoutTarget: Boolean = false,
)
