/*
 * Loads a bundled HTML page into a WebView, lists the saved headset records sorted by
 * ModelComparator below it, and asks for the phone's location. pushMarkersToMap turns the records
 * into a JSON array and calls the page's showMarkers, but only once pageLoaded is true. Tapping a
 * row selects the record, refreshes the markers, fills the info window and opens a bottom sheet
 * with one row per part. Everywhere a headset is shown by one point, that point is whichever of
 * its parts was saved most recently.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceRecord
import app.device.LocationUtil
import app.device.PodLocationStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityAirPodsMapBinding
import com.talberix.airpodsking.databinding.FindDeviceMapActionBottomSheetBinding
import com.talberix.core.base.vm.NoUsedViewModel
import common.SystemHelper
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the earbuds were: the saved places of each headset as markers on a local map page (no map
 * service is reachable, so the page draws the markers without tiles), the headsets listed below it.
 */
@AndroidEntryPoint
@Route(path = "/ui/map")
class AirPodsMapActivity : Hilt_AirPodsMapActivity<NoUsedViewModel, ActivityAirPodsMapBinding>() {
    /**
     * Until true, pushMarkersToMap returns at once, because showMarkers must exist in the page
     * before it is called.
     */
    @JvmField
    var pageLoaded = false
    /**
     * The phone's own fix; when known it is added as the last marker, and while null it is left
     * out.
     */
    var currentLocation: Location? = null
    /**
     * The tapped record, which pushMarkersToMap puts first in the marker list.
     */
    private var selected: DeviceRecord? = null
    /**
     * Read and sorted once, on first use. The adapter and the markers share this list, so places
     * saved later do not appear while the activity lives.
     */
    private val records by lazy { PodLocationStore.getAllRecords().sortedWith(ModelComparator()) }

    override fun initView(savedInstanceState: Bundle?) {
        // Needed for the evaluateJavascript call that draws the markers.
        binding.mapWebView.settings.javaScriptEnabled = true
        binding.mapWebView.webViewClient = AirPodsMapWebViewClient(this)
        binding.mapWebView.loadUrl("file:///android_asset/pod_map.html")
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = DeviceAdapter(records)
        LocationUtil.requestLocation(LocationUpdateHandler(this))
    }

    /** Hands the page every saved place, the selected headset's first, and the phone's own place. */
    fun pushMarkersToMap() {
        if (!pageLoaded) return
        // The selected record goes first and distinct drops its later copy, so [B] + [A, B, C]
        // gives [B, A, C]. Records with no saved place add no marker, and a marker's title falls
        // back from name to address to empty.
        val markers = JSONArray()
        (listOfNotNull(selected) + records).distinct().forEach { record ->
            pointOf(record)?.let { markers.put(it.toJson(record.name ?: record.address.orEmpty())) }
        }
        // The phone's marker has no address, so it is sent as empty.
        currentLocation?.let { markers.put(PointInfo(it.latitude, it.longitude, null, it.time).toJson("我的位置")) }
        // JSONArray's text is a JavaScript array literal, so the page receives showMarkers([...]);
        // the null callback ignores any result.
        binding.mapWebView.evaluateJavascript("showMarkers($markers)", null)
    }

    /** A place on the map, with its geocoded address and when it was saved. */
    class PointInfo(val latitude: Double, val longitude: Double, val address: String?, val timeMs: Long?) {
        /**
         * timeMs is not sent; a null address becomes an empty string.
         */
        fun toJson(title: String): JSONObject =
            JSONObject().put("title", title).put("lat", latitude).put("lng", longitude).put("address", address ?: "")
    }

    /**
     * Inner, so its handlers can set selected, reach binding and start activities on the enclosing
     * screen.
     */
    inner class DeviceAdapter(private val items: List<DeviceRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_map_device, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val location = pointOf(item)
            holder.itemView.findViewById<TextView>(R.id.tvDeviceName).text = item.name ?: item.address
            holder.itemView.findViewById<TextView>(R.id.tvDeviceLocation).apply {
                // Shows the geocoded address if there is one, otherwise "lat, lng", otherwise a
                // fixed no-location message.
                text = location?.address ?: location?.let { "${it.latitude}, ${it.longitude}" } ?: "设备暂无可用定位"
                setOnClickListener(LocateDeviceClickListener(location, this@DeviceAdapter, item))
            }
            holder.itemView.setOnClickListener(DeviceItemClickListener(this, item))
        }

        /** Opens a map app at the headset's place. */
        fun onNavigateClick(item: DeviceRecord) {
            // A headset with no saved place opens nothing.
            val point = pointOf(item) ?: return
            // Uses the geo URI form lat,lng?q=lat,lng(label), which centres on the point and pins
            // it with the name, e.g. geo:1.5,2.5?q=1.5,2.5(Pods). The name is URI-encoded so
            // spaces or brackets cannot break the label.
            val uri = Uri.parse("geo:${point.latitude},${point.longitude}?q=${point.latitude},${point.longitude}(${Uri.encode(item.name.orEmpty())})")
            // The chooser has no title and lets the user pick a map app each time.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), null))
        }

        /** Selects the headset: its marker's info window over the map, and its places per part. */
        fun onItemClick(item: DeviceRecord) {
            // Set before pushMarkersToMap so this record's marker is sent first.
            selected = item
            pushMarkersToMap()
            binding.markerInfoWindow.root.visibility = View.VISIBLE
            binding.markerInfoWindow.deviceTitle.text = item.name ?: item.address
            binding.markerInfoWindow.btnPlay.visibility = View.GONE
            binding.markerInfoWindow.btnNavigation.setOnClickListener(LocateDeviceClickListener(pointOf(item), this, item))
            showActionSheet(item)
        }
    }

    private fun showActionSheet(item: DeviceRecord) {
        // A new sheet and view are built on every tap, so rows never carry another headset's
        // values.
        val sheet = BottomSheetDialog(this)
        val view = FindDeviceMapActionBottomSheetBinding.inflate(layoutInflater)
        view.tvDeviceName.text = item.name ?: item.address
        view.llPlayButton.visibility = View.GONE
        view.ivClose.setOnClickListener { sheet.dismiss() }
        showPart(view.llLeftPod, view.llLeftLocation, view.tvLeftLocation, view.tvLeftPodUpdateTime,
            item.leftLatitude, item.leftLongitude, item.leftAddress, item.leftTimeMs)
        showPart(view.llRightPod, view.llRightLocation, view.tvRightLocation, view.tvRightPodUpdateTime,
            item.rightLatitude, item.rightLongitude, item.rightAddress, item.rightTimeMs)
        showPart(view.llCasePod, view.llCaseLocation, view.tvCaseLocation, view.tvCasePodUpdateTime,
            item.caseLatitude, item.caseLongitude, item.caseAddress, item.caseTimeMs)
        showPart(view.llSinglePod, view.llSinglePodLocation, view.tvSingleLocation, view.tvSinglePodUpdateTime,
            item.latitude, item.longitude, item.locationAddress, item.timeMs)
        sheet.setContentView(view.root)
        sheet.show()
    }

    /** One part's row: shown only with a saved place; a tap on its address copies it. */
    private fun showPart(row: LinearLayout, locationRow: LinearLayout, location: TextView, time: TextView,
                         lat: Double?, lng: Double?, address: String?, timeMs: Long?) {
        // A row needs both coordinates; with either one missing the row is hidden.
        row.visibility = if (lat == null || lng == null) View.GONE else View.VISIBLE
        // Without an address the text is "lat, lng", e.g. "31.2, 121.5", and this same text is
        // what a tap copies.
        val text = address ?: "$lat, $lng"
        location.text = text
        // Formatted in the device's default locale and time zone; no save time leaves the field
        // blank.
        time.text = timeMs?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(it)) } ?: ""
        locationRow.setOnClickListener {
            SystemHelper.copyText(this, text)
            ToastUtils.show("地址已复制")
        }
    }

    /** The headset's latest saved place, of whichever part was saved last. */
    private fun pointOf(record: DeviceRecord): PointInfo? = listOfNotNull(
        point(record.leftLatitude, record.leftLongitude, record.leftAddress, record.leftTimeMs),
        point(record.rightLatitude, record.rightLongitude, record.rightAddress, record.rightTimeMs),
        point(record.caseLatitude, record.caseLongitude, record.caseAddress, record.caseTimeMs),
        point(record.latitude, record.longitude, record.locationAddress, record.timeMs),
    ).maxByOrNull { it.timeMs ?: 0L }

    /**
     * Both coordinates are required, so a part never yields half a place. Parts with a null timeMs
     * rank as 0 in pointOf, so any part with a time beats them.
     */
    private fun point(lat: Double?, lng: Double?, address: String?, timeMs: Long?) =
        if (lat == null || lng == null) null else PointInfo(lat, lng, address, timeMs)
}
