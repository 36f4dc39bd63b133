/*
 * Renders the size choices for narrow screens as one horizontal row, with previews for four, three
 * and one size. The composable keeps a local copy of the selected code and refreshes it from the
 * incoming data, and marks an item selected when its code equals that copy. The number of sizes
 * decides whether the row scrolls or its items share the width. A tap reports through the action
 * and does not change the local copy, so the highlight moves only once the caller passes data with
 * a new selected code.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelector
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag

/**
 * List size that switches the row to scrolling with unweighted items.
 */
private const val DEFAULT_SIZE_ITEMS = 4
/**
 * List size for which items get neither scrolling nor equal weights.
 */
private const val MIN_SIZE_ITEM = 1

/**
 * A composable that renders a size selection section
 * designed for small screen devices (e.g., mobile).
 *
 * Displays a horizontal row of size selectors.
 * When exactly four sizes are available, the row becomes horizontally scrollable;
 * otherwise, unless there is a single size, the items share the row width equally.
 * The currently selected size is highlighted based on `data.selectedSize`.
 *
 * @param data Contains the list of available sizes and the currently selected value.
 * @param action Triggers actions when the selected size changes or interactions occur.
 */

@Composable
internal fun SmallScreenSizeSelectorSection(
    data: SizeSelectorSectionData?,
    action: SizeSelectorSectionAction
) {
    // The remember has no key, so this starting value is kept across recompositions, and only the
    // effect below replaces it.
    var selectedSize by remember { mutableStateOf(data?.selectedSize) }

    // Keyed on the incoming selected code, so the effect runs again only when the caller changes
    // it. It runs after composition, so the new value shows from the next recomposition.
    LaunchedEffect(data?.selectedSize) {
        selectedSize = data?.selectedSize
    }

    // With null data the size is null and this is false.
    val scrollableList = data?.availableSizes?.size == DEFAULT_SIZE_ITEMS
    // Worked cases: 4 sizes gives false (scroll instead), 1 gives false, 3 or 5 give true. Null
    // data or an empty list also give true, but then no items are drawn.
    val applyWeight = data?.availableSizes?.size != MIN_SIZE_ITEM && data?.availableSizes?.size != DEFAULT_SIZE_ITEMS

    Row(
        modifier = Modifier
            .testTag("productBuilderSizeSelectorRowTag")
            .conditional(scrollableList) {
                // The scroll state is remembered only while this branch is composed, so its
                // position is lost when the count stops being four.
                Modifier.horizontalScroll(rememberScrollState())
            }
            .fillMaxWidth()
            .padding(start = DomSize.medium, end = DomSize.medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.spacing10),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Built inside the Row because weight is only available in the Row's scope. The same
        // modifier instance is shared by every item.
        val containerModifier = Modifier.testTag("productBuilderSizeSelectorItemTag")
            .conditional(applyWeight) {
                Modifier.weight(1f)
            }

        // Items appear in list order. Null data or a null list draws an empty row.
        data?.availableSizes?.forEach { size ->
            Box(
                modifier = containerModifier,
                contentAlignment = Alignment.Center
            ) {
                // Each item is tagged with its size code, so codes should be unique for the tags
                // and the selection match to stay distinct.
                SizeSelector(
                    data = SizeData(
                        code = size.code,
                        label = size.label,
                        sizeInInches = size.sizeInInches,
                        tagIdentifier = domCustomTag(
                            tag = "sizeSelectorTag",
                            identifier = size.code
                        )
                    ),
                    state = SizeSelectorState(
                        isSelected = (size.code == selectedSize)
                    ),
                    action = SizeSelectorAction {
                        // The interaction is reported before the selection change, and both run
                        // even when the tapped size is already selected.
                        action.onInteraction()
                        action.onSelectedSizeChange(size.code)
                    }
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun ProductBuilderSmallSizeSelectorWithSizeValuePreview() {
    // Four sizes, so this shows the scrolling row with unweighted items.
    SmallScreenSizeSelectorSection(
        data = SizeSelectorSectionData(
            availableSizes = listOf(
                SizeData(
                    code = "10",
                    label = "Small",
                    sizeInInches = "10\""
                ),
                SizeData(
                    code = "12",
                    label = "Medium",
                    sizeInInches = "12\""
                ),
                SizeData(
                    code = "14",
                    label = "Large",
                    sizeInInches = "14\""
                ),
                SizeData(
                    code = "16",
                    label = "X-Large",
                    sizeInInches = "16\""
                )
            ),
            selectedSize = "16"
        ),
        action = SizeSelectorSectionAction()
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ProductBuilderSmallSizeSelectorWithThreeSizeValuePreview() {
    // Three sizes, so the items split the row width equally.
    SmallScreenSizeSelectorSection(
        data = SizeSelectorSectionData(
            availableSizes = listOf(
                SizeData(
                    code = "12",
                    label = "Medium",
                    sizeInInches = "12\""
                ),
                SizeData(
                    code = "14",
                    label = "Large",
                    sizeInInches = "14\""
                ),
                SizeData(
                    code = "16",
                    label = "X-Large",
                    sizeInInches = "16\""
                )
            ),
            selectedSize = "16"
        ),
        action = SizeSelectorSectionAction()
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ProductBuilderSingleSmallSizeSelectorPreview() {
    // One size with no inch value, so the item gets neither scrolling nor weight.
    SmallScreenSizeSelectorSection(
        data = SizeSelectorSectionData(
            availableSizes = listOf(
                SizeData(
                    code = "8PCT",
                    label = "8-Piece",
                    sizeInInches = null
                )
            ),
            selectedSize = "8PCT"
        ),
        action = SizeSelectorSectionAction()
    )
}

/** Adds the modifier the block gives when the condition holds; otherwise the receiver stays as it is. */
@Composable
private fun Modifier.conditional(condition: Boolean, modifier: @Composable () -> Modifier): Modifier =
    if (condition) then(modifier()) else this
