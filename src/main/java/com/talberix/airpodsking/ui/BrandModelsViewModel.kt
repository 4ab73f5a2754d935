/*
 * Holds the state of the brand models screen as private-write, read-only-exposed flows. The
 * loading work is delegated to LoadModelsCoroutine, which receives this view model and the
 * coroutine scope.
 */
package com.talberix.airpodsking.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.earphone.EarphoneRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BrandModelsViewModel @Inject constructor(
    val earphoneRepository: EarphoneRepository
) : ViewModel() {
    
    val logTag = "BrandModelsViewModel"
    
    // UI state
    internal val _brands = MutableStateFlow<List<Any>>(emptyList())
    val brands: StateFlow<List<Any>> = _brands.asStateFlow()
    
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun loadModels(brandId: Long) {
        // Each call launches an independent coroutine, and earlier ones are not cancelled. All of
        // them are cancelled when the view model is cleared.
        viewModelScope.launch { LoadModelsCoroutine(this@BrandModelsViewModel, brandId)(this) }
    }
}
