/*
 * Asks every parser whether it accepts an Apple beacon message and builds one candidate device per
 * accepting parser. Each candidate records whether its parser is fake. The list is ordered by
 * ascending priority, and it is empty when no parser accepts or every accepting parser throws.
 */
package apple

import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import logging.Logger
import logging.LogTags

/**
 * 统一候选注册表。
 *
 * 核心逻辑：收集所有能解析该 beacon 的 parser，创建设备，返回创建成功的候选列表。
 */
class CandidateRegistry(
    private val parsers: Set<PodParser>,
) {
    companion object {
        private val TAG = LogTags.create("Pod", "Apple", "CandidateRegistry")
    }

    /**
     * fakeMode is copied from the parser, so the selector can tell a real parse from a fake parse
     * of the same model.
     */
    data class Candidate(
        val device: PodDevice,
        val fakeMode: Boolean
    )

    fun findCandidates(result: BleScanResult, beacon: AppleBeacon.Message): List<Candidate> {
        // Phase 1: 筛选所有能解析 beacon 的 parser
        val candidateParsers = parsers.filter { parser ->
            parser.canParse(beacon)
        }.sortedBy { it.priority }

        // Phase 2: 尝试创建所有候选，失败则跳过
        return candidateParsers.mapNotNull { parser ->
            result.runCatching {
                // A parser that throws is logged and skipped, so one failing parser does not drop
                // the other parsers' candidates.
                val device = parser.parse(this, beacon)
                Candidate(
                    device = device,
                    fakeMode = parser.isFake
                )
            }.onFailure { exception ->
                Logger.warn(
                    TAG,
                    "parser create failed: ${parser::class.simpleName}, " +
                            "address=${result.address}, error=${exception.message}"
                )
            }.getOrNull()
        }
    }
}
