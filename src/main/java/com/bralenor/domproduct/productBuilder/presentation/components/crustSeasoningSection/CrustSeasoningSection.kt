/*
 * Renders a crust seasoning section as a column with an uppercased header above a selector grid,
 * both fed from one CrustSeasoningSectionData and one CrustSeasoningSectionAction. The grid
 * composable receives the data and action unchanged, so showing the selection and reporting
 * changes happen there. This composable only lays out the column and the header. A preview
 * composable builds sample data with three options for inspection.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Value

@Composable
fun CrustSeasoningSection(
    modifier: Modifier = Modifier,
    data: CrustSeasoningSectionData,
    action: CrustSeasoningSectionAction,
) {
    // The column gets a fresh Modifier with the primary background, while the caller's modifier is
    // passed only to the header text below.
    Column(
        modifier = Modifier.background(DomColor.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header adds top padding of DomSize.large to the caller's modifier and shows the
        // title uppercased, so "Crust Seasoning" appears as "CRUST SEASONING".
        ProductBuilderSectionText(
            modifier = modifier.padding(top = DomSize.large),
            headerTitle = data.title.uppercase(),
        )
        CrustSeasoningSelectorGridViewSection(
            data = data,
            action = action
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun CrustSeasoningSectionPreview() {
    // The sample data has three options and a selection whose code "GOB" matches the second
    // option's, and both callbacks do nothing.
    CrustSeasoningSection(
        data = CrustSeasoningSectionData(
            title = "Crust Seasoning",
            options = listOf(
                Value(
                    "Parmesan & Garlic Crust Seasoning",
                    null,
                    null,
                    "GOBPARM",
                    listOf(),
                    listOf(),
                    null
                ),
                Value(
                    "Garlic Crust Seasoning",
                    null,
                    null,
                    "GOB",
                    listOf(),
                    listOf(),
                    null
                ),
                Value(
                    "No Crust Seasoning",
                    null,
                    null,
                    "NoCrust",
                    listOf(),
                    listOf(),
                    null
                )
            ),
            selectedOption = SelectedValueItem(null, null, "GOB", null, null)
        ),
        action = CrustSeasoningSectionAction(
            onSelectedCrustSeasoningChange = { _, _, _, _ -> },
            onInteraction = {},
        ),
    )
}
