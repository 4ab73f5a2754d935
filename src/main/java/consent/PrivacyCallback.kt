/*
 * Neither method has a default body, so an implementor handles both answers.
 */
package consent

/** The user's answer to the privacy dialog. */
interface PrivacyCallback {
    fun onAgree()

    fun onRefuse()
}
