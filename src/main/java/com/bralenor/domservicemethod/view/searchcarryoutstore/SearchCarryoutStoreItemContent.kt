/*
 * Renders one row of a lazy list by casting the item at the given index to AddressPlaceData and
 * passing it to SearchAddressItem with a selection callback and two flags.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import com.bralenor.domservicemethod.view.searchdeliveryaddress.SearchAddressItem

private class SearchCarryoutStoreItemContent(
    private val items: List<Any?>,
    private val onPlaceSelected: (AddressPlaceData) -> Unit,
    private val resolvingPlaceId: String?,
    private val isResolvingPlace: Boolean
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The cast throws ClassCastException if the entry at this index is not AddressPlaceData,
        // and an index outside items throws as well.
        val place = items[index] as AddressPlaceData
        // The first flag is true only for the place whose placeId equals resolvingPlaceId, and the
        // second is false for every row while isResolvingPlace is true.
        SearchAddressItem(
            place,
            { onPlaceSelected(place) },
            place.placeId == resolvingPlaceId,
            !isResolvingPlace
        )
    }
}
