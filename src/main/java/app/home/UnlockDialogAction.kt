/*
 * Shows an UnlockFunctionDialog on the fragment's activity; requireActivity throws if the fragment
 * is detached when this runs.
 */
package app.home

import com.talberix.airpodsking.ui.dialog.UnlockFunctionDialog
import com.talberix.airpodsking.ui.fragment.HomeFragment

class UnlockDialogAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        UnlockFunctionDialog(fragment.requireActivity()).show()
    }
}
