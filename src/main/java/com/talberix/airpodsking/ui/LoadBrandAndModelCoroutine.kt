/*
 * Loads a brand, then a model. If the first lookup throws, the second never runs, and any
 * exception is only logged.
 */
package com.talberix.airpodsking.ui

import logging.Logger

/** 依次加载品牌和型号，失败时记录日志 */
internal suspend fun ColorSelectionViewModel.loadBrandAndModel(brandId: Long, modelId: Long) {
    try {
        val brand = earphoneRepository.getBrandById(brandId)
        _models.value = brand
        val model = earphoneRepository.getModelById(modelId)
        _colors.value = model

    } catch (e: Exception) {
        Logger.d(logTag, "加载品牌/型号失败", e)
    }
}
