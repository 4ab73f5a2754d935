/*
 * A click listener that opens the mediation reward activity, starting it from the clicked view's
 * context.
 */
package ad

import android.content.Intent
import android.view.View
import com.talberix.ad.video.MediationRewardActivity

/** The ad test page's reward button: plays a reward video. */
class RewardAdClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, MediationRewardActivity::class.java))
    }
}
