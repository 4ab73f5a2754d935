/*
 * Appends text to a TextView as one clickable span. A clicked span delegates to the caller's
 * ClickableSpan but is drawn in the textViewBlueSpanColor resource color, without underline or
 * shadow. The helper also enables link movement so taps reach the span, and it clears the press
 * highlight.
 */
package app.ui.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.coroutine.CoroutineLaunchers
import com.talberix.common.R

object TextLinkHelper {
    @JvmStatic
    fun appendClickableSpan(
        view: TextView,
        text: String,
        clickableSpan: ClickableSpan
    ) {
        val spannableString = SpannableString(text)
        // The wrapper keeps only the caller's onClick. The caller's own updateDrawState styling is
        // never used.
        val targetSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                clickableSpan.onClick(view)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = CoroutineLaunchers.getColorCompat(R.color.textViewBlueSpanColor)
                ds.clearShadowLayer()
                ds.isUnderlineText = false
            }
        }
        with(spannableString) {
            // The span covers the whole text, and exclusive edges stop later insertions at either
            // end from joining it.
            setSpan(
                targetSpan, 0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        // Appending keeps the existing text, so repeated calls add further separate links.
        view.append(spannableString)
        // A ClickableSpan gets no clicks unless the TextView uses LinkMovementMethod.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }
}
