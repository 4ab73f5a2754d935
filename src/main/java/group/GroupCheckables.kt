/*
 * Gives every option the same full list, so each one knows its peers.
 */
package group

import common.GroupCheckable

/** Makes these options one group: checking one clears the others. */
fun List<GroupCheckable>.bindGroup() {
    forEach { it.setGroupViews(this) }
}
