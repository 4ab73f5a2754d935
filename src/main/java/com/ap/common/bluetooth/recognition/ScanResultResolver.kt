/*
 * resolve keeps the BleScanResult entries of a batch, orders them, parses each through the
 * PodFactory in AUTO mode and drops those that yield no device. It then picks two pods from the
 * survivors: the first under a nested comparator chain, and the first of the largest
 * StateNameMapper group. The headset's stored model is looked up once per call and shared with the
 * ordering and scoring through ResolutionContext.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodDevice
import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

/**
 * Turns one batch of advertisements seen while a headset is connected into the pod that headset
 * most likely is.
 */
class ScanResultResolver(
    private val podFactory: PodFactory,
    private val deviceModelManager: DeviceModelManager,
) {
    /** The best-ranked pod, and the pod of the model most of the batch was recognised as. */
    data class Selection(val bestDevice: PodDevice, val mainDevice: PodDevice)

    /**
     * A recognised pod with its advertisement's [score]; [knownModel] is true when it is the model
     * stored for the headset, [knownSignal] when its model was recognised at all.
     */
    data class ParsedCandidate(
        @JvmField val device: PodDevice,
        @JvmField val score: Int,
        @JvmField val knownModel: Boolean,
        @JvmField val knownSignal: Boolean,
    )

    class ResolutionContext(val address: String, val storedModel: PodDevice.AirPodsModel)

    suspend fun resolve(device: BluetoothDevice, results: Collection<Any?>): Selection? {
        val context = ResolutionContext(device.address, deviceModelManager.findModel(device.address))
        /**
         * Ordering before parsing fixes the candidate order that the later picks of first elements
         * depend on; objects of any other type in results are dropped.
         */
        val candidates = results.filterIsInstance<BleScanResult>()
            .sortedWith(ResultKeyComparator<BleScanResult>(this, context))
            .mapNotNull { result ->
                val pod = podFactory.createPod(result, PodFactory.PodSelectionMode.AUTO)?.device ?: return@mapNotNull null
                ParsedCandidate(pod, score(result, context), pod.model == context.storedModel, !pod.model.isUnknown())
            }
        /**
         * An empty batch, or one in which nothing parses, gives null instead of a selection.
         */
        if (candidates.isEmpty()) return null
        val best = candidates.sortedWith(IndexTieBreakComparator<ParsedCandidate>(FlagTieBreakComparator<ParsedCandidate>(RankComparator<ParsedCandidate>()))).first()
        /**
         * groupBy keeps first-seen order and maxBy returns the first of equal-sized groups, so
         * ties go to the group met earliest.
         */
        val main = candidates.groupBy(StateNameMapper).values.maxBy { it.size }.first()
        return Selection(best.device, main.device)
    }

    companion object {
        /** Signal strength, with the headset's own address far ahead of any other. */
        @JvmStatic
        fun score(result: BleScanResult, context: ResolutionContext): Int =
            result.rssi + if (result.address.equals(context.address, ignoreCase = true)) 1000 else 0
    }
}
