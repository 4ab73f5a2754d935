package com.ap.common.bluetooth.recognition

// 超过 30 秒未更新的条目视为过期
internal data object StaleEntryFilter : (MutableMap.MutableEntry<Int, PodUiSignalReducer.RetainedPod>) -> Boolean {
	/**
	 * Exactly 30,000 ms since updatedAt already counts as stale, e.g. updated at 1,000 and checked
	 * at 31,000.
	 */
	override fun invoke(entry: MutableMap.MutableEntry<Int, PodUiSignalReducer.RetainedPod>): Boolean =
		System.currentTimeMillis() - entry.value.updatedAt >= 30_000L

}
