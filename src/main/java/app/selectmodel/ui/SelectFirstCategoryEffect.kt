/*
 * For a non-empty brand list, makes sure a category is selected, with the first brand as the
 * default, then copies it into the view model and loads its models. It does nothing when the list
 * is empty.
 */
package app.selectmodel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ap.ui.selectmodel.SelectModelViewModel

fun SelectFirstCategoryEffect(model: SelectModelViewModel, brands: State<List<BrandCategory>>, selectedCategory: MutableState<String>) {
    if (brands.value.isNotEmpty()) {
        // Fall back to the first category when none is selected yet
        if (selectedCategory.value.isEmpty()) {
            selectedCategory.value = brands.value.first().id
        }
        val categoryId = selectedCategory.value
        model._selectedCategory.value = categoryId
        model.loadModelsForCategory(categoryId)
    }
}
