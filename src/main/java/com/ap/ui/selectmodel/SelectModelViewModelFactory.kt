/*
 * Builds SelectModelViewModel with the shared EarphoneRepository and the DeviceModelManager given
 * to the factory, and rejects every other requested class.
 */
package com.ap.ui.selectmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bluetooth.model.DeviceModelManager
import app.earphone.EarphoneRepository

/**
 * 品牌型号选择 ViewModel 工厂
 */
class SelectModelViewModelFactory(
    application: Application,
    private val bleManager: DeviceModelManager
) : ViewModelProvider.Factory {
    /**
     * This is always the Application, so the repository lookup never receives an activity context.
     */
    private val context: Context = application

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that SelectModelViewModel cannot be assigned to falls through to the
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SelectModelViewModel::class.java)) {
            val repository = EarphoneRepository.getInstance(context)
            return SelectModelViewModel(repository, bleManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
