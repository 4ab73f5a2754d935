/*
 * Two-method listener; neither method has a default body, so implementers must supply both.
 */
package callback

/** The two answers of a confirm dialog. */
interface DialogActionCallback {
    fun onConfirm()

    fun onCancel()
}
