/*
 * Renders a horizontal row of size options. Each option's highlight comes from a locally
 * remembered selected code, which is re-synced whenever the caller passes a new
 * `data.selectedSize`. Taps do not change the highlight directly; they only report to the caller's
 * `SizeSelectorSectionAction`. The caller must send the new selection back in `data` for the
 * highlight to move.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelector
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState
import com.bralenor.domproduct.extensions.domCustomTag

/**
 * Used both as the row's width fraction (full width) and as each item's equal weight, so N sizes
 * each get 1/N of the space inside the padding.
 */
private const val ITEM_WEIGHT = 1f
/**
 * Start and end inset of the row in dp.
 */
private val ROW_PADDING = 15f
/**
 * Horizontal padding on each side of every item, so adjacent items sit 10 dp apart.
 */
private val ITEMS_PADDING = 5f

@Composable
fun DefaultSizeSelectorSection(
    data: SizeSelectorSectionData?,
    action: SizeSelectorSectionAction
) {

    // Without the effect below, `remember` would keep the first value it saw and ignore later
    // changes from the caller.
    var selectedSize by remember { mutableStateOf(data?.selectedSize) }

    // Keyed on the incoming code, so it runs again only when that code changes; a null `data`
    // resets the selection to null.
    LaunchedEffect(data?.selectedSize) {
        selectedSize = data?.selectedSize
    }

    Row(
        modifier = Modifier.fillMaxWidth(ITEM_WEIGHT).padding(start = ROW_PADDING.dp, end = ROW_PADDING.dp)
            .testTag("productBuilderSizeSelectorRowTag"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If `data` or its list is null, the row is empty. An item is highlighted when its code
        // equals `selectedSize`, so items with the same code are highlighted together.
        data?.availableSizes?.forEach { sizes ->
            Box(
                modifier = Modifier.testTag(
                    "productBuilderSizeSelectorItemTag"
                )
                    .weight(ITEM_WEIGHT, true)
                    .padding(horizontal = ITEMS_PADDING.dp),
                contentAlignment = Alignment.Center
            ) {
                // A tap calls `onInteraction` first and then passes this item's code to
                // `onSelectedSizeChange`.
                SizeSelector(
                    data = SizeData(
                        code = sizes.code,
                        label = sizes.label,
                        sizeInInches = sizes.sizeInInches,
                        tagIdentifier = domCustomTag(
                            "sizeSelectorTag", sizes.code
                        )
                    ),
                    state = SizeSelectorState(
                        isSelected = sizes.code == selectedSize
                    ),
                    action = SizeSelectorAction(
                        onSelectedSizeChange = {
                            action.onInteraction()
                            action.onSelectedSizeChange(sizes.code)
                        }
                    )
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun ProductBuilderSingleSizeSelectorPreview() {
    // A single entry whose code matches `selectedSize`, so one highlighted item fills the whole
    // row.
    DefaultSizeSelectorSection(
        data = SizeSelectorSectionData(
            availableSizes = listOf(SizeData(code = "8PCT", label = "X-Large", sizeInInches = null)),
            selectedSize = "8PCT",
            null
        ),
        action = SizeSelectorSectionAction()
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun ProductBuilderSizeSelectorWithSizeValuePreview() {
    // Four sizes with "16" selected: only the last item is highlighted, and each item takes a
    // quarter of the row.
    DefaultSizeSelectorSection(
        data = SizeSelectorSectionData(
            availableSizes = listOf(
                SizeData(code = "10", label = "Small", sizeInInches = "10\""),
                SizeData(code = "12", label = "Medium", sizeInInches = "12\""),
                SizeData(code = "14", label = "Large", sizeInInches = "14\""),
                SizeData(code = "16", label = "X-Large", sizeInInches = "16\"")
            ),
            selectedSize = "16",
            null
        ),
        action = SizeSelectorSectionAction()
    )
}
