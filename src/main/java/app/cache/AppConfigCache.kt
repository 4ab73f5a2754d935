/*
 * One process-wide HashMap; values may be null, and access is not synchronised.
 */
package app.cache

/** The app configuration in memory, under "app_config". */
object AppConfigCache {
    val map: MutableMap<String, Any?> = HashMap()
}
