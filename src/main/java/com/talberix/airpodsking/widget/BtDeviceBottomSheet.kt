/*
 * Shows the list of connected Bluetooth devices in a bottom sheet and reacts to taps on its rows.
 * createContentView inflates the layout and attaches the adapter. It registers btStateObserver on
 * the LiveEventBus, so every DeviceStateEvent redraws the rows, and fills deviceList from
 * DeviceNameProvider. deviceList is one ArrayList instance, shared by reference with
 * DeviceAdapter, so it is changed in place and then followed by notifyDataSetChanged. Each row
 * reads SelectedDevice.selectedAddress at bind time to choose its connected or disconnected look.
 */
package com.talberix.airpodsking.widget

import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DeviceNameProvider
import app.storage.AppContext
import common.DialogHelper
import app.bluetooth.model.SelectedDevice
import app.sysalia.event.DeviceStateEvent
import app.icons.DeviceIconType
import logging.Logger
import device.ConnectedDevice
import app.sheet.BottomSheetDelegate
import resource.ResUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.BtDeviceBottomSheetBinding
import com.talberix.airpodsking.ui.DialogDismissListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import belrivex.ActionClickListener
import belrivex.BtDeviceDismissListener
import belrivex.DeviceAdapterNegativeClickListener
import belrivex.DeviceAdapterPositiveClickListener
import belrivex.DeviceSelectDialogAction

class BtDeviceBottomSheet : BottomSheetDelegate() {
    lateinit var uiViewBinding: BtDeviceBottomSheetBinding
    val deviceList = ArrayList<ConnectedDevice>()
    /**
     * The adapter holds this same list object, so later clear/addAll calls on deviceList are what
     * the rows show once notified.
     */
    val adapter = DeviceAdapter(AppContext.app(), deviceList)

    val btStateObserver = object : Observer<DeviceStateEvent> {
        override fun onChanged(event: DeviceStateEvent) {
            // The observer is registered only at the end of createContentView, after uiViewBinding
            // is assigned, so the lateinit field is set whenever an event arrives; rows re-read
            // the selected address when rebound.
            if (uiViewBinding.rvDevice.adapter != null) {
                uiViewBinding.rvDevice.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sheet appearance: 32 dp rounded corners, zero margin on every side, and mode set to 3.
     */
    init {
        val horizontalMargin = ResUtils.dp2px(0f)
        val bottomMargin = ResUtils.dp2px(0f)
        val radius = ResUtils.dp2px(32f)
        mode = 3
        cornerRadius = radius
        marginLeft = horizontalMargin
        marginTop = 0
        marginRight = horizontalMargin
        marginBottom = bottomMargin
    }

    override fun createContentView(
        context: Context,
        bottomSheet: QMUIBottomSheet,
        parent: ViewGroup?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.bt_device_bottom_sheet, parent, false)
        uiViewBinding = BtDeviceBottomSheetBinding.bind(view)
        uiViewBinding.tvClose.setOnClickListener { bottomSheet.dismiss() }
        uiViewBinding.rvDevice.layoutManager = LinearLayoutManager(context)

        // The third argument selects the branch. When it is true, a missing selected address only
        // shows an information dialog, while a present one opens a switch dialog that shows that
        // address and passes this sheet and the row index to DeviceSelectDialogAction. When it is
        // false, the sheet always closes, and the add-headset screen opens only if an address is
        // selected.
        adapter.setOnItemClickListener { _, index, isAddNewItem ->
            val device: ConnectedDevice = deviceList.get(index)
            if (isAddNewItem) {
                val mac: String? = SelectedDevice.selectedAddress

                if (null == mac) {
                    DialogHelper.showMessageDialog(
                        context,
                        context.getString(R.string.confirm_title),
                        ResUtils.getString(R.string.m_s_0049_hi_6),
                        context.getString(R.string.confirm)
                    )
                } else {
                    DialogHelper.showDialog(
                        context,
                        context.getString(R.string.dialog_switch_title),
                        context.getString(R.string.dialog_switch_message, mac),
                        context.getString(com.talberix.guides.R.string.cancel),
                        context.getString(R.string.device_card_button_connected),
                        DialogDismissListener(1),
                        DeviceSelectDialogAction(this, index)
                    )
                }
            } else {
                bottomSheet.dismiss()
                if (null != SelectedDevice.selectedAddress) {
                    ARouter.getInstance().build("/ui/headset/add").navigation(context)
                }
            }
        }

        uiViewBinding.rvDevice.adapter = adapter
        uiViewBinding.tvAddNewDevice.setOnClickListener(ActionClickListener(0, context, bottomSheet))
        // The dismiss listener gets this sheet, so it can reach btStateObserver after the sheet
        // closes.
        bottomSheet.setOnDismissListener(BtDeviceDismissListener(this))
        // observeForever is not tied to a lifecycle owner, so the registration lasts until it is
        // removed explicitly.
        LiveEventBus.get(DeviceStateEvent::class.java).observeForever(btStateObserver)

        val devices = DeviceNameProvider.getConnectedDevices()
        // A null or empty result leaves deviceList untouched rather than cleared: if two devices
        // were listed before and the provider now returns none, the same two stay on screen.
        val emptyDevice = devices == null || devices.isEmpty()

        if (!emptyDevice) {
            deviceList.clear()
            deviceList.addAll(devices)
        }

        Logger.info("Saved Device List : $deviceList")

        // Needed because the list was changed in place; the adapter is not told about clear/addAll
        // otherwise.
        adapter.notifyDataSetChanged()

        Logger.info("Device Connect Bottom Sheet created")
        return view
    }

    class DeviceAdapter(
        private val context: Application,
        private val devices: ArrayList<ConnectedDevice>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Only setOnItemClickListener can assign this; the click listener objects built in
         * onBindViewHolder receive the adapter and can read it from there.
         */
        var onItemClickListener: ((View, Int, Boolean) -> Unit)? = null
            private set

        fun setOnItemClickListener(listener: (View, Int, Boolean) -> Unit) {
            this.onItemClickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(this.context).inflate(R.layout.bt_device_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder = holder as ViewHolder
            val ivProfile = viewHolder.iv_profile
            // Hides the divider under the last row only: with 3 devices, positions 0 and 1 show it
            // and position 2 does not.
            viewHolder.divider.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE

            val device = devices[position]
            var mac: String? = device.address
            // The row's tag text shows the device address, not a name.
            viewHolder.iv_tag.text = mac
            // The time span is built from the time the device was last recognised.
            val dateTime = this.context.getString(R.string.device_card_title_last_connect) + DateUtils.getRelativeTimeSpanString(
                device.lastConnectTime
            )
            viewHolder.tv_date_time.text = dateTime

            // Any exception while picking the icon is caught and logged at debug level, leaving
            // the image as it was.
            try {
                val iconType = DeviceIconType.valueOf(null!!)
                ivProfile.setImageResource(
                    if (iconType.hasCustomIcon) iconType.customIcon else iconType.defaultIcon
                )
            } catch (e: Exception) {
                Logger.debug("e : $e")
            }

            // Read on every bind, so a change of selected device shows only after a rebind such as
            // the one btStateObserver triggers.
            val selectedAddress: String? = SelectedDevice.selectedAddress
            // isConnected is true for the row of the connected headset and decides the status text,
            // colours and icon background below.
            val isConnected = device.address == selectedAddress

            // Despite its name, tv_device_name shows the connection status string, coloured
            // primary when connected and with the disconnected colour otherwise.
            val statusText = this.context.getString(if (isConnected) R.string.device_item_status_connected else R.string.device_item_status_disconnected)
            viewHolder.tv_device_name.text = statusText
            viewHolder.tv_device_name.setTextColor(
                if (isConnected) ContextCompat.getColor(this.context, com.talberix.guides.R.color.colorPrimary) else ContextCompat.getColor(
                    this.context,
                    R.color.device_item_status_disconnected
                )
            )

            ivProfile.setBackground(
                ContextCompat.getDrawable(
                    this.context,
                    if (isConnected) R.drawable.item_focused_bg else R.drawable.item_normal_bg
                )
            )
            // The address text turns the primary colour on the connected row and stays white on
            // every other row.
            viewHolder.iv_tag.setTextColor(
                if (isConnected) ContextCompat.getColor(this.context, com.talberix.guides.R.color.colorPrimary) else ContextCompat.getColor(
                    this.context,
                    R.color.white
                )
            )
            // New listener objects carry the bind-time position, and each rebind replaces them, so
            // positions stay current after notifyDataSetChanged.
            viewHolder.iv_more.setOnClickListener(DeviceAdapterPositiveClickListener(this, position))
            viewHolder.itemView.setOnClickListener(DeviceAdapterNegativeClickListener(this, position))
        }

        /**
         * Row count is the size of the shared deviceList, so 0 devices means an empty list with no
         * rows.
         */
        override fun getItemCount(): Int {
            return devices.size
        }

        /**
         * Looks up the row's views once when the row is inflated, so rebinding reuses them without
         * further findViewById calls.
         */
        class ViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            val divider: View
            val iv_tag: TextView
            val tv_date_time: TextView
            val tv_device_name: TextView
            val iv_profile: ImageView
            val iv_more: ImageView

            init {
                this.divider = view.findViewById(R.id.divider)
                this.iv_tag = view.findViewById(R.id.iv_tag)
                this.tv_date_time = view.findViewById(R.id.tv_date_time)
                this.tv_device_name = view.findViewById(R.id.tv_device_name)
                this.iv_profile = view.findViewById(R.id.iv_profile)
                this.iv_more = view.findViewById(R.id.iv_more)
            }
        }
    }
}
