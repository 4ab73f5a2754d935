/*
 * On every upstream emission, re-reads each listed permission through the mapper and uses the
 * upstream map only for comparison. When the fresh map differs, it is written into
 * mapper.permissionStates. The fresh map, not the upstream value, is always passed downstream.
 */
package com.ap.common.bluetooth.v2.platform

import bluetooth.Permission
import bluetooth.PermissionState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 权限变化收集器：处理权限状态变化
 */
class PermissionChangeCollector(
    val collector: FlowCollector<Map<Permission, PermissionState>>,
    val mapper: PermissionStatusMapper,
    val permissions: List<Permission>
) : FlowCollector<Map<Permission, PermissionState>> {
    override suspend fun emit(value: Map<Permission, PermissionState>) {
        val currentStates = mapper.mapPermissions(permissions)
        if (currentStates != value) {
            mapper.permissionStates.value = currentStates
        }
        collector.emit(currentStates)
    }
}
