/*
 * Two plain states: background work is either off or always on.
 */
package app.permission

/** Whether the app is to keep working in the background. */
enum class BackgroundMode {
    OFF,
    ALWAYS,
}
