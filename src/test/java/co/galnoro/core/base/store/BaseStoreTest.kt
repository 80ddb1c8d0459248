/*
 * Checks that onCleared cancels coroutines launched in a store's own scope.
 */
package co.galnoro.core.base.store

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class BaseStoreTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun onClearedEndsTheStoresCoroutines() {
        val store = object : BaseStore<Int>(0) {}
        // awaitCancellation ends only by cancellation, so the job can be cancelled here only
        // through onCleared.
        val job = store.launch { awaitCancellation() }
        store.onCleared()
        assertTrue(job.isCancelled)
    }
}
