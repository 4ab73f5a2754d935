/*
 * Wraps the reprime call, with its fixed "dispatch" tag, as a Runnable.
 */
package app.tap

/** After a media key or transport command, makes the app's session the media-button target again. */
class ReprimeTask : Runnable {
    override fun run() = MsMediaController.reprime("dispatch")
}
