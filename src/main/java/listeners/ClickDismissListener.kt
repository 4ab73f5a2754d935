/*
 * An empty handler; setting it makes the view clickable, so the view consumes the click.
 */
package listeners

import android.view.View

/** The unlock dialog's backdrop: a touch outside the card is taken and does not close the dialog. */
class ClickDismissListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
