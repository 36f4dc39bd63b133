/*
 * Renders the available sizes from a BuilderSizeState as a two-column grid of SizeSelector cells
 * and reports taps through onSizeChanged. A local selection state starts from the incoming
 * selectedSize, changes at once on a tap so the highlight moves without waiting for the caller,
 * and is overwritten whenever the state's selectedSize changes. The grid height is computed from
 * the row count, so the lazy grid takes exactly the space its rows need. Two previews show the
 * layout with four and with three sizes.
 */
package com.bralenor.domproduct.presentation.sections.builder.size

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.sizeSelector.SIZE_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelector
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Size
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState

/**
 * Applied to the grid's modifier, so tests find the whole grid by this tag.
 */
const val BUILDER_SIZE_SELECTOR_ROW_TAG: String = "BuilderSizeRowTag"
/**
 * Fixed fragment mixed into every item key.
 */
private const val SIZE_SELECTOR_KEY = "size_selector_key"

/**
 * Composable responsible for size selection
 *
 * @param builderSizeState - different states of size selection such as available sizes,selection size etc.
 * @param onSizeChanged - Size selection callback, after clicking on it
 */
@Composable
fun BuilderSizeGridView(
    builderSizeState: BuilderSizeState,
    onSizeChanged: (size: String) -> Unit,
) {
    // Remembered without keys, so the initial selectedSize is read only on the first composition;
    // later outside changes arrive through the effect below.
    val selectedSize = remember {
        mutableStateOf(builderSizeState.selectedSize)
    }

    // Re-runs only when selectedSize in the state changes; if the parent keeps the same value
    // after a tap, the locally tapped code stays selected.
    LaunchedEffect(builderSizeState.selectedSize) {
        selectedSize.value = builderSizeState.selectedSize
    }

    val sizeList = builderSizeState.availableSizes

    val totalItems = sizeList.count()
    // Rounds up to whole rows of two: 3 sizes give (3 + 1) / 2 = 2 rows, 4 give 2, and 5 give 3.
    val gridRows = if (totalItems == 0) 0 else (totalItems + 1) / 2

    // Each row takes one selector height plus one gap, and the trailing gap is removed. For 2 rows
    // the height is 2 × SIZE_SELECTOR_HEIGHT + DomSize.regular.
    val gridHeight = (SIZE_SELECTOR_HEIGHT + DomSize.regular) * gridRows - DomSize.regular

    // selectableGroup groups the selectable cells for accessibility, and collectionInfo reports
    // totalItems rows in a single column.
    val modifier = Modifier
        .height(gridHeight)
        .background(DomColor.backgroundPrimary)
        .selectableGroup()
        .semantics { collectionInfo = CollectionInfo(totalItems, 1) }
        .testTag(BUILDER_SIZE_SELECTOR_ROW_TAG)

    // The vertical spacing must stay DomSize.regular to match the height formula above. Item keys
    // join the item's hash, its index and its code, so identical items at different positions
    // still get distinct keys.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
        contentPadding = PaddingValues(start = DomSize.medium, end = DomSize.medium),
        content = {
            itemsIndexed(
                items = sizeList,
                key = { index, item ->
                    "${item.hashCode()}$index$SIZE_SELECTOR_KEY${item.code ?: ""}"
                },
                contentType = { _, _ ->
                    null
                }
            ) { index, item ->
                val sizeData = SizeData(
                    code = item.code ?: "",
                    label = item.label ?: "",
                    sizeInInches = item.description ?: "",
                    tagIdentifier = domCustomTag("sizeSelectorTag", item.code ?: "")
                )

                // The cell counts as selected when its code equals the local selection, so a tap
                // highlights it before the parent updates its state.
                val sizeSelectorState = SizeSelectorState(
                    isSelected = item.code == selectedSize.value,
                    isDisabled = item.disabled
                )

                Box(
                    modifier = Modifier
                        .semantics {
                            // Each cell is reported as occupying row index in column 0, each span
                            // being 1, matching the one-column collectionInfo set on the grid.
                            collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // On tap, the local selection is set first and then the callback is invoked
                    // with the same code. A null code becomes an empty string in both.
                    SizeSelector(
                        data = sizeData,
                        state = sizeSelectorState,
                        action =
                        SizeSelectorAction(
                            onSelectedSizeChange = {
                                selectedSize.value = item.code ?: ""
                                onSizeChanged(item.code ?: "")
                            }
                        ),
                    )
                }
            }
        },
    )
}

/**
 * Four sizes fill two complete rows, with "10" preselected. The two unnamed arguments fill
 * BuilderSizeState's remaining parameters by position.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SizeSelectorGridViewSectionFourItemsPreview() {
    BuilderSizeGridView(
        builderSizeState = BuilderSizeState(
            availableSizes =
            listOf(
                Size(
                    code = "10",
                    label = "Small",
                    description = "10",
                    disabled = false
                ),
                Size(
                    code = "12",
                    label = "Medium",
                    description = "12",
                    disabled = false
                ),
                Size(
                    code = "14",
                    label = "Large",
                    description = "14",
                    disabled = false
                ),
                Size(
                    code = "16",
                    label = "X-Large",
                    description = "16",
                    disabled = false
                ),
            ),
            selectedSize = "10",
            null,
            true
        ),
        onSizeChanged = {_ ->
        }
    )
}

/**
 * Three sizes give two rows, leaving the second row with one cell. Unlike the four-item preview,
 * this one is private.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SizeSelectorGridViewSectionThreeItemsPreview() {
    BuilderSizeGridView(
        builderSizeState = BuilderSizeState(
            availableSizes =
            listOf(
                Size(
                    code = "10",
                    label = "Small",
                    description = "10",
                    disabled = false
                ),
                Size(
                    code = "12",
                    label = "Medium",
                    description = "12",
                    disabled = false
                ),
                Size(
                    code = "14",
                    label = "Large",
                    description = "14",
                    disabled = false
                )
            ),
            selectedSize = "10",
            null,
            true
        ),
        onSizeChanged = {_ ->
        }
    )
}
