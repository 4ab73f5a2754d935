/*
 * Kind 7 runs FeedbackSubmitAction in the activity's lifecycle scope, so the submission is
 * cancelled if the activity is destroyed first. Kind 0 only dismisses, unlike ClickHandler's kind
 * 0, which also confirms.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talberix.core.ui.activity.business.UserFeedbackActivity
import feedback.FeedbackSubmitAction
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens; kind picks the owner's type: 0 closes the award dialog,
 * 7 sends the feedback screen's content, any other kind closes the owner activity.
 */
class SettingClickHandler(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as AwardDialog).dismiss()
            7 -> (owner as UserFeedbackActivity).let { it.lifecycleScope.launch(block = FeedbackSubmitAction(it)) }
            else -> (owner as Activity).finish()
        }
    }
}
