/*
 * Collects the repository's sync state flow and hands each state to an ImportStateCollector bound
 * to this view model.
 */
package app.selectmodel.ui

import com.ap.ui.selectmodel.SelectModelViewModel

internal suspend fun observeImportState(viewModel: SelectModelViewModel) {
        viewModel.earphoneRepository.state.collect(
                ImportStateCollector(
                        model = viewModel,
                )
        )
    }
