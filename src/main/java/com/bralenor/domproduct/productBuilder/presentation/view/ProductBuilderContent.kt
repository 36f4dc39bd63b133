/*
 * Renders the product builder screen as a Material 3 scaffold with three parts: a collapsing
 * summary bar with anchor tabs, a centred add-to-cart button, and a lazy list with one item per
 * configuration section of the ProductBuilderUIModel. Every user choice goes upward as a
 * ProductBuilderEvent through onProductBuilderEvent. The composable keeps only view state: the
 * focused section, the selected tab and the crust-seasoning fade data. Tabs and list items are
 * kept in step in both directions by adjustIndexForClickScroll and adjustIndexForManualScroll,
 * which assume the fixed item order of the LazyColumn. Changing which items are emitted therefore
 * changes what those functions must return.
 */
package com.bralenor.domproduct.productBuilder.presentation.view

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bralenor.domanalyticssdk.domain.model.analytics.addOneLabel
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTASpacer
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigation
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryNavigation
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomAnimation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.R
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPartOption
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPortionOption
import com.bralenor.domproduct.productBuilder.extensions.toCookingOptions
import com.bralenor.domproduct.productBuilder.extensions.toPartOptions
import com.bralenor.domproduct.productBuilder.extensions.toPortionOptions
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheet
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetAction
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSection
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection.ItemSummarySection
import com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection.ItemSummarySectionData
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSection
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection.ProductBuilderHeaderData
import com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection.ProductBuilderHeaderSection
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionSelectorSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsell
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellAction
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellData
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSection
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderEvent
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSection
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsViewModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.CheeseSectionUIModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SauceSectionUIModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Builds the whole screen from two inputs: productBuilderContentData (mode flags, button state,
 * upsell state and identifiers) and uiModel (section contents). The list, the tab-sync collector
 * and the tab-click scroll all use lazyListState, so a caller that passes its own state controls
 * all three. The lint suppression covers the AddMoreToppingsViewModel that is constructed directly
 * in composition near the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun ProductBuilderContent(
    productBuilderContentData: ProductBuilderContentData,
    uiModel: ProductBuilderUIModel,
    navController: NavController,
    onProductBuilderEvent: (ProductBuilderEvent) -> Unit,
    productBuilderButtonText: ProductBuilderButtonTextEnum,
    lazyListState: LazyListState = rememberLazyListState(),
    showBackButton: Boolean = false
) {
    // With enterAlways, the bar hides as content scrolls up and returns on any downward scroll. It
    // is linked to the scaffold through nestedScroll only outside full-screen mode, as
    // scaffoldModifier shows.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // Worked out again on every recomposition from the current title, so a title change reaches
    // the bar without extra state.
    val navigationTitle = uiModel.getTopNavigationTitle()
    // Nothing in this composable sets it to false, so the top bar slot is filled for as long as it
    // keeps its initial true.
    val showTopBar = remember { mutableStateOf(true) }
    // The scope belongs to this composable, so the tab-click scrolls and the crust-seasoning reset
    // launched on it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // True while the user moves the list. handleTabClick sets it to false for the length of a
    // programmatic scroll, so the snapshotFlow collector below does not overwrite the tab the user
    // tapped.
    var isManualScroll by remember { mutableStateOf(true) }
    // Holds the section the user last interacted with, or null. Sections read it through
    // isFocused, so at most one section reports focus at a time.
    var sectionFocused by remember<MutableState<ProductBuilderSection?>> { mutableStateOf(null) }
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll offset.
    // The tabs appear once the header item at index 0 has scrolled past the top.
    val showAnchorNavigation by remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }

    // Kept in list-item terms, one ahead of the tab position. A tap on tab 4 stores 5, and the
    // AnchorNavigation call subtracts one again. The value 0 is both the start value and what the
    // header maps to, and it is shown as tab 0.
    var selectedTabIndex by remember { mutableIntStateOf(0) }

    // Mirrors the last seen result of showCrustSeasoning(). Because it starts from the current
    // value, the LaunchedEffect below does nothing on first composition.
    var isCrustSeasoningVisible by remember { mutableStateOf(uiModel.showCrustSeasoning()) }
    // A copy of the seasoning section, drawn as the fallback inside AnimatedVisibility when
    // uiModel.crustSeasoningSection is null. It is refreshed when the section turns visible and
    // cleared when it turns hidden.
    var previousCrustSeasoning: OptionsSectionUIModel? by remember { mutableStateOf(uiModel.crustSeasoningSection) }

    // Every focus write from the sections goes through this helper. Each section's interaction
    // callback passes its own ProductBuilderSection.
    fun setFocus(section: ProductBuilderSection?) {
        sectionFocused = section
    }

    // Used where an action should leave no section highlighted, such as opening the
    // add-more-toppings sheet.
    fun clearFocus() {
        setFocus(null)
    }

    // Compared with ==, so a null focus matches no section.
    fun isFocused(section: ProductBuilderSection): Boolean = sectionFocused == section

    // The tab index is shifted by one because list item 0 is the header. For example, tapping tab
    // 2 stores 3, and adjustIndexForClickScroll then maps that to a list index before the scroll.
    fun handleTabClick(index: Int) {
        isManualScroll = false
        // For example, tab 0 stores 1, the first item after the header. The anchor row later shows
        // selectedTabIndex minus one.
        selectedTabIndex = index + 1
        // The scroll runs in a launched coroutine, so the tap handler returns at once. Each tap
        // launches its own scroll coroutine.
        coroutineScope.launch {
            // isManualScroll is read inside the coroutine. It is still false here unless something
            // set it back to true between the tap and the coroutine starting.
            if (!isManualScroll) {
                try {
                    // scrollToItem is the shared domcommons helper that takes a target index and
                    // the list state. The index is first corrected for list items that have no
                    // matching tab.
                    scrollToItem(adjustIndexForClickScroll(selectedTabIndex, uiModel), lazyListState)
                } finally {
                    // Manual tracking resumes only after the scroll ends or is cancelled, so
                    // positions passed during the animated scroll are never taken as a new selection.
                    isManualScroll = true
                }
            }
        }
    }

    // Keyed on the visibility flag, so the effect reruns only when showCrustSeasoning() changes,
    // not on every recomposition.
    LaunchedEffect(uiModel.showCrustSeasoning()) {
        val showCrustSeasoning = uiModel.showCrustSeasoning()
        // This guard skips the work when the mirrored flag already matches, as it does right after
        // first composition.
        if (showCrustSeasoning != isCrustSeasoningVisible) {
            if (!showCrustSeasoning) {
                // When the section hides, the reset runs as a separate coroutine on the
                // composable's scope instead of inline in the effect.
                coroutineScope.launch {
                    isCrustSeasoningVisible = false
                    previousCrustSeasoning = null
                }
            } else {
                // When the section shows, the current section is saved so the AnimatedVisibility
                // fallback has data if the live section later becomes null.
                isCrustSeasoningVisible = true
                previousCrustSeasoning = uiModel.crustSeasoningSection
            }
        }
    }

    // Full-screen mode drops four things: the summary bar, its nested-scroll link, the floating
    // CTA's bottom padding and the navigation-bar spacer at the end of the list.
    val isFullScreenMode = productBuilderContentData.isFullScreenMode
    // Without this connection the enterAlways bar would not react to list scrolling.
    val scaffoldModifier = if (!isFullScreenMode) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier
    // The label and the loading flag below both derive from this one state, so they always change
    // together.
    val buttonState = productBuilderContentData.buttonState
    // The label key follows the button state. ForcingUpdate uses the secondary executing label and
    // RemovingChanges the tertiary one, both from ProductBuilderButtonTextEnum. Loading uses
    // executingMainAction, and any other state uses mainAction. Locale.ROOT keeps the uppercasing
    // the same whatever the device locale is.
    val addToCartButtonText = cmsString(
        when (buttonState) {
            is ProductButtonState.ForcingUpdate ->
                ProductBuilderButtonTextEnum.getExecutingSecondaryAction(productBuilderButtonText)
            is ProductButtonState.RemovingChanges ->
                ProductBuilderButtonTextEnum.getExecutingTertiaryAction(productBuilderButtonText)
            is ProductButtonState.Loading -> productBuilderButtonText.executingMainAction
            else -> productBuilderButtonText.mainAction
        }
    ).uppercase(Locale.ROOT)
    // The spinner shows for exactly the three busy states that also swap the label above.
    val showLoading = productBuilderContentData.buttonState is ProductButtonState.Loading ||
            productBuilderContentData.buttonState is ProductButtonState.ForcingUpdate ||
            productBuilderContentData.buttonState is ProductButtonState.RemovingChanges

    // Keeps the selected anchor tab in sync with the list while the user scrolls by hand
    LaunchedEffect(lazyListState, uiModel.showCrustSeasoning()) {
        // snapshotFlow emits only when firstVisibleItemIndex changes. The showCrustSeasoning() key
        // restarts the collector, so the uiModel it captured matches the current seasoning
        // visibility. For example, with seasoning hidden, first visible item 6 maps to stored
        // index 5, which shows as tab 4.
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { firstVisibleItemIndex ->
            if (isManualScroll) {
                // Only applied while isManualScroll is true. handleTabClick owns the opposite
                // case.
                selectedTabIndex = adjustIndexForManualScroll(firstVisibleItemIndex, uiModel)
            }
        }
    }

    // The test tag ProductBuilderViewTag identifies the whole screen to UI tests.
    Scaffold(
        modifier = scaffoldModifier.fillMaxSize().testTag("ProductBuilderViewTag"),
        topBar = {
            if (showTopBar.value) {
                // The Column stacks the summary bar above the anchor tabs within the single topBar
                // slot.
                Column {
                    // The summary bar is left out in full-screen mode, but the tabs below can
                    // still appear there.
                    if (!productBuilderContentData.isFullScreenMode) {
                        // The back label names the menu when the screen was opened from the menu.
                        // Otherwise it is the plain back text.
                        val backText = if (productBuilderContentData.isFromMenu) {
                            cmsString(DOMCMSEnumKeys.MENU_TITLE)
                        } else {
                            cmsString(DOMCMSEnumKeys.BACK)
                        }
                        // The bar receives scrollBehavior, so it collapses and returns with list
                        // scrolling when the nested-scroll link is active.
                        TopSummaryNavigation(
                            scrollBehavior,
                            navigationTitle,
                            backText,
                            {
                                // Pops back to the previous entry's destination with inclusive set
                                // to false, so that destination stays on top. If there is no
                                // previous entry nothing is popped, but ClearState is still sent.
                                navController.previousBackStackEntry?.destination?.let { destination ->
                                    navController.popBackStack(destination.id, false)
                                }
                                // Sent after the pop, so builder state is reset whenever the user
                                // leaves through this bar.
                                onProductBuilderEvent(ProductBuilderEvent.ClearState)
                            }
                        )
                    }
                    // The tabs are skipped while TalkBack is on. Even when drawn they are cleared
                    // from the semantics tree, so screen-reader users move through the list items
                    // themselves.
                    if (!productBuilderContentData.isTalkbackEnabled && showAnchorNavigation) {
                        // getAnchorNavigationTabItems returns null when the model has no tabs, and
                        // then no tab row is drawn. The selected position passed is
                        // selectedTabIndex minus one, floored at 0.
                        getAnchorNavigationTabItems(uiModel)?.let { anchorNavigationTabItems ->
                            AnchorNavigation(
                                Modifier.clearAndSetSemantics { hideFromAccessibility() },
                                if (selectedTabIndex > 0) selectedTabIndex - 1 else selectedTabIndex,
                                anchorNavigationTabItems,
                                { index -> handleTabClick(index) }
                            )
                        }
                    }
                }
            }
        },
        floatingActionButton = {
            if (!productBuilderContentData.isTalkbackEnabled) {
                // This floating CTA is used only with TalkBack off. With TalkBack on, the same
                // button is placed as the last list item instead. Its bottom padding lifts it by
                // the navigation bar height, except in full-screen mode.
                AddButtonCTA(
                    Modifier.padding(
                        start = DomSize.Medium,
                        end = DomSize.Medium,
                        bottom = if (productBuilderContentData.isFullScreenMode) 0.dp else DpzConstants.NAVIGATION_BAR_HEIGHT
                    ),
                    showLoading,
                    addToCartButtonText,
                    AddButtonCTAAction {
                        // The order of checks matters. Edit mode wins over the loyalty flow, so an
                        // item being edited always sends OnUpdateProductClicked. Only then does
                        // the loyalty flow send OnAddRewardClicked with the deal code, and every
                        // other case adds to cart.
                        onProductBuilderEvent(
                            when {
                                productBuilderContentData.isEditMode -> ProductBuilderEvent.OnUpdateProductClicked
                                productBuilderContentData.isFromLoyaltyFlow ->
                                    ProductBuilderEvent.OnAddRewardClicked(productBuilderContentData.dealCode)
                                else -> ProductBuilderEvent.OnAddToCartClicked
                            }
                        )
                    },
                    AddButtonCTALabelData(addToCartButtonText.capitalizeWords())
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { innerPaddings ->
        Box(modifier = Modifier.padding(innerPaddings)) {
            // Both index-adjust functions assume the item order built here. Base and crust
            // seasoning are always emitted, even when empty, and they occupy fixed slots that the
            // index constants count on.
            LazyColumn(
                modifier = Modifier.background(color = DomColor.backgroundPrimary).testTag(PRODUCT_BUILDER_LAZY_COLUMN_TAG),
                state = lazyListState
            ) {
                // The header is always item 0. showAnchorNavigation turns true once it scrolls
                // off.
                item {
                    // The header receives the image, its description, the title, the description
                    // and the tile and hero types straight from the model.
                    ProductBuilderHeaderSection(
                        Modifier
                            .background(DomColor.regularSecondaryBackground)
                            .padding(bottom = DomSize.Large)
                            .testTag(PRODUCT_BUILDER_HEADER_TAG),
                        ProductBuilderHeaderData(
                            uiModel.image,
                            uiModel.imageDescription,
                            uiModel.title,
                            uiModel.description,
                            tileType = uiModel.tileType,
                            heroType = uiModel.heroType
                        )
                    )
                    // The divider belongs to item 0, so it scrolls away with the header.
                    HorizontalDivider(color = DomColor.coolGray200)
                }

                // The quantity item exists only when the model has a quantity section, so its
                // presence or absence moves every later item by one.
                uiModel.quantitySection?.let { quantitySection ->
                    item {
                        // The quantity bounds come from the section, and the product title is
                        // passed along as well. Changes go out as OnQuantityChanged.
                        QuantitySelectorSection(
                            Modifier.testTag(PRODUCT_BUILDER_QUANTITY_SELECTOR_SECTION_TAG),
                            QuantitySelectorSectionData(
                                quantitySection.quantity,
                                quantitySection.minQuantity,
                                quantitySection.maxQuantity,
                                uiModel.title
                            ),
                            QuantitySelectorSectionAction(
                                { quantity -> onProductBuilderEvent(ProductBuilderEvent.OnQuantityChanged(quantity)) },
                                { setFocus(ProductBuilderSection.QUANTITY) }
                            )
                        )
                    }
                }

                // The item is emitted even when the base is hidden or null, so it always takes one
                // list index.
                item {
                    if (uiModel.showBase()) {
                        // Null value, label, description and disabled reason become empty text. A
                        // base counts as selected when its value equals selectedBase, and it is
                        // enabled exactly when its disabled flag is false.
                        uiModel.baseSection?.let { baseSection ->
                            BaseSelectorSection(
                                data = BaseSelectorSectionData(
                                    baseSection.title,
                                    baseSection.availableBases.map { info ->
                                        BaseData(
                                            info.value ?: "",
                                            info.label ?: "",
                                            info.upChargePriceLabel,
                                            info.description ?: "",
                                            baseSection.selectedBase == info.value,
                                            image = info.image,
                                            enabled = info.disabled == false,
                                            disabledReason = info.disabledReason ?: "",
                                            tagDataUI = info.tagData?.toTagDataUI()
                                        )
                                    },
                                    baseSection.selectedBase
                                ),
                                action = BaseSelectorSectionAction(
                                    { onProductBuilderEvent(ProductBuilderEvent.OnSelectedBaseChanged(it)) },
                                    { setFocus(ProductBuilderSection.BASE) }
                                )
                            )
                        }
                    }
                }

                // Unlike base, size adds a list item only when it is shown and present.
                if (uiModel.showSize()) {
                    uiModel.sizeSection?.let { sizeSection ->
                        item {
                            // A null code, label or description becomes empty text. The selector
                            // also gets the current size and the unavailable-sizes message.
                            SizeSelectorSection(
                                Modifier.testTag(PRODUCT_BUILDER_SIZE_SELECTOR_SECTION_TAG),
                                SizeSelectorSectionData(
                                    sizeSection.availableSizes.map { size ->
                                        SizeData(
                                            size.code ?: "",
                                            size.label ?: "",
                                            size.description ?: "",
                                            disabled = size.disabled
                                        )
                                    },
                                    sizeSection.selectedSize,
                                    sizeSection.unavailableSizesMessage
                                ),
                                SizeSelectorSectionAction(
                                    { onProductBuilderEvent(ProductBuilderEvent.OnSelectedSizeChanged(it)) },
                                    { setFocus(ProductBuilderSection.SIZE) }
                                )
                            )
                        }
                    }
                }

                // Always emitted as one list item, which the anchor constants below depend on.
                // AnimatedVisibility fades the content in and out with the DomAnimation fade
                // tokens whenever showCrustSeasoning() changes.
                item {
                    AnimatedVisibility(
                        visible = uiModel.showCrustSeasoning(),
                        enter = DomAnimation.FadeIn400MS,
                        exit = DomAnimation.FadeOut400MS
                    ) {
                        // The live section drives the interactive selector and passes only the
                        // first selected seasoning. Changes are reported under
                        // ProductBuilderOptions.SEASONING.
                        uiModel.crustSeasoningSection?.let { crustSeasoningSection ->
                            CrustSeasoningSection(
                                data = CrustSeasoningSectionData(
                                    crustSeasoningSection.title,
                                    crustSeasoningSection.available,
                                    crustSeasoningSection.selected.firstOrNull()
                                ),
                                action = CrustSeasoningSectionAction(
                                    { part, portion, value, analyticsLabel ->
                                        onProductBuilderEvent(
                                            ProductBuilderEvent.OnOptionSelectedChanged(
                                                value, part, portion, ProductBuilderOptions.SEASONING, analyticsLabel
                                            )
                                        )
                                    },
                                    { setFocus(ProductBuilderSection.CRUST_SEASONING) }
                                )
                            )
                        } ?: previousCrustSeasoning?.let { previous ->
                            // Keeps the last seasoning visible while the section fades out
                            CrustSeasoningSection(
                                data = CrustSeasoningSectionData(
                                    previous.title,
                                    previous.available,
                                    previous.selected.firstOrNull()
                                ),
                                action = CrustSeasoningSectionAction()
                            )
                        }
                    }
                }

                // Sauce builds two views of the same available sauces: OptionsSelectorData for the
                // list selector and BuilderToppingsSelectorData for the inline editor. Both keep
                // the order of availableSauces.
                if (uiModel.showSauce()) {
                    uiModel.sauceSection?.let { sauceSection ->
                        item {
                            // Parts and portions come from the model-wide lists. shouldAllowEdit
                            // is true only when the sauce section has parts or portions.
                            val options = sauceSection.availableSauces.map { value ->
                                OptionsSelectorData(
                                    OptionsSelectorSize.Medium,
                                    value.label,
                                    value.description,
                                    value.image,
                                    value = value.value,
                                    parts = uiModel.parts.toPartOptions(),
                                    portions = uiModel.portions.toPortionOptions(),
                                    shouldAllowEdit = shouldAllowEditSauce(sauceSection)
                                )
                            }
                            // Each inline-editor entry takes its portion and part from the first
                            // selected sauce with the same value. Sauces that are not selected get
                            // null for both.
                            val toppings = sauceSection.availableSauces.map { value ->
                                val selectedSauce = sauceSection.selectedSauces?.firstOrNull { it.value == value.value }
                                // The entry the code treats as no sauce gets no portion choices.
                                val isNoSauce = value.value == "NS"
                                // Portion options are built once per entry from the same
                                // model-wide portions list.
                                val portionOptions = uiModel.portions.toBuilderInlineEditorPortionOption()
                                // Sauce entries never get part choices here.
                                BuilderToppingsSelectorData(
                                    value.label,
                                    value.description,
                                    value.image,
                                    value = value.value,
                                    parts = null,
                                    portions = if (!isNoSauce) portionOptions else null,
                                    selectedPortion = selectedSauce?.portion,
                                    selectedPart = selectedSauce?.part
                                )
                            }
                            // Null when selectedSauces is null. Otherwise it holds one
                            // SelectedOptionData per selected sauce, with value, portion, part and
                            // customizations.
                            val selectedOptions = sauceSection.selectedSauces?.map { item ->
                                SelectedOptionData(item.value, item.portion, item.part, item.customizations)
                            }
                            // The section type is passed alongside the two option lists and the
                            // selections.
                            SauceSelectorSection(
                                data = SauceSelectorSectionData(
                                    sauceSection.title,
                                    sauceSection.type,
                                    options,
                                    toppings,
                                    selectedOptions
                                ),
                                action = SauceSelectorSectionAction(
                                    { part, portion, value, analyticsLabel ->
                                        onProductBuilderEvent(
                                            ProductBuilderEvent.OnOptionSelectedChanged(
                                                value, part, portion, sauceSection.optionGroup, analyticsLabel
                                            )
                                        )
                                        // Focus always ends on SAUCE after a selection, whatever
                                        // was focused before. The option group sent comes from the
                                        // section, while other sections send a fixed
                                        // ProductBuilderOptions value.
                                        clearFocus()
                                        setFocus(ProductBuilderSection.SAUCE)
                                    },
                                    { setFocus(ProductBuilderSection.SAUCE) },
                                    { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                                ),
                                state = SauceSelectorSectionState(isFocused(ProductBuilderSection.SAUCE))
                            )
                        }
                    }
                }

                // Cheese follows the sauce layout, but with a single selected cheese and radio
                // buttons enabled in the option selector.
                if (uiModel.showCheese()) {
                    uiModel.cheeseSection?.let { cheeseSection ->
                        item {
                            // isRadioButtonEnabled is set only for cheeses. shouldAllowEdit
                            // follows the section's parts and portions flags.
                            val options = cheeseSection.availableCheeses.map { value ->
                                OptionsSelectorData(
                                    OptionsSelectorSize.Medium,
                                    value.label,
                                    value.description,
                                    value.image,
                                    value = value.value,
                                    parts = uiModel.parts.toPartOptions(),
                                    portions = uiModel.portions.toPortionOptions(),
                                    isRadioButtonEnabled = true,
                                    shouldAllowEdit = shouldAllowEditCheese(cheeseSection)
                                )
                            }
                            // Only the entry whose value matches selectedCheese carries its
                            // portion and part. Every other entry gets null for both.
                            val toppings = cheeseSection.availableCheeses.map { value ->
                                val selectedCheese = if (cheeseSection.selectedCheese?.value == value.value) {
                                    cheeseSection.selectedCheese
                                } else {
                                    null
                                }
                                // The entry the code treats as no cheese gets neither part nor
                                // portion choices.
                                val isNoCheese = value.value == "NC"
                                val portionOptions = uiModel.portions.toBuilderInlineEditorPortionOption()
                                // Part choices appear only when hasParts is exactly true. Null and
                                // false both hide them.
                                val partOptions = if (cheeseSection.hasParts == true) {
                                    uiModel.parts.toBuilderInlineEditorPartOption()
                                } else {
                                    null
                                }
                                // Both conditions apply to parts: the section must allow parts and
                                // the entry must not be the no-cheese entry.
                                BuilderToppingsSelectorData(
                                    value.label,
                                    value.description,
                                    value.image,
                                    value = value.value,
                                    parts = if (partOptions != null && !isNoCheese) partOptions else null,
                                    portions = if (!isNoCheese) portionOptions else null,
                                    selectedPortion = selectedCheese?.portion,
                                    selectedPart = selectedCheese?.part
                                )
                            }
                            // A one-element list when a cheese is stored and isSelected is true.
                            // It is null otherwise, even if selectedCheese is set.
                            val selectedOptions = cheeseSection.selectedCheese
                                ?.takeIf { cheeseSection.isSelected }
                                ?.let { selectedCheese ->
                                    listOf(
                                        SelectedOptionData(
                                            selectedCheese.value,
                                            selectedCheese.portion,
                                            selectedCheese.part,
                                            selectedCheese.customizations
                                        )
                                    )
                                }
                            // hasParts is passed through as well. Changes go out under the fixed
                            // CHEESE option.
                            CheeseSelectorSection(
                                data = CheeseSelectorSectionData(options, toppings, selectedOptions, cheeseSection.hasParts),
                                action = CheeseSelectorSectionAction(
                                    { part, portion, value, analyticsLabel ->
                                        onProductBuilderEvent(
                                            ProductBuilderEvent.OnOptionSelectedChanged(
                                                value, part, portion, ProductBuilderOptions.CHEESE, analyticsLabel
                                            )
                                        )
                                    },
                                    { setFocus(ProductBuilderSection.CHEESE) },
                                    { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                                ),
                                state = CheeseSelectorSectionState(isFocused(ProductBuilderSection.CHEESE))
                            )
                        }
                    }
                }

                // The shared top spacing for the topping-style sections below.
                val xxLarge = DomSize.XXLarge
                // Meats, veggies, add-on cheeses, toppings and included all use
                // ToppingsSelectorSection. They differ in the section they read, the
                // ProductBuilderOptions they send and the focus key. Each adds a list item only
                // when its section is non-null and its show flag is true, and null portions or
                // parts become empty lists.
                if (uiModel.meatsSection != null && uiModel.showMeats()) {
                    val meatsSection = uiModel.meatsSection
                    item {
                        // The section state comes from isFocused, so only the section touched last
                        // reports focus.
                        ToppingsSelectorSection(
                            Modifier.padding(top = xxLarge),
                            ToppingsSelectorSectionData(
                                meatsSection.title,
                                meatsSection.available,
                                meatsSection.selected,
                                uiModel.portions ?: emptyList(),
                                uiModel.parts ?: emptyList(),
                                shouldAllowEdit = shouldAllowEditToppings(meatsSection)
                            ),
                            ToppingsSelectorSectionAction(
                                onOptionSelected = { value, part, portion, analyticsLabel ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnOptionSelectedChanged(
                                            value, part, portion, ProductBuilderOptions.MEAT, analyticsLabel
                                        )
                                    )
                                },
                                onInteraction = { setFocus(ProductBuilderSection.MEAT) },
                                notifyClick = { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                            ),
                            ToppingsSelectorSectionState(isFocused(ProductBuilderSection.MEAT))
                        )
                    }
                }
                // Veggies use VEGEMORE both for the option sent and for the focus key.
                if (uiModel.veggiesSection != null && uiModel.showVeggies()) {
                    val veggiesSection = uiModel.veggiesSection
                    item {
                        ToppingsSelectorSection(
                            Modifier.padding(top = xxLarge),
                            ToppingsSelectorSectionData(
                                veggiesSection.title,
                                veggiesSection.available,
                                veggiesSection.selected,
                                uiModel.portions ?: emptyList(),
                                uiModel.parts ?: emptyList(),
                                shouldAllowEdit = shouldAllowEditToppings(veggiesSection)
                            ),
                            ToppingsSelectorSectionAction(
                                onOptionSelected = { value, part, portion, analyticsLabel ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnOptionSelectedChanged(
                                            value, part, portion, ProductBuilderOptions.VEGEMORE, analyticsLabel
                                        )
                                    )
                                },
                                onInteraction = { setFocus(ProductBuilderSection.VEGEMORE) },
                                notifyClick = { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                            ),
                            ToppingsSelectorSectionState(isFocused(ProductBuilderSection.VEGEMORE))
                        )
                    }
                }
                // Add-on cheeses report under ADDONCHEESES.
                if (uiModel.addOnCheesesSection != null && uiModel.showAddOnCheeses()) {
                    val addOnCheesesSection = uiModel.addOnCheesesSection
                    item {
                        ToppingsSelectorSection(
                            Modifier.padding(top = xxLarge),
                            ToppingsSelectorSectionData(
                                addOnCheesesSection.title,
                                addOnCheesesSection.available,
                                addOnCheesesSection.selected,
                                uiModel.portions ?: emptyList(),
                                uiModel.parts ?: emptyList(),
                                shouldAllowEdit = shouldAllowEditToppings(addOnCheesesSection)
                            ),
                            ToppingsSelectorSectionAction(
                                onOptionSelected = { value, part, portion, analyticsLabel ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnOptionSelectedChanged(
                                            value, part, portion, ProductBuilderOptions.ADDONCHEESES, analyticsLabel
                                        )
                                    )
                                },
                                onInteraction = { setFocus(ProductBuilderSection.ADDONCHEESES) },
                                notifyClick = { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                            ),
                            ToppingsSelectorSectionState(isFocused(ProductBuilderSection.ADDONCHEESES))
                        )
                    }
                }
                // General toppings report under TOPPINGS.
                if (uiModel.toppingsSection != null && uiModel.showToppings()) {
                    val toppingsSection = uiModel.toppingsSection
                    item {
                        ToppingsSelectorSection(
                            Modifier.padding(top = xxLarge),
                            ToppingsSelectorSectionData(
                                toppingsSection.title,
                                toppingsSection.available,
                                toppingsSection.selected,
                                uiModel.portions ?: emptyList(),
                                uiModel.parts ?: emptyList(),
                                shouldAllowEdit = shouldAllowEditToppings(toppingsSection)
                            ),
                            ToppingsSelectorSectionAction(
                                onOptionSelected = { value, part, portion, analyticsLabel ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnOptionSelectedChanged(
                                            value, part, portion, ProductBuilderOptions.TOPPINGS, analyticsLabel
                                        )
                                    )
                                },
                                onInteraction = { setFocus(ProductBuilderSection.TOPPINGS) },
                                notifyClick = { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                            ),
                            ToppingsSelectorSectionState(isFocused(ProductBuilderSection.TOPPINGS))
                        )
                    }
                }
                // The included section passes an extra positional true and a four-callback action,
                // where the others use the named three-callback form. Its second callback opens
                // the add-more-toppings sheet.
                if (uiModel.includedSection != null && uiModel.showIncluded()) {
                    val includedSection = uiModel.includedSection
                    item {
                        ToppingsSelectorSection(
                            Modifier.padding(top = xxLarge),
                            ToppingsSelectorSectionData(
                                includedSection.title,
                                includedSection.available,
                                includedSection.selected,
                                uiModel.portions ?: emptyList(),
                                uiModel.parts ?: emptyList(),
                                true,
                                shouldAllowEditToppings(includedSection)
                            ),
                            ToppingsSelectorSectionAction(
                                { value, part, portion, analyticsLabel ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnOptionSelectedChanged(
                                            value, part, portion, ProductBuilderOptions.INCLUDED, analyticsLabel
                                        )
                                    )
                                },
                                {
                                    // Focus is cleared before the sheet request, so no section
                                    // stays marked focused while the sheet is up.
                                    clearFocus()
                                    // Asks the owner to show the sheet. The sheet is composed at
                                    // the end of this function only while
                                    // uiModel.addMoreToppingsBottomSheet is true.
                                    onProductBuilderEvent(ProductBuilderEvent.ShowOrHideAddMoreToppings(true))
                                },
                                { setFocus(ProductBuilderSection.INCLUDED) },
                                { label -> onProductBuilderEvent(ProductBuilderEvent.NotifyClick(label)) }
                            ),
                            ToppingsSelectorSectionState(isFocused(ProductBuilderSection.INCLUDED))
                        )
                    }
                }

                // Added whenever the model has a cooking-instruction section, with no separate
                // show flag.
                uiModel.cookingInstructionSection?.let { cookingInstructionSection ->
                    item {
                        // Both the options of each instruction and the current selections pass
                        // through toCookingOptions. Expand and collapse are reported as their own
                        // event.
                        CookingInstructionsSelectorSection(
                            data = CookingInstructionsSelectorSectionData(
                                cookingInstructionSection.availableCookingInstructions.map { instruction ->
                                    CookingInstructionsData(
                                        instruction.code,
                                        instruction.name,
                                        instruction.options.toCookingOptions()
                                    )
                                },
                                cookingInstructionSection.selectedCookingInstructions.toCookingOptions()
                            ),
                            action = CookingInstructionsSelectorSectionAction(
                                { value, group ->
                                    onProductBuilderEvent(ProductBuilderEvent.OnCookingInstructionChanged(value, group))
                                },
                                { setFocus(ProductBuilderSection.COOKING_INSTRUCTIONS) },
                                { isExpanded ->
                                    onProductBuilderEvent(ProductBuilderEvent.ExpandOrCollapseCookingInstruction(isExpanded))
                                }
                            )
                        )
                    }
                }

                // The null check on the model gates the item. The section is read again inside the
                // item lambda.
                if (uiModel.menuOptionsSection != null && uiModel.showMenuOptions()) {
                    item {
                        val menuOptionsSection = uiModel.menuOptionsSection
                        MenuOptionsSection(
                            data = MenuOptionsSectionData(
                                menuOptionsSection.title,
                                menuOptionsSection.description,
                                menuOptionsSection.options
                            ),
                            state = MenuOptionsSectionState(isHorizontalScrollView = menuOptionsSection.isHorizontalScroll),
                            action = MenuOptionsSectionAction(
                                { code, option ->
                                    if (code != null && option != null) {
                                        // Taps that arrive with a null code or option are dropped,
                                        // and no event is sent.
                                        onProductBuilderEvent(ProductBuilderEvent.OnMenuOptionsClicked(code, option))
                                    }
                                },
                                { setFocus(ProductBuilderSection.MENU_OPTIONS) }
                            )
                        )
                    }
                }

                // A sides selection sends OnOptionSelectedChanged with no part or portion, plus an
                // analytics label built by addOneLabel from the side name. Quantity steppers send
                // OnSideOptionQuantityChanged instead.
                uiModel.sidesOptionsSection?.let { sidesOptionsSection ->
                    item {
                        // Horizontal scrolling comes from the section, and the gold theme tag flag
                        // comes from the content data.
                        SidesOptionsSelectorSection(
                            data = SidesOptionSelectorSectionData(
                                sidesOptionsSection.optionGroup,
                                sidesOptionsSection.title,
                                sidesOptionsSection.description,
                                sidesOptionsSection.available,
                                sidesOptionsSection.selected
                            ),
                            state = SidesOptionSelectorSectionState(
                                sidesOptionsSection.isHorizontalScroll,
                                isNewGoldThemeTagEnabled = productBuilderContentData.isNewGoldThemeTagEnabled
                            ),
                            action = SidesOptionsSelectorSectionAction(
                                { value, name ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnOptionSelectedChanged(
                                            value, null, null, ProductBuilderOptions.SIDES, addOneLabel(name ?: "")
                                        )
                                    )
                                },
                                { value, quantity, name ->
                                    onProductBuilderEvent(
                                        ProductBuilderEvent.OnSideOptionQuantityChanged(value, quantity, name)
                                    )
                                },
                                { setFocus(ProductBuilderSection.SIDES) }
                            )
                        )
                    }
                }

                // The summary item pairs the section with the model's disclaimer messages.
                uiModel.itemSummarySection?.let { itemSummarySection ->
                    item {
                        ItemSummarySection(
                            data = ItemSummarySectionData(itemSummarySection, uiModel.disclaimerMessages)
                        )
                    }
                }

                // An extra spacer item is added when showBackButton is true.
                if (showBackButton) {
                    item {
                        AddButtonCTASpacer()
                    }
                }

                // This last item always exists. With TalkBack on it holds the CTA in reading order
                // after every section; otherwise AddButtonCTASpacer takes its place.
                item {
                    if (productBuilderContentData.isTalkbackEnabled) {
                        // This inline variant pairs the CMS add-to-cart text with the button text
                        // in its label data. The floating one passes only the capitalised button
                        // text.
                        AddButtonCTA(
                            Modifier.padding(
                                start = DomSize.Medium,
                                top = DomSize.XXLarge,
                                end = DomSize.Medium,
                                bottom = DomSize.Regular
                            ),
                            showLoading,
                            addToCartButtonText,
                            AddButtonCTAAction {
                                // Uses the same event choice as the floating button: edit first,
                                // then the loyalty flow, then add to cart.
                                onProductBuilderEvent(
                                    when {
                                        productBuilderContentData.isEditMode -> ProductBuilderEvent.OnUpdateProductClicked
                                        productBuilderContentData.isFromLoyaltyFlow ->
                                            ProductBuilderEvent.OnAddRewardClicked(productBuilderContentData.dealCode)
                                        else -> ProductBuilderEvent.OnAddToCartClicked
                                    }
                                )
                            },
                            AddButtonCTALabelData(cmsString(DOMCMSEnumKeys.ADD_TO_CART), addToCartButtonText)
                        )
                    } else {
                        AddButtonCTASpacer()
                    }
                    // Outside full-screen mode, the last item also gets bottom padding equal to
                    // NAVIGATION_BAR_HEIGHT.
                    if (!productBuilderContentData.isFullScreenMode) {
                        Spacer(
                            Modifier
                                .padding(bottom = DpzConstants.NAVIGATION_BAR_HEIGHT)
                                .testTag(PRODUCT_BUILDER_NAVIGATION_BAR_SPACER_TAG)
                        )
                    }
                }
            }
            // Drawn in the same Box as the list. It receives the product, deal, virtual and slot
            // codes, the instance id and the notification state, and it can send events back.
            HandleErrorDialog(
                productBuilderContentData.productCode,
                productBuilderContentData.dealCode,
                productBuilderContentData.virtualCode,
                productBuilderContentData.slotCode,
                productBuilderContentData.productInstanceId,
                productBuilderContentData.notificationState,
                onProductBuilderEvent
            )
        }
        // The upsell sheet shows only for the Success state. The smart cast lets upsellResponse be
        // read directly inside this block.
        if (productBuilderContentData.upsellState is UpsellOptionsState.Success) {
            // Called from composition, so the interaction event is sent each time this branch
            // composes while the state stays Success.
            onBottomSheetInteraction(productBuilderContentData.upsellState, onProductBuilderEvent)
            // The response can be null. Each field below is then passed as null.
            val response = productBuilderContentData.upsellState.upsellResponse
            // Closing the sheet and denying both continue to the cart. Deny also passes the
            // response message, and accept sends the upsell ids instead.
            SingleProductUpsell(
                data = SingleProductUpsellData(
                    title = response?.title,
                    message = response?.message,
                    imageUrl = response?.imageBase?.url,
                    acceptMessage = response?.acceptMessage,
                    denyMessage = response?.denyMessage
                ),
                action = SingleProductUpsellAction(
                    onDismissBottomSheet = {
                        onProductBuilderEvent(ProductBuilderEvent.DismissSingleProductUpsellAndAddToCart())
                    },
                    denyAction = {
                        onProductBuilderEvent(
                            ProductBuilderEvent.DismissSingleProductUpsellAndAddToCart(
                                productBuilderContentData.upsellState.upsellResponse?.message
                            )
                        )
                    },
                    acceptAction = {
                        onProductBuilderEvent(
                            ProductBuilderEvent.ConfirmSingleProductUpsellAndAddToCart(
                                productBuilderContentData.upsellState.upsellResponse?.upsellIds
                            )
                        )
                    }
                )
            )
        }
        // The sheet is composed only while the model flag is true. Dismissing it sends
        // ShowOrHideAddMoreToppings(false).
        if (uiModel.addMoreToppingsBottomSheet) {
            // The sheet gets only the meats, veggies and add-on cheese sections plus the shared
            // portions and parts. The general toppings and included sections are not passed.
            val uiModelForToppings = AddMoreToppingsUIModel(
                meatsSection = uiModel.meatsSection,
                veggiesSection = uiModel.veggiesSection,
                addOnCheesesSection = uiModel.addOnCheesesSection,
                portions = uiModel.portions,
                parts = uiModel.parts,
            )

            // Constructed in composition without remember, so each recomposition of this branch
            // creates a new instance. This is the case the lint suppression on the function
            // covers.
            val addMoreToppingsViewModel = AddMoreToppingsViewModel(
                uiModel = uiModelForToppings,
                productCode = productBuilderContentData.productCode,
            )

            // The confirmed toppings come back unchanged in OnConfirmToppingsClicked.
            AddMoreToppingsBottomSheet(
                viewModel = addMoreToppingsViewModel,
                action = AddMoreToppingsBottomSheetAction(
                    onDismissed = {
                        onProductBuilderEvent(ProductBuilderEvent.ShowOrHideAddMoreToppings(false))
                    },
                    onConfirmToppingsClicked = {
                        onProductBuilderEvent(ProductBuilderEvent.OnConfirmToppingsClicked(it))
                    },
                )
            )
        }
    }

}

/**
 * Returns the CMS build-your-own text when the title matches the build-your-own constant, ignoring
 * case. Otherwise it returns the title itself.
 */
@Composable
private fun ProductBuilderUIModel.getTopNavigationTitle(): String {
    return if (this.title.equals(
            com.bralenor.domproduct.presentation.DpzConstants.BUILD_YOUR_OWN_PIZZA_TITLE,
            ignoreCase = true
        )
    ) {
        cmsString(DOMCMSEnumKeys.BUILD_YOUR_OWN)
    } else {
        return this.title
    }
}

// Anchor tabs and list items get out of step when sections are hidden from the list
private const val ONE_HIDDEN_SECTION = 1
/**
 * Applied when crust seasoning is hidden and the index is at or past
 * SPECIAL_INSTRUCTIONS_ANCHOR_INDEX, where both shifts add up.
 */
private const val TWO_HIDDEN_SECTION = 2
/**
 * Indices above this value count as lying past the crust seasoning slot. The value 3 itself is
 * never shifted for seasoning.
 */
private const val CRUST_SEASONING_ANCHOR_INDEX = 3
/**
 * Indices at or past this value shift by one even when crust seasoning is shown.
 */
private const val SPECIAL_INSTRUCTIONS_ANCHOR_INDEX = 10

/**
 * True when the index lies past the seasoning slot and showCrustSeasoning() is false.
 */
private fun ProductBuilderUIModel.shouldAdjustClickScrollForCrustSeasoning(index: Int): Boolean =
    index > CRUST_SEASONING_ANCHOR_INDEX && !showCrustSeasoning()

/**
 * Maps a tab index to a list index. For example, 5 becomes 6; 9 becomes 11 because 9 + 1 reaches
 * 10; and 10 becomes 12.
 */
private fun adjustClickScrollForCrustSeasoning(index: Int): Int =
    if (index + 1 >= SPECIAL_INSTRUCTIONS_ANCHOR_INDEX) {
        index + TWO_HIDDEN_SECTION
    } else {
        index + 1
    }

/**
 * The same test as on the click side, used for the list-to-tab direction.
 */
private fun ProductBuilderUIModel.shouldAdjustManualScrollForCrustSeasoning(index: Int): Boolean =
    index > CRUST_SEASONING_ANCHOR_INDEX && !this.showCrustSeasoning()

/**
 * The inverse of adjustClickScrollForCrustSeasoning: 6 becomes 5, 11 becomes 9 and 12 becomes 10.
 * A tab tap and the scroll position it lands on therefore map back to the same tab.
 */
private fun adjustManualScrollForCrustSeasoning(index: Int): Int =
    if (index - 1 >= SPECIAL_INSTRUCTIONS_ANCHOR_INDEX) {
        index - TWO_HIDDEN_SECTION
    } else {
        index - 1
    }

/**
 * The seasoning case is checked first. Without it, only indices from 10 upward move, by one. With
 * seasoning shown, stored index 10 from tapping tab 9 scrolls to item 11, while 9 stays 9.
 */
private fun adjustIndexForClickScroll(index: Int, uiModel: ProductBuilderUIModel): Int = when {
    uiModel.shouldAdjustClickScrollForCrustSeasoning(index) -> adjustClickScrollForCrustSeasoning(index)
    index >= SPECIAL_INSTRUCTIONS_ANCHOR_INDEX -> index + ONE_HIDDEN_SECTION
    else -> index
}

/**
 * Internal rather than private. With seasoning shown, item 11 maps to 10, while items 9 and 10
 * both map to 9. With seasoning hidden, items 3 and 4 both map to 3.
 */
internal fun adjustIndexForManualScroll(index: Int, uiModel: ProductBuilderUIModel): Int = when {
    uiModel.shouldAdjustManualScrollForCrustSeasoning(index) -> adjustManualScrollForCrustSeasoning(index)
    index >= SPECIAL_INSTRUCTIONS_ANCHOR_INDEX -> index - ONE_HIDDEN_SECTION
    else -> index
}

/**
 * Test tags, applied with testTag to the header, the size and quantity sections, the
 * navigation-bar spacer and the list.
 */
const val PRODUCT_BUILDER_HEADER_TAG = "ProductBuilderHeaderTag"
const val PRODUCT_BUILDER_SIZE_SELECTOR_SECTION_TAG = "ProductBuilderSizeSelectorSectionTag"
const val PRODUCT_BUILDER_QUANTITY_SELECTOR_SECTION_TAG = "ProductBuilderQuantitySelectorSectionTag"
const val PRODUCT_BUILDER_NAVIGATION_BAR_SPACER_TAG = "ProductBuilderNavigationBarSpacer"
const val PRODUCT_BUILDER_LAZY_COLUMN_TAG = "ProductBuilderLazyColumnTag"

/**
 * True only when hasParts or hasPortions is exactly true. Null counts as false.
 */
private fun shouldAllowEditCheese(cheeseSection: CheeseSectionUIModel): Boolean {
    return (cheeseSection.hasParts == true || cheeseSection.hasPortions == true)
}

/**
 * Same rule as for cheese, applied to the sauce section's flags.
 */
private fun shouldAllowEditSauce(sauceSection: SauceSectionUIModel): Boolean {
    return (sauceSection.hasParts == true || sauceSection.hasPortions == true)
}

/**
 * Same rule, shared by all five topping-style sections.
 */
private fun shouldAllowEditToppings(toppingsSection: OptionsSectionUIModel): Boolean {
    return (toppingsSection.hasParts == true || toppingsSection.hasPortions == true)
}

/**
 * Builds the tabs in the order anchorNavigationTabs() returns them. Sections with no case here are
 * dropped by mapNotNull, so there can be fewer tabs than sections. Returns null rather than an
 * empty list when the model has no tabs.
 */
@Composable
private fun getAnchorNavigationTabItems(model: ProductBuilderUIModel): List<AnchorItem>? {

    // anchorNavigationTabs() is called twice: once for this check and once for the mapping.
    if (model.anchorNavigationTabs().isEmpty()) {
        return null
    }

    return model.anchorNavigationTabs().mapNotNull { section ->
        when (section) {
            // Quantity and size share one icon, and their titles come from CMS keys rather than
            // from section data.
            ProductBuilderSection.QUANTITY -> {
                AnchorItem(
                    title = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_QUANTITY_ANCHOR_TITLE),
                    image = R.drawable.dom_ic_anchor_byop_quantity_size_new
                )
            }

            ProductBuilderSection.SIZE -> {
                AnchorItem(
                    title = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_SIZE_ANCHOR_TITLE),
                    image = R.drawable.dom_ic_anchor_byop_quantity_size_new
                )
            }

            // A null section gives a blank title, and the tab is still kept.
            ProductBuilderSection.BASE -> {
                AnchorItem(
                    title = model.baseSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_base_new
                )
            }

            ProductBuilderSection.CRUST_SEASONING -> {
                AnchorItem(
                    title = model.crustSeasoningSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_crust_seasoning_new
                )
            }

            ProductBuilderSection.SAUCE -> {
                AnchorItem(
                    title = model.sauceSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_sauce_new
                )
            }

            // The cheese tab title is the label of the first available cheese, not a section
            // title.
            ProductBuilderSection.CHEESE -> {
                AnchorItem(
                    title = model.cheeseSection?.availableCheeses?.firstOrNull()?.label ?: "",
                    image = R.drawable.dom_ic_anchor_byop_cheese_new
                )
            }

            ProductBuilderSection.MEAT -> {
                AnchorItem(
                    title = model.meatsSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_meats_new
                )
            }

            ProductBuilderSection.VEGEMORE -> {
                AnchorItem(
                    title = model.veggiesSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_veggie_new
                )
            }

            ProductBuilderSection.ADDONCHEESES -> {
                AnchorItem(
                    title = model.addOnCheesesSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_specialty_cheese_new
                )
            }

            // Toppings reuses the meats icon, and included reuses the specialty-cheese icon.
            ProductBuilderSection.TOPPINGS -> {
                AnchorItem(
                    title = model.toppingsSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_meats_new
                )
            }

            ProductBuilderSection.INCLUDED -> {
                AnchorItem(
                    title = model.includedSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_specialty_cheese_new
                )
            }

            ProductBuilderSection.SIDES -> {
                AnchorItem(
                    title = model.sidesOptionsSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_dip_new
                )
            }

            // Menu options reuse the base icon.
            ProductBuilderSection.MENU_OPTIONS -> {
                AnchorItem(
                    title = model.menuOptionsSection?.title ?: "",
                    image = R.drawable.dom_ic_anchor_byop_base_new
                )
            }

            else -> null
        }
    }
}

/**
 * Sends OnBottomSheetInteraction only when the response has a message. When the isDipCupPSCEnabled
 * flag is set, the tag is the message, a space and the single-product upsell postfix tag.
 * Otherwise it is the fixed CheeseItUp tag.
 */
private fun onBottomSheetInteraction(upsellState: UpsellOptionsState.Success, onProductBuilderEvent: (ProductBuilderEvent) -> Unit) {
    val response = upsellState.upsellResponse
    val title = response?.message
    title?.let {
        val tag = if (upsellState.upsellResponse.isDipCupPSCEnabled) {
            "$title ${BottomSheetTags.SingleProductUpsellPostfix.tag}"
        } else {
            BottomSheetTags.CheeseItUp.tag
        }
        // The sheet is always reported as visible. This function never reports it as hidden.
        onProductBuilderEvent.invoke(ProductBuilderEvent.OnBottomSheetInteraction(bottomSheetName = tag, isBottomSheetVisible = true))
    }
}
