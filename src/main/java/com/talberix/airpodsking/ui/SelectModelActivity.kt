/*
 * Lets the user pick an earbud model for a device from four tabbed pages: AirPods, Beats, 华强北 and
 * generic earbuds. initViews first injects the ARouter parameters and may replace them from saved
 * state. It then fills modelGroups with one model list per page index and attaches pagerAdapter.
 * pagerAdapter inflates one page per index, and each page holds an inner list backed by a cached
 * DeviceAdapter whose rows hand their model to ModelConfirmClickListener. selectionLauncher relays
 * a completed selection result to the caller and finishes the activity.
 */
package com.talberix.airpodsking.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivitySelectModelBinding
import com.talberix.core.base.vm.NoUsedViewModel
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodDevice
import app.ui.ClickHandler
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import app.ui.util2.DensityUtils

@AndroidEntryPoint
@Route(path = "/ui/select_model")
class SelectModelActivity : Hilt_SelectModelActivity<NoUsedViewModel, ActivitySelectModelBinding>() {

    // ARouter参数
    @Autowired(name = "deviceAddress")
    @JvmField
    var deviceAddress: String = ""

    @Autowired(name = "deviceName")
    @JvmField
    var deviceName: String = ""

    @Autowired(name = "selectModel")
    @JvmField
    var selectModel: Boolean = false

    lateinit var sharedHelper: DeviceModelManager

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED, which the Activity Result API requires.
     */
    val selectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // 处理设备和型号选择结果
            val deviceAddress = result.data?.getStringExtra("device_address")
            val deviceName = result.data?.getStringExtra("device_name")
            val modelName = result.data?.getStringExtra("model_name")
            val modelDisplayName = result.data?.getStringExtra("model_display_name")
            // A null result intent makes every extra null and this flag false, so that case lands
            // in the warning branch below.
            val selectionCompleted = result.data?.getBooleanExtra("selection_completed", false) ?: false

            // Only the address and model name must be present; a null deviceName or
            // modelDisplayName is passed on as null.
            if (selectionCompleted && deviceAddress != null &&
                modelName != null) {

                Logger.e("SelectModelActivity", "用户完成设备选择: $deviceName ($deviceAddress) -> $modelDisplayName")

                // 返回结果给上级Activity
                val resultIntent = Intent()
                resultIntent.putExtra("device_address", deviceAddress)
                resultIntent.putExtra("device_name", deviceName)
                resultIntent.putExtra("model_name", modelName)
                resultIntent.putExtra("model_display_name", modelDisplayName)
                // Written as true unconditionally, since this branch is only reached when the
                // incoming flag was already true.
                resultIntent.putExtra("selection_completed", true)
                setResult(android.app.Activity.RESULT_OK, resultIntent)
                // setResult is called before finish so that the caller receives this intent rather
                // than the default canceled result.
                finish()
            } else {
                // On incomplete data the activity stays open so the user can try again.
                Logger.w("SelectModelActivity", "设备选择未完成或数据不完整")
            }
        } else {
            // Any code other than RESULT_OK, for example RESULT_CANCELED, ends up here.
            Logger.e("SelectModelActivity", "用户取消设备选择")
        }
    }

    /**
     * Keys are page indices 0 to 3 in the same order as pageTitles; onBindViewHolder dereferences
     * the entry with !!, so every index below pageCount needs a list.
     */
    private val modelGroups = HashMap<Int, ArrayList<PodDevice.AirPodsModel>>()

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection must run before the fields are read; afterwards a saved bundle overrides them,
        // and a key missing from that bundle resets the field to "".
        ARouter.getInstance().inject(this)
        savedInstanceState?.let { saved ->
            deviceAddress = saved.getString("deviceAddress", "")
            deviceName = saved.getString("deviceName", "")
        }

        binding.topbar.apply {
            setTitle(R.string.select_airpods_model)
            // The subtitle shows deviceName, which may be the empty default if no name was passed
            // in.
            setSubTitle(deviceName)
            addLeftBackImageButton().setOnClickListener(MultiClickListener(this@SelectModelActivity, 1))
        }


        binding.feedbackQQ.setOnClickListener(
            ClickHandler(this, 4)
        )

        // DEFAULT_MODE is 0, so the AirPods list backs the first tab and the page shown on open.
        modelGroups[DEFAULT_MODE] = arrayListOf(PodDevice.AirPodsModel.AIRPODS_GEN1,PodDevice.AirPodsModel.AIRPODS_GEN2,
            PodDevice.AirPodsModel.AIRPODS_GEN3,PodDevice.AirPodsModel.AIRPODS_GEN4,PodDevice.AirPodsModel.AIRPODS_PRO,
            PodDevice.AirPodsModel.AIRPODS_PRO2,PodDevice.AirPodsModel.AIRPODS_PRO3,PodDevice.AirPodsModel.AIRPODS_MAX)
        modelGroups[1] = arrayListOf(PodDevice.AirPodsModel.BEATS_X,PodDevice.AirPodsModel.BEATS_FIT_PRO,
            PodDevice.AirPodsModel.BEATS_FLEX,PodDevice.AirPodsModel.BEATS_SOLO_3,PodDevice.AirPodsModel.BEATS_SOLO_PRO,
            PodDevice.AirPodsModel.BEATS_STUDIO_3,PodDevice.AirPodsModel.BEATS_STUDIO_BUDS,PodDevice.AirPodsModel.POWERBEATS_3,
            PodDevice.AirPodsModel.POWERBEATS_4,PodDevice.AirPodsModel.POWERBEATS_PRO)
        modelGroups[2] = arrayListOf(PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1,PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2,
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO,PodDevice.AirPodsModel.FAKE_AIRPODS_GEN3,PodDevice.AirPodsModel.FAKE_AIRPODS_PRO2,
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4,PodDevice.AirPodsModel.FAKE_AIRPODS_PRO3)
        modelGroups[3] = arrayListOf(PodDevice.AirPodsModel.NORMAL_TWS,PodDevice.AirPodsModel.NORMAL_OVER_EAR,
            PodDevice.AirPodsModel.NORMAL_EAR_HOOK,PodDevice.AirPodsModel.SAMSUNG_GALAXY_BUDS2,PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO,
            PodDevice.AirPodsModel.REDMI_BUDS4_QCB,PodDevice.AirPodsModel.VIVO_TWS2,PodDevice.AirPodsModel.VIVO_TWS3,PodDevice.AirPodsModel.IQOO_TWS1E,
            PodDevice.AirPodsModel.OPPO_ENCO_X2,PodDevice.AirPodsModel.ONEPLUS_BUDS_ACE)

        // The jump to page 0 uses false so that it happens without a scroll animation.
        binding.contentViewPager.adapter = pagerAdapter
        binding.contentViewPager.setCurrentItem(0, false)

        // One builder is reused: each setText followed by build yields a separate tab, for example
        // four tabs for the four titles. pageTitles needs at least pageCount entries or the loop
        // throws.
        val builder = binding.tabSegment.tabBuilder()
        for (i in 0 until pageCount) {
            builder.setText(pageTitles[i])
            val item = builder.build(this)
            binding.tabSegment.addTab(item)
        }
        val horizontalPadding = DensityUtils.dpToPx(16, this)
        // The first argument is 2 dp converted to pixels for the current screen density.
        val indicator = QMUITabIndicator(
            DensityUtils.dpToPx(2, this),
            false,
            true
        )
        binding.tabSegment.setIndicator(indicator)
        // 滚动模式
        binding.tabSegment.setMode(0)
        // The same 16 dp value sets both the gap between tabs and the segment's left and right
        // padding.
        binding.tabSegment.setItemSpaceInScrollMode(horizontalPadding)
        // Called after the pager already has its adapter and all tabs have been added.
        binding.tabSegment.setupWithViewPager(binding.contentViewPager)
        binding.tabSegment.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        binding.tabSegment.addOnTabSelectedListener(TabSegmentNoOpListener())
    }

    override fun onReady() {

    }

    /**
     * Drives both the tab-building loop and pagerAdapter's item count, so it must stay in step
     * with pageTitles and modelGroups.
     */
    val pageCount = 4
    val pageTitles = arrayListOf("AirPods系列","Beats系列",
        "华强北系列","通用耳机"
    )

    /**
     * Each page is one item; its inner adapter is created once per position and cached in
     * adapters, so rebinding a recycled page view reuses the same DeviceAdapter and its data.
     */
    private val pagerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val adapters: HashMap<Int, DeviceAdapter> = HashMap<Int, DeviceAdapter>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(applicationContext).inflate(R.layout.item_rv_device_info,
                parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rvDevice = holder.itemView.findViewById<RecyclerView>(R.id.rv_device)
            if (!adapters.containsKey(position)) {
                // Throws NullPointerException if modelGroups has no list for this position.
                val dataMap: ArrayList<PodDevice.AirPodsModel> = modelGroups.get(position)!!
                adapters.put(position, DeviceAdapter(applicationContext, dataMap, position)
                    .apply {
                        // Rows pass this adapter to ModelConfirmClickListener, and the adapter
                        // exposes the activity through this field.
                        this.activity = this@SelectModelActivity
                    }
                )

            }
            rvDevice.apply {
                adapter= adapters.get(position)
                // A new LinearLayoutManager is created on every bind, even when the cached adapter
                // is reused.
                layoutManager = LinearLayoutManager(applicationContext)
            }
        }

        override fun getItemCount(): Int {
            return this@SelectModelActivity.pageCount
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DeviceAdapter(val context: Context, val dataList: ArrayList<PodDevice.AirPodsModel>, pageIndex:Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var activity: SelectModelActivity? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_rv_airpods_model, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            // 最后一项隐藏 container
            val isLastItem = position == itemCount - 1
            viewHolder.container.visibility = if (isLastItem) View.GONE else View.VISIBLE

            val model = dataList[position]
            // 使用 AirPodsModel 的图标显示逻辑
            try {
                // If reading or setting the icon throws, the exception is only logged and a
                // recycled row keeps its previous image.
                val useCustomImage = model.usesCustomImage
                val iconResId = if (useCustomImage) model.customImageRes else model.defaultImageRes
                viewHolder.icon.setImageResource(iconResId)
            } catch (e: Exception) {
                Logger.d("e : ${e}")
            }

            // 使用 AirPodsModel 的显示名称
            viewHolder.label.text = model.displayName
            // A fresh listener is created on each bind, so a recycled row always refers to the
            // model currently bound to it.
            viewHolder.itemView.setOnClickListener(ModelConfirmClickListener(this, model))
        }

        override fun getItemCount() = dataList.size

        /**
         * The three views are looked up once per inflated row and then reused on every bind.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val container = view.findViewById<View>(R.id.container)
            val label = view.findViewById<TextView>(R.id.tv_model)
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
