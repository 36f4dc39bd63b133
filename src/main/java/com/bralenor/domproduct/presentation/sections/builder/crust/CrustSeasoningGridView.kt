/*
 * Shows crust seasoning options as a two-column grid of selectors, with one option highlighted as
 * selected. The selection lives in local Compose state, seeded from data.selectedOption and
 * re-seeded whenever that input changes. A tap reports the interaction and the new choice through
 * the action callbacks, then updates the local state so the highlight moves at once. A preview at
 * the end renders three options with one selected.
 */
package com.bralenor.domproduct.presentation.sections.builder.crust

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics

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
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningSectionData
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningViewAction

/**
 * Tag set on the grid so it can be found by test tag.
 */
const val BUILDER_CRUST_SEASONING_SELECTOR_GRID_TAG = "productBuilderCrustSeasoningGrid"
/**
 * Prefix for item keys; adding the index makes each key unique even if two options have equal
 * content.
 */
private const val CRUST_SEASONING_SELECTOR_KEY = "crust_seasoning_selector_key"

@Composable
fun CrustSeasoningGridView(
    data: CrustSeasoningSectionData,
    action: CrustSeasoningViewAction,
) {
    // Because remember is keyed on data.selectedOption, a new selection from the parent replaces
    // the local one, while a local tap survives recompositions until that input changes.
    var selectedCrustSeasoning by remember(data.selectedOption) {
        mutableStateOf(data.selectedOption)
    }
    val totalSize = data.options.size
    // Two items per row, so the row count is rounded up
    val visibleRowsNumber = if (totalSize == 0) {
        // Worked example: 3 options give (3 - 1) / 2 + 1 = 2 rows, 4 options also give 2, and 5
        // give 3.
        0
    } else {
        (totalSize - 1) / 2 + 1
    }

    // The height is fixed at rows × (selector height + gap) − gap, so n rows get n − 1 gaps; for 2
    // rows that is two selector heights plus one gap. The semantics report one column with one row
    // per option, not the visual two columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .height((CRUST_SEASONING_SELECTOR_HEIGHT + DomSize.regular) * visibleRowsNumber - DomSize.regular)
            .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
            .selectableGroup()
            .semantics { collectionInfo = CollectionInfo(rowCount = totalSize, columnCount = 1) }
            .testTag(BUILDER_CRUST_SEASONING_SELECTOR_GRID_TAG),
        horizontalArrangement = Arrangement.spacedBy(space = DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(space = DomSize.regular),
        contentPadding = PaddingValues(
            start = DomSize.medium,
            end = DomSize.medium,
        ),
    ) {
        // Each cell's key is built from the index, the item's string form and its hash code.
        itemsIndexed(
            items = data.options,
            key = { index, item: Value ->
                "$CRUST_SEASONING_SELECTOR_KEY $index $item ${item.hashCode()}"
            },
        ) { index, item ->
            Box(
                modifier = Modifier.semantics {
                    // Matches the single-column collection info above, so accessibility services
                    // see option index as the row.
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = index,
                        rowSpan = 1,
                        columnIndex = 0,
                        columnSpan = 1,
                    )
                },
            ) {
                // Selection is matched on value alone, so label, parts and portions don't affect
                // the highlight.
                CrustSeasoningSelector(
                    data = CrustSeasoningSelectorData(
                        label = item.label.orEmpty(),
                        tagIdentifier = domCustomTag("crustSeasoningSelectorTag", item.value.orEmpty()),
                    ),
                    state = CrustSeasoningSelectorState(
                        isSelected = item.value == selectedCrustSeasoning?.value,
                    ),
                    action = CrustSeasoningSelectorAction(onCrustSeasoningChange = {
                        action.onInteraction()
                        item.value?.let {
                            // onInteraction fires on every tap. This callback and the state update
                            // run only when the option has a value, and they pass only the first
                            // part and first portion, which are null when those lists are null or
                            // empty.
                            action.onSelectedCrustSeasoningChange(item.parts?.firstOrNull(), item.portions?.firstOrNull(), it)
                            // Updating local state after notifying the parent moves the highlight
                            // without waiting for new data.
                            selectedCrustSeasoning = SelectedValueItem(item.parts?.firstOrNull(), item.portions?.firstOrNull(), it)
                        }
                    }),
                )
            }
        }
    }
}

// region preview

@Composable
@ExcludeFromJacocoGeneratedReport
private fun CrustSeasoningSelectorGridViewSectionPreview() {
    // With "GOB" selected, the second option is highlighted; the three options fill two rows.
    CrustSeasoningGridView(
        data = CrustSeasoningSectionData(
            title = "",
            options = listOf(
                Value("Parmesan & Garlic Crust Seasoning", null, null, "GOBPARM", emptyList(), emptyList(), null),
                Value("Garlic Crust Seasoning", null, null, "GOB", emptyList(), emptyList(), null),
                Value("No Crust Seasoning", null, null, "NoCrust", emptyList(), emptyList(), null),
            ),
            selectedOption = SelectedValueItem(null, null, "GOB", null, null),
            isVisible = true,
        ),
        action = CrustSeasoningViewAction(onSelectedCrustSeasoningChange = { _, _, _ -> }, onInteraction = { }),
    )
}

// endregion
