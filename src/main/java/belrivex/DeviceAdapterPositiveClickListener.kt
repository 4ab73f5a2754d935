/*
 * Reports a positive-button click to the adapter's onItemClickListener with the position and true,
 * if a listener is set.
 */
package belrivex

import android.view.View
import com.talberix.airpodsking.widget.BtDeviceBottomSheet

class DeviceAdapterPositiveClickListener(val adapter: BtDeviceBottomSheet.DeviceAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClickListener?.invoke(v, position, true)
    }
}
