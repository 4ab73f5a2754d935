/*
 * Holds no state; each run calls startSession once.
 */
package app.tap

/** Builds the tap-replacement media session, off the caller's turn. */
class SessionStarter : Runnable {
    override fun run() = MsMediaController.startSession()
}
