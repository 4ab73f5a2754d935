/*
 * Both sizes stay 0 until something assigns them.
 */
package screen

/** The screen size the layouts are designed for, from the manifest's meta-data. */
object DesignSize {
    var widthInDp = 0
    var heightInDp = 0
}
