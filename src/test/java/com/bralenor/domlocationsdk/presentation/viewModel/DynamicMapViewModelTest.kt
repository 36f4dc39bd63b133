/*
 * Steps DynamicMapViewModel, taken from the running app's Koin, through marker events. It reads
 * the selection right after each dispatch, with no looper idling, so each update is expected to be
 * visible at once.
 */
package com.bralenor.domlocationsdk.presentation.viewModel

import com.bralenor.domlocationsdk.domain.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicMapViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storeListSelectsItsFirstStoreUntilAnotherIsPickedAndOnlyANewListResetsIt() {
        val viewModel = GlobalContext.get().get<DynamicMapViewModel>()
        val stores = listOf(1.0 to 2.0, 3.0 to 4.0)

        // A first list selects its first store, at (1.0, 2.0).
        viewModel.dispatch(DynamicMapEvent.OnStoresLatLngFetched(stores))
        assertEquals(LatLng(latitude = 1.0, longitude = 2.0), viewModel.selectedStorePosition.value)

        viewModel.dispatch(DynamicMapEvent.OnStoreSelected(3.0 to 4.0, 1))
        // Fetching the same list again keeps the pick at index 1, position (3.0, 4.0).
        viewModel.dispatch(DynamicMapEvent.OnStoresLatLngFetched(stores))
        assertEquals(1, viewModel.selectedMarkerIndex.value)
        assertEquals(LatLng(latitude = 3.0, longitude = 4.0), viewModel.selectedStorePosition.value)

        // A different list resets the pick to index 0 and its one store, at (5.0, 6.0).
        viewModel.dispatch(DynamicMapEvent.OnStoresLatLngFetched(listOf(5.0 to 6.0)))
        assertEquals(0, viewModel.selectedMarkerIndex.value)
        assertEquals(LatLng(latitude = 5.0, longitude = 6.0), viewModel.selectedStorePosition.value)

        // Clearing the markers leaves no selected position.
        viewModel.dispatch(DynamicMapEvent.ClearMarkers)
        assertNull(viewModel.selectedStorePosition.value)
    }
}
