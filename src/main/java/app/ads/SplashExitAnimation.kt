/*
 * One shared exit listener that removes the splash view without animating it.
 */
package app.ads

import androidx.core.splashscreen.SplashScreen

/** Ends the system splash by removing its view as soon as the app is drawn. */
object SplashExitAnimation {
    val listener = SplashScreen.OnExitAnimationListener { provider -> provider.remove() }
}
