/*
 * Handles a tap on a model row in SelectModelActivity's device adapter by showing a two-button
 * confirmation dialog whose text and actions depend on the activity's selectModel flag. In
 * model-first mode, the confirm action receives the model's enum name for the next step. Otherwise
 * it receives the model itself, and the message pairs it with the device name already chosen on
 * the activity. Nothing happens if the adapter has no activity.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import common.DialogHelper
import app.earbud.PodDevice

class ModelConfirmClickListener(
    val adapter: SelectModelActivity.DeviceAdapter,
    val model: PodDevice.AirPodsModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = adapter.activity

        if (activity != null) {
            val message: String
            val title: String
            val cancelAction: QMUIDialogAction.ActionListener
            var confirmAction: QMUIDialogAction.ActionListener?
            var cancelText: String? = null
            var confirmText: String? = null

            if (activity.selectModel) {
                val modelName = model.displayName()
                val modelEnum = model.name
                message = "您已经选择耳机型号：\n【$modelName】\n\n下一步请选择与该型号配对的蓝牙耳机设备"
                title = "耳机型号提示"
                cancelText = "取消"
                confirmText = "下一步"
                // The two cancel listeners get different integer codes, 2 here and 0 in the device
                // branch; what each code does is decided by DialogDismissListener.
                cancelAction = DialogDismissListener(2)
                confirmAction = SelectModelDialogConfirmListener(
                    activity,
                    modelEnum
                )
            } else {
                message =
                    "您已经选择耳机设备：\n【${activity.deviceName}】\n\n与它匹配的耳机型号：\n【${model.displayName()}】\n\n型号正确匹配才可以正常解析，请确认"
                title = "耳机型号匹配提示"
                cancelText = "取消"
                confirmText = "确认匹配"
                cancelAction = DialogDismissListener(0)
                confirmAction = SelectModelConfirmListener(
                    activity,
                    model
                )
            }

            DialogHelper.show(
                activity,
                title,
                message,
                cancelText,
                confirmText,
                cancelAction,
                confirmAction
            )
        }
    }
}
