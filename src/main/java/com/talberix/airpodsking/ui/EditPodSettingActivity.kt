/*
 * A settings screen for the currently selected headset. It builds two list rows, one for renaming
 * and one for choosing the model, and both rows share one click listener. The tips text opens the
 * system Bluetooth settings. Each time the screen resumes, it fills the rows with the device's
 * name and the display name of its stored model. When no device is selected, it hides the list
 * instead. navigateToSelectModel passes the device's address and name to the select-model route,
 * or shows a toast when there is no device.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import android.view.View
import app.bluetooth.model.DeviceModelManager
import app.bluetooth.model.SelectedDevice
import android.content.Intent
import android.provider.Settings
import app.ads.BluetoothUtils
import toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.databinding.ActivityPodSettingBinding
import com.talberix.core.base.vm.NoUsedViewModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/ui/pod_setting")
class EditPodSettingActivity : Hilt_EditPodSettingActivity<NoUsedViewModel, ActivityPodSettingBinding>() {

    /**
     * Hilt injects this. onResume uses it to look up the model stored for the selected device's
     * address.
     */
    @Inject
    lateinit var bleDeviceModelManager: DeviceModelManager

    /**
     * Both rows are assigned in initViews and written again in every onResume. Reading them before
     * initViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var itemSysaLiaRename: QMUICommonListItemView
    lateinit var itemSysaLiaSelectModel: QMUICommonListItemView

    override fun onReady() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        uiViewBinding().topbar.setTitle(2131821406)
        uiViewBinding().topbar.addLeftBackImageButton().setOnClickListener { finish() }
        // One dimension serves as the left and right padding of both rows and as the separator
        // inset, so the separators line up with the row text.
        val rightPadding = resources.getDimension(2131099921).toInt()
        itemSysaLiaRename = uiViewBinding().podsListView.createItemView(getString(2131821245)).apply {
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            orientation = QMUICommonListItemView.VERTICAL
            setPadding(rightPadding, 0, rightPadding, 0)
        }

        itemSysaLiaSelectModel = uiViewBinding().podsListView.createItemView(getString(2131821243)).apply {
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            orientation = QMUICommonListItemView.VERTICAL
            // This is only the initial detail text; onResume replaces it with the model's display
            // name whenever a device is selected.
            detailText = getString(2131821244)
            setPadding(rightPadding, 0, rightPadding, 0)
        }

        // The first apply fills the section with the two rows, and the second sets the separator
        // style and then attaches the section to the list view.
        QMUIGroupListView.Section(applicationContext).apply {
            addItemView(itemSysaLiaRename, itemClickListener)
            addItemView(itemSysaLiaSelectModel, itemClickListener)
        }.apply {
            setOnlyShowMiddleSeparator(true)
            setOnlyShowStartEndSeparator(false)
            setMiddleSeparatorInset(rightPadding, 0)
            addTo(uiViewBinding().podsListView)
        }

        uiViewBinding().tvSysaLiaTips.setOnClickListener {
            // The tips point to the system's Bluetooth settings, where the headset is renamed.
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    /**
     * Property initializers run when the activity is constructed, before initViews, so this
     * listener already exists when the rows are added to the section.
     */
    private val itemClickListener = ClickDispatcher2(this, 0)

    /**
     * The device is read at click time rather than cached, so the route always receives the
     * current selection's address and name.
     */
    fun navigateToSelectModel() {
        val device = SelectedDevice.device
        if (device != null) {
            ARouter.getInstance().build("/ui/select_model")
                .withString("deviceAddress", device.address)
                .withString("deviceName", BluetoothUtils.getDeviceName(device))
                .navigation()
        } else {
            ToastUtils.show(this@EditPodSettingActivity, 1, "当前没有连接蓝牙耳机")
        }
    }

    override fun onResume() {
        super.onResume()
        // The device and its model are re-read on every resume, so a rename or a model choice made
        // on another screen shows up when the user comes back.
        SelectedDevice.device?.let { device ->
            uiViewBinding().podsListView.visibility = View.VISIBLE
            uiViewBinding().lastDivider0.visibility = View.VISIBLE
            uiViewBinding().tvSysaLia.visibility = View.VISIBLE

            val deviceName = BluetoothUtils.getDeviceName(device)
            itemSysaLiaRename.detailText = deviceName
            // The model is looked up by the device's Bluetooth address, and its displayName goes
            // into the select-model row.
            itemSysaLiaSelectModel.detailText = bleDeviceModelManager.findModel(device.address).displayName
        } ?: run {
            uiViewBinding().podsListView.visibility = View.GONE
            uiViewBinding().lastDivider0.visibility = View.GONE
            uiViewBinding().tvSysaLia.visibility = View.GONE
        }
    }
}
