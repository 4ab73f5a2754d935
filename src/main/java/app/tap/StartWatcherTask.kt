/*
 * Holds no state; each run calls startController once.
 */
package app.tap

/** After a media key or transport command, starts the session again if it was lost. */
class StartWatcherTask : Runnable {
    override fun run() = MsMediaController.startController()
}
