/*
 * Runs as the cleanup of a Compose DisposableEffect: when the form leaves composition, it turns
 * the loading flag off and sends the current zip, city and campus-region text to the view model in
 * one SetFormFilled event.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel

class SearchCarryoutStoreFormDisposable(
    private val viewModel: SearchCarryoutStoreViewModel,
    private val zipCodeInput: MutableState<InputField>,
    private val campusRegionInput: MutableState<InputField>,
    private val cityInput: MutableState<InputField>,
    private val enableLoadingDelegate: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        enableLoadingDelegate.value = false

        // The event takes zip, city, then campus region, which differs from the constructor's
        // order; keep the positions matched if either changes.
        viewModel.dispatch(
            SearchCarryoutStoreEvent.SetFormFilled(
                zipCodeInput.value.text,
                cityInput.value.text,
                campusRegionInput.value.text,
            ),
        )
    }
}
