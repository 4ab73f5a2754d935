/*
 * Handles a category pick: stores the id in both local and view-model state, loads that category's
 * models, then closes the drawer.
 */
package app.selectmodel.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.ap.ui.selectmodel.SelectModelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategorySelectedHandler(private val viewModel: SelectModelViewModel, private val scope: CoroutineScope,
    private val selectedCategory: MutableState<String>, private val drawerState: DrawerState) : (String) -> Unit {
    override fun invoke(id: String) {
        selectedCategory.value = id; viewModel._selectedCategory.value = id
        viewModel.loadModelsForCategory(id)
        // close() suspends, so it is launched on the scope rather than awaited here.
        scope.launch { drawerState.close() }
    }
}
