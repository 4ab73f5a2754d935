/*
 * Sealed model for device list entries: both variants share an id, display name and sort order;
 * static ones add a category, database ones a brand id and a count.
 */
package app.device.model

import app.privacy.DeviceCategory

sealed class DeviceEntry {
    abstract val itemId: String
    abstract val displayName: String
    abstract val sortOrder: Int

    data class StaticEntry(
        override val itemId: String,
        override val displayName: String,
        override val sortOrder: Int,
        val category: DeviceCategory
    ) : DeviceEntry()

    data class DatabaseEntry(
        val brandId: Long,
        override val itemId: String,
        override val displayName: String,
        override val sortOrder: Int,
        val count: Int
    ) : DeviceEntry()
}
