/*
 * Displays the crust seasoning options as a titled grid that fades in and out with the state's
 * isVisible flag. BuilderSeasoningState supplies the title, which is shown upper-cased. The state
 * is also converted by toCrustSeasoningSectionData into the grid's data. Grid selections arrive as
 * value, code and id, and they are forwarded to the caller's four-argument callback in a different
 * order. A preview builds a three-option state with one selected value to render the section.
 */
package com.bralenor.domproduct.presentation.sections.builder.crust

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomAnimation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningViewAction
import com.bralenor.domproduct.presentation.data.builder.section.toCrustSeasoningSectionData
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState

import java.util.Locale

/**
 * Test tags used to locate the title and the whole section in UI tests.
 */
const val CRUST_SEASONING_TITLE_VIEW_TAG = "CRUST_SEASONING_TITLE_VIEW_TAG"
const val CRUST_SEASONING_VIEW_TAG = "CRUST_SEASONING_VIEW_TAG"
@Composable
internal fun CrustSeasoningSection(
    crustSeasoningState: BuilderSeasoningState,
    onCrustSeasoningSelected: (selectedSection: String?, value: String?, code: String?, id: String) -> Unit
) {
    val isVisible = crustSeasoningState.isVisible
    AnimatedVisibility(
        visible = isVisible,
        enter = DomAnimation.FadeIn400MS,
        exit = DomAnimation.FadeOut400MS
    ) {
        // The rectangular primary background sits behind both the title and the grid.
        Column(
            modifier =
            Modifier
                .background(DomColor.backgroundPrimary, RectangleShape)
                .testTag(CRUST_SEASONING_VIEW_TAG)
        ) {
            // Locale.ROOT makes the upper-casing independent of the device locale, so a given
            // title always yields the same header text.
            ProductBuilderSectionText(
                modifier =
                Modifier
                    .padding(top = DomSize.large)
                    .testTag(CRUST_SEASONING_TITLE_VIEW_TAG),
                headerTitle = crustSeasoningState.title.uppercase(Locale.ROOT)
            )
            // The grid's id is passed as selectedSection, value and code keep their places, and
            // the final id argument is always an empty string. For example, a grid tap with
            // ("GOB", code, id) calls onCrustSeasoningSelected(id, "GOB", code, "").
            CrustSeasoningGridView(
                data = crustSeasoningState.toCrustSeasoningSectionData(),
                action = CrustSeasoningViewAction({ value, code, id ->
                    onCrustSeasoningSelected(
                        id,
                        value,
                        code,
                        "",
                    )
                })
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CrustSeasoningSectionPreview() {
    // Three sample values, the last being the "No Crust Seasoning" option. GOB is marked selected
    // and the state is set visible so that the preview actually shows the section.
    val values = listOf(
        Value(
            "Parmesan & Garlic Crust Seasoning",
            description = null,
            image = null,
            value = "GOBPARM"
        ),
        Value(
            "Garlic Crust Seasoning",
            description = null,
            image = null, value = "GOB"
        ),
        Value("No Crust Seasoning", description = null, image = null, value = "NoCrust")
    )

    val selectedValues = listOf(
        SelectedValueItem(value = "GOB")
    )

    val crustSeasoningState = BuilderSeasoningState(
        optionGroup = BuilderOptionsEnum.SEASONING,
        title = "Crust Seasoning",
        available = values,
        selected = selectedValues,
        isVisible = true
    )

    CrustSeasoningSection(
        crustSeasoningState = crustSeasoningState,
        onCrustSeasoningSelected = { _, _, _, _ ->
            // Nothing to do in the preview
        }
    )
}
