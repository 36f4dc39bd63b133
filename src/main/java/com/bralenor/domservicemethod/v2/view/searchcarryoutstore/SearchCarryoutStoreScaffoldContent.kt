/*
 * Builds the body of the carryout-store search scaffold as a function of padding, composer and
 * change flags. It pads a white modifier and then makes a list-builder lambda that chooses items
 * from searchCarryoutState. Initial shows nothing, Loading shows one placeholder item, and Success
 * shows header, zip-code, city/state and footer items. The lambda is kept in the composer's
 * remembered slot and rebuilt only when a tracked input changes, then passed with the modifier to
 * u.a. The zip, city and campus-region MutableStates are shared across the items, which receive
 * them in differing orders.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.f
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domservicemethod.v2.component.DOMKeyboard
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreViewState
import com.tealium.library.u

internal class SearchCarryoutStoreScaffoldContent(
    private val searchCarryoutState: SearchCarryoutStoreState,
    private val requestPermission: Boolean,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val context: Context,
    private val onSearchCarryoutStoreEvent: (SearchCarryoutStoreEvent) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val state: SearchCarryoutStoreViewState,
    private val keyBoardState: DOMKeyboard,
    private val permissionHandlerWasCalled: MutableState<Boolean>,
    private val zipCodeInput: MutableState<InputField>,
    private val campusRegionInput: MutableState<InputField>,
    private val cityInput: MutableState<InputField>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Runs on each composition of this content; changed holds the caller's flags and is merged
     * into dirty before deciding whether to skip.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty: Int = changed
        // When neither bit of 6 is set in changed, the composer is asked about paddingValues:
        // dirty gains 4 if it changed, else 2. For example, changed = 0 with the same padding
        // gives dirty = 2, and 2 and 19 = 2, not 18, so the body runs.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skip when the padding is unchanged and the composer allows skipping
        if (((dirty and 19) != 18) || !composer.skipping) {
            // Built on every run that does not skip, so new padding reaches the list even when the
            // remembered lambda is reused.
            val modifier: Modifier = Modifier.padding(paddingValues).background(DomColor.white)
            composer.startReplaceGroup(-1224400529)
            // Uses or instead of ||, so every input is compared and recorded with the composer
            // even after an earlier one is found changed; keyBoardState is compared by its
            // ordinal.
            val invalid: Boolean = composer.changed(searchCarryoutState) or
                    composer.changed(requestPermission) or
                    composer.changedInstance(permissionLauncher) or
                    composer.changedInstance(context) or
                    composer.changed(onSearchCarryoutStoreEvent) or
                    composer.changed(keyboardController) or
                    composer.changed(state) or
                    composer.changed(keyBoardState.ordinal)
            var value: Any? = composer.rememberedValue()
            // The lambda is rebuilt when any tracked input changed or the slot is still empty on
            // first composition; otherwise the stored one is reused unchanged.
            if (invalid || value === Composer.Empty) {
                value = { lazyListScope: LazyListScope ->
                    if (searchCarryoutState != SearchCarryoutStoreState.Initial) {
                        // Loading yields a single placeholder item, and no header or form items
                        // appear until the state becomes Success.
                        if (searchCarryoutState is SearchCarryoutStoreState.Loading) {
                            lazyListScope.item {
                                SearchCarryoutStoreViewLoading()
                            }
                        } else {
                            // Past Initial and Loading only Success is handled, and any other
                            // state ends in a throw instead of an empty list.
                            if (searchCarryoutState !is SearchCarryoutStoreState.Success) {
                                throw f(0)
                            }
                            // Each item wraps a content object in composableLambdaInstance with
                            // its own fixed key and then casts it to item content. The header gets
                            // the permission inputs and the flag recording whether the permission
                            // handler was called.
                            @Suppress("UNCHECKED_CAST")
                            lazyListScope.item(
                                null,
                                null,
                                composableLambdaInstance(
                                    -1435987558,
                                    true,
                                    SearchCarryoutStoreHeaderItem(
                                        requestPermission,
                                        permissionLauncher,
                                        context,
                                        onSearchCarryoutStoreEvent,
                                        permissionHandlerWasCalled
                                    )
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                            // The zip-code item gets the Success state and all three input states,
                            // in the order zip, campus region, city, with the keyboard controller
                            // between them.
                            @Suppress("UNCHECKED_CAST")
                            lazyListScope.item(
                                null,
                                null,
                                composableLambdaInstance(
                                    -1138752701,
                                    true,
                                    SearchCarryoutStoreZipCodeItem(
                                        searchCarryoutState, zipCodeInput, keyboardController, campusRegionInput, cityInput
                                    )
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                            // The city/state item takes the same values in another order: city,
                            // campus region, keyboard controller, zip code.
                            @Suppress("UNCHECKED_CAST")
                            lazyListScope.item(
                                null,
                                null,
                                composableLambdaInstance(
                                    282037602, true, SearchCarryoutStoreCityStateItem(
                                        searchCarryoutState, cityInput, campusRegionInput, keyboardController, zipCodeInput
                                    )
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                            // The footer depends only on the view state and the keyboard state and
                            // comes last in the list.
                            @Suppress("UNCHECKED_CAST")
                            lazyListScope.item(
                                null,
                                null,
                                composableLambdaInstance(
                                    1702827905,
                                    true,
                                    SearchCarryoutStoreFooterItem(state, keyBoardState)
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                        }
                    }
                }
                // Stores the new lambda so later compositions with unchanged inputs reuse it.
                composer.updateRememberedValue(value)
            }
            // Closes the replace group opened above; the start and end calls must stay paired
            // whether or not the lambda was rebuilt.
            composer.endReplaceGroup()
            // Casts the remembered value back to its list-builder type and passes it with the
            // padded modifier and the composer to u.a.
            @Suppress("UNCHECKED_CAST")
            u.a(
                modifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                value as (LazyListScope) -> Unit,
                composer,
                0,
                254
            )
        } else {
            // The padding is unchanged and skipping is allowed, so this group's earlier output
            // stays in place.
            composer.skipToGroupEnd()
        }
    }
}
