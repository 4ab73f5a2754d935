/*
 * Maps numbers to log labels; any play option other than 1 or 2, such as 0, reads as none.
 */
package app.coord

/** Names of the numbered options and event types, for the logs. */
object PathAndStringHelpers {
    /** 1 play, 2 pause, 3 no action. */
    @JvmStatic
    fun describePlayOption(option: Int): String = when (option) {
        1 -> "play"
        2 -> "pause"
        else -> "none"
    }

    @JvmStatic
    fun eventTypeName(type: Int): String = type.toString()
}
