/*
 * Starts EarphoneRepository's app-start import three times and checks the states each run passes
 * through. The first run imports the bundled catalog, whose brands, models, colours and image
 * files are then read back. The second finds the catalog in place and goes straight to Ready. The
 * third runs after one image row is deleted and imports again, restoring all five rows.
 */
package app.earphone

import android.app.Application
import android.os.Looper
import app.earphone.EarphoneRepository.SyncState
import com.ap.common.database.BrandEarphoneDatabase
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarphoneRepositoryTest {
    /**
     * Filled by a collector coroutine that may run on another thread, hence a copy-on-write list
     * that can be read while it grows.
     */
    private val states = CopyOnWriteArrayList<SyncState>()

    /** Starts the app-start import and returns the states of this run, from Checking to its end. */
    private fun start(repository: EarphoneRepository): List<SyncState> {
        // States already gathered belong to earlier runs and are skipped; dropWhile then removes
        // anything before this run's Checking.
        val from = states.size
        repository.initializeOnAppStart()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val run = states.drop(from).dropWhile { it !is SyncState.Checking }
            // Ready and Error both end a run, so an error returns here and fails on the caller's
            // asserts rather than on the timeout.
            if (run.any { it is SyncState.Ready || it is SyncState.Error }) return run
            Thread.sleep(20)
        }
        fail("the import did not finish: $states")
        // Never reached, because fail throws; the return is there only for the return type.
        return emptyList()
    }

    @Test
    fun bundledCatalogIsImportedOnceAndRedoneWhenAnImageRowIsMissing() {
        val app = RuntimeEnvironment.getApplication()
        val repository = EarphoneRepository.getInstance(app)
        // Unconfined starts collecting on the calling thread at once, so the current state is
        // recorded before the first start; this coroutine is never cancelled.
        CoroutineScope(Dispatchers.Unconfined).launch { repository.state.collect { states.add(it) } }

        val first = start(repository)
        assertTrue(first.any { it is SyncState.Importing })
        assertEquals(SyncState.Ready, first.last())
        runBlocking {
            val brands = repository.getAllBrands()
            assertEquals(listOf("Sony", "华为"), brands.map { it.brandName })
            val huaweiModels = repository.getModelsByBrand(brands[1].rowId)
            assertEquals(listOf(false, true), huaweiModels.map { it.isSingleUnit })
            val sonyModel = repository.getModelsByBrand(brands[0].rowId).single()
            val products = repository.getProductsWithImages(sonyModel.rowId)
            assertEquals(listOf("铂金银", "黑色"), products.map { it.product.colorName })
            val black = products[1]
            assertEquals(2, black.images.size)
            assertTrue(File(black.product.primaryImagePath).isFile)
        }

        val second = start(repository)
        assertFalse(second.any { it is SyncState.Importing })
        assertEquals(SyncState.Ready, second.last())

        val database = BrandEarphoneDatabase.getDatabase(app)
        database.openHelper.writableDatabase.execSQL("DELETE FROM earphone_images WHERE id = (SELECT MAX(id) FROM earphone_images)")
        val third = start(repository)
        assertTrue(third.any { it is SyncState.Importing })
        runBlocking { assertEquals(5, database.earphoneImageDao().count()) }
    }
}
