/*
 * Semantics block for an image: applied to a receiver, it sets the stored content description and
 * gives the node the Image role.
 */
package telvanor

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal class ImageDescriptionSemantics(private val contentDescription: String) :
  (SemanticsPropertyReceiver) -> Unit {

  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = contentDescription
    receiver.role = Role.Image
  }
}
