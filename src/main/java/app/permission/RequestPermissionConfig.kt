package app.permission

import android.content.Context

/**
 * 申请权限对话框的配置：标题、内容、按钮文字，以及强制申请时的温馨提示。
 */
data class RequestPermissionConfig(
    val context: Context,

    // * 申请弹框的标题
    var title: String = "权限申请标题",

    // * 申请弹框的消息内容
    var message: String = "使用权限的目的说明",

    // * 申请弹框的允许按钮
    var okButtonText: String = "确定",

    // * 申请弹框的取消按钮
    var cancelButtonText: String = "取消",

    // * 申请弹框的回调
    var onRequestPermissionDialogCallback: PermissionCallback? = null,

    // * 是否强制申请权限 设置为true，点击取消申请按钮，后弹出一个温馨提示界面
    var forceRequest: Boolean = false,

    // * 温馨提示的标题
    var forceRequestTipTitle: String = "温馨提示",

    // * 温馨提示的内容
    var forceRequestTipContent: String = "需要您授权才能正常使用App的功能，是否立即授权？",

    // * 温馨提示的取消按钮
    var negativeButtonTitle: String = "仍不同意",

    // * 温馨提示的确定按钮
    var positiveButtonTitle: String = "我再想想",
)
