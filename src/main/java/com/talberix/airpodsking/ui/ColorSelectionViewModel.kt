/*
 * Loads and holds the data for the color selection screen in four flows. loadProducts fills the
 * product list and raises the loading flag around that fetch only. loadBrandAndModel fetches the
 * brand and then the model one after the other in a single coroutine. Each loader runs in
 * viewModelScope, so work still in flight is cancelled when the view model is cleared.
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

/**
 * ViewModel for color selection screen
 * Manages loading of color data for headphone models
 */
@HiltViewModel
class ColorSelectionViewModel @Inject constructor(
    val earphoneRepository: EarphoneRepository
) : ViewModel() {

    val logTag = "ColorSelectionViewModel"

    internal val _brands = MutableStateFlow<List<Any>>(emptyList())
    val brands: StateFlow<List<Any>> = _brands.asStateFlow()

    /**
     * Holds the result of getBrandById despite its name, and stays null until that call returns.
     */
    internal val _models = MutableStateFlow<Any?>(null)
    val models: StateFlow<Any?> = _models.asStateFlow()

    /**
     * Holds the result of getModelById, so it is set only after the brand fetch has finished.
     */
    internal val _colors = MutableStateFlow<Any?>(null)
    val colors: StateFlow<Any?> = _colors.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val loading = _isLoading.asStateFlow()

    fun loadProducts(modelId: Long) {
        viewModelScope.launch {
            _isLoading.value = true
            _brands.value = earphoneRepository.getProductsWithImages(modelId)
            // Reached only when the repository call returns normally; an exception skips it and
            // leaves the flag true.
            _isLoading.value = false
        }
    }

    fun loadBrandAndModel(brandId: Long, modelId: Long) {
        viewModelScope.launch {
            // Both fetches run sequentially in one coroutine. If the first throws, the second
            // never runs.
            _models.value = earphoneRepository.getBrandById(brandId)
            _colors.value = earphoneRepository.getModelById(modelId)
        }
    }
}
