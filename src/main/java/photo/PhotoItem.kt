package photo

import android.graphics.Bitmap

/** A photo picked for feedback: where it came from and its bitmap; the grid's "add" tile has none. */
class PhotoItem(val path: String, val bitmap: Bitmap?)
