/*
 * Two plain fields with no synchronisation, starting as 0 and false.
 */
package startup

/** The core set-up MyApplication makes once per process, and the theme it set up with. */
object StartupState {
    var themeResId = 0
    var initialized = false
}
