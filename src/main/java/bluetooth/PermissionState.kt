/*
 * Two-valued outcome of a permission check, with no separate not-yet-asked state.
 */
package bluetooth

enum class PermissionState {
    GRANTED,
    DENIED,
}
