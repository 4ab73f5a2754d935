/*
 * Turns a permission list into GRANTED or DENIED per entry by calling XXPermissions.isGranted with
 * each permission's value string.
 */
package com.ap.common.bluetooth.v2.platform

import android.content.Context

import bluetooth.Permission
import bluetooth.PermissionState

import kotlinx.coroutines.flow.MutableStateFlow

import com.hjq.permissions.XXPermissions

class PermissionStatusMapper(val context: Context) {
    /**
     * Starts empty and is only written by PermissionChangeCollector when a fresh check differs
     * from the upstream map.
     */
    val permissionStates = MutableStateFlow(mapOf<Permission, PermissionState>())

    /**
     * Keeps input order; duplicate permissions collapse to one entry, and an empty list gives an
     * empty map.
     */
    fun mapPermissions(permissions: List<Permission>): LinkedHashMap<Permission, PermissionState> {
        val result = linkedMapOf<Permission, PermissionState>()
        permissions.forEach { permission ->
            val granted = XXPermissions.isGranted(context, permission.value)
            result[permission] =
                if (granted) PermissionState.GRANTED else PermissionState.DENIED
        }
        return result
    }
}
