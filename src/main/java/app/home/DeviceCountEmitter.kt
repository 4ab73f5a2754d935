/*
 * Takes a device count and shows the switch-device button only when more than one device is known,
 * then logs the count and the visibility chosen.
 */
package app.home

import android.view.View
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.FragmentHomeBinding
import com.talberix.airpodsking.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class DeviceCountEmitter(private val fragment: HomeFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val totalCount = value
        // The !! throws if the fragment's binding is null, so counts must arrive only while the
        // fragment's view exists.
        val binding = fragment.binding!!
        val storageDeviceSwitchBtn =
            (binding as FragmentHomeBinding).getRoot().findViewById<View?>(R.id.store_switch_device)
        // The button is looked up by id on each emit; if the layout has no such view, only the log
        // line runs.
        if (storageDeviceSwitchBtn != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a count of 2 shows the button while 1 or 0
            // hides it.
            storageDeviceSwitchBtn.setVisibility(if (totalCount > 1) 0 else 8)
        }
        Logger.info(
            "HomeFragment",
            "\u8bbe\u5907\u6570\u91cf: $totalCount, \u5207\u6362\u8bbe\u5907\u6309\u94ae\u53ef\u89c1\u6027: " +
                (if (totalCount > 1) "\u663e\u793a" else "\u9690\u85cf")
        )
    }
}
