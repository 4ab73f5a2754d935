/*
 * Exposes the set of missing Bluetooth permissions as a Flow that recomputes whenever
 * refreshPermissions stores a fresh UUID in refreshTrigger. CombinedPermissionFlow wraps combine
 * over the trigger flows, and each emitted value is passed through the permission check against
 * the stored context. Collectors receive an initial set as soon as they start, because the
 * StateFlow already holds a value.
 */
package app.privacy

import android.content.Context
import app.extensions.isMissing
import app.permission.BackgroundMode
import app.permission.Permission
import settings.GeneralSettings
import app.settings.ReactionSettings
import logging.Logger
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

class PermissionTool(
    val context: Context,
    generalSettings: GeneralSettings,
    reactionSettings: ReactionSettings,
) {

    /**
     * The companion initializer logs once, when the class is first loaded, not on each instance.
     */
    companion object {
        init {
            Logger.log("Permission", "check")
        }
    }

    init {
        // A first trigger is created and dropped; only the one below drives refreshes.
        MutableStateFlow(UUID.randomUUID())
    }

    /**
     * Each new random UUID differs from the previous value, so the StateFlow emits on every
     * refresh and never drops it as a duplicate.
     */
    private val refreshTrigger = MutableStateFlow(UUID.randomUUID())
    /**
     * distinctUntilChangedBy size means a new set is passed downstream only when its size differs
     * from the last one emitted.
     */
    val missingPermissions: Flow<Set<Permission>> = CombinedPermissionFlow(
        flows = arrayOf(refreshTrigger),
        permissionTool = this
    ).distinctUntilChangedBy { it.size }

    /**
     * Call this after permissions may have changed, for example when returning from system
     * settings, to force a recheck.
     */
    fun refreshPermissions() {
        refreshTrigger.value = UUID.randomUUID()
    }

    private fun collectMissing(
        backgroundMode: BackgroundMode,
        overlayAllowed: Boolean,
    ): Set<Permission> {
        return Permission.values()
            .filter { permission ->
                permission != Permission.IGNORE_BATTERY_OPTIMIZATION || backgroundMode == BackgroundMode.ALWAYS
            }
            .filter { permission ->
                permission != Permission.ACCESS_BACKGROUND_LOCATION || backgroundMode == BackgroundMode.ALWAYS
            }
            .filter { permission ->
                permission != Permission.SYSTEM_ALERT_WINDOW || overlayAllowed
            }
            .filter { permission ->
                permission.isMissing(context)
            }
            .toSet()
    }

    private class CombinedPermissionFlow(
        private val flows: Array<Flow<UUID>>,
        private val permissionTool: PermissionTool,
    ) : Flow<Set<Permission>> {
        class UuidArrayFactory(private val flows: Array<Flow<UUID>>) : () -> Array<UUID?> {
            override fun invoke(): Array<UUID?> = arrayOfNulls(flows.size)
        }

        /**
         * Each time any trigger flow emits, the combine lambda ignores the values and checks only
         * BLUETOOTH, BLUETOOTH_CONNECT and BLUETOOTH_SCAN, emitting those that are still missing.
         */
        override suspend fun collect(collector: FlowCollector<Set<Permission>>) {
            combine(flows.asList()) { _ ->
                    val permissions = listOf(
                            Permission.BLUETOOTH,
                            Permission.BLUETOOTH_CONNECT,
                            Permission.BLUETOOTH_SCAN,
                    )
                    permissions.filter { it.isMissing(permissionTool.context) }.toSet()
            }.collect(collector)
        }
    }
}
