/*
 * Renders the product builder screen from many state flows of BuilderViewModel, laid out as a
 * Scaffold with a top bar, an anchor strip, a floating add button and a LazyColumn of sections.
 * Every user interaction is turned into a BuilderEvent and dispatched back to the view model, so
 * the next emission of the matching flow decides what is drawn. The anchor strip and the list stay
 * in step: a snapshotFlow on the list's first visible index moves the highlighted anchor, and an
 * anchor tap scrolls the list. Two local index helpers convert between anchor positions and list
 * positions when the single-product menu options item is present. Notification states for a
 * missing base or size scroll the list to that section, and a successful upsell state dispatches a
 * bottom-sheet interaction event and shows the upsell sheet.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import com.bralenor.domanalyticssdk.domain.model.analytics.addOneLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domanalyticssdk.domain.model.analytics.removeOneLabel
import com.bralenor.domcommons.presentation.components.ALSACDisclaimer
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosure
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewAction
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewData
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewAction
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewData
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewState
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewAction
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewData
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewState
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewData
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewState
import com.bralenor.domproduct.presentation.sections.builder.anchor.BuilderAnchorSection
import com.bralenor.domproduct.presentation.sections.builder.base.builderBaseSection
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSection
import com.bralenor.domproduct.presentation.sections.builder.floatbutton.BuilderFloatButtonSection
import com.bralenor.domproduct.presentation.sections.builder.header.BuilderHeaderSection
import com.bralenor.domproduct.presentation.sections.builder.menuOptions.BuilderMenuOptionsSection
import com.bralenor.domproduct.presentation.sections.builder.quantity.BuilderQuantitySection
import com.bralenor.domproduct.presentation.sections.builder.sides.builderSidesSection
import com.bralenor.domproduct.presentation.sections.builder.size.builderSizeSection
import com.bralenor.domproduct.presentation.sections.builder.summary.BuilderSummaryView
import com.bralenor.domproduct.presentation.sections.builder.topbar.BuilderTopBarSection
import com.bralenor.domproduct.presentation.sections.upsell.BuilderUpsellUiModel
import com.bralenor.domproduct.presentation.states.builder.BuilderNotificationState
import com.bralenor.domproduct.presentation.states.builder.BuilderUiState
import com.bralenor.domproduct.presentation.states.builder.BuilderUpsellState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSection
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsell
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellAction
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellData
import kotlinx.coroutines.launch

/**
 * Item keys for the LazyColumn; each must be unique within the list, because LazyColumn throws
 * when one key is used twice, and a stable key lets Compose keep an item's remembered state when
 * sections before it appear or disappear.
 */
const val BASE_SECTION_KEY = "base_section_key"
private const val TOPPINGS_LIST_KEY = "toppings_list_key"
private const val COOKING_INSTRUCTIONS_KEY = "cooking_instructions_key"
const val SIDE_SECTION_KEY = "side_section_key"
private const val QUANTITY_SECTION_KEY = "quantity_section_key"
const val SIZE_SECTION_KEY = "size_section_key"
private const val SUMMARY_SECTION_KEY = "summary_section_key"

private const val MENU_OPTIONS_SECTION_KEY = "menu_options_section_key"
private const val MENU_OPTIONS_SINGLE_SECTION_KEY = "menu_options_single_section_key"

private const val FLIGHT_OPTIONS_SECTION_KEY = "flight_options_section_key"

private const val HEADER_SECTION_KEY = "header_section_key"

private const val ADD_BUTTON_CTA_KEY = "add_button_CTA"
private const val ALSAC_DISCLAIMER_KEY = "alsac_disclaimer"

private const val ALLERGEN_DISCLOSURE_KEY = "allergen_disclosure"

private const val TALKBACK_SPACER_KEY = "talkback_spacer"

private const val NAVIGATION_SPACER_KEY = "navigation_spacer"

/**
 * Item positions as laid out without the single-product menu options item: header at 0, quantity
 * at 1, then the base and size sections. Positions used for scrolling are passed through
 * toBuilderListIndex so that they stay correct when that extra item is present.
 */
private const val SINGLE_PRODUCT_MENU_OPTIONS_INDEX = 1
private const val BASE_SECTION_INDEX = 2
private const val SIZE_SECTION_INDEX = 3

/**
 * Test tags used to find the screen, its list and the trailing spacer in UI tests.
 */
const val BUILDER_VIEW_TAG = "BuilderViewTag"
const val BUILDER_LAZY_COLUMN_TAG = "BuilderLazyColumnTag"

const val BUILDER_SPACER_TAG = "BuilderSpacerTag"

/**
 * The opt-in is needed for the experimental Material3 top app bar scroll behavior and state used
 * below. The screen takes the list state from the caller, so the scroll position belongs to the
 * caller and can outlive this composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuilderUiView(
    builderViewModel: BuilderViewModel,
    builderUiData: BuilderUiViewData,
    builderUiAction: BuilderUiViewAction,
    lazyListState: LazyListState
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and reading .value here
    // means any emission recomposes this whole function.
    val uiState = builderViewModel.uiState.collectAsStateWithLifecycle().value
    val floatButtonState =
        builderViewModel.floatButtonState.collectAsStateWithLifecycle().value
    val topBarState = builderViewModel.topBarState.collectAsStateWithLifecycle().value
    val anchorState = builderViewModel.anchorState.collectAsStateWithLifecycle().value
    val headerState = builderViewModel.headerState.collectAsStateWithLifecycle().value
    val quantityState = builderViewModel.quantityState.collectAsStateWithLifecycle().value
    val baseState = builderViewModel.baseState.collectAsStateWithLifecycle().value
    val sizeState = builderViewModel.sizeState.collectAsStateWithLifecycle().value
    val toppingList = builderViewModel.toppingListState.collectAsStateWithLifecycle().value
    val cookingInstructionState =
        builderViewModel.cookingInstructionState.collectAsStateWithLifecycle().value
    val sidesState = builderViewModel.sidesState.collectAsStateWithLifecycle().value
    val summaryState = builderViewModel.summaryState.collectAsStateWithLifecycle().value
    val upsellState = builderViewModel.upsellState.collectAsStateWithLifecycle().value
    val menuOptionState = builderViewModel.menuOptionsState.collectAsStateWithLifecycle().value
    val flightState = builderViewModel.flightState.collectAsStateWithLifecycle().value
    val notificationState = builderViewModel.notificationState.collectAsStateWithLifecycle().value

    // Feature flags and profile data that only switch parts of the layout on or off: the header
    // image, the allergen disclosure and the flight options state.
    val removeRewardDetailHeroImageFlagEnabled =
        builderViewModel.removeRewardDetailHeroImageFlagEnabled.collectAsStateWithLifecycle().value
    val isAllergenDisclosureFlagEnabled = builderViewModel.isAllergenDisclosureFlagEnabled.collectAsStateWithLifecycle().value
    val allergenDescription = builderViewModel.allergenDescription.collectAsStateWithLifecycle().value
    val earlyAccessProductBuilderEnabled = builderViewModel.earlyAccessProductBuilderEnabled.collectAsStateWithLifecycle().value
    val isUserProfiled = builderViewModel.isUserProfiled.collectAsStateWithLifecycle().value
    // Coroutines launched from this scope are cancelled when the composable leaves the
    // composition, which also ends any running scroll animation.
    val scope = rememberCoroutineScope()
    // Collapses the top app bar while the content scrolls up and expands it again on the way back.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // In full-screen mode the nested scroll connection is not attached, so the scroll behavior
    // gets no scroll deltas and the top bar does not collapse.
    val nestedScrollModifier = if (!builderUiData.isFullScreenMode) {
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    } else {
        Modifier
    }
    // Reset to topBarState.isVisible whenever that value changes; after that, the scroll collector
    // overwrites it with whether the list has scrolled past its first item, so the top bar gets
    // whichever of the two changed last.
    var stickToBottom by remember(topBarState.isVisible) { mutableStateOf(topBarState.isVisible) }
    // Highlighted anchor, stored as a list index; it is converted to an anchor position only when
    // passed to the anchor strip.
    var scrollToIndex by remember { mutableIntStateOf(0) }
    // False while an anchor-triggered scroll animation runs, so the items passed on the way do not
    // move the highlight away from the tapped anchor.
    var shouldScrollToIndex by remember { mutableStateOf(true) }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the first visible index.
    val shouldShowTopBlur by remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }
    // Keyed on the list state, so collection restarts if the caller passes a different
    // LazyListState.
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits the current index first and then only when it changes, so equal
        // consecutive indices produce no work.
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { index ->
            stickToBottom = index > 0
            // While the flag is true, the highlight follows whatever item is at the top of the
            // list.
            if (shouldScrollToIndex) {
                scrollToIndex = index
            }
        }
    }
    // Remembered per view model, so the lambda keeps the same identity across recompositions and
    // children that receive it can skip recomposing.
    val onBuilderEvent: (BuilderEvent) -> Unit = remember(builderViewModel) {
        { event: BuilderEvent -> builderViewModel.dispatch(event) }
    }

    // A single product shows its menu options right after the header, which shifts every later list item by one
    fun Int.toBuilderListIndex(): Int =
        if (menuOptionState.isSingleProduct && this >= SINGLE_PRODUCT_MENU_OPTIONS_INDEX) this + 1 else this

    // Inverse of toBuilderListIndex for a single product: list index 3 maps to anchor 2 and back
    // to 3, while list indices 1 (menu options) and 2 (quantity) both map to anchor 1, and anchor
    // 1 maps back to list index 2.
    fun Int.toAnchorListIndex(): Int =
        if (menuOptionState.isSingleProduct && this > SINGLE_PRODUCT_MENU_OPTIONS_INDEX) this - 1 else this

    // Launches the scroll animation without touching shouldScrollToIndex, so the anchor highlight
    // follows the list during this scroll.
    fun Int.scrollTo() {
        scope.launch {
            lazyListState.animateScrollToItem(this@scrollTo)
        }
    }

    // Initial draws nothing and Loading draws only the loading view; the scaffold and all sections
    // exist only in Success.
    when (uiState) {
        is BuilderUiState.Initial -> Unit
        is BuilderUiState.Loading -> BuilderLoadingView()
        is BuilderUiState.Success -> {
            Scaffold(
                modifier = nestedScrollModifier
                    .fillMaxSize()
                    .testTag(BUILDER_VIEW_TAG),
                topBar = {
                    Column {
                        // The top bar is given the stickToBottom value from the scroll collector
                        // and the shared scroll behavior, so its collapsed state follows the list.
                        BuilderTopBarSection(
                            BuilderTopBarViewData(
                                topBarState.title,
                                topBarState.backText,
                                scrollBehavior,
                                builderUiData.isFromMenu
                            ),
                            BuilderTopBarViewState(
                                stickToBottom,
                                builderUiData.isFullScreenMode
                            ),
                            BuilderTopBarViewAction {
                                // ClearState is dispatched before the back callback runs, so the
                                // reset event is sent before the screen is left.
                                builderViewModel.dispatch(BuilderEvent.ClearState)
                                builderUiAction.onBackPressed()
                            }
                        )
                        // The anchor strip is hidden, with an animation, while TalkBack is on.
                        AnimatedVisibility(visible = !builderUiData.isTalkbackEnabled) {
                            // The anchor strip receives the highlighted list index converted to an
                            // anchor position, plus the top blur flag that turns on once the list
                            // has scrolled past its first item.
                            BuilderAnchorSection(
                                anchorState,
                                BuilderAnchorViewData(scrollToIndex.toAnchorListIndex()),
                                BuilderAnchorViewState(shouldShowTopBlur),
                                BuilderAnchorViewAction { index ->
                                    shouldScrollToIndex = false
                                    // The tapped anchor position becomes a list index; the
                                    // highlight jumps straight to it while the collector is paused
                                    // by the flag set just above.
                                    val builderIndex = index.toBuilderListIndex()
                                    scrollToIndex = builderIndex
                                    // The finally block restores the flag even when the animation
                                    // is cancelled, for example by a user drag or another scroll;
                                    // without it the highlight would stop following the list for
                                    // good.
                                    scope.launch {
                                        try {
                                            lazyListState.animateScrollToItem(builderIndex)
                                        } finally {
                                            shouldScrollToIndex = true
                                        }
                                    }
                                }
                            )
                        }
                    }
                },
                floatingActionButton = {
                    BuilderFloatButtonSection(
                        BuilderFloatButtonViewData(floatButtonState),
                        BuilderFloatButtonViewState(
                            builderUiData.isFullScreenMode,
                            builderUiData.isTalkbackEnabled
                        ),
                        BuilderFloatButtonViewAction {
                            // Same event as the in-list button shown under TalkBack, so both
                            // buttons act the same way.
                            builderViewModel.dispatch(BuilderEvent.OnButtonPressed)
                        }
                    )
                },
                floatingActionButtonPosition = FabPosition.Center
            ) { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues)) {
                    // The order of the items below sets the positions that the index constants and
                    // anchor mapping rely on.
                    LazyColumn(
                        modifier = Modifier
                            .background(DomColor.backgroundPrimary)
                            .testTag(BUILDER_LAZY_COLUMN_TAG),
                        state = lazyListState
                    ) {
                        // The hero image is hidden only when the flag is on and the screen was
                        // opened from loyalty; either alone keeps the image.
                        item(key = HEADER_SECTION_KEY) {
                            BuilderHeaderSection(
                                headerState.copy(
                                    hideImage = removeRewardDetailHeroImageFlagEnabled &&
                                        builderUiData.isFromLoyalty
                                )
                            )
                        }
                        // Exactly one of the two menu options items is emitted, since their
                        // conditions are opposites: the single-product one sits at position 1
                        // under its own key, and the other one comes after cooking instructions.
                        if (menuOptionState.isSingleProduct) {
                            item(key = MENU_OPTIONS_SINGLE_SECTION_KEY) {
                                BuilderMenuOptionsSection(
                                    data = MenuOptionsSectionData(
                                        menuOptionState.title ?: "",
                                        menuOptionState.description,
                                        menuOptionState.options
                                    ),
                                    state = MenuOptionsSectionState(
                                        isSingleProduct = true,
                                        isHorizontalScrollView = menuOptionState.isHorizontalScroll.isTrue(),
                                        isVisible = menuOptionState.isVisible
                                    ),
                                    action = MenuOptionsSectionAction(
                                        { name, value ->
                                            if (name != null && value != null) {
                                                // In the single-product variant a click first
                                                // dispatches NotifyClick and then the selection; a
                                                // click with a null name or value is dropped and
                                                // sends neither event.
                                                onBuilderEvent(BuilderEvent.NotifyClick(name))
                                                onBuilderEvent(BuilderEvent.OnMenuOptionsClick(name, value))
                                            }
                                        },
                                        {}
                                    )
                                )
                            }
                        }
                        // Each quantity change from the section is dispatched directly, and the
                        // view model's next emission supplies the new state.
                        item(key = QUANTITY_SECTION_KEY) {
                            BuilderQuantitySection(quantityState) { quantity ->
                                onBuilderEvent(BuilderEvent.OnQuantityChanged(quantity))
                            }
                        }
                        // The base and size sections are called in the list scope itself, not
                        // inside item, so they add their own items to the list.
                        builderBaseSection(baseState) {
                            onBuilderEvent(BuilderEvent.OnBaseChanged(it))
                        }
                        builderSizeSection(sizeState) {
                            onBuilderEvent(BuilderEvent.OnSizeChanged(it))
                        }
                        // The flight options item is present only when the state says it should be
                        // shown; its sign-in action is passed straight through from the caller.
                        if (flightState.shouldShow()) {
                            item(key = FLIGHT_OPTIONS_SECTION_KEY) {
                                FlightOptionsSection(
                                    data = flightState,
                                    state = FlightOptionsSectionState(
                                        isUserProfiled = isUserProfiled,
                                        isEarlyAccessProductBuilderEnabled = earlyAccessProductBuilderEnabled
                                    ),
                                    action = FlightOptionsSectionAction(
                                        { id, value, text ->
                                            onBuilderEvent(BuilderEvent.OnFlightOptionSelected(id, value, text))
                                        },
                                        {},
                                        builderUiAction.onSignInClicked
                                    )
                                )
                            }
                        }
                        // The key joins option id, index and hashCode: the index keeps two equal
                        // toppings at different positions distinct, and the hashCode changes the
                        // key whenever a topping's content changes, so Compose treats an edited
                        // topping as a new item and drops its remembered state.
                        itemsIndexed(
                            items = toppingList,
                            key = { index, item ->
                                "${TOPPINGS_LIST_KEY}_${item.optionGroup.optionId}_${index}_${item.hashCode()}"
                            }
                        ) { index, _ ->
                            BuilderItemContent(toppingList, onBuilderEvent, builderViewModel)(this, index)
                        }
                        // A cooking instruction change dispatches the new value first and then
                        // NotifyClick with a label built from the group and name; expand and
                        // collapse are dispatched as their own event.
                        item(key = COOKING_INSTRUCTIONS_KEY) {
                            CookingInstructionsSection(
                                cookingInstructionState,
                                { value, group, name ->
                                    onBuilderEvent(BuilderEvent.OnCookingInstructionsChanged(value, group))
                                    onBuilderEvent(BuilderEvent.NotifyClick(labelJoined(group, name)))
                                },
                                { isExpanded ->
                                    onBuilderEvent(BuilderEvent.OnExpandOrCollapseCookingInstructionClick(isExpanded))
                                }
                            )
                        }
                        // Without a single product, menu options come after cooking instructions
                        // and a click sends only the selection event, with no NotifyClick.
                        if (!menuOptionState.isSingleProduct) {
                            item(key = MENU_OPTIONS_SECTION_KEY) {
                                BuilderMenuOptionsSection(
                                    data = MenuOptionsSectionData(
                                        menuOptionState.title ?: "",
                                        menuOptionState.description,
                                        menuOptionState.options
                                    ),
                                    state = MenuOptionsSectionState(
                                        isHorizontalScrollView = menuOptionState.isHorizontalScroll.isTrue(),
                                        isVisible = menuOptionState.isVisible
                                    ),
                                    action = MenuOptionsSectionAction(
                                        { name, value ->
                                            if (name != null && value != null) {
                                                onBuilderEvent(BuilderEvent.OnMenuOptionsClick(name, value))
                                            }
                                        },
                                        {}
                                    )
                                )
                            }
                        }
                        // Selecting or removing a side dispatches the change and then NotifyClick
                        // with an add or remove label, with a null name treated as an empty
                        // string; a quantity change dispatches only OnSideChanged.
                        builderSidesSection(
                            builderUiData.isNewGoldTagThemeEnabled,
                            sidesState,
                            { code, name ->
                                onBuilderEvent(BuilderEvent.OnSideSelected(code))
                                onBuilderEvent(BuilderEvent.NotifyClick(addOneLabel(name ?: "")))
                            },
                            { code, name ->
                                onBuilderEvent(BuilderEvent.OnSideRemoved(code))
                                onBuilderEvent(BuilderEvent.NotifyClick(removeOneLabel(name ?: "")))
                            },
                            { code, quantity, name ->
                                onBuilderEvent(BuilderEvent.OnSideChanged(code, quantity, name))
                            }
                        )
                        // The summary is always present; the disclaimer items after it depend on
                        // flags.
                        item(key = SUMMARY_SECTION_KEY) {
                            BuilderSummaryView(summaryState)
                        }
                        // The ALSAC disclaimer item exists only when the summary state enables it,
                        // using the disclosure text from that state.
                        if (summaryState.isCAALSACDisclosureEnabled) {
                            item(key = ALSAC_DISCLAIMER_KEY) {
                                ALSACDisclaimer(
                                    Modifier.padding(
                                        start = DomSize.medium,
                                        top = DomSize.XXLarge,
                                        end = DomSize.medium
                                    ),
                                    summaryState.alsacDisclosure
                                )
                            }
                        }
                        // Requires both the flag and a description that is neither null nor empty;
                        // either check failing leaves the item out.
                        if (isAllergenDisclosureFlagEnabled && !allergenDescription.isNullOrEmpty()) {
                            item(key = ALLERGEN_DISCLOSURE_KEY) {
                                AllergenDisclosure()
                            }
                        }
                        // The item is always in the list, so the positions of later items do not
                        // change; only its content is shown, while TalkBack is on, as an in-list
                        // copy of the floating button.
                        item(key = ADD_BUTTON_CTA_KEY) {
                            AnimatedVisibility(visible = builderUiData.isTalkbackEnabled) {
                                val buttonModifier = Modifier.padding(
                                    start = DomSize.medium,
                                    top = DomSize.XXLarge,
                                    end = DomSize.medium,
                                    bottom = DomSize.regular
                                )
                                // The visible text and the first label resolve the same CMS key;
                                // the label data also carries the text used while loading.
                                val buttonText = cmsString(floatButtonState.buttonText.buttonText)
                                val labelData = AddButtonCTALabelData(
                                    cmsString(floatButtonState.buttonText.buttonText),
                                    cmsString(floatButtonState.buttonText.buttonTextLoading)
                                )
                                // The loading state comes from the floating button state, so both
                                // buttons show loading together.
                                AddButtonCTA(
                                    buttonModifier,
                                    floatButtonState.isLoading,
                                    buttonText,
                                    AddButtonCTAAction {
                                        builderViewModel.dispatch(BuilderEvent.OnButtonPressed)
                                    },
                                    labelData
                                )
                            }
                        }
                        // Adds bottom space for the navigation bar inset, but only outside
                        // full-screen mode.
                        item(key = NAVIGATION_SPACER_KEY) {
                            AnimatedVisibility(visible = !builderUiData.isFullScreenMode) {
                                Spacer(modifier = Modifier.navigationBarsPadding())
                            }
                        }
                        // Adds XXLarge of trailing space only while TalkBack is off, that is,
                        // while the in-list button above is hidden.
                        item(key = TALKBACK_SPACER_KEY) {
                            AnimatedVisibility(visible = !builderUiData.isTalkbackEnabled) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(DomSize.XXLarge)
                                        .testTag(BUILDER_SPACER_TAG)
                                )
                            }
                        }
                    }
                }
                // The upsell sheet is composed inside the scaffold content after the list; the
                // Initial state shows nothing.
                when (val state = upsellState) {
                    BuilderUpsellState.Initial -> Unit
                    is BuilderUpsellState.Success -> {
                        // Dispatches the bottom-sheet interaction event from the upsell model
                        // before the sheet is composed.
                        onBottomSheetInteraction(state.upsellUiModel, onBuilderEvent)
                        SingleProductUpsell(
                            SingleProductUpsellData(
                                state.upsellUiModel?.title,
                                state.upsellUiModel?.message,
                                state.upsellUiModel?.imageBase?.url,
                                state.upsellUiModel?.acceptMessage,
                                state.upsellUiModel?.denyMessage
                            ),
                            SingleProductUpsellAction(
                                {
                                    // Two of the sheet's actions dismiss the upsell and add to
                                    // cart: this one passes no message, and the next one passes
                                    // the upsell message.
                                    onBuilderEvent(BuilderEvent.OnDismissSingleProductUpsellAndAddToCart())
                                },
                                {
                                    onBuilderEvent(
                                        BuilderEvent.OnDismissSingleProductUpsellAndAddToCart(
                                            state.upsellUiModel?.message
                                        )
                                    )
                                },
                                {
                                    // Confirms the upsell and adds to cart with the upsell ids,
                                    // which may be null if the model is null.
                                    onBuilderEvent(
                                        BuilderEvent.OnConfirmSingleProductUpsellAndAddToCart(
                                            state.upsellUiModel?.upsellIds
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
            }
            // Handled after the scaffold on each composition: both base errors scroll to the base
            // section and the size-only error scrolls to size. For a single product,
            // BASE_SECTION_INDEX 2 becomes list index 3 and SIZE_SECTION_INDEX 3 becomes 4.
            when (notificationState) {
                BuilderNotificationState.ShowBaseAndSizeUnselectedError ->
                    BASE_SECTION_INDEX.toBuilderListIndex().scrollTo()
                BuilderNotificationState.ShowBaseUnselectedError ->
                    BASE_SECTION_INDEX.toBuilderListIndex().scrollTo()
                BuilderNotificationState.ShowSizeUnselectedError ->
                    SIZE_SECTION_INDEX.toBuilderListIndex().scrollTo()
                else -> Unit
            }
        }
    }
}

/**
 * Dispatches a bottom-sheet interaction event for the upsell; nothing is sent when the model or
 * its message is null, even though the fixed-tag branch does not use the message.
 */
private fun onBottomSheetInteraction(
    upsellState: BuilderUpsellUiModel?,
    onBuilderEvent: (BuilderEvent) -> Unit
) {
    if (upsellState != null) {
        val message = upsellState.message
        if (message != null) {
            // With the flag on, the action name is the message, a space and the postfix tag, for
            // example "Add a dip?" followed by the tag; otherwise it is the fixed cheese tag.
            val actionName = if (upsellState.isDipCupPSCEnabled) {
                "$message ${BottomSheetTags.SingleProductUpsellPostfix.tag}"
            } else {
                BottomSheetTags.CheeseItUp.tag
            }
            onBuilderEvent(BuilderEvent.OnBottomSheetInteraction(actionName))
        }
    }
}
