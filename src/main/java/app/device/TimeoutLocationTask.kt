/*
 * Fallback for a single location request, posted eight seconds after it. Unless the listener
 * already answered, it delivers the cached fix (possibly null) and detaches the listener so a late
 * fix is ignored.
 */
package app.device

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import kotlin.jvm.internal.Ref

internal class TimeoutLocationTask(
    private val finished: Ref.BooleanRef,
    private val onResult: (Location?) -> Unit,
    private val location: Location?,
    private val locationManager: LocationManager,
    private val listener: LocationListener
) : Runnable {
    override fun run() {
        if (finished.element) return
        finished.element = true
        try {
            locationManager.removeUpdates(listener)
        }catch (ignore: Throwable){}
        onResult(location)
    }
}
