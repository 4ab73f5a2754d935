/*
 * Each collection of this flow collects the source through a new PermissionChangeCollector, so
 * downstream receives freshly checked permission states on every source emission, not the source's
 * own maps.
 */
package com.ap.common.bluetooth.v2.platform

import bluetooth.Permission
import bluetooth.PermissionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 权限流：观察授权变化并自动更新内部 StateFlow
 * 只有在权限实际发生变化时才会更新
 */
class PermissionChangeFlow(
    val source: Flow<Map<Permission, PermissionState>>,
    val mapper: PermissionStatusMapper,
    val permissions: List<Permission>
) : Flow<Map<Permission, PermissionState>> {
    override suspend fun collect(collector: FlowCollector<Map<Permission, PermissionState>>) {
        source.collect(PermissionChangeCollector(collector, mapper, permissions))
    }
}
