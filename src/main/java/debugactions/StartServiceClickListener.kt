/*
 * Each click calls ServiceManager.startServices on the thread that delivers the click, which is
 * the main thread.
 */
package debugactions

import android.view.View
import com.talberix.airpodsking.ServiceManager

/** The debug page's "start service" button ([kind] 0, the only one used): starts the background service. */
class StartServiceClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = ServiceManager.startServices()
}
