/*
 * Shows the bottom sheet for adding more toppings. The entry composable collects four view model
 * flows and sends an Initialize event whenever its input data changes. It shows nothing until the
 * UI state is Success, then hands the collected values to a stateless sheet. The sheet pairs an
 * anchor tab row with a LazyColumn of topping sections, sharing one list state so a tab click
 * scrolls to the matching item. It also shows a confirm button whose spinner follows the button
 * state. Selections, edits, removals, clicks and confirmation all leave through the single
 * onAddMoreToppingsEvent callback, while back and dismiss call onAddMoreToppingsCanceled.
 */
package com.bralenor.domproduct.presentation.sections.builder.addMore

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigation
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingUiViewData
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction
import com.bralenor.domproduct.presentation.data.builder.toppings.toBuilderToppingsSectionData
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSection
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.BuilderTabItem
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsButtonState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsUiState
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsEvent
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Public test tags and key prefixes, so UI tests can find the tab row, sheet, list and confirm
 * button by these exact strings.
 */
const val ANCHOR_TAB_TAG = "anchor_tab_tag"
const val ADD_MORE_TOPPINGS_BOTTOM_SHEET = "add_more_toppings_bottom_sheet"
const val BUILDER_ADD_MORE_TOPPINGS_LAZY_COLUMN_TAG = "BuilderLazyColumnTag"
/**
 * Prefix of the key for the trailing spacer item, which is joined with a remembered UUID in the
 * LazyColumn.
 */
const val SPACER_KEY = "spacer"
const val CONFIRM_TOPPINGS_BUTTON = "confirm_toppings_button"
/**
 * Stroke width of the spinner drawn inside the confirm button while toppings are being confirmed.
 */
private val CIRCULAR_PROGRESS_STROKE = 2F.dp
/**
 * Width given to the spinner through its modifier in getLoadingState.
 */
private val CIRCULAR_PROGRESS_SIZE = 32.dp
/**
 * Prefix for each topping section's LazyColumn key, followed by index, option id and hash code.
 */
private const val BUILDER_TOPPINGS_SECTION_KEY = "builder_toppings_section_key"
/**
 * Passed to BottomSheetDataState as heightFraction for the sheet.
 */
private const val HEIGHT_FRACTION = 0.9F


/**
 * Preview of the stateless sheet with three sample groups, three tabs and the Confirm button
 * state, so no spinner is drawn and no view model is needed.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AddMoreToppingsBottomSheetPreview() {
    // One sample model per option group that the sheet renders (MEAT, ADDONCHEESES, VEGEMORE),
    // each with one available value, one option and no selection.
    val toppingsList = listOf(
        BuilderToppingsUiModel(
            optionGroup = BuilderOptionsEnum.MEAT,
            title = "Meats",
            available = listOf(
                Value(
                    label = "Salami",
                    description = "",
                    image = "https://images.example/toppings/Sa.webp",
                    value = "Sa",
                    portions = listOf("LIGHT", "NORMAL", "EXTRA"),
                    parts = listOf("LEFT", "WHOLE", "RIGHT")
                )
            ),
            options = listOf(
                Value(
                    label = "Salami",
                    description = "",
                    image = "https://images.example/toppings/Sa.webp",
                    value = "Sa",
                    portions = listOf("LIGHT", "NORMAL", "EXTRA"),
                    parts = listOf("LEFT", "WHOLE", "RIGHT")
                )
            ),
            selectedOptions = listOf(),
            portions = listOf(),
            parts = listOf(),
            isVisible = true
        ),
        BuilderToppingsUiModel(
            optionGroup = BuilderOptionsEnum.ADDONCHEESES,
            title = "Add-On-Cheeses",
            available = listOf(
                Value(
                    label = "Parmesan",
                    description = "",
                    image = "https://images.example/toppings/Sa.webp",
                    value = "Sa",
                    portions = listOf("LIGHT", "NORMAL", "EXTRA"),
                    parts = listOf("LEFT", "WHOLE", "RIGHT")
                )
            ),
            options = listOf(
                Value(
                    label = "Parmesan",
                    description = "",
                    image = "https://images.example/toppings/Sa.webp",
                    value = "Sa",
                    portions = listOf("LIGHT", "NORMAL", "EXTRA"),
                    parts = listOf("LEFT", "WHOLE", "RIGHT")
                )
            ),
            selectedOptions = listOf(),
            portions = listOf(),
            parts = listOf(),
            isVisible = true
        ),
        BuilderToppingsUiModel(
            optionGroup = BuilderOptionsEnum.VEGEMORE,
            title = "Veggies & More",
            available = listOf(
                Value(
                    label = "Tomato",
                    description = "",
                    image = "https://images.example/toppings/Sa.webp",
                    value = "Sa",
                    portions = listOf("LIGHT", "NORMAL", "EXTRA"),
                    parts = listOf("LEFT", "WHOLE", "RIGHT")
                )
            ),
            options = listOf(
                Value(
                    label = "Parmesan",
                    description = "",
                    image = "https://images.example/toppings/Sa.webp",
                    value = "Sa",
                    portions = listOf("LIGHT", "NORMAL", "EXTRA"),
                    parts = listOf("LEFT", "WHOLE", "RIGHT")
                )
            ),
            selectedOptions = listOf(),
            portions = listOf(),
            parts = listOf(),
            isVisible = true
        ),
    )
    // The same list is passed both inside data and as builderToppingsUiModel, but the sheet
    // renders only builderToppingsUiModel.
    AddMoreToppingsBottomSheet(
        state = BuilderAnchorState(
            tabList = listOf(
                BuilderTabItem(
                    title = "Meats", image = TabItemEnum.MEAT
                ),
                BuilderTabItem(
                    title = "Veggies & More", image = TabItemEnum.VEGEMORE
                ),
                BuilderTabItem(
                    title = "Add-On-Cheeses", image = TabItemEnum.ADDONCHEESES
                )
            )
        ),
        data = BuilderAddMoreToppingUiViewData(toppingsList, "", false),
        builderToppingsUiModel = toppingsList,
        buttonState = BuilderAddMoreToppingsButtonState.Confirm,
        onAddMoreToppingsEvent = { },
        onAddMoreToppingsCanceled = { },
    )
}

/**
 * Stateful wrapper: reads everything it shows from the view model, while data only drives the
 * Initialize event and the talkback flag passed down.
 */
@Composable
fun BuilderAddMoreToppingsUiView(
    viewModel: BuilderAddMoreToppingsViewModel,
    data: BuilderAddMoreToppingUiViewData,
    onAddMoreToppingsEvent: (BuilderAddMoreToppingsEvent) -> Unit,
    onAddMoreToppingsCanceled: () -> Unit,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED and these values recompose the sheet as they change.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val sectionList by viewModel.builderToppingsUiModel.collectAsStateWithLifecycle()
    val buttonState by viewModel.buttonState.collectAsStateWithLifecycle()
    // Read through .value instead of a delegate, which gives the same current snapshot on each
    // recomposition.
    val builderAnchorState = viewModel.builderAnchorState.collectAsStateWithLifecycle().value
    // Keyed on data, so Initialize is sent on first composition and again each time a data value
    // that is not equal to the last one arrives. An equal data instance does not resend it.
    LaunchedEffect(key1 = data) {
        onAddMoreToppingsEvent.invoke(
            BuilderAddMoreToppingsEvent.Initialize(
                productCode = data.productCode,
                builderToppingsUiModel = data.additionalToppingsList
            )
        )
    }
    // Exhaustive over the two states: Initial draws nothing, so the sheet only appears after the
    // view model moves to Success.
    when (uiState) {
        BuilderAddMoreToppingsUiState.Initial -> {}
        is BuilderAddMoreToppingsUiState.Success -> {
            // Sections come from the view model's list (sectionList), not from
            // data.additionalToppingsList, so edits that the view model applies are what the user
            // sees.
            AddMoreToppingsBottomSheet(
                state = builderAnchorState,
                data = data,
                builderToppingsUiModel = sectionList,
                buttonState = buttonState,
                onAddMoreToppingsEvent = onAddMoreToppingsEvent,
                onAddMoreToppingsCanceled = onAddMoreToppingsCanceled
            )
        }
    }
}

/**
 * Stateless sheet: everything it shows comes from its parameters, and it keeps only tab selection
 * and scroll state locally.
 */
@Composable
fun AddMoreToppingsBottomSheet(
    state: BuilderAnchorState,
    data: BuilderAddMoreToppingUiViewData,
    builderToppingsUiModel: List<BuilderToppingsUiModel>,
    buttonState: BuilderAddMoreToppingsButtonState,
    onAddMoreToppingsEvent: (BuilderAddMoreToppingsEvent) -> Unit,
    onAddMoreToppingsCanceled: () -> Unit,
) {
    // Shared by the LazyColumn and the tab click handler, which is how a tab click scrolls the
    // list.
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Used as extra bottom padding for the confirm button on API 29 and below.
    val buttonSize = DomSize.jumbo
    // Starts at the first tab and is changed only by tab clicks. Scrolling the list by hand does
    // not update it.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Set to false by a tab click and back to true once the scroll it launched has finished.
    var isManualScroll by remember { mutableStateOf(true) }
    // Rebuilt on each recomposition; the title is looked up from CMS by key.
    val bottomSheetData = BottomSheetDataState(
        title = DOMCMSEnumKeys.ADD_MORE_TOPPINGS_TITLE.cmsString(),
        heightFraction = HEIGHT_FRACTION
    )

    // Back press and dismissal both map to the same cancel callback, so the caller cannot tell
    // them apart.
    BottomSheet(
        data = bottomSheetData,
        action = BottomSheetActionState(
            onBackPressed = onAddMoreToppingsCanceled,
            onDismissed = onAddMoreToppingsCanceled
        )
    ) {
        // Scaffold hosts the confirm button as a floating action button. contentWindowInsets of
        // navigationBars makes innerPaddings include the navigation bar inset.
        Scaffold(
            modifier = Modifier.testTag(ADD_MORE_TOPPINGS_BOTTOM_SHEET),
            floatingActionButton = {
                if (data.isTalkbackEnabled.not()) {
                    // Left out when talkback is enabled, so the confirm event cannot be sent from
                    // this sheet in that mode.
                    ConfirmToppingsButton(
                        buttonSize = buttonSize,
                        buttonState = buttonState, onAddMoreToppingsEvent = onAddMoreToppingsEvent
                    )
                }
            },
            containerColor = Color.Unspecified,
            contentWindowInsets = WindowInsets.navigationBars
        ) { innerPaddings ->
            Column(
                modifier = Modifier.padding(innerPaddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tabs are only shown without talkback, and clearAndSetSemantics removes them from
                // the accessibility tree even then.
                if (data.isTalkbackEnabled.not()) {
                    AnchorNavigation(
                        modifier = Modifier
                            .testTag(ANCHOR_TAB_TAG)
                            .clearAndSetSemantics { },
                        selectedIndex = selectedTabIndex,
                        tabs = state.tabList.map {
                            // A null tab title becomes an empty string, and the icon comes from
                            // the tab's TabItemEnum.
                            AnchorItem(
                                title = it.title.orEmpty(),
                                image = it.image.image
                            )
                        },
                        onTabClick = { itemIndex ->
                            isManualScroll = false
                            selectedTabIndex = itemIndex
                            scope.launch {
                                // Runs inside the launched coroutine and reads selectedTabIndex
                                // when it runs, so it scrolls to the latest tab clicked.
                                if (!isManualScroll) {
                                    // Tab index is used directly as the LazyColumn item index:
                                    // clicking tab 2 scrolls to item 2. Tabs must be in the same
                                    // order as builderToppingsUiModel for a tab to land on its own
                                    // section.
                                    scrollToItem(selectedTabIndex, lazyListState)
                                    // Restores the flag only after the scroll call has returned.
                                    isManualScroll = true
                                }
                            }
                        },
                    )
                }

                // Remembered for the life of this composition, so the spacer key stays the same
                // across recompositions.
                val addMoreToppingIdentifier = remember { UUID.randomUUID() }
                LazyColumn(
                    modifier = Modifier
                        .background(DomColor.backgroundPrimary)
                        .testTag(BUILDER_ADD_MORE_TOPPINGS_LAZY_COLUMN_TAG),
                    state = lazyListState
                ) {
                    // Each key is built from prefix, index, option id and hash code, for example
                    // "builder_toppings_section_key 0 <optionId> <hash>". The index keeps keys
                    // unique even if two models share a group. A model whose hashCode changes gets
                    // a new key, so its item is treated as a new one.
                    itemsIndexed(builderToppingsUiModel, key = { index, uiModel ->
                        "$BUILDER_TOPPINGS_SECTION_KEY $index ${uiModel.optionGroup.optionId} ${uiModel.hashCode()}"
                    }) { _, uiModel ->
                        when (uiModel.optionGroup) {
                            // Only these three groups draw a section. Any other group still takes
                            // an item index with empty content, which shifts the tab-to-item
                            // mapping.
                            BuilderOptionsEnum.MEAT,
                            BuilderOptionsEnum.ADDONCHEESES,
                            BuilderOptionsEnum.VEGEMORE,
                            -> {
                                // Every callback adds this item's optionGroup to its event, so the
                                // view model knows which group the value belongs to.
                                BuilderToppingsSection(
                                    data = uiModel.toBuilderToppingsSectionData(),
                                    action = BuilderToppingsSectionAction(
                                        onSelected = { value, part, portion, analyticsLabel ->
                                            onAddMoreToppingsEvent.invoke(
                                                BuilderAddMoreToppingsEvent.OnOptionSelected(
                                                    value = value,
                                                    part = part,
                                                    portion = portion,
                                                    group = uiModel.optionGroup,
                                                    analyticsLabel = analyticsLabel
                                                )
                                            )
                                        },
                                        onEdited = { value, part, portion, analyticsLabel ->
                                            onAddMoreToppingsEvent.invoke(
                                                BuilderAddMoreToppingsEvent.OnOptionUpdated(
                                                    value = value,
                                                    part = part,
                                                    portion = portion,
                                                    group = uiModel.optionGroup,
                                                    analyticsLabel = analyticsLabel
                                                )
                                            )
                                        },
                                        onRemoved = { value ->
                                            onAddMoreToppingsEvent.invoke(
                                                BuilderAddMoreToppingsEvent.OnOptionRemoved(
                                                    value,
                                                    uiModel.optionGroup
                                                )
                                            )
                                        },
                                        notifyClick = { label ->
                                            onAddMoreToppingsEvent.invoke(BuilderAddMoreToppingsEvent.NotifyClick(label))
                                        }
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }

                    // Trailing item after all sections, with empty Box content.
                    item("$SPACER_KEY $addMoreToppingIdentifier") {
                        Box(Modifier)
                    }
                }
            }
        }
    }
}

/**
 * Confirm button shown as the Scaffold's floating action button: each click sends
 * OnToppingsConfirm, and a spinner is shown while toppings are being confirmed.
 */
@Composable
private fun ConfirmToppingsButton(
    buttonSize: Dp,
    buttonState: BuilderAddMoreToppingsButtonState,
    onAddMoreToppingsEvent: (BuilderAddMoreToppingsEvent) -> Unit,
) {
    val spacingMedium = DomSize.medium
    // Bottom padding of the button size on API 29 and below
    val extraPadding = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) buttonSize else 0.dp
    // The CMS title is uppercased with Locale.ROOT, so the result does not depend on the device
    // locale.
    RoundedButton(
        states = RoundedButtonStates(
            title = DOMCMSEnumKeys.ADD_MORE_TOPPINGS_CONFIRM_BUTTON.cmsString().uppercase(Locale.ROOT),
            contentColor = DomColor.white,
            containerColor = DomColor.red,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = getLoadingState(buttonState)
        ),
        state = RoundedButtonActionState(
            onClick = { onAddMoreToppingsEvent.invoke(BuilderAddMoreToppingsEvent.OnToppingsConfirm) },
        ),
        modifier = Modifier
            .padding(
                start = spacingMedium,
                end = spacingMedium,
                bottom = extraPadding
            )
            .testTag(CONFIRM_TOPPINGS_BUTTON)
    )
}

/**
 * Turns the button state into spinner settings: Confirm gives null, so no spinner is shown.
 * ConfirmingToppings gives a white spinner with a 2dp stroke and 32dp width.
 */
@Composable
private fun getLoadingState(buttonState: BuilderAddMoreToppingsButtonState): CircularProgressBarState? {
    return when (buttonState) {
        BuilderAddMoreToppingsButtonState.Confirm -> null
        BuilderAddMoreToppingsButtonState.ConfirmingToppings -> {
            CircularProgressBarState(
                color = DomColor.white,
                strokeWidth = CIRCULAR_PROGRESS_STROKE,
                modifier = Modifier
                    .width(CIRCULAR_PROGRESS_SIZE)
            )
        }
    }
}
