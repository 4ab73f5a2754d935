/*
 * A click listener that opens the full-screen video activity, starting it from the clicked view's
 * context.
 */
package ad

import android.content.Intent
import android.view.View
import com.talberix.ad.video.FullScreenVideoActivity

/** The ad test page's full-screen button: plays a full-screen video ad. */
class FullScreenAdClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, FullScreenVideoActivity::class.java))
    }
}
