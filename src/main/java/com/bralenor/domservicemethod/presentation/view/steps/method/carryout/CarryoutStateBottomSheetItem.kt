/*
 * Renders the campus region picker as a lazy-list item. On each composition it maps the
 * campusRegion list into bottom-sheet options. It then hands those options to SMSearchBottomSheet
 * together with the campusRegionInput state and a list holding the ZIP code and city states.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.presentation.components.SMSearchBottomSheet
import com.bralenor.domservicemethod.presentation.mappers.mapToSearchViewBottomSheetOption

// Campus region selector item; selecting a value also updates the ZIP code and city inputs
internal class CarryoutStateBottomSheetItem(
    private val campusRegionInput: MutableState<InputField>,
    private val campusRegion: List<CampusRegion>,
    private val zipCodeInput: MutableState<InputField>,
    private val cityInput: MutableState<InputField>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // The top padding of DomSize.regular spaces this item from the one above it, and the test
        // tag lets UI tests find the sheet.
        val modifier =
            Modifier
                .padding(
                    top = DomSize.regular,
                ).testTag("carryoutStateBottomSheet")
        // Because this is not remembered, the mapping runs again on every recomposition of this
        // item.
        val payload = mapToSearchViewBottomSheetOption(campusRegion)

        // The arguments are positional, so their order must match SMSearchBottomSheet's
        // parameters; the related list holds ZIP code first, then city.
        SMSearchBottomSheet(
            modifier,
            campusRegionInput,
            payload,
            listOf(zipCodeInput, cityInput),
        )
    }
}
