/*
 * A lazy-list item that shows the zip code section, prefilled from the Success UI model's zip
 * code, or an empty string when that is null. It hides the keyboard through the given controller.
 * Each edit goes to updateWithoutError with the campus region and city states as the other fields.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreState

internal class ZipCodeItem(
    private val searchCarryoutState: SearchCarryoutStoreState,
    private val zipCodeInput: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val campusRegionInput: MutableState<String>,
    private val cityInput: MutableState<String>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The cast throws ClassCastException if the state is not Success.
        val zipCodeValue = (searchCarryoutState as SearchCarryoutStoreState.Success).uiModel.zipCode ?: ""
        SearchCarryoutStoreZipCodeSection(
            zipCodeInput,
            zipCodeValue,
            remember(keyboardController) {
                {
                    // This is keyed on keyboardController, so replacing the controller replaces
                    // the lambda, and a null controller makes hiding do nothing.
                    keyboardController?.hide()
                }
            },
            remember {
                {
                    // With no keys, this lambda keeps the zip, campus region and city states
                    // captured in the first composition.
                    zipCode: String -> zipCodeInput.updateWithoutError(zipCode, listOf(campusRegionInput, cityInput))
                }
            },
        )
    }
}
