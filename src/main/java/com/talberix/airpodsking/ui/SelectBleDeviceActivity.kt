/*
 * Lets the user choose which Bluetooth headset a previously picked earbud model belongs to.
 * initView reads the model and brand extras, builds two lists (bonded devices and devices found by
 * discovery) and creates the discovery delegate. Once permissions are held it calls
 * startDeviceDiscovery, which fills the bonded list and registers the receiver before starting a
 * scan. Found devices flow from the receiver through the delegate's callback into scannedDevices
 * and the scan adapter. Tapping a row in either list calls onDeviceSelected, whose confirmation
 * dialog stores the model for that address and closes the activity. onDestroy stops the scan,
 * unregisters the receiver and ends the loading animation.
 */
package com.talberix.airpodsking.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.bluetooth.DeviceInfo
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivitySelectBleDeviceBinding
import com.talberix.core.base.vm.NoUsedViewModel
import ble.BlePermissions
import app.bluetooth.model.DeviceModelManager
import common.DialogHelper
import app.ads.BluetoothUtils
import app.ads.DialogButtonAction
import app.ads.PermissionRequester
import javax.inject.Inject
import logging.Logger
import app.earbud.PodDevice.AirPodsModel
import app.floatwindow.QqGroupUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import app.permission.DeviceSelector
import app.privacy.PermissionTool

@Route(path = "/ui/select_ble_device")
class SelectBleDeviceActivity :
    Hilt_SelectBleDeviceActivity<NoUsedViewModel, ActivitySelectBleDeviceBinding>(),BluetoothDeviceCallback {

    private lateinit var scanAdapter: DeviceAdapter
    private lateinit var saveAdapter: DeviceAdapter

    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var discoveryDelegate: SelectBleDeviceDiscoveryDelegate
    @Inject lateinit var bleDeviceModelManager: DeviceModelManager
    @Inject lateinit var permissionTool: PermissionTool

    /**
     * Stays null when no model name arrives; in that case onDeviceSelected returns before any
     * dialog is shown.
     */
    private var selectedModelType : AirPodsModel? = null
    var brandId: Long = 0
    var modelId: Long = 0
    var productId: Long = 0

    /**
     * Filled by ARouter from the extra of the same name. It must be empty or the exact name of an
     * AirPodsModel constant, because initView passes it to valueOf.
     */
    @Autowired(name = "selectDeviceModelValue")
    @JvmField
    var selectDeviceModelValue : String = ""

    /**
     * Read from intent extras in initView. displayName replaces the model's own label only for
     * BRAND_EARPHONE.
     */
    var brandName: String = ""
    var modelName: String = ""
    var colorName: String = ""
    var displayName: String = ""

    private val logTag = "SelectBleDeviceActivity"
    /**
     * These lists are shared by reference with the two adapters, so they are changed in place and
     * then followed by notifyDataSetChanged.
     */
    private val scannedDevices = arrayListOf<BluetoothDevice>()
    private val savedDevices = arrayListOf<BluetoothDevice>()

    companion object {
    }

    override fun inject() {
    }

    /**
     * Rows from both the scanned list and the bonded list end up here. The dialog names the device
     * and the model label; confirming hands the address and name to DeviceModelConfirmListener.
     */
    override fun onDeviceSelected(device: BluetoothDevice) {
        val deviceName = BluetoothUtils.getDeviceName(device)
        val pickAddress=device.address
        val modelType=selectedModelType?:return

        // BRAND_EARPHONE with display_name "X" gives "X"; the same model with a blank
        // display_name, or any other model, falls back to modelType.displayName().
        val selectModelTips = displayName.run {
            if (modelType == AirPodsModel.BRAND_EARPHONE && !isBlank()) this
            else modelType.displayName()
        }

        // 显示确认弹框
        DialogHelper.show(this,
            "\u8033\u673a\u578b\u53f7\u5339\u914d\u63d0\u793a",
            "\u60a8\u5df2\u7ecf\u9009\u62e9\u8033\u673a\u8bbe\u5907\uff1a\n\u3010${deviceName}\u3011\n\n\u4e0e\u5b83\u5339\u914d\u7684\u8033\u673a\u578b\u53f7\uff1a\n\u3010${selectModelTips}\u3011\n\n\u578b\u53f7\u6b63\u786e\u5339\u914d\u624d\u53ef\u4ee5\u6b63\u5e38\u89e3\u6790\uff0c\u8bf7\u786e\u8ba4",
            "\u53d6\u6d88",
            "\u786e\u8ba4\u5339\u914d",
            DialogButtonAction(1),
            DeviceModelConfirmListener(modelType,this,pickAddress,deviceName.orEmpty(),selectModelTips)
        )
    }

    /**
     * Holds everything needed to persist the match so the dialog callback does not have to read
     * activity state again.
     */
    class DeviceModelConfirmListener(
        private val modelType: AirPodsModel,
        private val devicesActivity: SelectBleDeviceActivity,
        private val pickAddress: String,private val deviceName: String,
        private val selectModelTips: String):QMUIDialogAction.ActionListener{
        override fun onClick(dialog: QMUIDialog?, index: Int) {
            // The model is stored against the device address, so later adapter binds find it
            // through findDeviceInfo(device.address) and show it as the saved model hint.
            devicesActivity.bleDeviceModelManager.storeUserModel(modelType,pickAddress,deviceName)
            devicesActivity.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // 停止扫描并清理广播接收器
        if (::discoveryDelegate.isInitialized)
            // Exceptions from cancelling or unregistering are logged, not rethrown, so the
            // adapters' animators below are still ended.
            try {
                val adapter = discoveryDelegate.bluetoothAdapter
                if (adapter.isDiscovering) {
                    adapter.cancelDiscovery()
                }
                if(discoveryDelegate.isDiscovering){
                    // The delegate's flag records whether the receiver was registered, so it is
                    // unregistered at most once and the flag is reset afterwards.
                    discoveryDelegate.appContext.unregisterReceiver(discoveryDelegate.searchPairDevicesReceiver)
                    discoveryDelegate.isDiscovering=false
                }
            } catch (e: Exception) {
                Logger.error("e : $e")
            }
        // These lines sit outside the isInitialized guard, so they assume initView has already
        // built both adapters. Ending the infinite rotation keeps the animator from outliving the
        // activity.
        scanAdapter.pairLoadingAnimator?.end()
        saveAdapter.pairLoadingAnimator?.end()
    }


    @SuppressLint("MissingPermission")
    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs first; a saved instance state then overrides the injected value, so the
        // model survives recreation.
        ARouter.getInstance().inject(this)
        if(savedInstanceState!=null){
            selectDeviceModelValue =savedInstanceState.getString("selectDeviceModelValue",selectDeviceModelValue)
        }

        if(selectDeviceModelValue.isNotEmpty()) {
            // valueOf throws IllegalArgumentException for a name that is not an AirPodsModel
            // constant.
            selectedModelType = AirPodsModel.valueOf(selectDeviceModelValue)
        }

        // Missing ids default to 0 and missing names to an empty string.
        intent?.let {
            // 获取Intent中的参数
            brandId = it.getLongExtra("brand_id", 0)
            brandName = it.getStringExtra("brand_name") ?: ""

            modelId = it.getLongExtra("model_id", 0)
            modelName = it.getStringExtra("model_name") ?: ""

            productId = it.getLongExtra("product_id", 0)
            colorName = it.getStringExtra("color_name") ?: ""
            displayName = it.getStringExtra("display_name") ?: ""
        }

        // 设置顶部导航栏
        binding.topbar.run {
            setTitle(R.string.nothing_scan_pairing_device)


            // Applies the same label rule as onDeviceSelected, but the display name is tested with
            // isNotEmpty; with no model the subtitle ends in an empty string.
            val selectModelHint = selectedModelType?.run {
                if (this == AirPodsModel.BRAND_EARPHONE && displayName.isNotEmpty()) displayName
                else displayName()
            } ?: ""
            setSubTitle("\u9009\u4e2d\u578b\u53f7\uff1a" + selectModelHint)

            addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }

        // 设置QQ反馈点击事件
        binding.feedbackQQ.setOnClickListener {
            QqGroupUtil.openQqGroupCard(this@SelectBleDeviceActivity, QqGroupUtil.getQqGroupKey())
        }

        // 初始化扫描设备适配器
        scanAdapter = DeviceAdapter(applicationContext, scannedDevices, true)
        // The activity listens to both lists, so scanned and bonded rows reach the same
        // onDeviceSelected.
        scanAdapter.itemClickListener=this@SelectBleDeviceActivity
        binding.rvScanDevice.layoutManager=LinearLayoutManager(applicationContext)
        binding.rvScanDevice.adapter=scanAdapter

        // 初始化保存设备适配器
        bluetoothAdapter=(getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // false selects the bonded-list title and hides the spinner in that list.
        saveAdapter = DeviceAdapter(applicationContext, savedDevices, false)
        saveAdapter.itemClickListener=this@SelectBleDeviceActivity
        binding.rvConnectedDevice.layoutManager=LinearLayoutManager(applicationContext)
        binding.rvConnectedDevice.adapter=saveAdapter

        // Each callback replaces scannedDevices with the delegate's whole accumulated list. It
        // relies on scanAdapter already being assigned above.
        discoveryDelegate = SelectBleDeviceDiscoveryDelegate(
            this@SelectBleDeviceActivity,bluetoothAdapter,logTag
        ) { devices ->
            scannedDevices.clear()
            scannedDevices.addAll(devices)
            scanAdapter.notifyDataSetChanged()
        }

        // 请求权限并开始蓝牙设备搜索
        val needPermissions= BlePermissions.permissions
        // When permissions are already held, discovery starts at once; otherwise it starts from
        // the requester's callback, which also refreshes permissionTool.
        if(DeviceSelector.hasPermissions(this, *needPermissions)){
            Logger.debug(logTag, "Permission granted")
            startDeviceDiscovery()
        }else{
            Logger.warn(logTag, "Permission Not granted")
            PermissionRequester.requestPermissions(this@SelectBleDeviceActivity, needPermissions){
                startDeviceDiscovery()
                permissionTool.refreshPermissions()
            }
        }
    }

    /**
     * The permission check is repeated here, so the bonded list is read only when permissions are
     * held; registering and starting discovery happen either way.
     */
    @SuppressLint("MissingPermission")
    private fun startDeviceDiscovery() {
        Logger.debug(logTag, "initLogic")

        // 1. 准备历史配对过的耳机
        if(DeviceSelector.hasPermissions(applicationContext,*BlePermissions.permissions)) {
            val bluetoothAdapter: BluetoothAdapter =discoveryDelegate.bluetoothAdapter
            savedDevices.clear()
            // Bonded devices are copied fresh each call, so calling this again does not duplicate
            // rows.
            savedDevices.addAll(bluetoothAdapter.bondedDevices.toList())
            saveAdapter.notifyDataSetChanged()
        }

        // 2. 注册扫描广播并开始查询新发现的耳机
        discoveryDelegate.run {
            // The isDiscovering flag keeps the receiver from being registered twice when this
            // method runs more than once.
            if (!isDiscovering) {
                val filter = IntentFilter()
                filter.addAction(BluetoothDevice.ACTION_FOUND)
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                appContext.registerReceiver(searchPairDevicesReceiver, filter)
                isDiscovering = true
            }
            // Cancelling an ongoing scan first makes startDiscovery begin a fresh pass.
            if (bluetoothAdapter.isDiscovering) {
                bluetoothAdapter.cancelDiscovery()
            }
            Logger.debug(tag, "startDiscovery")
            bluetoothAdapter.startDiscovery()
        }
    }

    /**
     * Row 0 is always a title; rows 1..n map to dataList[0..n-1]. isScanning picks the title text
     * and whether the loading spinner is shown.
     */
    inner class DeviceAdapter(
        private val context: Context,
        private val dataList: ArrayList<BluetoothDevice>,
        private val isScanning: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type 0 is the title row and TYPE_DEVICE is a device row; onCreateViewHolder
         * inflates a different layout for each.
         */
        private val TYPE_DEVICE = 1
        var pairLoadingAnimator: ObjectAnimator? = null
        var itemClickListener: BluetoothDeviceCallback? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                ViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_title,
                        parent, false
                    )
                )
            } else {
                ViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_select_device, parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder

            if (position == 0) {
                // 扫描状态的标题项，或者保存设备的标题项
                val title = if (isScanning) "\u53d1\u73b0\u53ef\u7528\u8033\u673a" else "\u5df2\u4fdd\u5b58\u7684\u8033\u673a"
                viewHolder.titleText.text = title

                // 扫描列表首次绑定时启动加载动画
                if (pairLoadingAnimator == null && isScanning) {
                    // 创建旋转动画
                    pairLoadingAnimator = ObjectAnimator.ofFloat(viewHolder.ivPairLoading, "rotation", 360f).apply {
                        // One full turn every 1500 ms, repeated until onDestroy ends it.
                        duration = 1500
                        repeatCount = ObjectAnimator.INFINITE
                        start() // 动画开始
                    }
                }
                if(isScanning){
                    // 显示加载图标
                    viewHolder.ivPairLoading.visibility = View.VISIBLE
                }else{
                    // 隐藏加载图标
                    viewHolder.ivPairLoading.visibility = View.GONE
                }

            } else {
                // 具体设备项
                val device = dataList[position - 1]
                // The offset of 1 skips the title row: position 1 shows dataList[0].
                val deviceName = BluetoothUtils.getDeviceName(device)
                viewHolder.nameText.text = deviceName


                // 检查设备是否有型号
                val foundModel = bleDeviceModelManager.findDeviceInfo(device.address)?.run {

                    // An invalid cache entry or a plain headset gives no hint. A brand earphone
                    // shows its stored display name if it is not blank. Any other model shows
                    // displayName() if that is not blank.
                    if (model == AirPodsModel.NO_SAVE_MODEL || model == AirPodsModel.NORMAL_TWS) return@run null//无效缓存，或者是普通的蓝牙耳机
                    if (hasBrandEarphoneModel()) {//其他型号，其他型号品牌耳机
                        if (!brandEarphoneDisplayName.isNullOrBlank()) {
                            brandEarphoneDisplayName
                        } else {
                            null // 条件不满足时返回null
                        }
                    } else model.displayName().takeIf { it.isNotBlank() }//airpods 已知设备型号

                }
                // 显示或隐藏设备型号提示
                if (foundModel.isNullOrEmpty()) {
                    // The hint is cleared as well as hidden, because recycled holders may still
                    // carry the previous row's text.
                    viewHolder.modelHintText.text = ""
                    viewHolder.modelHintText.visibility = View.GONE
                } else {
                    viewHolder.modelHintText.text = "\u5df2\u4fdd\u5b58\u7684\u578b\u53f7\uff1a"+foundModel
                    viewHolder.modelHintText.visibility = View.VISIBLE
                }

                // 设置点击监听器
                viewHolder.itemView.setOnClickListener {
                    // The listener is read at click time, so rows bound before itemClickListener
                    // was set still forward clicks.
                    itemClickListener?.onDeviceSelected(device)
                }
            }
        }


        /**
         * One title row plus the devices: 3 devices give 4 items, and an empty list still shows
         * its title.
         */
        override fun getItemCount(): Int {
            return dataList.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 0 else TYPE_DEVICE
        }

        /**
         * One holder type serves both layouts; each bind touches only the views of the row kind it
         * is handling.
         */
        private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val nameText: TextView = view.findViewById(R.id.tvDeviceName)
            val modelHintText: TextView = view.findViewById(R.id.tvDeviceHint)
            val titleText: TextView = view.findViewById(com.talberix.guides.R.id.tvTitle)
            val ivPairLoading: ImageView = view.findViewById(R.id.loadingIcon)

        }
    }

}
