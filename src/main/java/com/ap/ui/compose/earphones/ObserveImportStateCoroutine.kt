/*
 * Collects the repository's sync state for as long as the calling coroutine runs and copies each
 * state into the view model's import progress and error message. Idle clears the progress. Ready
 * and Error also clear it and then reload the brand categories, so the list is refreshed whether
 * the import succeeded or failed.
 */
package com.ap.ui.compose.earphones

import app.earphone.EarphoneRepository
import logging.Logger

suspend fun observeImportState(viewModel: EarphonesViewModel) {
    viewModel.repository.state.collect { syncState ->
        Logger.log(viewModel.TAG, "observeImportState - 状态变化: $syncState")
        if (syncState is EarphoneRepository.SyncState.Idle) {
            viewModel._importProgress.value = null
        } else if (syncState is EarphoneRepository.SyncState.Checking) {
            // Checking has no counts of its own, so the progress shows 0 of 100 with a fixed
            // message.
            viewModel._importProgress.value = EarphonesViewModel.ImportProgress(0, 100, "正在检查数据...")
        } else if (syncState is EarphoneRepository.SyncState.Importing) {
            viewModel._importProgress.value = EarphonesViewModel.ImportProgress(syncState.progress, syncState.total, syncState.message)
        } else if (syncState is EarphoneRepository.SyncState.Ready) {
            viewModel._importProgress.value = null
            viewModel.loadBrandCategories()
        } else if (syncState is EarphoneRepository.SyncState.Error) {
            viewModel._importProgress.value = null
            viewModel._errorMessage.value = "数据加载失败: ${syncState.message}"
            viewModel.loadBrandCategories()
        }
    }
}
