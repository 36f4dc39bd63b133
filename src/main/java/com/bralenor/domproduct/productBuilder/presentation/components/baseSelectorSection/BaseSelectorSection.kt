/*
 * Renders a base-choice section inside a lazy list item. It shows an uppercased header, an
 * optional upcharge line taken from the first base that has one, and then the bases themselves.
 * When every base has an image, the bases appear as BaseSelector cards in a horizontal LazyRow;
 * otherwise the whole list goes to BaseSelectorWithoutImageGridViewSection. A locally remembered
 * selection decides which card is marked selected. It is overwritten whenever data.selectedBase
 * changes, and it is set on click before the caller's onClick runs, so a tapped card shows as
 * selected at once.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection

import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelector
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag

const val PRODUCT_BUILDER_BASE_SELECTOR_ROW_TAG = "productBuilderBaseSelectorRowTag"
const val PRODUCT_BUILDER_BASE_UPCHARGE_TAG = "productBuilderBaseUpcharge"

/**
 * Must be called inside an item block of a lazy list, as the preview does with item { }. The
 * header, upcharge text and base list are emitted one after another into that item without a
 * wrapping layout of their own.
 */
@Composable
fun LazyItemScope.BaseSelectorSection(
    modifier: Modifier = Modifier,
    data: BaseSelectorSectionData,
    action: BaseSelectorSectionAction,
) {
    // Remembered without a key, so it keeps its first value across recompositions; the
    // LaunchedEffect below copies later data.selectedBase values into it, and clicks write it
    // directly.
    val selectedBase = remember { mutableStateOf(data.selectedBase) }

    val listState: LazyListState = rememberLazyListState()

    // Re-runs each time data.selectedBase changes, cancelling any scroll still in progress.
    // Example: with bases HANDTOSS and THIN and selectedBase THIN, the index is 1 and the row
    // animates to item 1; a value not in the list gives -1, so no scroll happens.
    LaunchedEffect(key1 = data.selectedBase) {
        selectedBase.value = data.selectedBase
        val selectedIndex = data.availableBases.indexOfFirst { it.value == data.selectedBase }
        if (selectedIndex >= 0) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    ProductBuilderSectionText(
        modifier = Modifier
            .padding(top = DomSize.large),
        headerTitle = data.titleBaseSection.uppercase(),
    )

    // getUpCharge yields the first non-blank upCharge among the bases, or null when none has one,
    // and that value is handed to TakeIfNotNullOrBlank to show it with start padding.
    getUpCharge(data).TakeIfNotNullOrBlank { upCharge ->
        ProductBuilderSectionText(
            modifier =
                Modifier.padding(
                    start = DomSize.medium,
                ).testTag(PRODUCT_BUILDER_BASE_UPCHARGE_TAG),
            headerTitle = upCharge,
        )
    }

    // A single base without an image sends every base down the imageless path; an empty list has
    // no null images, so it takes the LazyRow branch and shows no cards.
    if (isAnyImageNull(data.availableBases)) {
        BaseSelectorWithoutImageGridViewSection(
            data = data,
            action = action,
        )
    } else {
        LazyRow(
            modifier =
                modifier
                    .fillMaxWidth()
                    .selectableGroup()
                    .semantics {
                        // Reports availableBases.size rows and one column, matching the rowIndex
                        // and columnIndex 0 that each item reports below.
                        collectionInfo = CollectionInfo(
                            rowCount = data.availableBases.size,
                            columnCount = 1,
                        )
                    }
                    .testTag(PRODUCT_BUILDER_BASE_SELECTOR_ROW_TAG),state = listState,
            contentPadding = PaddingValues(horizontal = DomSize.medium),
            horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        ) {
            // The index from itemsIndexed feeds each item's collectionItemInfo, so the
            // accessibility position matches the position in availableBases.
            itemsIndexed(
                items = data.availableBases,
            ) { index, baseData ->
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier =
                        Modifier
                            .semantics {
                                collectionItemInfo = CollectionItemInfo(
                                    rowIndex = index,   // current row index (starts from 0)
                                    rowSpan = 1,
                                    columnIndex = 0,  // current column index (starts from 0)
                                    columnSpan = 1,
                                )
                            }
                ) {
                    // Rebuilds BaseData per item with selected computed against the local state
                    // rather than baseData.selected, so only cards whose value equals selectedBase
                    // are highlighted. On click, onInteraction runs first, then the local update,
                    // then onClick with the tapped value.
                    BaseSelector(
                        data =
                            BaseData(
                                value = baseData.value,
                                title = baseData.title,
                                description = baseData.description,
                                selected = baseData.value == selectedBase.value,
                                image = baseData.image,
                                enabled = baseData.enabled,
                                disabledReason = baseData.disabledReason,
                                testTagIdentifier = domCustomTag("BaseSelector", baseData.value),
                                tagDataUI = baseData.tagDataUI,
                            ),
                        actions =
                            BaseActions(
                                onClick = { baseValue ->
                                    action.onInteraction()

                                    // update selected base effect
                                    selectedBase.value = baseValue

                                    action.onClick(baseValue)
                                },
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Both preview bases have a null image, so the preview exercises the
 * BaseSelectorWithoutImageGridViewSection branch.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun BaseSelectorSectionPreview() {
    LazyColumn(
        modifier =
            Modifier.background(
                color = DomColor.backgroundPrimary,
                shape = RectangleShape,
            ),
    ){
        item {
            BaseSelectorSection(
                data = BaseSelectorSectionData(
                    titleBaseSection = "Crust",
                    availableBases = listOf(
                        BaseData(value = "HANDTOSS", title = "Hand Tossed", selected = true, image = null, enabled = true),
                        BaseData(value = "THIN", title = "Crunchy Thin", selected = false, image = null, enabled = true),
                    ),
                    selectedBase = "HANDTOSS",
                ),
                action = BaseSelectorSectionAction(
                    onClick = {

                    }
                )
            )
        }
    }
}


/**
 * Scans in list order and stops at the first match; for example, upCharges null, " ", "+1.50",
 * "+2.00" yield "+1.50".
 */
private fun getUpCharge(data: BaseSelectorSectionData): String? =
    data.availableBases.firstOrNull { baseData ->
        baseData.upCharge.isNullOrBlank().not()
    }?.upCharge

private fun isAnyImageNull(availableBases: List<BaseData>): Boolean {
    return availableBases.any { it.image == null }
}
