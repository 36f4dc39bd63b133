/*
 * Renders the deal details screen in Compose and turns view-model state into events and
 * navigation. DealDetailsView collects the view-model flows and fetches the deal once. It reacts
 * to one-shot action states and to full-screen responses, then hands rendering to
 * DealDetailsContent plus the notification, product upsell and waterfall upsell layers.
 * DealDetailsContent draws the header, the slot summary and the add button for a Success state,
 * and a shimmer for Loading. Slot taps, edits and the button turn UI models into a FullScreenState
 * through the mapDealSlotAction functions and open it on the shared FullScreenDelegate, whose
 * response later returns to DealDetailsView to refresh the deal.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.dompiecraftdsm.components.toast.ToastData

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domcommons.domain.models.deal.DealSlotSection
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection.DealDetailsDealSummarySection
import com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection.DealDetailsDealSummarySectionAction
import com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection.DealDetailsDealSummarySectionData
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSection
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionData
import com.bralenor.domdeals.presentation.components.dealDetails.productUpsellSection.ProductUpsellSection
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySelectedProduct
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySelectedProductSide
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySlot
import com.bralenor.domdeals.presentation.state.DealDetailsActionState
import com.bralenor.domdeals.presentation.state.DealDetailsContentState
import com.bralenor.domdeals.presentation.uiModel.DealActionUIEnum
import com.bralenor.domdeals.presentation.uiModel.DealDetailsUIModel
import com.bralenor.domdeals.presentation.uiModel.DealSlotMapperData
import com.bralenor.domdeals.presentation.uiModel.DealSlotsUIModel
import com.bralenor.domdeals.presentation.uiModel.SelectedDealProductUIModel
import com.bralenor.domdeals.presentation.uiModel.SideUIModel
import com.bralenor.domdeals.presentation.uiModel.isAddDealToCart
import com.bralenor.domdeals.presentation.viewAction.DealDetailsAction
import com.bralenor.domdeals.presentation.viewData.DealDetailsData
import com.bralenor.domdeals.presentation.viewData.DealSummaryParams
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModels
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryNavigation
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * A Root View for `DealDetails` module
 *
 * @param data The data required to display view and perform actions
 * @param action View's local action.
 * @param viewModels The set of view models required by this view
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun DealDetailsView(
    data: DealDetailsData,
    action: DealDetailsAction,
    viewModels: DealDetailsViewModels,
) {
    // Each flow is collected as Compose state, so any emission recomposes this function and runs
    // the action-state handling below again.
    val contentState by viewModels.dealDetailsViewModel.contentState.collectAsState()
    val notificationState by viewModels.dealDetailsViewModel.notificationState.collectAsState()
    val productUpsellState by viewModels.dealDetailsViewModel.productUpsellState.collectAsState()
    val actionState by viewModels.dealDetailsViewModel.actionState.collectAsState()
    // Response from the shared full-screen flow; it stays null until an opened flow reports back,
    // and the effect below resets it once it has been handled.
    val responseState by viewModels.fullScreenDelegate.responseState.collectAsState()
    responseState?.callbackMessage
    // Key of the disposable effect below; a new owner disposes the old effect, running its
    // cleanup, before a new one starts.
    val lifecycleOwner = LocalLifecycleOwner.current

    // These flags and the loading slot index are only passed down to the content or, for the two
    // cart navigation flags, used when DealAdded is handled.
    val dealFulfillmentFlagEnabled by viewModels.dealDetailsViewModel.dealFulfillmentFlagEnabled.collectAsState()
    val isAddMoreItemsToDealEnabled by viewModels.dealDetailsViewModel.isAddMoreItemsToDealEnabled.collectAsState()
    val shouldShowPriceRibbon by viewModels.dealDetailsViewModel.shouldShowPriceRibbon.collectAsState()
    val minSpendDealProgressEnabled by viewModels.dealDetailsViewModel.minSpendDealProgressEnabled.collectAsState()
    val loadingSlotIndex by viewModels.dealDetailsViewModel.loadingSlotIndex.collectAsState()
    val upsellDealSlotEnabled by viewModels.dealDetailsViewModel.upsellDealSlotEnabled.collectAsState()
    val upsellDealPendingSlotEnabled by viewModels.dealDetailsViewModel.upsellDealPendingSlotEnabled.collectAsState()
    val isDealsCompletionNavigateToCartFlagEnabled by viewModels.dealDetailsViewModel.dealsCompletionNavigateToCartFlagEnabled.collectAsState()
    val isCartNavBarFlagEnabled by viewModels.dealDetailsViewModel.cartNavBarFlagEnabled.collectAsState()
    val waterfallUpsellState by viewModels.dealDetailsViewModel.waterfallUpsellState.collectAsState()
    // Single route for every event from this screen and its children to the deal details view
    // model; children get this lambda rather than the view model.
    val onDealDetailsEvent = { event: DealDetailsEvent ->
        viewModels.dealDetailsViewModel.dispatch(event)
    }
    // Resolved during composition because the onDispose callback below runs outside composition
    // and needs the text ready.
    val addedToYourCartCMSString = cmsString(DOMCMSEnumKeys.DEAL_ADDED_TO_YOUR_CART)
    // Keyed on Unit, so the deal is fetched once when this view enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onDealDetailsEvent(DealDetailsEvent.FetchDealDetails(data.dealCode, data.deal))
    }
    DisposableEffect(lifecycleOwner) {
        onDispose {
            // If the screen goes away while the add button still shows loading, the caller still
            // receives the added-to-cart toast.
            if (contentState.asSuccess()?.contentUiModel?.isButtonLoading == true) {
                action.onDealAdded(ToastData(addedToYourCartCMSString))
            }
            // State is cleared only after the toast check, which needs the loaded content.
            onDealDetailsEvent(DealDetailsEvent.ClearState)
        }
    }
    // Runs each time the response value changes; a null response does nothing because of the let.
    LaunchedEffect(responseState) {
        responseState?.let { response ->
            onDealDetailsEvent(DealDetailsEvent.ClearLoadingSlotIndex)
            // Only a non-blank callback message triggers a refresh, and the message is sent with
            // the deal code; a null, empty or blank message just closes out the response.
            if (!response.callbackMessage.isNullOrBlank()) {
                onDealDetailsEvent(
                    DealDetailsEvent.RefreshDealDetails(data.dealCode, response.callbackMessage),
                )
            }
            // Both resets are dispatched after the refresh decision, so a response is acted on
            // before it is cleared.
            viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
            viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ClearResponse)
        }
    }

    // Handles one-shot action states during composition; each branch asks the view model to clear
    // or reset the state so a later recomposition does not repeat the navigation.
    when (val actionStateValue = actionState) {
        is DealDetailsActionState.DealAdded -> {
            onDealDetailsEvent(DealDetailsEvent.ClearActionState)
            // Closes any open full-screen flow without asking it to fetch new data.
            viewModels.fullScreenDelegate.dispatch(
                FullScreenEvent.CloseFullScreenFlow(false, shouldFetchNewData = false),
            )
            // Worked case: opened from the bottom nav with only the cart nav bar flag on gives
            // true, so the waterfall upsell is shown and onDealAdded waits for navigateToCart;
            // when not opened from the bottom nav the result is false whatever the flags, and
            // onDealAdded(null) runs at once.
            val isRedirectionRequired =
                (data.isFromBottomNav && (isDealsCompletionNavigateToCartFlagEnabled
                        || isCartNavBarFlagEnabled))
            if (isRedirectionRequired) {
                onDealDetailsEvent(DealDetailsEvent.ShowWaterfall)
            } else {
                action.onDealAdded(null)
            }
        }

        is DealDetailsActionState.BackState -> {
            // Back clears the whole screen state, not only the action state, before the caller
            // navigates away.
            onDealDetailsEvent(DealDetailsEvent.ClearState)
            action.onBack()
        }

        is DealDetailsActionState.NavigateToLoyalty -> {
            onDealDetailsEvent(DealDetailsEvent.ClearActionState)
            // A null deal code is passed on as an empty string.
            action.onNavigateToLoyalty(actionStateValue.dealCode.orEmpty())
        }

        is DealDetailsActionState.AutoRedirect -> {
            // Opens the flow named by the redirect data, then clears the action state.
            onAutoRedirection(
                actionStateValue,
                viewModels.fullScreenDelegate,
                onDealDetailsEvent,
                LocalContext.current,
            )
        }
        else -> Unit
    }

    // Null unless the content is Success; forwarded as minimumCustomerAmount together with the
    // min-spend progress flag.
    val maxProgress = contentState.asSuccess()?.contentUiModel?.minimumCustomerAmount
    // Draws only for Success and Loading; the notification and upsell layers below are composed
    // whatever the content state is.
    DealDetailsContent(
        contentState = contentState,
        dealDetailsAction = action,
        fullScreenDelegate = viewModels.fullScreenDelegate,
        onDealDetailsEvent = onDealDetailsEvent,
        loadingIndex = loadingSlotIndex,
        isUpsellEnabled = upsellDealSlotEnabled,
        isUpsellPendingSlotEnabled = upsellDealPendingSlotEnabled,
        isDealFulfillment = dealFulfillmentFlagEnabled,
        isAddMoreItemsToDealEnabled = isAddMoreItemsToDealEnabled,
        showPriceRibbon = shouldShowPriceRibbon,
        minimumCustomerAmount = maxProgress,
        minSpendDealProgressEnabled = minSpendDealProgressEnabled,
    )
    // Notifications from the view model go out through the shared toast queue handler.
    DealDetailsViewNotification(
        notificationState = notificationState,
        toastQueueHandler = viewModels.toastQueueHandler,
        onDealDetailsEvent = onDealDetailsEvent,
    )
    // Before the content has loaded, the deal code comes from the navigation data instead of the
    // loaded model.
    ProductUpsellSection(
        state = productUpsellState,
        dealCode = contentState.asSuccess()?.contentUiModel?.code ?: data.dealCode,
        onDealDetailsEvent = onDealDetailsEvent,
    )

    // Shared exit for every waterfall outcome: reports the deal as added with no toast data, then
    // hides the waterfall.
    val navigateToCart = {
        action.onDealAdded(null)
        onDealDetailsEvent(DealDetailsEvent.HideWaterfall)
    }

    // Every outcome ends in navigateToCart; adding a product first shows a success toast with its
    // name, an error first shows an error toast, and dismissal shows neither.
    WaterfallUpsellHandler(
        viewModel = viewModels.waterfallUpsellViewModel,
        waterfallUpsellState = waterfallUpsellState,
        onProductAdded = { productName: String ->
            viewModels.toastQueueHandler.showWaterfallUpsellSuccessToast(productName)
            navigateToCart()
        },
        onDismiss = {
            navigateToCart()
        },
        onError = {
            viewModels.toastQueueHandler.showWaterfallUpsellErrorToast()
            navigateToCart()
        },
    )
}

/**
 * Draws the loaded deal: a collapsing top bar with a back link, then a scrolling column with the
 * header, the slot summary, the add or continue button and a bottom spacer. Loading shows a
 * shimmer and any other state draws nothing. Events go out through onDealDetailsEvent, navigation
 * through dealDetailsAction, and slot flows through fullScreenDelegate. The opt-in covers the
 * Material 3 top app bar scroll behavior.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
internal fun DealDetailsContent(
    contentState: DealDetailsContentState,
    dealDetailsAction: DealDetailsAction,
    fullScreenDelegate: FullScreenDelegate,
    onDealDetailsEvent: (DealDetailsEvent) -> Unit,
    loadingIndex: Int? = null,
    isUpsellEnabled: Boolean = false,
    isUpsellPendingSlotEnabled: Boolean = false,
    isDealFulfillment: Boolean = false,
    isAddMoreItemsToDealEnabled: Boolean,
    showPriceRibbon: Boolean = false,
    minimumCustomerAmount: Double? = null,
    minSpendDealProgressEnabled: Boolean = false,
) {
    // The exitUntilCollapsed behavior is wired into the Scaffold through nestedScroll, so
    // scrolling the column collapses the top bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val focusRequester = remember { FocusRequester() }
    // Read here for the button's click lambda, which runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    when (contentState) {
        is DealDetailsContentState.Success -> {
            // Both effects are keyed on Unit inside the Success branch, so each runs once when the
            // content first becomes Success, not on every recomposition.
            LaunchedEffect(Unit) {
                onDealDetailsEvent(DealDetailsEvent.OnSuccessfullyLoadDetails)
            }
            LaunchedEffect(Unit) {
                focusRequester.requestFocusDelayed()
            }
            // Names such as dealName, price, slots, code and isButtonLoading below resolve against
            // the loaded DealDetailsUIModel.
            with(contentState.contentUiModel) {
                Scaffold(
                    modifier = Modifier
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                        .testTag(DEAL_DETAILS_VIEW_CONTENT_TAG),
                    topBar = {
                        Column {
                            TopSummaryNavigation(
                                scrollBehavior,
                                titleText = "",
                                backText = cmsString(DOMCMSEnumKeys.DEALS).uppercase(),
                                onBackEvent = dealDetailsAction.onBack,
                            )
                        }
                    },
                ) { paddingValues: PaddingValues ->
                    Column(
                        modifier = Modifier
                            .background(
                                color = DomColor.backgroundPrimary,
                                shape = RectangleShape,
                            )
                            .verticalScroll(rememberScrollState())
                            .padding(paddingValues),
                    ) {
                        // A missing price leaves the ribbon fields empty, and the quantifier is
                        // lowercased with Locale.ROOT so the result does not depend on the device
                        // language.
                        DealDetailsHeaderSection(
                            data = DealDetailsHeaderSectionData(
                                dealName = dealName,
                                dealDescription = description,
                                priceRibbonData = PriceRibbonData(
                                    symbol = price?.symbol.orEmpty(),
                                    dollar = price?.dollars.orEmpty(),
                                    cents = price?.cents.orEmpty(),
                                    label = price?.label.orEmpty(),
                                    quantity = price?.quantifier?.lowercase(Locale.ROOT),
                                ),
                                shouldShowPriceRibbon = showPriceRibbon,
                                legalCopy = legalCopy,
                                termsAndConditions = termsAndConditions,
                                isNational = national,
                                deliveryFeeNotice = deliveryFeeNotice,
                            ),
                        )
                        HorizontalDivider(
                            color = DomColor.coolGray200,
                        )
                        // Maps the domain action to the UI enum by name; valueOf throws
                        // IllegalArgumentException when no UI constant has that name. The type
                        // decides both the summary's add-to-cart mode and what the button does.
                        val type = DealActionUIEnum.valueOf(action.name)

                        // Pending upsell slots follow isUpsellPendingSlotEnabled, while
                        // isUpsellEnabled goes to the section separately. A slot index reported by
                        // the section is stored through SetLoadingSlotIndex and cleared when the
                        // full-screen response arrives in DealDetailsView.
                        DealDetailsDealSummarySection(
                            data = DealDetailsDealSummarySectionData(
                                slotDescription,
                                slots.toDealSummarySlot(
                                    params = DealSummaryParams(
                                        fullScreenDelegate = fullScreenDelegate,
                                        dealCode = code,
                                        virtualCode = virtualCode,
                                        dealName = dealName,
                                        dealPriceLabel = price?.label,
                                        disclaimerIcons = disclaimerIcons,
                                        context = LocalContext.current,
                                        onRemoveItem = { id, name ->
                                            val message = stringFromCMS(
                                                DOMCMSEnumKeys.PRODUCT_WAS_REMOVED, name,
                                            )
                                            onDealDetailsEvent(
                                                DealDetailsEvent.RemoveItemFromDeal(
                                                    productInstanceId = id,
                                                    message = message,
                                                ),
                                            )
                                        },
                                        onDealDetailsEvent = onDealDetailsEvent,
                                    ),
                                    dealProgress = slotProgress,
                                    categoryDisclaimer = categoryDisclaimer,
                                    isUpsellEnabled = isUpsellPendingSlotEnabled,
                                    onUpsellQuickAdd = dealDetailsAction.onUpsellQuickAddClicked,
                                    onUpsellDealPendingSlotClicked = dealDetailsAction.onAddPendingDealUpsell,
                                ),
                                isUpsellEnabled,
                                loadingIndex,
                                type.isAddDealToCart(),
                                isDealFulfillment,
                                isAddMoreItemsToDealEnabled,
                                minimumCustomerAmount,
                                minSpendDealProgressEnabled,
                            ),
                            action = DealDetailsDealSummarySectionAction { index: Int ->
                                onDealDetailsEvent(DealDetailsEvent.SetLoadingSlotIndex(index))
                            },
                        )
                        // While isButtonLoading is true the label switches to the CMS
                        // adding-to-cart text and the button shows its loading state.
                        AddButtonCTA(
                            modifier = Modifier.padding(
                                start = DomSize.Medium,
                                top = DomSize.Medium,
                                end = DomSize.Medium,
                                bottom = DomSize.XXLarge,
                            ),
                            isLoading = isButtonLoading,
                            actionString = getButtonCTATitle(
                                buttonLabel = buttonLabel,
                                isButtonLoading = isButtonLoading,
                            ),
                            action = AddButtonCTAAction(
                                onClick = {
                                    if (type.isAddDealToCart()) {
                                        // Add-to-cart deals go straight to the view model with the
                                        // deal code and the product upsell code.
                                        onDealDetailsEvent(
                                            DealDetailsEvent.AddDealToCart(
                                                code, productUpsellCode,
                                            ),
                                        )
                                    } else {
                                        // Any other deal action opens a full-screen menu flow
                                        // built from the deal itself; this@with selects the
                                        // DealDetailsUIModel receiver for the extension.
                                        fullScreenDelegate.open(
                                            this@with.mapDealSlotAction(
                                                type,
                                                context,
                                            ),
                                        )
                                    }
                                },
                            ),
                        )
                        // Bottom padding equal to the navigation bar height gives the scroll
                        // content extra space after the button, at the end of the column.
                        Spacer(
                            Modifier
                                .padding(
                                    bottom = DpzConstants
                                        .NAVIGATION_BAR_HEIGHT,
                                )
                                .testTag(
                                    DEAL_DETAILS_NAVIGATION_BAR_SPACER_TAG,
                                ),
                        )
                    }
                }
            }
        }

        is DealDetailsContentState.Loading -> {
            DealDetailsShimmer()
        }

        else -> Unit
    }
}

/**
 * Preview with three build-your-deal slots, the first holding a selected product, and an
 * ADD_DEAL_TO_CART deal action; every callback does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@SuppressLint("ViewModelConstructorInComposable")
@Composable
private fun DealDetailsContentPreview() {
    val dealSlotSection = DealSlotSection.BUILD_YOUR_DEAL
    val slotAction = DealSlotAction.PDP
    val slots = listOf(
        DealSlotsUIModel(
            "slot1", slotAction, "actionId1", null, "Adding slot 1", false, true, true, "",
            SelectedDealProductUIModel(
                "productCode1", "id1", 1, "name1", "product 1 description", null, null, null,
            ),
            dealSlotSection,
        ),
        DealSlotsUIModel(
            "slot2", slotAction, "actionId2", null, "Adding slot 2", false, true, true, "", null,
            dealSlotSection,
        ),
        DealSlotsUIModel(
            "slot3", slotAction, "actionId3", null, "Adding slot more", true, true, true, "", null,
            dealSlotSection,
        ),
    )
    val contentUiModel = DealDetailsUIModel(
        "2222", null, null, null, DealAction.ADD_DEAL_TO_CART, "", "", "", null,
        null, null, null, null, false, null, true, "", "Slot", null, slots, false, null, null,
        emptyList(),
    )
    DealDetailsContent(
        contentState = DealDetailsContentState.Success(contentUiModel),
        dealDetailsAction = DealDetailsAction(
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            { _, _, _ -> },
        ),
        fullScreenDelegate = FullScreenDelegate(),
        onDealDetailsEvent = {},
        isDealFulfillment = false,
        isAddMoreItemsToDealEnabled = false,
    )
}

/**
 * Subtitle for full-screen flows: with a non-blank price label, the string resource is formatted
 * with the deal name and the label; otherwise only the deal name is used. For example, a blank
 * label with a null dealName gives an empty string.
 */
fun DealDetailsUIModel.getSubTitle(context: Context): String =
    if (!price?.label.isNullOrBlank()) {
        context.getString(R.string.dom_full_screen_subtitle_top_bar, dealName, price?.label)
    } else {
        dealName.orEmpty()
    }

/**
 * Builds the full-screen state for the deal's own action from the loaded model's fields. EDIT and
 * PDP both open the product builder, EDIT with the edit-item flow and an extra true argument, PDP
 * with the add-item flow. PRODUCT_LIST and CATEGORY_LIST open list screens, and the category list
 * also carries the category disclaimer. ADD_DEAL_TO_CART assigns no arguments and any other value
 * gets the default flow; arguments are set on FullScreenState.MENU itself and that value is
 * returned.
 */
fun DealDetailsUIModel.mapDealSlotAction(actionEnum: DealActionUIEnum, context: Context): FullScreenState {
    val state = FullScreenState.MENU
    when (actionEnum) {
        DealActionUIEnum.EDIT -> {
            state.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                FullScreenData(
                    slotProgress,
                    getSubTitle(context),
                    DealData(code, slotCode.orEmpty()),
                ),
                actionId.orEmpty(),
                actionLabel.orEmpty(),
                true,
                openBuilderForFlow = BuilderFlowEnum.FROM_DEAL_EDIT_ITEM,
            )
        }

        DealActionUIEnum.PRODUCT_LIST -> {
            state.fullScreenArgs = FullScreenArgs.MENUProductList(
                FullScreenData(
                    slotProgress,
                    getSubTitle(context),
                    DealData(code, slotCode.orEmpty()),
                ),
                categoryId = actionId.orEmpty(),
                categoryTitle = actionLabel.orEmpty(),
                isFromDealsView = true,
            )
        }

        DealActionUIEnum.CATEGORY_LIST -> {
            state.fullScreenArgs = FullScreenArgs.MENUCategoryList(
                FullScreenData(
                    slotProgress,
                    getSubTitle(context),
                    DealData(code, slotCode.orEmpty(), dealCategoryDisclaimer = categoryDisclaimer),
                ),
                isFromDealsView = true,
            )
        }

        DealActionUIEnum.PDP -> {
            state.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                FullScreenData(
                    slotProgress,
                    getSubTitle(context),
                    DealData(code, slotCode.orEmpty()),
                ),
                actionId.orEmpty(),
                actionLabel.orEmpty(),
                openBuilderForFlow = BuilderFlowEnum.FROM_DEAL_ADD_ITEM,
            )
        }

        DealActionUIEnum.ADD_DEAL_TO_CART -> Unit
        else -> state.fullScreenArgs = FullScreenArgs.DefaultFlow
    }
    return state
}

/**
 * Same subtitle rule as the DealDetailsUIModel version, read from the mapper data.
 */
private fun getSubTitle(slotMapperData: DealSlotMapperData, context: Context): String =
    if (!slotMapperData.dealPriceLabel.isNullOrBlank()) {
        context.getString(
            R.string.dom_full_screen_subtitle_top_bar,
            slotMapperData.dealName,
            slotMapperData.dealPriceLabel,
        )
    } else {
        slotMapperData.dealName.orEmpty()
    }

/**
 * Slot-level counterpart of the extension above, fed from DealSlotMapperData. Here DealData also
 * carries the virtual code, and the EDIT case also adds the product instance id. List screens take
 * categoryId and categoryTitle from the mapper data, and builders take categoryTitle as their
 * label. The cases for ADD_DEAL_TO_CART and other values match the extension.
 */
private fun mapDealSlotAction(slotMapperData: DealSlotMapperData, context: Context): FullScreenState {
    val state = FullScreenState.MENU
    when (slotMapperData.action) {
        DealActionUIEnum.EDIT -> {
            state.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                FullScreenData(
                    slotMapperData.dealSlotProgress,
                    getSubTitle(slotMapperData, context),
                    DealData(
                        slotMapperData.dealCode,
                        slotMapperData.slotCode,
                        slotMapperData.virtualCode,
                        slotMapperData.productInstanceId,
                    ),
                ),
                slotMapperData.actionID.orEmpty(),
                slotMapperData.categoryTitle,
                true,
                openBuilderForFlow = BuilderFlowEnum.FROM_DEAL_EDIT_ITEM,
            )
        }

        DealActionUIEnum.PRODUCT_LIST -> {
            state.fullScreenArgs = FullScreenArgs.MENUProductList(
                FullScreenData(
                    slotMapperData.dealSlotProgress,
                    getSubTitle(slotMapperData, context),
                    DealData(slotMapperData.dealCode, slotMapperData.slotCode, slotMapperData.virtualCode),
                ),
                categoryId = slotMapperData.categoryId,
                categoryTitle = slotMapperData.categoryTitle,
                isFromDealsView = true,
            )
        }

        DealActionUIEnum.CATEGORY_LIST -> {
            state.fullScreenArgs = FullScreenArgs.MENUCategoryList(
                FullScreenData(
                    slotMapperData.dealSlotProgress,
                    getSubTitle(slotMapperData, context),
                    DealData(
                        slotMapperData.dealCode,
                        slotMapperData.slotCode,
                        slotMapperData.virtualCode,
                        dealCategoryDisclaimer = slotMapperData.dealCategoryDisclaimer,
                    ),
                ),
                isFromDealsView = true,
            )
        }

        DealActionUIEnum.PDP -> {
            state.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                FullScreenData(
                    slotMapperData.dealSlotProgress,
                    getSubTitle(slotMapperData, context),
                    DealData(slotMapperData.dealCode, slotMapperData.slotCode, slotMapperData.virtualCode),
                ),
                slotMapperData.actionID.orEmpty(),
                slotMapperData.categoryTitle,
                openBuilderForFlow = BuilderFlowEnum.FROM_DEAL_ADD_ITEM,
            )
        }

        DealActionUIEnum.ADD_DEAL_TO_CART -> Unit
        else -> state.fullScreenArgs = FullScreenArgs.DefaultFlow
    }
    return state
}

/**
 * While loading, the fixed CMS adding-to-cart text replaces the deal's own button label.
 */
@Composable
private fun getButtonCTATitle(buttonLabel: String, isButtonLoading: Boolean): String =
    if (isButtonLoading) {
        cmsString(DOMCMSEnumKeys.ADDING_DEAL_TO_CART)
    } else {
        buttonLabel
    }

/**
 * Turns an AutoRedirect action state into a full-screen flow. The redirect's action id fills
 * actionID, categoryId and categoryTitle, and only the text label of the price label is kept.
 */
private fun onAutoRedirection(
    actionState: DealDetailsActionState.AutoRedirect,
    fullScreenDelegate: FullScreenDelegate,
    onDealDetailsEvent: (DealDetailsEvent) -> Unit,
    context: Context,
) {
    fullScreenDelegate.open(
        mapDealSlotAction(
            DealSlotMapperData(
                action = actionState.data.slotAction,
                actionID = actionState.data.actionId,
                categoryId = actionState.data.actionId.orEmpty(),
                categoryTitle = actionState.data.actionId.orEmpty(),
                slotCode = actionState.data.slotCode,
                dealCode = actionState.data.dealCode,
                virtualCode = actionState.data.virtualCode,
                dealSlotProgress = actionState.data.slotsProgress,
                dealCategoryDisclaimer = actionState.data.categoryDisclaimer,
                dealName = actionState.data.dealName,
                dealPriceLabel = actionState.data.priceLabel?.label,
            ),
            context,
        ),
    )
    // Cleared only after opening, so the redirect data has already been read.
    onDealDetailsEvent(DealDetailsEvent.ClearActionState)
}

/**
 * Maps each slot UI model to a DealSummarySlot for the summary section. Each slot gets its
 * selected product, if any, and a click handler chosen by slot action: quick-add slots call
 * onUpsellQuickAdd, pending upsell slots depend on isUpsellEnabled, and every other action opens a
 * full-screen flow through the slot-level mapDealSlotAction.
 */
@Composable
private fun List<DealSlotsUIModel>.toDealSummarySlot(
    params: DealSummaryParams,
    dealProgress: String,
    categoryDisclaimer: String? = null,
    isUpsellEnabled: Boolean,
    onUpsellQuickAdd: (actionId: String, slotCode: String) -> Unit,
    onUpsellDealPendingSlotClicked: (dealCode: String, slotCode: String, addedUpsellCta: String) -> Unit,
): List<DealSummarySlot> = map {
    // A new DealSummaryParams with the same fields as params is built for each slot's selected
    // product.
    DealSummarySlot(
        callout = it.callout,
        disabled = it.disabled,
        dealSlotSection = it.dealSlotSection,
        selectedProduct = toDealSummarySelectedProduct(
            selectedProduct = it.selectedProduct,
            params = DealSummaryParams(
                fullScreenDelegate = params.fullScreenDelegate,
                dealCode = params.dealCode,
                virtualCode = params.virtualCode,
                dealName = params.dealName,
                dealPriceLabel = params.dealPriceLabel,
                disclaimerIcons = params.disclaimerIcons,
                context = params.context,
                onRemoveItem = params.onRemoveItem,
                onDealDetailsEvent = params.onDealDetailsEvent,
            ),
            slot = it,
        ),
        type = it.action,
        imagePath = it.upsellDealImage,
        onClick = {
            when (it.action) {
                // Quick add passes the slot's action id, empty when null, and the slot code.
                DealSlotAction.UPSELL_QUICK_ADD -> {
                    onUpsellQuickAdd(
                        it.actionId.orEmpty(),
                        it.code,
                    )
                }

                DealSlotAction.UPSELL_PENDING_SLOT -> {
                    // With the flag on, the pending callback gets the deal code, the slot code and
                    // the CMS you-added text built from the slot callout, empty when null; with it
                    // off the slot behaves like a quick add.
                    if (isUpsellEnabled) {
                        onUpsellDealPendingSlotClicked(
                            params.dealCode,
                            it.code,
                            DOMCMSStrings.getValue(
                                DOMCMSEnumKeys.YOU_ADDED_UPSELL_TO_YOUR_DEAL
                                    .key, it.callout.orEmpty(),
                            ),
                        )
                    } else {
                        onUpsellQuickAdd(
                            it.actionId.orEmpty(),
                            it.code,
                        )
                    }
                }

                else -> {
                    // Other actions are converted to the UI enum by name, which throws if no UI
                    // constant matches; the two upsell actions are matched above and never reach
                    // this conversion. Action id, label, slot code, the shared params and the deal
                    // progress are passed by position.
                    params.fullScreenDelegate.open(
                        mapDealSlotAction(
                            DealSlotMapperData(
                                DealActionUIEnum.valueOf(it.action.name),
                                it.actionId.orEmpty(),
                                it.actionId.orEmpty(),
                                it.actionLabel.orEmpty(),
                                it.code,
                                params.dealCode,
                                params.virtualCode,
                                dealProgress,
                                categoryDisclaimer,
                                params.dealName,
                                params.dealPriceLabel,
                            ),
                            params.context,
                        ),
                    )
                }
            }
        },
    )
}

/**
 * Returns null when the slot has no selected product; otherwise the card shows the product with
 * the slot's edit and remove permissions and the deal's disclaimer icons with nulls filtered out.
 */
@Composable
private fun toDealSummarySelectedProduct(
    selectedProduct: SelectedDealProductUIModel?,
    params: DealSummaryParams,
    slot: DealSlotsUIModel,
): DealSummarySelectedProduct? {
    if (selectedProduct == null) {
        return null
    }
    // Used as the progress text of the edit flow in place of the deal's slot progress.
    val editingItemCMSString = cmsString(DOMCMSEnumKeys.EDITING_ITEM)
    return with(selectedProduct) {
        // Editing always opens the EDIT builder flow, with the selected product's id as the
        // instance id; removing hands id and name, as empty strings when null, to onRemoveItem,
        // which the caller turns into a RemoveItemFromDeal event with a CMS message.
        DealSummarySelectedProduct(
            name = name,
            description = description,
            image = image,
            tileType = tileType,
            quantity = quantity,
            sides = sides?.toDealSummarySelectedProductSides(),
            canEdit = slot.canEdit,
            canRemove = slot.canRemove,
            disclaimerIcons = params.disclaimerIcons?.filterNotNull(),
            onEditClick = {
                params.fullScreenDelegate.open(
                    mapDealSlotAction(
                        DealSlotMapperData(
                            action = DealActionUIEnum.EDIT,
                            actionID = slot.actionId.orEmpty(),
                            categoryId = slot.actionId.orEmpty(),
                            categoryTitle = slot.actionLabel.orEmpty(),
                            slotCode = slot.code,
                            dealCode = params.dealCode,
                            virtualCode = params.virtualCode,
                            dealSlotProgress = editingItemCMSString,
                            dealName = params.dealName,
                            dealPriceLabel = params.dealPriceLabel,
                            productInstanceId = slot.selectedProduct?.id,
                        ),
                        params.context,
                    ),
                )
            },
            onRemoveClick = {
                params.onRemoveItem(id.orEmpty(), name.orEmpty())
            },
        )
    }
}

/**
 * Copies each side's name, quantity and disclaimer icons, the icons passed by position.
 */
@Composable
private fun List<SideUIModel>.toDealSummarySelectedProductSides(): List<DealSummarySelectedProductSide> =
    map { side ->
        DealSummarySelectedProductSide(
            name = side.name,
            quantity = side.quantity,
            side.disclaimerIcons,
        )
    }

private const val EXTRA_DELAY = 1500L
/**
 * Test tag on the bottom spacer, public so UI tests can find the node.
 */
const val DEAL_DETAILS_NAVIGATION_BAR_SPACER_TAG = "DealDetailsNavigationBarSpacer"

/**
 * Test tag on the Scaffold of the loaded content, public so UI tests can find the node.
 */
const val DEAL_DETAILS_VIEW_CONTENT_TAG = "DealDetailsViewContentTag"
