/*
 * A lazy-list item that shows a divider and then the city and state section inside one column
 * whose descendants are merged into a single semantics node. The campus region list and the
 * prefilled city and state come from the Success UI model. The city, campus region and zip
 * MutableStates are shared with the other search items. Each edit goes to updateWithoutError
 * together with the other two input states.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.b
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.u

import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreState

internal class CityAndStateItem(
    private val searchCarryoutState: SearchCarryoutStoreState,
    private val cityInput: MutableState<String>,
    private val campusRegionInput: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val zipCodeInput: MutableState<String>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The first argument true makes the semantics modifier merge its descendants, and remember
        // keeps the same property lambda across recompositions.
        val doNothingSemanticsNode = Modifier.semantics(true, remember<SemanticsPropertyReceiver.() -> Unit> {
            {
                u.n(this)
            }
        })
        Column(Modifier.then(doNothingSemanticsNode), verticalArrangement = k.c, horizontalAlignment = b.p, content = {
            CarryoutDivider()
            val campusRegions = (searchCarryoutState as SearchCarryoutStoreState.Success).uiModel.listCampusRegion
            val cityInputValue = (searchCarryoutState as SearchCarryoutStoreState.Success).uiModel.city ?: ""
            val stateInputValue = (searchCarryoutState as SearchCarryoutStoreState.Success).uiModel.state ?: ""
            SearchCarryoutStoreCityAndStateSection(
                campusRegions,
                cityInput,
                campusRegionInput,
                cityInputValue,
                stateInputValue,
                remember(keyboardController) {
                    {
                        // This is remembered with keyboardController as its key, so a new
                        // controller gets a new lambda, and a null controller makes hiding do
                        // nothing.
                        keyboardController?.hide()
                    }
                },
                remember {
                    {
                        // A keyless remember keeps the lambda from the first composition, so it
                        // keeps writing to the state objects captured then. City edits go to
                        // cityInput, with zip and campus region passed as the other fields.
                        city: String -> cityInput.updateWithoutError(city, listOf(zipCodeInput, campusRegionInput))
                    }
                },
                remember {
                    {
                        // The section's state value is stored in campusRegionInput, with zip and
                        // city passed as the other fields.
                        state: String -> campusRegionInput.updateWithoutError(state, listOf(zipCodeInput, cityInput))
                    }
                },
            )
        })
    }
}
