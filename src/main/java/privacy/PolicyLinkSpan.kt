/*
 * Clickable text span that, on tap, opens either the privacy document or the agreement document,
 * passing its remote URL and local asset name to PrivacyHelper.openDocument.
 */
package privacy

import android.text.style.ClickableSpan
import android.view.View
import document.DocumentType

class PolicyLinkSpan(
    val linkType: DocumentType?,
    val privacyUrl: String?,
    val privacyAsset: String?,
    val agreementUrl: String?,
    val agreementAsset: String?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val documentType: String?
        val documentAsset: String?
        when (linkType) {
            DocumentType.PRIVACY_STRATEGY -> {
                documentType=privacyUrl
                documentAsset=privacyAsset
            }
            DocumentType.USER_AGREEMENT -> {
                documentType = agreementUrl
                documentAsset = agreementAsset
            }
            else -> return
        }
        PrivacyHelper.openDocument(documentType, documentAsset)
    }
}
