/*
 * Shows a bottom sheet over a dimmed backdrop that lists devices and switches the active Bluetooth
 * device when a connected entry is tapped. The list is loaded once into Compose state, and each
 * entry is drawn by DeviceItemView. Tapping a connected entry runs switchDevice in the
 * composition's coroutine scope. switchDevice takes the first list emitted by connector.scanFlow()
 * and passes it, with the target, to stateManager.switchCurrentDevice; on success it refreshes and
 * saves AppConstants. onConnected is called after a switch attempt or when the backdrop is tapped.
 * Tapping an unconnected entry only opens a confirmation dialog, driven by selectedDevice.
 */
package peltavo

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ap.common.bluetooth.recognition.BluetoothConnectionStateManager
import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import app.bluetooth.model.DeviceModelManager
import app.brand.BrandEarphoneInfoLoader
import app.ads.AppConstants
import toast.ToastUtils
import logging.Logger
import kotlinx.coroutines.flow.first
import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.launch
import java.io.File
import com.talberix.airpodsking.R

/**
 * 设备切换底部弹窗内容。
 *
 * 展示已连接设备列表。
 */
@Composable
fun DeviceSwitchContent(
    deviceStore: DeviceModelManager,
    stateManager: BluetoothConnectionStateManager,
    connector: BluetoothV2Controller,
    loader: BrandEarphoneInfoLoader,
    onConnected: () -> Unit
) {
    val context = LocalContext.current
    // This scope is cancelled when the composable leaves composition, which would also stop a
    // switch that is still running.
    val scope = rememberCoroutineScope()
    // Starts empty, so the sheet shows only its title until the load below finishes.
    var connectedDevices by remember { mutableStateOf<List<DeviceItem>>(emptyList()) }
    // A non-null value is what makes the confirmation dialog appear at the bottom; setting it back
    // to null removes the dialog.
    var selectedDevice by remember { mutableStateOf<DeviceItem?>(null) }

    // 获取已连接设备列表
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the content enters composition and does not reload
        // if the parameters change; it is cancelled if the content leaves composition before the
        // load finishes.
        connectedDevices = loadDevicesCoroutine(deviceStore, connector, loader)
    }

    // A full-screen backdrop at 50% black; a tap anywhere outside the sheet calls onConnected.
    // indication = null suppresses the ripple, and BottomCenter keeps the sheet at the bottom
    // edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onConnected() }
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The sheet's own no-op clickable consumes taps on the sheet, so they never reach the
        // backdrop and close it. Only the top corners are rounded.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { /* 阻止点击穿透到背景 */ }
                ),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = androidx.compose.ui.graphics.Color.White,
            shadowElevation = 8.dp
        ) {
            Column {

                // 标题
                Text(
                    text = "设备列表",
                    fontSize = 16.sp,
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontWeight = FontWeight.Medium
                )

                // Items have no key, so rows are matched by position across recompositions.
                connectedDevices.forEach { item ->
                    DeviceItemView(
                        device = item,
                        isSelected = item.isConnected,
                        onClick = {
                            if (item.isConnected) {
                                // onConnected runs only after switchDevice returns, whether the
                                // switch succeeded or not; switchDevice reports the outcome
                                // through a toast, not a return value.
                                scope.launch {
                                    switchDevice(item, stateManager, connector)
                                    onConnected()
                                }
                            } else {
                                // An unconnected entry opens the dialog instead of switching.
                                selectedDevice = item
                            }
                        }
                    )
                }
            }
        }
    }

    // 点击确认弹窗
    selectedDevice?.let { device ->
        AlertDialog(
            onDismissRequest = { selectedDevice = null },
            confirmButton = {
                Text(
                    text = "确定",
                    modifier = Modifier.clickable {
                        // Confirm, like cancel and outside dismissal, only clears selectedDevice,
                        // which closes the dialog.
                        selectedDevice = null
                    }
                )
            },
            dismissButton = {
                Text(
                    text = "取消",
                    modifier = Modifier.clickable {
                        selectedDevice = null
                    }
                )
            },
            title = { Text("切换设备") },
            text = { Text("切换到 ${device.name}？") }
        )
    }
}

/** 切换设备 */
suspend fun switchDevice(
    device: DeviceItem,
    stateManager: BluetoothConnectionStateManager,
    connector: BluetoothV2Controller
) {
    // Without a BluetoothDevice the function shows a toast and returns early, leaving stateManager
    // and AppConstants untouched.
    val btDevice = device.bluetoothDevice ?: run {
        ToastUtils.show(0, "设备信息错误")
        return
    }
    Logger.e("DeviceSwitchBottomSheet", "切换到设备: ${btDevice.address}")

    // result is the Boolean from switchCurrentDevice, or false when anything in the try block
    // throws.
    val result = try {
        // 获取已连接设备列表并切换
        val scanning = connector.scanFlow().first()
        // first() suspends until scanFlow emits and uses only that first list. For example, if it
        // emits [A, B] and the target is B, then B and [A, B] are passed on. If the flow completes
        // without emitting, first() throws, and the catch below handles it.
        stateManager.switchCurrentDevice(btDevice, scanning)
    } catch (e: Exception) {
        Logger.d("DeviceSwitchBottomSheet", "切换设备失败", e)
        // The exception is logged and turned into a plain failure.
        false
    }

    if (result) {
        // refresh runs before save, and neither runs on failure.
        AppConstants.refresh()
        AppConstants.save()
        ToastUtils.show(0, "已切换到 ${device.name}")
    } else {
        // This message appears both when switchCurrentDevice returns false and when an exception
        // was caught.
        ToastUtils.show(0, "切换失败：目标设备不在已连接列表")
    }
}

/** 获取已连接设备列表 */
suspend fun fetchConnectedDevices(connector: BluetoothV2Controller): List<BluetoothDevice> {
    // Does the same first-emission read as switchDevice, but returns the list itself.
    return try {
        connector.scanFlow().first()
    } catch (e: Exception) {
        Logger.d("DeviceSwitchBottomSheet", "获取已连接设备失败", e)
        // Any failure gives an empty list, so a caller cannot tell an error apart from having no
        // devices.
        emptyList()
    }
}

/** 设备项视图 */
@Composable
fun DeviceItemView(
    device: DeviceItem,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the whole padded row, margins included, responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // SpaceBetween, together with the weighted middle column, keeps the icon at the start and
        // the check mark at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 设备图标
            if (device.brandInfo != null) {
                val context = LocalContext.current
                // Icons are chosen in priority order: brandInfo first, then deviceInfo, then a
                // placeholder. Every branch uses a 48dp box with 8dp rounded corners.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp))
                ) {
                    // The Glide load sits in factory, which runs only when the ImageView is first
                    // created, not on later recompositions. Glide.with(ctx) ties the request to
                    // ctx's lifecycle.
                    AndroidView(
                        factory = { ctx ->
                            val imageView = ImageView(ctx).apply {
                                // FIT_CENTER scales the image to fit inside the box while keeping
                                // its aspect ratio.
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                            // 使用 Glide 从文件加载图片
                            val bitmapFile = File(device.brandInfo.primaryImagePath)
                            com.bumptech.glide.Glide.with(ctx)
                                .asDrawable()
                                .load(bitmapFile)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(imageView)
                            imageView
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            } else if (device.deviceInfo != null) {
                // 使用设备默认的左右耳图片
                val isLeft = device.deviceInfo!!.model.isBatteryReported
                // When isBatteryReported is true, leftImageRes is drawn; otherwise rightImageRes
                // is drawn. The model's displayName serves as the accessibility description.
                Image(
                    painter = painterResource(if (isLeft) device.deviceInfo!!.model.leftImageRes else device.deviceInfo!!.model.rightImageRes),
                    contentDescription = device.deviceInfo!!.model.displayName,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Fit
                )
            } else {
                // 未知设备使用默认图标
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(androidx.compose.ui.graphics.Color(0xFFF5F5F5)),
                    contentAlignment = Alignment.Center
                ) {
                    // The placeholder is a light grey box with a 24dp earbud icon, tinted gray and
                    // centred.
                    Icon(
                        painter = painterResource(R.drawable.flaticon_earbud),
                        contentDescription = "设备",
                        modifier = Modifier.size(24.dp),
                        tint = androidx.compose.ui.graphics.Color.Gray
                    )
                }
            }

            // A fixed 12dp gap between the icon and the text column.
            Spacer(modifier = Modifier.width(12.dp))

            // 设备信息
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // 设备名称（中等字重 + 黑色）
                Text(
                    text = device.name,
                    fontSize = 16.sp,
                    color = androidx.compose.ui.graphics.Color.Black,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // 型号显示名称（小号 + 灰色）
                Text(
                    text = device.modelDisplayName,
                    fontSize = 14.sp,
                    color = androidx.compose.ui.graphics.Color.Gray,
                    modifier = Modifier.padding(top = 2.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // 连接状态
                Text(
                    text = if (device.isConnected) "已连接" else "未连接",
                    fontSize = 12.sp,
                    color = if (device.isConnected) {
                        // The connected colour matches the check mark's tint below.
                        androidx.compose.ui.graphics.Color(0xFF4CAF50)
                    } else {
                        // Unconnected devices show their status in gray.
                        androidx.compose.ui.graphics.Color.Gray
                    },
                    modifier = Modifier.padding(top = 2.dp)
                )
            }

            // 选中标记
            if (isSelected) {
                // The caller passes item.isConnected as isSelected, so the check mark appears on
                // exactly the rows labelled as connected.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "已选中",
                    modifier = Modifier.size(24.dp),
                    tint = androidx.compose.ui.graphics.Color(0xFF4CAF50)
                )
            }
        }

        // 分割线
        Divider(
            modifier = Modifier.padding(top = 12.dp),
            thickness = 0.5.dp,
            color = androidx.compose.ui.graphics.Color(0xFFE0E0E0)
        )
    }
}
