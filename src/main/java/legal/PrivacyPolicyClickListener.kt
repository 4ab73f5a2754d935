/*
 * A clickable text span that hands PrivacyHelper both the online address and the bundled file name
 * of the policy.
 */
package legal

import android.text.style.ClickableSpan
import android.view.View
import privacy.PrivacyHelper

/** The about page's privacy-policy link: opens the policy, online or from the bundled copy. */
class PrivacyPolicyClickListener : ClickableSpan() {
    override fun onClick(widget: View) = PrivacyHelper.openDocument("https://policy.example/privacy", "privacy.html")
}
