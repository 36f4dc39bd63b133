/*
 * Builds the carryout search screen as one lazy column with its items in a fixed order: a header,
 * a first input row, a separator, a subheader, a second input row, the store results and a
 * find-store button. On each composition, invoke keeps a list-building lambda in the composer's
 * slot table and hands it to LazyColumn. That lambda calls populateLazyColumn, which registers
 * each item with the inputs it needs. The zip code, campus region and city MutableState holders
 * are passed by reference to the input rows, the store list and the button, so all of these items
 * see the same three form values.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMState

/**
 * Runs as the content lambda of an animated visibility block and keeps the values captured for
 * that composition; the AnimatedVisibilityScope argument is not read.
 */
internal class CarryoutAnimatedContent(
    val keyboardController: SoftwareKeyboardController?,
    val campusRegion: List<CampusRegion>?,
    val addressLocation: SMState,
    val onSMEvent: (SMEvent) -> Unit,
    val zipCodeInput: MutableState<String?>,
    val campusRegionInput: MutableState<String?>,
    val cityInput: MutableState<String?>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // the list content is rebuilt only when one of its inputs changes
        composer.startReplaceGroup(-1224400529)
        // Uses or instead of ||, so each changed call runs and records its value in the slot table
        // even after an earlier one returns true; short-circuiting would skip those slots on some
        // passes.
        val invalid = composer.changed(keyboardController) or
            composer.changedInstance(campusRegion) or
            composer.changed(addressLocation) or
            composer.changed(onSMEvent)
        var localLazyItems = composer.rememberedValue()
        // Composer.Empty means nothing has been stored yet, as on the first composition, so the
        // builder is created then even if no input changed.
        if (invalid || localLazyItems === Composer.Empty) {
            localLazyItems = { lazyColumn: LazyListScope ->
                populateLazyColumn(
                    zipCodeInput,
                    keyboardController,
                    campusRegionInput,
                    cityInput,
                    campusRegion,
                    addressLocation,
                    onSMEvent,
                    lazyColumn,
                )
            }
            composer.updateRememberedValue(localLazyItems)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = localLazyItems as LazyListScope.() -> Unit)
    }

    private companion object {
        /**
         * Registers the items on the given scope in display order, one entry per item call, so
         * reordering the calls reorders the screen. Bodies that need form state are wrapped with
         * composableLambdaInstance, with a fixed key and tracking turned on, so each body can
         * recompose on its own.
         */
        fun populateLazyColumn(
            zipCodeInput: MutableState<String?>,
            keyboardController: SoftwareKeyboardController?,
            campusRegionInput: MutableState<String?>,
            cityInput: MutableState<String?>,
            campusRegion: List<CampusRegion>?,
            addressLocation: SMState,
            onSMEvent: (SMEvent) -> Unit,
            lazyColumn: LazyListScope
        ) {
            lazyColumn.apply {
                item(content = headerItem)
                item(
                    content = composableLambdaInstance(
                        557682651,
                        true,
                        FirstInputItem(zipCodeInput, keyboardController, campusRegionInput, cityInput)
                    )
                )
                item(content = separatorItem)
                item(content = subheaderItem)
                item(
                    content = composableLambdaInstance(
                        -1757663330,
                        true,
                        SecondInputItem(cityInput, keyboardController, zipCodeInput, campusRegionInput)
                    )
                )
                // StoreListItems gets the campus region list together with the three form values,
                // while the button below gets the SMState and the event handler instead.
                item(
                    content = composableLambdaInstance(
                        333866207,
                        true,
                        StoreListItems(
                            campusRegionInput = campusRegionInput,
                            campusRegion = campusRegion,
                            zipCodeInput = zipCodeInput,
                            cityInput = cityInput,
                        )
                    )
                )
                item(
                    content = composableLambdaInstance(
                        -1869571552,
                        true,
                        FindStoreButtonItem(
                            addressLocation = addressLocation,
                            onSMEvent = onSMEvent,
                            zipCodeInput = zipCodeInput,
                            cityInput = cityInput,
                            campusRegionInput = campusRegionInput,
                        )
                    )
                )
            }
        }
    }
}
