/*
 * Wraps another ClickableSpan: clicks pass straight to it, while drawing is done here, resolving
 * the colour through the application context on every redraw and leaving other paint settings
 * untouched.
 */
package base

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.storage.AppContext

/** A link in a text: [span] handles the click, drawn in [colorRes] and underlined if asked. */
class PrivacyLinkSpan(private val span: ClickableSpan, @ColorRes private val colorRes: Int, private val underline: Boolean) : ClickableSpan() {
    override fun onClick(widget: View) = span.onClick(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(AppContext.get(), colorRes)
        ds.isUnderlineText = underline
    }
}
