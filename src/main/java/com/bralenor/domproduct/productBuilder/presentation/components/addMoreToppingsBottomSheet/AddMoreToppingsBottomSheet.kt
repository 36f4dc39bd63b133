/*
 * Renders the add-more-toppings bottom sheet from an AddMoreToppingsViewModel's state flow and
 * sends every user action back to it as an AddMoreToppingsEvent. AddMoreToppingsBottomSheet picks
 * what to draw for each state. AddMoreToppingsBottomSheetContent lays out up to three topping
 * sections, an anchor tab bar and a confirm button, and ErrorDialog turns an error message into a
 * dialog whose button sends a rollback event. The tab bar and the list share one LazyListState and
 * an isManualScroll flag, so scrolling updates the selected tab and tapping a tab scrolls the list
 * without the two overwriting each other. With TalkBack on, the tab bar is dropped and the confirm
 * button moves from the floating slot into the list.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domcommons.isTalkBackEnabled
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigation
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.R
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.extensions.splitAddingToppingsError
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSection
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsEvent
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsViewModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Test tags used to find the list, the confirm button, the sheet's Scaffold and the trailing
 * spacer in UI tests.
 */
const val ADD_MORE_TOPPINGS_LAZY_COLUMN = "add_more_toppings_lazy_column"
const val CONFIRM_TOPPINGS_BUTTON = "confirm_toppings_button"
const val ADD_MORE_TOPPINGS_BOTTOM_SHEET = "add_more_toppings_bottom_sheet"
const val ADD_MORE_TOPPINGS_SPACER = "add_more_toppings_spacer"
/**
 * Stroke width and size of the spinner the confirm button shows while isLoading is true.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * Entry point for the sheet, driven by the view model's state. Loading draws nothing, and so does
 * a Success or Error state whose uiModel is null. Success draws the content with no error, and
 * Error draws the same content with the dialog inputs filled in. Finish draws no UI at all and
 * only hands the selected items to the host. Closing the sheet goes straight to action.onDismissed
 * and never passes through the view model.
 */
@Composable
fun AddMoreToppingsBottomSheet(
    viewModel: AddMoreToppingsViewModel,
    action: AddMoreToppingsBottomSheetAction
) {
    // Each state emission recomposes this function; the confirm callback runs once per Finish
    // state, not on each recomposition.
    val state by viewModel.state.collectAsState()
    // Read once here and passed down unchanged, so the sheet's close button calls the host's
    // callback directly.
    val onDismissed = action.onDismissed
    // A single lambda forwards every child event to viewModel.dispatch, so child composables never
    // hold the view model themselves.
    val onEvent: (AddMoreToppingsEvent) -> Unit = { viewModel.dispatch(it) }

    state.run {
        when (this) {
            // During loading the sheet itself is not composed, so no bottom sheet is visible until
            // the first Success or Error arrives.
            AddMoreToppingsState.Loading -> Unit
            is AddMoreToppingsState.Success -> {
                uiModel?.let {
                    AddMoreToppingsBottomSheetContent(
                        model = it,
                        onEvent = onEvent,
                        onDismissed = onDismissed
                    )
                }
            }

            is AddMoreToppingsState.Error -> {
                // Error reuses the last uiModel, so the toppings stay on screen under the dialog.
                // hasAddMoreToppingsError only decides how the message is split into title and
                // text, not whether the dialog appears.
                uiModel?.let {
                    AddMoreToppingsBottomSheetContent(
                        model = it,
                        errorMessage = message,
                        hasError = it.hasAddMoreToppingsError,
                        onEvent = onEvent,
                        onDismissed = onDismissed
                    )
                }
            }

            is AddMoreToppingsState.Finish -> {
                // When selectedItemBySection is null, the Finish state neither draws anything nor
                // calls the host.
                selectedItemBySection?.let {
                    // Keyed on the Finish value itself, so later recompositions with the same
                    // value do not call onConfirmToppingsClicked a second time.
                    LaunchedEffect(this) {
                        action.onConfirmToppingsClicked(it)
                    }
                }
            }
        }
    }
}

/**
 * Lays out the sheet for one uiModel. errorMessage and hasError default to no error, which is how
 * the Success branch and the previews call it. Scroll position, the focused section and the
 * selected tab are remembered here, so they survive recompositions caused by new models but are
 * not stored in the view model.
 */
@Composable
private fun AddMoreToppingsBottomSheetContent(
    model: AddMoreToppingsUIModel,
    errorMessage: String? = null,
    hasError: Boolean = false,
    onEvent: (AddMoreToppingsEvent) -> Unit,
    onDismissed: () -> Unit
) {
    // One list state is shared by the scroll-to-tab collector below and by the tab click handler.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Read at composition time. It decides the layout: a floating button and a tab bar when false,
    // an in-list button and no tab bar when true.
    val isTalkBackEnabled = isTalkBackEnabled()

    // True while the user drives scrolling. A tab click sets it to false until its programmatic
    // scroll finishes, so the collector ignores the first-visible indices passed on the way.
    var isManualScroll by remember { mutableStateOf(true) }
    // Holds at most one section, so focusing one topping section unfocuses whichever section held
    // focus before. It is null until the first interaction.
    var focusedSection by remember { mutableStateOf<ProductBuilderSection?>(null) }
    // Shared between the tab bar and the list. Because it is used directly as a LazyColumn item
    // index, the tab order from anchorNavigationTabs must match the order in which the sections
    // are added to the list below.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val bottomPadding = DomSize.jumbo

    // Only the section equal to focusedSection is drawn as focused. For example, after an
    // interaction in MEAT, VEGEMORE and ADDONCHEESES get focused = false.
    fun isFocused(section: ProductBuilderSection): Boolean = focusedSection == section

    fun setFocus(section: ProductBuilderSection) {
        focusedSection = section
    }

    // Builds one topping section from its UI model. options tags the selection event with its
    // option group, and section drives focus and the inline editor id. Null portions or parts on
    // the model become empty lists, and editing is allowed only when the section reports parts or
    // portions.
    @Composable
    fun CreateToppingsSelectorSection(
        toppingsSection: OptionsSectionUIModel,
        options: ProductBuilderOptions,
        section: ProductBuilderSection
    ) {
        // inlineEditorId is the enum's name, for example "MEAT", so each section gets a distinct
        // id as long as each section appears at most once in the list.
        ToppingsSelectorSection(
            modifier = Modifier
                .padding(top = DomSize.xxLarge),
            data = ToppingsSelectorSectionData(
                title = toppingsSection.title,
                options = toppingsSection.available,
                selectedOptions = toppingsSection.selected,
                portions = model.portions ?: emptyList(),
                parts = model.parts ?: emptyList(),
                shouldAllowEdit = shouldAllowEditToppings(toppingsSection),
                inlineEditorId = section.name
            ),
            action = ToppingsSelectorSectionAction(
                onOptionSelected = { value, part, portion, analyticsLabel ->
                    onEvent(
                        AddMoreToppingsEvent.OnOptionSelectedChanged(
                            value = value,
                            part = part,
                            portion = portion,
                            optionGroup = options,
                            analyticsLabel = analyticsLabel
                        )
                    )
                },
                onInteraction = {
                    setFocus(section)
                },
                notifyClick = {
                    onEvent(
                        AddMoreToppingsEvent.NotifyClick(
                            label = it
                        )
                    )
                }
            ),
            state = ToppingsSelectorSectionState(
                focused = isFocused(section)
            )
        )
    }

    // Keeps the selected tab in sync with the first visible section while the user scrolls.
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when firstVisibleItemIndex changes. For example, scrolling until
        // the veggies item is at the top emits 1 and selects tab 1.
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect {
            // Skipped while a tab click is scrolling, so the tab the user tapped stays selected
            // rather than flickering through the indices in between.
            if (isManualScroll) {
                selectedTabIndex = it
            }
        }
    }

    BottomSheet(
        data = BottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.ADD_MORE_TOPPINGS_TITLE),
            showClose = true,
            heightFraction = 0.9f
        ),
        action = BottomSheetActionState({}, onDismissed)
    ) {
        // Receives isConfirmingToppings, the same flag that puts the confirm button into its
        // loading state.
        BlockingView(model.isConfirmingToppings)

        // The floating confirm button is centred, and only the navigation-bar insets are applied.
        // The container is transparent, so the sheet's own background shows behind the content.
        Scaffold(
            modifier = Modifier.testTag(ADD_MORE_TOPPINGS_BOTTOM_SHEET),
            floatingActionButton = {
                if (!isTalkBackEnabled) {
                    ConfirmToppingsButton(
                        padding = bottomPadding,
                        isLoading = model.isConfirmingToppings,
                        onEvent = onEvent
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets.navigationBars
        ) { innerPaddings ->
            Column(
                modifier = Modifier.padding(innerPaddings)
            ) {
                // Rebuilt on every recomposition from the current model. The items are built even
                // when TalkBack hides the tab bar.
                val anchorNavigationTabItems = getAnchorNavigationTabItems(model)
                if (!isTalkBackEnabled) {
                    // Removed from the semantics tree, so screen readers skip the tab bar. The
                    // sections stay reachable in the list.
                    AnchorNavigation(
                        modifier = Modifier.clearAndSetSemantics { invisibleToUser() },
                        selectedIndex = selectedTabIndex,
                        tabs = anchorNavigationTabItems,
                        onTabClick = { index ->
                            isManualScroll = false
                            selectedTabIndex = index
                            coroutineScope.launch {
                                // Checked again inside the coroutine. The scroll runs only if no
                                // other path has set isManualScroll back to true before the
                                // coroutine starts.
                                if (!isManualScroll) {
                                    // Scrolls to the item whose index equals the tapped tab index,
                                    // then hands scrolling control back to the user so the
                                    // collector resumes syncing the tab.
                                    scrollToItem(selectedTabIndex, lazyListState)
                                    isManualScroll = true
                                }
                            }
                        }
                    )
                }

                // Only sections the model provides become items. For example, a model with meats
                // and veggies but no add-on cheeses yields items 0 and 1 for the sections,
                // followed by the trailing items.
                LazyColumn(
                    modifier = Modifier
                        .background(DomColor.regularPrimaryBackground)
                        .testTag(ADD_MORE_TOPPINGS_LAZY_COLUMN)
                        .then(if (!isTalkBackEnabled) Modifier.padding(innerPaddings) else Modifier),
                    state = lazyListState
                ) {
                    // Each section is optional. A null section adds no item, and later items shift
                    // up by one.
                    model.meatsSection?.let { meatsSection ->
                        item {
                            CreateToppingsSelectorSection(
                                meatsSection,
                                ProductBuilderOptions.MEAT,
                                ProductBuilderSection.MEAT
                            )
                        }
                    }
                    model.veggiesSection?.let { veggiesSection ->
                        item {
                            CreateToppingsSelectorSection(
                                veggiesSection,
                                ProductBuilderOptions.VEGEMORE,
                                ProductBuilderSection.VEGEMORE
                            )
                        }
                    }
                    model.addOnCheesesSection?.let { addOnCheesesSection ->
                        item {
                            CreateToppingsSelectorSection(
                                addOnCheesesSection,
                                ProductBuilderOptions.ADDONCHEESES,
                                ProductBuilderSection.ADDONCHEESES
                            )
                        }
                    }

                    // With TalkBack on, the confirm button is part of the list instead of floating.
                    if (isTalkBackEnabled) {
                        // Reached by accessibility focus after the last section, because the
                        // floating slot is left empty while TalkBack is on.
                        item {
                            ConfirmToppingsButton(
                                padding = bottomPadding,
                                isLoading = model.isConfirmingToppings,
                                onEvent = onEvent
                            )
                        }
                    }

                    // Extra space after the last item, tagged for tests.
                    item {
                        Spacer(
                            modifier = Modifier
                                .padding(vertical = DomSize.mega1)
                                .testTag(ADD_MORE_TOPPINGS_SPACER)
                        )
                    }

                    // On Android 10 (Q, API 29) and lower, one more spacer adds bottomPadding
                    // after the list. This matches the extra bottom padding the confirm button
                    // gets on the same versions.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        item {
                            Spacer(
                                modifier = Modifier
                                    .padding(top = DomSize.xxLarge, bottom = bottomPadding)
                            )
                        }
                    }
                }
            }

            // Composed on every pass but shows nothing while errorMessage is null, so it appears
            // only in the Error state.
            ErrorDialog(
                message = errorMessage,
                hasError = hasError,
                onEvent = onEvent
            )
        }
    }
}

/**
 * Shows the error in a dialog whose confirm button dispatches RollbackAddMoreToppings. The dialog
 * goes away only when a new state leaves out the message. Without hasError, the title is
 * FAILED_ADD_MORE_TOPPINGS and the text is the raw message.
 */
@Composable
private fun ErrorDialog(
    message: String?,
    hasError: Boolean,
    onEvent: (AddMoreToppingsEvent) -> Unit
) {
    message?.let {
        var title = cmsString(
            DOMCMSEnumKeys.FAILED_ADD_MORE_TOPPINGS
        )

        var descriptionMessage: String? = null

        // With hasError, splitAddingToppingsError provides a pair of first and second parts. If
        // first is "A" and second is "B", the title is "A" and the text is "B". If first is null,
        // the title is MAXIMUM_TOPPINGS_REACHED and the text is the whole message.
        if (hasError == true) {
            splitAddingToppingsError(message).run {
                title = first ?: cmsString(
                    DOMCMSEnumKeys.MAXIMUM_TOPPINGS_REACHED
                )

                // second is used only when first is present. Otherwise descriptionMessage stays
                // null, and the text below falls back to the full message.
                descriptionMessage = first?.let { second }
            }
        }

        Dialog(
            data = DialogData(
                title = title,
                text = descriptionMessage ?: message,
                positiveText = cmsString(
                    DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT
                )
            ),
            actions = DialogActionsState(
                onPositiveClicked = {
                    onEvent(AddMoreToppingsEvent.RollbackAddMoreToppings)
                }
            )
        )
    }
}

/**
 * Maps the model's anchor tabs, in the order the model gives them, to tab items with a title and
 * an icon. Only MEAT, VEGEMORE and ADDONCHEESES produce items; any other section is skipped. A
 * section whose model is null still gets a tab, with an empty title.
 */
@Composable
private fun getAnchorNavigationTabItems(
    model: AddMoreToppingsUIModel
): List<AnchorItem> {
    val anchorItems = arrayListOf<AnchorItem>()

    // The result's order and size set which list index each tab scrolls to, so it must agree with
    // the order of the items in the LazyColumn.
    model.anchorNavigationTabs().forEach { section ->
        when (section) {
            ProductBuilderSection.MEAT -> {
                anchorItems.add(
                    AnchorItem(
                        title = model.meatsSection?.title.orEmpty(),
                        image = R.drawable.dom_ic_anchor_byop_meats_new
                    )
                )
            }

            ProductBuilderSection.VEGEMORE -> {
                anchorItems.add(
                    AnchorItem(
                        title = model.veggiesSection?.title.orEmpty(),
                        image = R.drawable.dom_ic_anchor_byop_veggie_new
                    )
                )
            }

            ProductBuilderSection.ADDONCHEESES -> {
                anchorItems.add(
                    AnchorItem(
                        title = model.addOnCheesesSection?.title.orEmpty(),
                        image = R.drawable.dom_ic_anchor_byop_specialty_cheese_new
                    )
                )
            }

            else -> Unit
        }
    }

    return anchorItems
}

/**
 * Confirm button used both in the floating slot and inside the list. A tap only dispatches
 * GetSelectedItems; the host's onConfirmToppingsClicked is called from the Finish branch of
 * AddMoreToppingsBottomSheet.
 */
@Composable
private fun ConfirmToppingsButton(
    padding: Dp,
    isLoading: Boolean,
    onEvent: (AddMoreToppingsEvent) -> Unit
) {
    // The bottom padding is applied only on Android 10 (Q) and lower, matching the extra list
    // spacer for those versions. On later versions it is zero.
    RoundedButton(
        modifier = Modifier
            .padding(
                start = DomSize.medium,
                end = DomSize.medium,
                bottom = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) padding else 0.dp
            )
            .testTag(CONFIRM_TOPPINGS_BUTTON),
        states = RoundedButtonStates(
            title = cmsString(
                DOMCMSEnumKeys.ADD_MORE_TOPPINGS_CONFIRM_BUTTON
            ).uppercase(
                locale = Locale.ROOT
            ),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive =
            if (isLoading) {
                // Passing a progress state turns the spinner on, and null turns it off.
                // isConfirmingToppings from the model is the only input.
                CircularProgressBarState(
                    color = DomColor.white,
                    strokeWidth = CIRCULAR_PROGRESS_STROKE,
                    modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
                )
            } else null
        ),
        state = RoundedButtonActionState(
            onClick = {
                onEvent(AddMoreToppingsEvent.GetSelectedItems)
            }
        )
    )
}

/**
 * Both flags are nullable, and null counts as false. For example, hasParts = null with hasPortions
 * = true allows editing, while null with false does not.
 */
private fun shouldAllowEditToppings(toppingsSection: OptionsSectionUIModel): Boolean =
    toppingsSection.hasParts == true || toppingsSection.hasPortions == true

/**
 * Preview with a meats section of five identical entries and a veggies section of one entry, with
 * no add-on cheeses section. No error message is passed, so the dialog stays hidden, and all
 * callbacks do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AddMoreToppingsBottomSheetPreview() {
    AddMoreToppingsBottomSheetContent(
        model = AddMoreToppingsUIModel(
            meatsSection = OptionsSectionUIModel(
                title = "Meats",
                additional = false,
                available = listOf(
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    )
                ),
                selected = emptyList(),
                hasParts = true,
                hasPortions = true
            ),
            veggiesSection = OptionsSectionUIModel(
                title = "Veggies & More",
                additional = false,
                available = listOf(
                    Value(
                        "Banana Peppers",
                        "",
                        "https://media.example/toppings/Z.webp",
                        "Z",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    )
                ),
                selected = emptyList(),
                hasParts = true,
                hasPortions = true
            )
        ),
        onEvent = { _ -> },
        onDismissed = { }
    )
}

/**
 * Builds the same model and callbacks as the preview above, with both sections allowing edits
 * through hasParts and hasPortions.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AddMoreToppingsBottomSheetWithAdjustToppingsOnPreview() {
    AddMoreToppingsBottomSheetContent(
        model = AddMoreToppingsUIModel(
            meatsSection = OptionsSectionUIModel(
                title = "Meats",
                additional = false,
                available = listOf(
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    ),
                    Value(
                        "Salami",
                        "",
                        "https://media.example/toppings/Sa.webp",
                        "Sa",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    )
                ),
                selected = emptyList(),
                hasParts = true,
                hasPortions = true
            ),
            veggiesSection = OptionsSectionUIModel(
                title = "Veggies & More",
                additional = false,
                available = listOf(
                    Value(
                        "Banana Peppers",
                        "",
                        "https://media.example/toppings/Z.webp",
                        "Z",
                        portions = listOf(
                            "LIGHT",
                            "NORMAL",
                            "EXTRA"
                        ),
                        parts = listOf(
                            "LEFT",
                            "WHOLE",
                            "RIGHT"
                        )
                    )
                ),
                selected = emptyList(),
                hasParts = true,
                hasPortions = true
            )
        ),
        onEvent = { _ -> },
        onDismissed = { }
    )
}
