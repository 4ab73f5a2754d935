/*
 * Predicate that marks a retained pod entry stale once 30,000 ms or more have passed since its
 * updatedAt; exactly 30,000 ms already counts.
 */
package com.ap.common.bluetooth.recognition

import com.ap.common.bluetooth.v2.InEarDetectionCheckListener
// 超过 30 秒未更新的条目视为过期
internal data object StaleEntryFilter : (MutableMap.MutableEntry<String, InEarDetectionCheckListener.RetainedPod>) -> Boolean {
	override fun invoke(entry: MutableMap.MutableEntry<String, InEarDetectionCheckListener.RetainedPod>): Boolean =
		System.currentTimeMillis() - entry.value.updatedAt >= 30_000L

}
