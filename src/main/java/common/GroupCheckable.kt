/*
 * Options learn their group through setGroupViews and are reset through clearChecked.
 */
package common

/** One option of a group in which checking an option clears the others. */
interface GroupCheckable {
    fun setGroupViews(payItemViews: List<GroupCheckable>)

    fun clearChecked()
}
