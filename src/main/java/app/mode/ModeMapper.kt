/*
 * Each function turns a 1-based number into its 0-based index by subtracting one; for example,
 * pause (2) becomes 1.
 */
package app.mode

/**
 * Options and types kept as numbers from 1 (play 1, pause 2, no action 3; event types 1, 2...):
 * the index each stands at, which the callers switch on and hash.
 */
object ModeMapper {
    @JvmStatic fun actionFor(option: Int): Int = option - 1
    @JvmStatic fun ordinalOf(type: Int): Int = type - 1
    @JvmStatic fun map(value: Int): Int = value - 1
}
