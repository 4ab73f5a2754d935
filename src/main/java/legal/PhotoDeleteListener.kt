/*
 * Removes by the index captured when the listener was made, then redraws the whole grid because
 * every later photo's index shifts down by one.
 */
package legal

import android.view.View
import com.talberix.core.ui.activity.business.UserFeedbackActivity

/** A photo's delete button in the feedback grid: removes the photo at [position]. */
class PhotoDeleteListener(private val adapter: UserFeedbackActivity.PhotoAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.dataList.removeAt(position)
        adapter.notifyDataSetChanged()
    }
}
