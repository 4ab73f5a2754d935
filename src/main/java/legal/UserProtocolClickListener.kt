/*
 * A clickable text span that hands PrivacyHelper both the online address and the bundled file name
 * of the agreement.
 */
package legal

import android.text.style.ClickableSpan
import android.view.View
import privacy.PrivacyHelper

/** The about page's user-agreement link: opens the agreement, online or from the bundled copy. */
class UserProtocolClickListener : ClickableSpan() {
    override fun onClick(widget: View) = PrivacyHelper.openDocument("https://policy.example/protocol", "protocol.html")
}
