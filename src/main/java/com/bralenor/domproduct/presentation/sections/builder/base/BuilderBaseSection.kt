/*
 * Adds a base picker to a lazy list, but only when the state is visible. It shows an uppercased
 * header, one optional up-charge line, and one of three layouts. Each BaseInfo is mapped to
 * BaseData, with null texts turned into empty strings and the selection and enabled flags worked
 * out. If any base lacks an image, the no-image view is used; otherwise a grid is used when the
 * state allows it, and a horizontal row when it does not. In the row, a remembered local selection
 * changes at once on tap, while a LaunchedEffect re-syncs it from the state and scrolls to the
 * selected base.
 */
package com.bralenor.domproduct.presentation.sections.builder.base

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelector
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTypography
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.BaseInfo
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewAction
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewData
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseState
import kotlinx.coroutines.launch

/**
 * Test tags for the header text, the selector row and the up-charge text, so each can be found in
 * the semantics tree.
 */
const val BUILDER_BASE_TAG = "BuilderBaseTag"
const val BUILDER_BASE_SELECTOR_ROW_TAG = "BuilderBaseSelectorRowTag"
const val BUILDER_BASE_UP_CHARGE_TAG = "BuilderBaseUpCharge"

/**
 * Runs as a LazyListScope extension, so callers place it inside their own LazyColumn.
 * onBaseSelected receives the mapped value of the tapped base, which is an empty string when the
 * BaseInfo value was null.
 */
fun LazyListScope.builderBaseSection(
    builderBaseState: BuilderBaseState,
    onBaseSelected: (String) -> Unit
) {
    // When the section is hidden, no item is emitted, so its remembered selection and scroll state
    // are dropped until it shows again.
    if (builderBaseState.isVisible) {
        // The fixed key ties the remembered selection and list state to this item across
        // recompositions, even when items before it change.
        item(key = "base_section_key") {
            val availableBases = builderBaseState.availableBases
            // Because remember has no key, this holds only the first selectedBase. Later state
            // changes reach it through the LaunchedEffect below, and taps write it directly so the
            // highlight moves before the parent state comes back.
            val selectedBase = remember { mutableStateOf(builderBaseState.selectedBase) }

            val lazyListState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()

            // Runs on first composition and again each time the state's selected value changes.
            // For example, with bases HANDTOSS, GLUTENF, BK and BK selected, indexOfFirst gives 2
            // and the row jumps to it. A value not in the list, or null, gives -1, so no scroll
            // happens.
            LaunchedEffect(builderBaseState.selectedBase) {
                selectedBase.value = builderBaseState.selectedBase
                val index = availableBases.indexOfFirst { it.value == builderBaseState.selectedBase }
                if (index >= 0) lazyListState.scrollToItem(index)
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is uppercased only for display, so "Crusts" shows as "CRUSTS", while
                // the no-image view receives the title as given.
                ProductBuilderSectionText(
                    headerTitle = builderBaseState.title.uppercase(),
                    modifier = Modifier
                        .padding(top = DomSize.large)
                        .testTag(BUILDER_BASE_TAG)
                )

                // Takes the label of the first base whose up-charge label is not null or blank and
                // shows it once under the header. If only the third of five bases has one, that
                // label is the one shown; if none has one, the value is null.
                val upChargeLabel = availableBases.firstOrNull { !it.upChargePriceLabel.isNullOrBlank() }?.upChargePriceLabel
                upChargeLabel.TakeIfNotNullOrBlank {
                    Text(
                        text = it,
                        style = DomTypography.supporting,
                        color = DomColor.textOffLight,
                        modifier = Modifier
                            .padding(vertical = DomSize.xSmall)
                            .testTag(BUILDER_BASE_UP_CHARGE_TAG)
                    )
                }

                // selected comes from the state, not the local selection. enabled is true only
                // when disabled equals false, so a null flag leaves the base disabled if the field
                // allows null. The same cals value from the state is copied onto every base.
                val baseList: List<BaseData> = availableBases.map { base ->
                    BaseData(
                        value = base.value.orEmpty(),
                        title = base.label.orEmpty(),
                        upCharge = base.upChargePriceLabel,
                        description = base.description.orEmpty(),
                        selected = builderBaseState.selectedBase == base.value,
                        image = base.image,
                        enabled = base.disabled == false,
                        disabledReason = base.disabledReason.orEmpty(),
                        tagDataUI = base.tagData?.toTagDataUI(),
                        cals = builderBaseState.cals
                    )
                }

                // A single missing image switches the whole section to the no-image layout; with
                // five bases and one imageless, all five show without images.
                val isNullState = isAnyImageNull(availableBases = baseList)

                // The no-image check comes first, so it takes priority over the grid flag.
                if (isNullState) {
                    BuilderBaseNoImageView(
                        data =
                        BuilderBaseViewData(
                            titleBaseSection = builderBaseState.title,
                            availableBases = baseList,
                            selectedBase = builderBaseState.selectedBase,
                            isVisible = builderBaseState.isVisible
                        ),
                        action =
                        BuilderBaseViewAction(
                            onClick = {
                                onBaseSelected(it)
                            }
                        )
                    )
                } else if (builderBaseState.isCrustGridViewAvailable) {
                    // The grid gets the state's selection and the caller's callback; the local
                    // selection and list scrolling are not passed to it.
                    BuilderBaseCrustGridView(
                        availableBases = baseList,
                        selectedBase = builderBaseState.selectedBase,
                        onBaseSelected = {
                            onBaseSelected(it)
                        }
                    )
                } else {
                    // The only layout that uses lazyListState and the locally remembered
                    // selection.
                    LazyRow(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .selectableGroup()
                            .semantics(mergeDescendants = false) {
                                // Declares one row with one column per base, so accessibility
                                // services can report a base's position among them, such as third
                                // of five.
                                collectionInfo = CollectionInfo(rowCount = 1, columnCount = baseList.size)
                            }
                            .testTag(BUILDER_BASE_SELECTOR_ROW_TAG),
                        state = lazyListState,
                        contentPadding =
                        PaddingValues(
                            horizontal = DomSize.medium
                        ),
                        horizontalArrangement =
                        Arrangement.spacedBy(
                            space = DomSize.xSmall
                        ),
                        content = {
                            itemsIndexed(
                                items = baseList
                            ) { index, item ->
                                Box(
                                    modifier =
                                    Modifier.semantics(mergeDescendants = false) {
                                        // Each cell reports the column index that matches its
                                        // position in baseList, keeping it in step with the
                                        // collectionInfo column count.
                                        collectionItemInfo = CollectionItemInfo(rowIndex = 0, columnIndex = index, rowSpan = 1, columnSpan = 1)
                                    },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // BaseData is rebuilt here to set selected from the local
                                    // selection and to add a per-value test tag and the regular
                                    // image params. upCharge is not set, which leaves the single
                                    // line under the header as the row's up-charge text.
                                    BaseSelector(
                                        data =
                                        BaseData(
                                            value = item.value,
                                            title = item.title,
                                            description = item.description,
                                            selected = (item.value == selectedBase.value),
                                            image = item.image,
                                            enabled = item.enabled,
                                            disabledReason = item.disabledReason,
                                            testTagIdentifier = domCustomTag("BaseSelector", item.value),
                                            tagDataUI = item.tagDataUI,
                                            imageParams = regularBaseImageParams,
                                            cals = item.cals
                                        ),
                                        actions =
                                        BaseActions(
                                            onClick = { baseValue ->
                                                selectedBase.value = baseValue
                                                onBaseSelected(baseValue)

                                                coroutineScope.launch {
                                                    // Scrolling is a suspending call and onClick is not,
                                                    // so it runs in the remembered scope. It jumps
                                                    // without animation, and because scrollToItem puts
                                                    // the item at the start of the visible area, the
                                                    // tapped base moves to the row's leading edge.
                                                    lazyListState.scrollToItem(index)
                                                }
                                            }
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * A getter, not a stored value, so each read builds a new DOMAsyncImageParams for the product
 * builder section.
 */
val regularBaseImageParams: DOMAsyncImageParams
    get() = DOMAsyncImageParams(section = DOMAsyncImageEnum.PRODUCT_BUILDER)

/**
 * Returns the upCharge of the first base whose upCharge is not blank. It returns null when no base
 * has one or the list is empty.
 */
private fun BuilderBaseViewData.getUpCharge(): String? {
    val availableBase = availableBases.firstOrNull { !it.upCharge.isNullOrBlank() }
    return availableBase?.upCharge
}

/**
 * An empty list gives false, so with no bases the section falls through to the grid or row branch,
 * which then shows nothing.
 */
private fun isAnyImageNull(availableBases: List<BaseData>) = availableBases.any { it.image == null }

@Composable
@ExcludeFromJacocoGeneratedReport
private fun BaseSelectorSectionPreview() {
    // Preview that renders the section in a LazyColumn on the primary background; it is left out
    // of the coverage report by its annotation.
    LazyColumn(
        modifier =
        Modifier
            .background(DomColor.backgroundPrimary)
    ) {
        // All five sample bases have images, so isAnyImageNull is false and an image-based layout
        // is used. Each has disabled = false, so BK is enabled and selectable even though it
        // carries a disabledReason.
        builderBaseSection(
            builderBaseState =
            BuilderBaseState(
                "Crusts",
                listOf(
                    BaseInfo(
                        value = "HANDTOSS",
                        label = "Hand Tossed",
                        image = "https://media.example/crusts/HANDTOSS.webp",
                        disabled = false,
                        description = null,
                        disabledReason = null,
                        tagData = null
                    ),
                    BaseInfo(
                        value = "GLUTENF",
                        label = "Gluten Free Crust",
                        image = "https://media.example/crusts/GLUTENF.webp",
                        disabled = false,
                        description = null,
                        disabledReason = null,
                        tagData = null
                    ),
                    BaseInfo(
                        value = "BK",
                        label = "Brooklyn Style",
                        image = "https://media.example/crusts/disabled.webp",
                        disabled = false,
                        disabledReason = "Unavailable in Small",
                        description = null,
                        tagData = null
                    ),
                    BaseInfo(
                        value = "NPAN",
                        label = "Handmade Pan",
                        image = "https://media.example/crusts/disabled.webp",
                        disabled = false,
                        description = null,
                        disabledReason = null,
                        tagData = null
                    ),
                    BaseInfo(
                        value = "THIN",
                        label = "Crunchy Thin Crust",
                        image = "https://media.example/crusts/THIN.webp",
                        disabled = false,
                        description = null,
                        disabledReason = null,
                        tagData = null
                    )
                ),
                "GLUTENF",
                true,
                false,
                null
            ),
            onBaseSelected = {}
        )
    }
}
