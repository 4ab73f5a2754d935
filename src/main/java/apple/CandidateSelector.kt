/*
 * Consumes candidates already sorted by parser priority, so every find or first call below prefers
 * the lowest priority value. Every path that cannot settle on a candidate ends in
 * fallbackFactory.create. checkFallback, which AppleFactory calls after select, only logs when the
 * chosen model is unknown and leaves the device unchanged.
 */
package apple

import beacon.AppleBeacon
import ble.BleDeviceManager
import com.ap.common.bluetooth.BleScanResult
import app.earbud.BoundDeviceContext
import app.earbud.PodDevice
import logging.Logger
import app.privacy.AirPodsModelUtil
import logging.LogTags

/**
 * 候选选择器：从候选列表中选出最终返回的 PodDevice。
 *
 * 优先级：
 * 1. 有 pinned model：按 isFake + storedModel 筛选最精确的候选
 * 2. 无 pinned model 且候选中存在同型号 real/fake 差异：记录日志并使用 fallback
 * 3. 无歧义：直接取第一个候选
 */
class CandidateSelector(
    private val fallbackFactory: BleDeviceManager.Factory,
) {
    companion object {
        private val TAG = LogTags.create("Pod", "Apple", "Selector")

        fun checkFallback(
            device: PodDevice,
            result: BleScanResult,
            providerContext: BoundDeviceContext
        ) {
            if (device.model.isUnknown()) {
                Logger.warn(
                    TAG,
                    "create: fallback to UnknownAppleDevice, " +
                            "address=${result.address}, " +
                            "storedModel=${providerContext.storedModel.label()}, " +
                            "hasPinned=${providerContext.isPinnedModel}"
                )
            }
        }
    }

    fun select(
        result: BleScanResult,
        beaconPayload: AppleBeacon.Message,
        providerContext: BoundDeviceContext,
        candidates: List<CandidateRegistry.Candidate>
    ): PodDevice {
        // With no candidates, the fallback device is returned before the context is read.
        if (candidates.isEmpty()) return fallbackFactory.create(result, beaconPayload)

        // 检测候选中是否存在同型号 real/fake 差异（歧义）
        val hasAmbiguity = candidates.withIndex().any { (index, c1) ->
            candidates.drop(index + 1).any { c2 ->
                c1.fakeMode != c2.fakeMode &&
                        AirPodsModelUtil.isSameModel(c1.device.model, c2.device.model)
            }
        }

        val storedModel = providerContext.storedModel

        // Pinning applies only with both a non-empty bound address and a pinned model. Otherwise
        // the ambiguity check decides.
        if (providerContext.address.isNullOrEmpty().not()
            && providerContext.isPinnedModel
        ) {
            // parseFamily 为 2 时期望 fake 候选
            val expectedFake = providerContext.parseFamily == 2

            // Step 1: 同 fakeMode 且 model == storedModel
            candidates.find {
                it.fakeMode == expectedFake && it.device.model == storedModel
            }?.let { return it.device }

            // Step 2: 同 fakeMode（型号不同）
            candidates.filter { it.fakeMode == expectedFake }
                .takeIf { it.isNotEmpty() }
                ?.first()
                ?.let { c ->
                    return c.device
                }

            // Step 3: 型号非用户选择时，允许跨 fakeMode 匹配 storedModel
            if (!providerContext.isUserSelectedModel) {
                // Example: the stored model is A, a fake is expected, and there is only a real
                // model A candidate. Steps 1 and 2 find nothing, so this returns that candidate
                // only when the model was not user-selected.
                candidates.find { it.device.model == storedModel }?.let { return it.device }
            }

            // Step 4: 无精确匹配，使用 fallback
        } else if (hasAmbiguity) {
            // Example: candidates [A real, A fake] form a pair with different fakeMode and the
            // same model, so they are logged here and the fallback is used. Candidates [A real, B
            // fake] are not ambiguous.
            Logger.warn(
                TAG,
                "select: ambiguous real/fake candidates without pinned binding, " +
                        "address=${result.address}, " +
                        "candidates=${candidates.map { "${it.device.model}(fake=${it.fakeMode})" }}"
            )
        } else {
            // Candidates are non-empty here, so the highest-priority candidate is returned.
            candidates.firstOrNull()?.let { return it.device }
        }

        // 无法确定型号时使用 fallbackFactory
        return fallbackFactory.create(result, beaconPayload)
    }
}
