package com.talberix.airpodsking.ui

import android.app.Application
import android.os.Looper
import app.earphone.EarphoneRepository
import com.ap.common.database.BrandEarphoneDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A brand's model list: a load that fails ends with no models and no loading shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandModelsViewModelTest {
    @Test
    fun failedLoadEndsLoadingWithNoModels() {
        val app = RuntimeEnvironment.getApplication()
        val repository = EarphoneRepository.getInstance(app)
        // A database that has lost its models table, so the query fails.
        BrandEarphoneDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("DROP TABLE earphone_models")
        val viewModel = BrandModelsViewModel(repository)
        viewModel.loadModels(1)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.isLoading.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(viewModel.isLoading.value)
        assertEquals(emptyList<Any>(), viewModel.brands.value)
    }
}
