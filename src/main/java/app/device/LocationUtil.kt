/*
 * Gets one location fix and turns fixes into readable addresses. requestLocation answers at once
 * from a recent cached fix. Otherwise it asks GPS or network for a single update and races it
 * against an eight-second TimeoutLocationTask, so onResult is called only once. The two maps hold
 * per-address save state used by SaveLocationTask and LocationSaveCallback.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import app.storage.AppContext
import app.permission.DeviceSelector
import ble.BlePermissions

@SuppressLint("StaticFieldLeak")
object LocationUtil {

    /**
     * SaveLocationTask stores the snapshot time here, keyed by Bluetooth address, only after a
     * save succeeds.
     */
    internal val savedTimes = ConcurrentHashMap<String, Long>()
    /**
     * Entries are removed when a request ends, either by LocationSaveCallback on a null fix or by
     * SaveLocationTask after its save attempt.
     */
    internal val pendingRequests = ConcurrentHashMap<String, Boolean>()

    /**
     * 地理位置快照
     */
    data class GeoLocationSnapshot(val latitude: Double, val longitude: Double, val address: String?, val timeMs: Long = System.currentTimeMillis())

    /**
     * 将经纬度转换为地址
     */
    internal fun formatAddress(location: Location): String? = runCatching {
        if (!android.location.Geocoder.isPresent()) {
            return@runCatching null
        }
        runCatching {
            val geocoder = android.location.Geocoder(AppContext.getApplication(), java.util.Locale.getDefault())
            // getFromLocation blocks while it looks up the address, so this runs off the main
            // thread in SaveLocationTask; any failure here yields null.
            geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1
            )?.firstOrNull()
        }.getOrNull()?.let {
            // Prefers the first full address line; otherwise it concatenates the
            // admin-area-to-street fields with no separator.
            it.getAddressLine(0) ?: listOf(
                it.adminArea,      // 省
                it.locality,       // 市
                it.subLocality,    // 区县
                it.thoroughfare    // 街道
            ).joinToString("")
        }
    }.getOrNull()

    /**
     * 请求单次定位。尽量返回最近的有效定位。
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(
        onResult: (Location?) -> Unit
    ) {
        val context = AppContext.getApplication()
        if (DeviceSelector.hasPermissions(context, *BlePermissions.LOCATION_PERMISSIONS).not()) {
            onResult(null)
            return
        }
        val locationManager = AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: run {
            onResult(null)
            return
        }
        // Passive is kept unconditionally; GPS and network are kept only when enabled.
        val lightProviders = listOf("gps", LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
        val providers = lightProviders.filter {
            if (it == LocationManager.PASSIVE_PROVIDER) return@filter true
            runCatching { locationManager.isProviderEnabled(it) }.getOrDefault(false)
        }
        val recentLocation = providers.mapNotNull { provider ->
            runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull()
        }.maxByOrNull { it.time }

        // Example: a fix 90 s old passes (90,000 ≤ 120,000 ms) and is returned at once; a fix 3
        // minutes old falls through to a fresh request.
        if (recentLocation != null && System.currentTimeMillis() - recentLocation.time <= 2L * 60 * 1000) {
            onResult(recentLocation)
            return
        }

        val provider = when {
            runCatching { locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) }.getOrDefault(false) -> LocationManager.GPS_PROVIDER
            runCatching { locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) }.getOrDefault(false) -> LocationManager.NETWORK_PROVIDER
            else -> null
        }

        if (provider == null) {
            onResult(recentLocation)
            return
        }

        val handler = Handler(Looper.getMainLooper())
        // Shared by the listener and the timeout, which both run on the main looper, so whichever
        // runs first sets it and the other becomes a no-op.
        val finished = Ref.BooleanRef()

        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (finished.element) return
                finished.element = true
                runCatching { locationManager.removeUpdates(this) }
                onResult(location)
            }
        }

        val timeout = TimeoutLocationTask(finished, onResult, recentLocation, locationManager, listener)

        try {
            locationManager.requestSingleUpdate(
                provider,
                listener,
                Looper.getMainLooper()
            )
            handler.postDelayed(timeout, 8_000)
        } catch (e: Exception) {
            // If the request throws, the listener is detached and the cached fix, possibly null,
            // is delivered; no timeout was posted in that case.
            runCatching { locationManager.removeUpdates(listener) }
            onResult(recentLocation)
        }
    }
}
