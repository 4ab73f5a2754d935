/*
 * Joins the parts with colons; passing no parts gives an empty string.
 */
package logging

/** Log tags made of parts, such as "Pod:Apple:Selector". */
object LogTags {
    @JvmStatic
    fun create(vararg parts: String): String = parts.joinToString(":")
}
