package app.config

/** Helpers the sorters call. */
object ResultUtils {
    /** Orders false before true, as Boolean comparison does. */
    @JvmStatic
    fun compareFlags(a: Boolean, b: Boolean): Int = a.compareTo(b)
}
