/*
 * Registers a GetContent result handler when constructed, so it must be created before the
 * activity is started; pick then asks for any image type.
 */
package photo

import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/** Picks an image with the system's content picker and hands it to [photoSelectCallback]. */
class PhotoPicker(activity: ComponentActivity) {
    var photoSelectCallback: PhotoSelectCallback? = null

    /**
     * A cancelled pick gives a null uri, and nothing is reported.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // If the stream is null or the data can't be decoded, the bitmap is null, but the item
            // is still reported.
            val bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            photoSelectCallback?.onPhotoSelected(PhotoItem(uri.toString(), bitmap))
        }
    }

    fun pick() = launcher.launch("image/*")
}
