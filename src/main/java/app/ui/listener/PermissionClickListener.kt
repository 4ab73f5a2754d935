/*
 * Click handler that checks Bluetooth availability. When Bluetooth is unavailable it shows the
 * enable dialog, which needs the context to be a FragmentActivity. Otherwise it invokes the
 * permission view's settings callback, if one is set.
 */
package app.ui.listener

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.BluetoothUtils
import com.talberix.airpodsking.ui.widget.PermissionStatusView

    class PermissionClickListener(
        private val context: Context,
        private val permissionView: PermissionStatusView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!BluetoothUtils.isBluetoothAvailable()) {
                BluetoothUtils.showEnableBluetoothDialog(context as androidx.fragment.app.FragmentActivity)
            } else {
                permissionView.onSettingsRequested?.invoke()
            }
        }
    }
