/*
 * Reports which Bluetooth permissions are not yet granted and offers a flow of permission states,
 * both backed by the injected PermissionStatusMapper.
 */
package app.bluetooth.scan

import bluetooth.Permission
import bluetooth.PermissionState
import com.ap.common.bluetooth.v2.platform.PermissionChangeFlow
import com.ap.common.bluetooth.v2.platform.PermissionStatusMapper

class BluetoothPermissionChecker(
    private val permissionPlatform: PermissionStatusMapper,
) {

    /** Emits the states of [permissions] each time they are checked again. */
    fun permissionFlow(permissions: List<Permission>) =
        PermissionChangeFlow(permissionPlatform.permissionStates, permissionPlatform, permissions)

    /**
     * Checks only BLUETOOTH_SCAN and BLUETOOTH_CONNECT; any permission whose mapped state is not
     * GRANTED counts as missing, so an empty list means both are granted.
     */
    fun getMissingPermissions(): Result<List<Permission>> {
        return try {
            val requiredPermissions = listOf(
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT,
            )
            val permissionStates = permissionPlatform.mapPermissions(requiredPermissions)
            val missing = permissionStates
                .filterValues { it != PermissionState.GRANTED }
                .keys
                .toList()
            Result.success(missing)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
