/*
 * When the composition holding it goes away, this turns the loading flag off. It then sends the
 * current zip code, city and campus-region texts to the view model as one SetFormFilled event, so
 * the typed values survive the screen leaving.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.viewmodel.SearchCarryoutStoreViewModel

class SearchCarryoutStoreDisposeHandler(
    private val viewModel: SearchCarryoutStoreViewModel,
    private val zipCodeInput: MutableState<InputField>,
    private val campusRegionInput: MutableState<InputField>,
    private val cityInput: MutableState<InputField>,
    private val enableLoadingState: MutableState<Boolean>
) : DisposableEffectResult {

    override fun dispose() {
        enableLoadingState.value = false
        // The event takes zip, city and then campus region, while the constructor takes campus
        // region before city, so match the event's own order when editing.
        viewModel.dispatch(
            SearchCarryoutStoreEvent.SetFormFilled(
                zipCodeInput.value.text, cityInput.value.text, campusRegionInput.value.text
            )
        )
    }
}
