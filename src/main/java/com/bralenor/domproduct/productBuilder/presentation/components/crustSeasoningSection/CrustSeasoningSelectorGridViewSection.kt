/*
 * Shows the crust seasoning options as a two-column lazy grid whose height is computed up front
 * from the option count. The selected option is held in remembered state that is rebuilt whenever
 * data.selectedOption changes. Each grid item draws a CrustSeasoningSelector that is marked
 * selected when its value code equals that state's value. A tap only reports through the section
 * action, so the highlight follows the caller's next data.selectedOption.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection

import androidx.compose.ui.unit.times
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CRUST_SEASONING_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelector
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorAction
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorData
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.extensions.domCustomTag

/**
 * Prefix of every grid item key built by itemKey.
 */
private const val CRUST_SEASONING_SELECTOR_KEY = "crust_seasoning_selector_key"
/**
 * Test tag put on the grid itself.
 */
const val PRODUCT_BUILDER_CRUST_SEASONING_SELECTOR_GRID_TAG = "productBuilderCrustSeasoningGrid"

@Composable
fun CrustSeasoningSelectorGridViewSection(
    data: CrustSeasoningSectionData,
    action: CrustSeasoningSectionAction,
) {
    // Keyed on data.selectedOption, so a new selection from the caller replaces the state;
    // otherwise it survives recomposition unchanged.
    val selectedCrustSeasoning = remember(data.selectedOption) {
        mutableStateOf(data.selectedOption)
    }
    // Rounds up the option count divided by the two columns. For example, 3 options give (3+1)/2 =
    // 2 rows and 4 options also give 2, so the height below is 2 × (selector height + regular) −
    // regular, which leaves exactly one gap between the two rows.
    val numRows = if (data.options.isEmpty()) {
        0
    } else {
        (data.options.size + 1) / 2
    }

    // Fixed height that fits every row of two selectors, with regular spacing between rows
    val height = numRows * (CRUST_SEASONING_SELECTOR_HEIGHT + DomSize.regular) - DomSize.regular

    // Accessibility semantics describe the options as one column with a row per option, even
    // though they are drawn in two columns. Padding is horizontal only, and spacing between items
    // comes from the two spacedBy arrangements.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .height(height)
            .background(DomColor.backgroundPrimary, RectangleShape)
            .selectableGroup()
            .semantics(properties = {
                collectionInfo = CollectionInfo(data.options.size, 1)
            }, mergeDescendants = false)
            .testTag(PRODUCT_BUILDER_CRUST_SEASONING_SELECTOR_GRID_TAG),
        contentPadding = PaddingValues(
            start = DomSize.medium,
            top = 0.dp,
            end = DomSize.medium,
            bottom = 0.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
    ) {
        // Items are added by addGridItems, which also receives the remembered selection state.
        addGridItems(data, action, selectedCrustSeasoning)
    }
}

/**
 * The state is read inside each item's composition, so an item recomposes when the selection value
 * changes.
 */
private fun selectedCrustSeasoningValue(selectedCrustSeasoning: MutableState<SelectedValueItem?>) =
    selectedCrustSeasoning.value

/**
 * Adds one grid item per option, in list order, each with a key from itemKey.
 */
private fun LazyGridScope.addGridItems(
    data: CrustSeasoningSectionData,
    action: CrustSeasoningSectionAction,
    selectedCrustSeasoning: MutableState<SelectedValueItem?>
) {
    items(
        count = data.options.size,
        key = itemKey(data.options),
    ) { index ->
        val value = data.options[index]
        Box(
            modifier = Modifier.semantics(mergeDescendants = false) {
                // Row index equals the option index, which matches the one-column collection info
                // on the grid.
                applyItemSemantics(index)
            },
            contentAlignment = Alignment.Center,
        ) {
            // A missing label or value code becomes an empty string. The selected flag compares
            // only the value codes.
            CrustSeasoningSelector(
                data = CrustSeasoningSelectorData(
                    label = value.label ?: "",
                    tagIdentifier = domCustomTag("crustSeasoningSelectorTag", value.value ?: "")
                ),
                state = CrustSeasoningSelectorState(
                    isSelected = value.value == selectedCrustSeasoningValue(selectedCrustSeasoning)?.value,
                ),
                action = CrustSeasoningSelectorAction {
                    // Every tap reports the interaction first. A selection change is reported only
                    // when the option has a value code, and it passes the first part and first
                    // portion (null when those lists are empty or null) and an empty string as the
                    // last argument.
                    action.onInteraction()
                    value.value?.let { selectedValue ->
                        action.onSelectedCrustSeasoningChange(
                            value.parts?.firstOrNull(),
                            value.portions?.firstOrNull(),
                            selectedValue,
                            ""
                        )
                    }
                },
            )
        }
    }
}

/**
 * The key joins the prefix, the index, the option's string form and its hash code. The index keeps
 * keys distinct even for equal options, for example "crust_seasoning_selector_key 1 …" for the
 * second option.
 */
private fun itemKey(options: List<Value>): (Int) -> String =
    { index: Int -> "$CRUST_SEASONING_SELECTOR_KEY $index ${options[index]} ${options[index].hashCode()}" }

private fun SemanticsPropertyReceiver.applyItemSemantics(index: Int) {
    // Arguments are row index, row span, column index and column span, so every item sits in
    // column 0.
    collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CrustSeasoningSelectorGridViewSectionPreview() {
    // Three options with "GOB" selected fill two rows: two selectors on the first row and one on
    // the second.
    val data = CrustSeasoningSectionData(
        title = "",
        options = listOf(
            Value(
                label = "Parmesan & Garlic Crust Seasoning",
                description = null,
                image = null,
                value = "GOBPARM",
                parts = emptyList(),
                portions = emptyList(),
                isHidden = null,
            ),
            Value(
                label = "Garlic Crust Seasoning",
                description = null,
                image = null,
                value = "GOB",
                parts = emptyList(),
                portions = emptyList(),
                isHidden = null,
            ),
            Value(
                label = "No Crust Seasoning",
                description = null,
                image = null,
                value = "NoCrust",
                parts = emptyList(),
                portions = emptyList(),
                isHidden = null,
            )
        ),
        selectedOption = SelectedValueItem(null, null, "GOB", null, null)
    )
    // No-op callbacks, so taps in the preview change nothing.
    CrustSeasoningSelectorGridViewSection(
        data = data,
        action = CrustSeasoningSectionAction(
            onSelectedCrustSeasoningChange = { _, _, _, _ -> },
            onInteraction = { }
        )
    )
}
