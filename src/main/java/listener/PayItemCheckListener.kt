/*
 * Clears every other option in the group when the owner becomes checked, comparing list members to
 * the owner with equals; unchecking does nothing.
 */
package listener

import android.widget.CompoundButton
import common.GroupCheckable

/** Checking one option's box clears the other options of its group. */
class PayItemCheckListener(
    private val groupViews: List<GroupCheckable>,
    private val owner: GroupCheckable,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            groupViews.filter { it != owner }.forEach { it.clearChecked() }
        }
    }
}
