/*
 * Asks the sheet to refresh itself each time it is invoked.
 */
package belrivex

class SheetRefreshLambda(private val sheet: NewDeviceBottomSheet) : Function0<Unit> {
    override operator fun invoke() {
        sheet.refreshSheet()
    }
}
