/*
 * Receives each picked photo, whose bitmap may be null.
 */
package photo

/** Told of each photo the picker returns. */
abstract class PhotoSelectCallback {
    abstract fun onPhotoSelected(photo: PhotoItem)
}
