/*
 * Listens to Bluetooth broadcasts on the application context and republishes Apple devices found
 * during discovery on LiveEventBus as DeviceEventMessage. register subscribes this instance to
 * every action in ACTIONS, and unregister removes it, so the two calls must be paired on the same
 * instance. A discovery runs through three steps. DISCOVERY_STARTED resets the found list and the
 * address set. Each ACTION_FOUND for an Apple device adds it once per address and posts a
 * one-device message. DISCOVERY_FINISHED posts the collected list. Other subscribed actions are
 * only logged or ignored.
 */
package com.talberix.airpodsking.receiver

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.compose.runtime.internal.StabilityInferred

import app.storage.AppContext

import bluetooth.describeDevice
import bluetooth.isAppleDevice

import com.jeremyliao.liveeventbus.LiveEventBus

import app.sysalia.event.DeviceEventMessage

import listener.BluetoothEventListener

import logging.Logger

import app.ads.IntentDumper

/**
 * One instance carries discovery state from one broadcast to the next, so the same registered
 * instance must see the start, found and finished broadcasts.
 */
@StabilityInferred(parameters = 0)
class SysaLiaReceiver : BroadcastReceiver() {
    var listener: BluetoothEventListener? = null

    /**
     * Apple devices found since the last DISCOVERY_STARTED, in arrival order. Each address appears
     * at most once. The list is emptied only when a new discovery starts.
     */
    var discoveryDeviceList:ArrayList<BluetoothDevice> = arrayListOf()
    /**
     * Addresses already placed in discoveryDeviceList. It keeps a device out of the list a second
     * time when several ACTION_FOUND broadcasts report it in one discovery.
     */
    private val connectingSet = HashSet<String>()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one without an action, ends handling here. The device extra may still
        // be null for actions that carry none, so the branches below use safe calls.
        val action = intent?.action ?:return
        // Read for every action; it is only used by the found and ACL branches.
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

        Logger.info("onReceive Action : $action , Bundle : ${IntentDumper.dump(intent)}")
        when(action){
            BluetoothDevice.ACTION_FOUND->{
                device?.also {
                    // Devices that fail isAppleDevice are logged as a warning and go nowhere else.
                    if(it.isAppleDevice()){
                        Logger.info("Is Apple Device: ${it}")

                        // Only the first sighting of an address is listed, but the event below is
                        // posted on every sighting. Subscribers to per-device messages can
                        // therefore see the same device more than once.
                        if (!connectingSet.contains(it.address)) {
                            discoveryDeviceList.add(it)
                            connectingSet.add(it.address)
                        }

                        // Each per-device message carries a fresh one-element list holding just
                        // this device.
                        LiveEventBus.get(DeviceEventMessage::class.java)
                            .post(DeviceEventMessage(action,arrayListOf(it)))
                    }else{
                        Logger.warn("Not Apple Device: ${it}")
                    }
                } ?: Logger.info("BluetoothDevice is null")
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED->{
                Logger.info("Bond state : ${intent?.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,BluetoothDevice.BOND_NONE)}")
            }
            BluetoothAdapter.ACTION_STATE_CHANGED->{

            }
            BluetoothAdapter.ACTION_DISCOVERY_STARTED->{
                // Both collections are reset together, so the address set and the list stay in
                // step for the new discovery.
                connectingSet.clear()
                discoveryDeviceList.clear()

                Logger.info("Discovery started")
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED->{
                Logger.info("Discovery finished : ${discoveryDeviceList.size}")

                // Posts every Apple device listed since discovery started; the list is empty when
                // none was found.
                LiveEventBus.get(DeviceEventMessage::class.java)
                    .post(DeviceEventMessage(action,discoveryDeviceList))
            }
            BluetoothDevice.ACTION_ACL_CONNECTED->{
                Logger.debug("ACTION_ACL_CONNECTED : ${device?.describeDevice()}")
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED->{
                Logger.debug("ACTION_ACL_DISCONNECTED : ${device?.describeDevice()}")
            }
            // Logs under the ACL_DISCONNECTED label even though the action is a disconnect
            // request.
            BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED->{
                Logger.debug("ACTION_ACL_DISCONNECTED : ${device?.describeDevice()}")
            }
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED->{
                intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,Int.MIN_VALUE)
            }
            else->{
                // Subscribed actions without a branch here, such as ACTION_UUID,
                // ACTION_PAIRING_REQUEST or the headset actions, are only logged.
                Logger.info("Unhandled Action: ${action}")
            }
        }
    }

    fun register(listener: BluetoothEventListener){
        Logger.info("Enter -> register bt receiver")

        // One filter holds every action in ACTIONS. It is registered on the application context,
        // so it stays active until unregister is called, independent of any screen.
        val filter = IntentFilter()
        for(action in ACTIONS){
            filter.addAction(action)
        }
        AppContext.application().registerReceiver(this, filter)
    }
    fun unregister(){
        Logger.info("Enter -> unregister bt receiver")
        // unregisterReceiver throws IllegalArgumentException when this instance is not registered,
        // so each call must follow a matching register.
        AppContext.application().unregisterReceiver(this)
    }
    companion object{
        /**
         * Same string as the platform's BluetoothDevice.EXTRA_DEVICE.
         */
        const val EXTRA_DEVICE = "android.bluetooth.device.extra.DEVICE"


        const val APPLE_CATEGORY = "android.bluetooth.headset.intent.category.companyid.76"

        /**
         * Actions the filter subscribes to. Three headset actions are given as literal strings
         * instead of platform constants.
         */
        private val ACTIONS = arrayListOf(
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothAdapter.ACTION_DISCOVERY_STARTED,
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED,
            BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED,
            BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE,
            BluetoothAdapter.ACTION_REQUEST_ENABLE,
            BluetoothAdapter.ACTION_SCAN_MODE_CHANGED,


            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,

            "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED",
            "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED",
            "android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT",

            BluetoothAdapter.ACTION_STATE_CHANGED,

            BluetoothDevice.ACTION_ACL_CONNECTED,
            BluetoothDevice.ACTION_ACL_DISCONNECTED,
            BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED,
            BluetoothDevice.ACTION_ALIAS_CHANGED,
            BluetoothDevice.ACTION_BOND_STATE_CHANGED,
            BluetoothDevice.ACTION_FOUND,
            BluetoothDevice.ACTION_PAIRING_REQUEST,
            BluetoothDevice.ACTION_UUID
            )
    }

}
