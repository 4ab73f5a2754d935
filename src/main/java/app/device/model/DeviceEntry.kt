package app.device.model

import app.privacy.DeviceCategory

/**
 * Common list fields; Static rows carry a fixed category, Database rows a brand key and the number
 * of models under it.
 */
sealed class DeviceEntry {
    abstract val id: String
    abstract val displayName: String
    abstract val sortOrder: Int

    data class Static(
        override val id: String,
        override val displayName: String,
        override val sortOrder: Int,
        val category: DeviceCategory
    ) : DeviceEntry()

    data class Database(
        val brandId: Long,
        override val id: String,
        override val displayName: String,
        override val sortOrder: Int,
        val modelCount: Int
    ) : DeviceEntry()
}
