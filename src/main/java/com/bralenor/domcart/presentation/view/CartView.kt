/*
 * Renders the cart screen in Jetpack Compose from the flows of CartViewModel and sends user
 * actions back to it. CartView collects the state flows and registers lifecycle and one-shot
 * effects. It then shows one of three things: a failure view, a loading shimmer or the scrolling
 * cart content. Dialogs and the waterfall upsell are layered over whichever of these is shown.
 * Navigation goes in two steps: callbacks pass an IntentNavigation to viewModel.cartActions, and
 * CartView reacts to CartNavigationEvent values from viewModel.cartNavigationEvent by launching
 * the matching reset-and-navigate call. Toasts come from two sources, the view model's toastQueue
 * and the callback message of the full-screen delegate, and both are dispatched to the shared
 * ToastQueueHandler.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.R
import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.navigation.IntentNavigation
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.component.AddDealView
import com.bralenor.domcart.presentation.component.CartActionButtonsSection
import com.bralenor.domcart.presentation.component.CartUpsellDealComponent
import com.bralenor.domcart.presentation.component.CreateSummary
import com.bralenor.domcart.presentation.component.NotFulfilledDeal
import com.bralenor.domcart.presentation.component.Prop65WarningText
import com.bralenor.domcart.presentation.component.RemoveProductDialog
import com.bralenor.domcart.presentation.component.SaltWarningMessage
import com.bralenor.domcart.presentation.component.StoreInfoComponent
import com.bralenor.domcart.presentation.component.toAddItemsToDealModel
import com.bralenor.domcart.presentation.component.deals.CartDealConflictDialog
import com.bralenor.domcart.presentation.component.deals.CartDealConflictDialogAction
import com.bralenor.domcart.presentation.component.deals.CartDealConflictDialogData
import com.bralenor.domcart.presentation.component.stepupsell.StepUpsellSubtotalComponent
import com.bralenor.domcart.presentation.model.CartDealUpsellUIType
import com.bralenor.domcart.presentation.model.CartToastState
import com.bralenor.domcart.presentation.model.CartUpsellDealsData
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcart.presentation.state.utils.PresentationUtils
import com.bralenor.domcart.presentation.util.getRouteForAddMoreItems
import com.bralenor.domcart.presentation.view.bottomsheet.ConfirmLocationView
import com.bralenor.domcart.presentation.view.cartAlert.CartAlertMinimumDeliveryAmount
import com.bralenor.domcart.presentation.view.checkout.IncompleteOfferErrorDialog
import com.bralenor.domcart.presentation.view.loyalty.NonCriticalLoyaltyErrorDialog
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialog
import com.bralenor.domcart.presentation.viewModel.CartDealConflictUIState
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.models.cart.CartDealUpsell
import com.bralenor.domcommons.domain.models.cart.CartDealUpsellType
import com.bralenor.domcommons.extensions.LaunchedEffectApplicable
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.DisclaimerWarningMessage
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellView
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoAction
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTA
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAAction
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAData
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAState
import com.bralenor.dompiecraftdsm.components.failureView.FailureView
import com.bralenor.dompiecraftdsm.components.loadingview.LoadingView
import com.bralenor.dompiecraftdsm.components.savingsBanner.SavingsBanner
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Item keys for the cart LazyColumn. Each must differ from every other key in the list, including
 * the literal keys such as "order_summary" and the indexed disclaimer keys, because LazyColumn
 * does not accept duplicate keys.
 */
const val ADD_DEAL_CODE_VIEW_KEY = "add_deal_view"
const val ALLERGEN_DISCLOSURE_KEY = "allergen_disclosure"
const val BANNER_CART_CTA_TAG = "BannerCartCTATag"
const val BANNER_SPACER_KEY = "banner_spacer"
const val CART_ACTION_BUTTONS_KEY = "cart_action_buttons"
const val CART_UPSELL_DEAL_KEY = "cart_upsell_deal"
/**
 * Used as the test tag of both the content list and the loading list, so a test that finds this
 * tag cannot tell which state is on screen.
 */
const val CART_VIEW = "cartView"
/**
 * In milliseconds. It is passed to delay before the list scrolls to its last item.
 */
const val DELIVERY_AMOUNT_ALERT_SCAN_DELAY = 6000L
const val GO_TO_CHECKOUT_KEY = "go_to_checkout_key"
const val MINIMUM_DELIVERY_AMOUNT_KEY = "minimumAmount"
const val SAVINGS_BANNER_KEY = "savings_banner"
const val STEP_UPSELL_KEY = "step_upsell_subtotal"
const val TECH_TESTER_BANNER_KEY = "tech_tester_banner"

@Suppress("LongMethod")
@Composable
fun CartView(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
    fullScreenDelegate: FullScreenDelegate,
    confirmLocationViewModel: ConfirmLocationViewModel,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
    toastQueueHandler: ToastQueueHandler
) {
    // collectAsState keeps collecting while the screen is in the background. The waterfall state
    // and the navigation events use collectAsStateWithLifecycle, which stops collecting below
    // STARTED.
    val uiState by viewModel.uiState.collectAsState()
    val dealUIState by viewModel.dealUIState.collectAsState()
    val waterfallUpsellState by viewModel.waterfallUpsellState.collectAsStateWithLifecycle()
    val cartDealConflictState by viewModel.dealConflictUIState.collectAsState()
    // These initial values apply until the flows emit, so on the first frame the salt warning and
    // the minimum-amount alert are off and the disclaimer list is empty.
    val showSaltWarning by viewModel.showSaltWarning.collectAsState(initial = false)
    val disclaimerWarningsMessages by
        viewModel.disclaimerMessages.collectAsState(initial = listOf())
    val showMinimumDeliveryAmountAlert by
        viewModel.showMinimumDeliveryAmount.collectAsState(initial = false)

    val cartListState: LazyListState = rememberLazyListState()
    val focusRequester by remember { mutableStateOf(FocusRequester()) }
    val fullScreenState by fullScreenDelegate.responseState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val toastQueue by viewModel.toastQueue.collectAsState(initial = null)
    // The value is read directly rather than delegated, so the current event object itself becomes
    // the key of the navigation LaunchedEffect below.
    val cartNavEvents = viewModel.cartNavigationEvent.collectAsStateWithLifecycle().value

    // Called on every recomposition. The dispatch inside is guarded by a LaunchedEffect keyed on
    // the toast id, so recomposing does not queue the same toast twice.
    toastQueueHandler.HandleToastQueue(toastQueue)

    // Keyed on lifecycleOwner. If the owner changes, the old observer is removed in onDispose
    // before a new one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    viewModel.notifyStoreSendCartSourceEvent()
                }
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.onResume()
                }
                else -> {
                    // Do nothing for other lifecycle events
                }
            }
        }
        // A newly added observer is brought up to the owner's current state. If the screen is
        // already resumed, the observer at once receives ON_START and ON_RESUME, so both view
        // model calls run right after the first composition and again each time the screen returns
        // to the foreground.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // With the Unit key this runs once each time CartView enters composition. Promo code
    // validations are registered before the cart is fetched, and the feature flag checks follow
    // the fetch call.
    LaunchedEffect(Unit) {
        viewModel.setupPromoCodeValidations(PresentationUtils.promoCodeValidation())
        viewModel.fetchCart()
        viewModel.checkCartSavingsEnhancementsFlag()
        viewModel.checkAllergenDisclosureFlag()
        viewModel.checkTechTesterFeatureFlag()
    }

    LaunchedEffect(Unit) {
        if (showMinimumDeliveryAmountAlert) {
            delay(DELIVERY_AMOUNT_ALERT_SCAN_DELAY)
            // The last index is clamped so that an empty list does not yield -1. For example, 12
            // items give index 11, and 0 items give index 0.
            cartListState.animateScrollToItem(
                (cartListState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
            )
        }
    }

    // Runs again for each new fullScreenState value. When a callback message is present it is
    // queued as a plain toast, and only after that is the delegate told to reset its response.
    LaunchedEffect(fullScreenState) {
        fullScreenState?.callbackMessage?.let { message ->
            toastQueueHandler.dispatch(
                ToastQueueEvent.AddToastNotification(
                    ToastQueueSourceData(
                        toastData = ToastData(
                            text = message
                        )
                    )
                )
            )
            fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
        }
    }

    // A LaunchedEffect coroutine is cancelled when its key changes. Each branch therefore launches
    // in the remembered coroutineScope, so the reset-and-navigate work keeps running if
    // cartNavEvents changes again meanwhile and ends only when CartView leaves composition. Any
    // event type not listed does nothing.
    LaunchedEffect(cartNavEvents) {
        when (val event = cartNavEvents) {
            is CartNavigationEvent.ContinueToShopping -> {
                coroutineScope.launch {
                    resetAndNavigateToMenuStart(viewModel, actions)
                }
            }

            is CartNavigationEvent.GoToCheckout -> {
                coroutineScope.launch {
                    resetAndNavigateToCheckout(viewModel, actions, event)
                }
            }

            is CartNavigationEvent.NavigationToStoreInfo -> {
                coroutineScope.launch {
                    resetAndNavigateToStoreInfo(viewModel, actions)
                }
            }

            is CartNavigationEvent.NavigationToServiceMethod -> {
                coroutineScope.launch {
                    resetAndNavigateToServiceMethod(viewModel, actions)
                }
            }

            is CartNavigationEvent.NavigateToMenu -> {
                coroutineScope.launch {
                    resetAndNavigateToMenu(viewModel, actions)
                }
            }

            is CartNavigationEvent.NavigationToOrderSettings -> {
                coroutineScope.launch {
                    resetAndNavigateToOrderSettings(viewModel, actions, event)
                }
            }

            is CartNavigationEvent.NavigateToDeal -> {
                coroutineScope.launch {
                    resetAndNavigateToDeal(viewModel, actions, event)
                }
            }

            is CartNavigationEvent.NavigateToLoyalty -> {
                coroutineScope.launch {
                    resetAndNavigateToLoyalty(viewModel, actions)
                }
            }

            else -> {}
        }
    }

    // Composed whatever branch follows, so the listener cleanup in StartEventListeners runs only
    // when CartView itself leaves composition.
    StartEventListeners(viewModel)

    // The failure flag is checked first, so it wins when the shimmer flag is also set. The retry
    // button calls fetchCart again.
    if (uiState.showFailureView) {
        FailureView(onClick = { viewModel.fetchCart() })
    } else if (uiState.showWholeCartShimmer) {
        CartLoadingView()
    } else {
        CartContent(
            uiState,
            dealUIState,
            showSaltWarning,
            disclaimerWarningsMessages,
            viewModel,
            actions,
            fullScreenDelegate,
            cartListState,
            focusRequester
        )
    }

    // Placed after the content in composition order, so when shown it draws above the cart.
    when (waterfallUpsellState) {
        ViewWaterfallUpsellState.Hide -> {}

        ViewWaterfallUpsellState.Show -> {
            WaterfallUpsellView(
                viewModel = waterfallUpsellViewModel,
                action = WaterfallUpsellAction(
                    onProductAdded = { productName -> viewModel.onWaterfallProductAdded(productName) },
                    onDismiss = { viewModel.onWaterfallDismissed() },
                    onError = { viewModel.onWaterfallError() }
                ),
                isProductUpsell = false
            )
        }
    }

    // Complete first closes the dialog and then asks to navigate to the deal, using the promoCode
    // held by dealUIState at the time of this composition.
    NotFulfilledDeal(
        visible = dealUIState.showDealConflictDialog,
        onCompleteClicked = {
            // navigate to the conflicting deal
            viewModel.dismissShowDealConflictDialog()
            viewModel.cartActions(
                navigation = IntentNavigation.NavigationToDeal(dealUIState.promoCode)
            )
        },

        onCancelClicked = {
            // Dismiss the dialog
            viewModel.dismissShowDealConflictDialog()
        }
    )

    // Show remove item dialog
    RemoveItemDialog(
        state = uiState.removeItemDialog
    )

    // Dismissing shares dismissShowDealConflictDialog with NotFulfilledDeal. When productModel is
    // null the removal falls back through orEmpty and orZero, and its completion lambda does
    // nothing.
    RemoveProductDialog(
        state = dealUIState,
        dismiss = { viewModel.dismissShowDealConflictDialog() },
        callback = {
            viewModel.removeDealWithProduct(
                it,
                dealUIState.productModel?.id.orEmpty(),
                dealUIState.productModel?.quantity.orZero()
            ) {}
        }
    )

    // Show non-critical loyalty error dialog
    NonCriticalLoyaltyErrorDialog(
        enabled = uiState.shouldShowWarningLoyaltyCurrentlyUnavailable,
        dismiss = { viewModel.dismissShowWarningNonCriticalLoyaltyErrorDialog() },
        callback = { viewModel.resolveNonCriticalLoyaltyError(it) }
    )

    // Show incomplete offer error dialog
    IncompleteOfferErrorDialog(
        message = uiState.incompleteOfferErrorMessage,
        onClose = { viewModel.handleIncompleteOfferClose(it) },
        onBrowseMenu = { viewModel.handleIncompleteOfferBrowseMenu(it) },
        onRemoveDeal = { viewModel.handleIncompleteOfferRemoveDeal(it) },
        onDialogDisplayed = { viewModel.onIncompleteOfferDialogDisplayed(it) }
    )

    // ConfirmLocationView is used only while the order settings flag is off. The store info edit
    // button follows the same flag when it picks its destination.
    if (!uiState.isOrderSettingsFeatureFlagEnabled) {
        ConfirmLocationView(
            viewModel = confirmLocationViewModel,
            fullScreenDelegate = fullScreenDelegate
        )
    }

    // A null state draws nothing. ShowLoading covers the screen with a LoadingView, and any other
    // state draws nothing.
    cartDealConflictState?.let { state ->
        when (state) {
            is CartDealConflictUIState.ShowDealConflictDialog -> {
                CartDealConflictDialog(
                    data = CartDealConflictDialogData(
                        title = state.title,
                        message = state.message,
                        primaryAction = state.primaryAction,
                        secondaryAction = state.secondaryAction
                    ),
                    action = CartDealConflictDialogAction(
                        {
                            viewModel.onDealConflictDialogPrimaryAction()
                        },
                        {
                            viewModel.onDealConflictDialogSecondaryAction()
                        }
                    )
                )
            }

            is CartDealConflictUIState.ShowLoading -> {
                LoadingView(visible = true)
            }

            else -> {}
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun CartContent(
    cartUiState: CartUIState,
    dealUIState: DealUIState,
    showSaltWarning: Boolean,
    disclaimerWarningsMessages: List<String>?,
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
    fullScreenDelegate: FullScreenDelegate,
    cartListState: LazyListState,
    focusRequester: FocusRequester
) {
    // Keyed on the flag, so tracking fires each time it turns true. It also fires when CartContent
    // re-enters composition with the flag already true, for example after leaving the failure or
    // shimmer branch.
    LaunchedEffect(cartUiState.showMinimumDeliveryAlert) {
        if (cartUiState.showMinimumDeliveryAlert) {
            viewModel.trackMinimumAmountError()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Rows appear in the order of the item calls below. The first three rows always exist and
        // collapse through AnimatedVisibility, while the later rows are added or left out by if
        // checks, which changes the row count.
        LazyColumn(
            modifier = Modifier
                .background(DomColor.backgroundPrimary)
                .fillMaxSize()
                .testTag(CART_VIEW),
            state = cartListState,
            contentPadding = PaddingValues(vertical = DomSize.large)
        ) {
            // Step-Up Upsell
            item(key = STEP_UPSELL_KEY) {
                // The row stays in the list even when hidden, so the keys and positions of the
                // rows after it do not shift when the step upsell toggles.
                AnimatedVisibility(visible = cartUiState.showStepUpsell) {
                    StepUpsellSubtotalComponent(
                        subtotal = formatPrice(cartUiState.cart.orderCharges.subTotal),
                        showShimmer = cartUiState.isOrderSummaryLoading,
                        hasSavingsEnhancements = cartUiState.shouldShowSavingsEnhancements
                    )
                }
            }
            // checkout button at Top
            item(key = GO_TO_CHECKOUT_KEY) {
                // The banner's button shows a loading state while
                // shouldShowLoadingInCheckoutButton is true and sends the same GoToCheckout intent
                // as the checkout button in the action section.
                AnimatedVisibility(visible = cartUiState.showCheckoutBanner) {
                    Column {
                        Spacer(modifier = Modifier.padding(bottom = DomSize.medium))
                        BannerCTA(
                            modifier = Modifier
                                .padding(horizontal = DomSize.xLarge)
                                .testTag(BANNER_CART_CTA_TAG),
                            data = BannerCTAData(
                                icon = R.drawable.dom_ready_pay_icon,
                                description = DOMCMSEnumKeys.READY_TO_PAY.cmsString(),
                                ctaText = DOMCMSEnumKeys.GO_TO_CHECKOUT.cmsString(),
                                onClickLabel = DOMCMSEnumKeys.GO_TO_CHECKOUT.cmsString()
                            ),
                            state = BannerCTAState(
                                isLoading = cartUiState.shouldShowLoadingInCheckoutButton
                            ),
                            action = BannerCTAAction {
                                viewModel.cartActions(
                                    navigation = IntentNavigation.GoToCheckout
                                )
                            }
                        )
                    }
                }
            }

            // Adds space only when there is no whole-cart deal and the step upsell is visible. For
            // example, an empty wholeCartDeal with showStepUpsell true gives a DomSize.large gap,
            // and any whole-cart deal removes it.
            item(key = BANNER_SPACER_KEY) {
                AnimatedVisibility(
                    visible = cartUiState.cart.wholeCartDeal.isEmpty() &&
                        cartUiState.showStepUpsell
                ) {
                    Spacer(modifier = Modifier.height(DomSize.large))
                }
            }

            // whole Cart Deal
            createWholeCardDeal(
                cartUiState,
                viewModel,
                {
                    // The remove label is tracked before the deal is removed by its dealCode.
                    viewModel.trackButtonClicked(it.buttonRemoveText)
                    viewModel.removeDealFromCart(it.dealCode)
                }
            ) { data, dealAction ->
                viewModel.trackButtonClicked(data.buttonAddText)
                // Opens the add-more-items route in the full-screen delegate. CartView watches
                // that delegate's responseState to turn a callback message into a toast.
                fullScreenDelegate.open(
                    getRouteForAddMoreItems(dealAction, data.toAddItemsToDealModel())
                )
            }

            // Exactly one of the two product builders adds the product rows, depending on
            // isCartWithUpsell.
            if (cartUiState.isCartWithUpsell) {
                createCartProductsWithUpSell(cartUiState, viewModel, fullScreenDelegate)
            } else {
                createCartProductsWithoutUpSell(cartUiState, viewModel, fullScreenDelegate)
            }

            // Order summary
            if (cartUiState.showOrderSummary) {
                // CreateSummary is always passed isExpanded = true. Its top padding changes when
                // the savings enhancements are shown.
                item(key = "order_summary") {
                    CreateSummary(
                        orderSummary = cartUiState.cart.orderSummary,
                        isExpanded = true,
                        changePaddingTop = cartUiState.shouldShowSavingsEnhancements,
                        isLoading = cartUiState.isOrderSummaryLoading
                    )
                }
            }

            // Savings Banner
            if (cartUiState.shouldShowSavingsEnhancements) {
                item(key = SAVINGS_BANNER_KEY) {
                    SavingsBanner(
                        modifier = Modifier.padding(top = DomSize.regular),
                        amountSaved = formatPrice(cartUiState.cart.orderSummary.youSaved)
                    )
                }
            }

            // The banner takes no arguments, so its content does not depend on cart state.
            if (cartUiState.shouldShowTechTesterBanner) {
                item(key = TECH_TESTER_BANNER_KEY) {
                    TechTesterBannerView()
                }
            }

            // The disclosure row needs both the allergen link flag and showAllergenDescription.
            if (cartUiState.isAllergenLinkEnabled &&
                cartUiState.showAllergenDescription
            ) {
                item(key = ALLERGEN_DISCLOSURE_KEY) {
                    AllergenDisclosureTextView()
                }
            }

            item(key = ADD_DEAL_CODE_VIEW_KEY) {
                // A divider above the promo code input is drawn only when the cart is empty. The
                // input itself is always present.
                if (cartUiState.isCartEmpty) {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = DomSize.large)
                            .padding(top = DomSize.XXLarge, bottom = DomSize.large)
                    )
                }
                CreateAddDealComponent(dealUIState, viewModel)
            }

            // Store info appears only for a located user. Edit routes to order settings when that
            // flag is on, and to service method otherwise.
            if (cartUiState.isUserLocated) {
                item(key = "store_info_component") {
                    StoreInfoComponent(
                        state = cartUiState.storeInfoUIState,
                        action = StoreInfoAction(
                            onEditButtonClicked = {
                                viewModel.cartActions(
                                    navigation = if (cartUiState.isOrderSettingsFeatureFlagEnabled) {
                                        IntentNavigation.NavigationToOrderSettings
                                    } else {
                                        IntentNavigation.NavigationToServiceMethod
                                    }
                                )
                            },
                            navigateToStoreInfo = {
                                viewModel.cartActions(
                                    navigation = IntentNavigation.NavigationToStoreInfo
                                )
                            }
                        )
                    )
                }
            }

            if (cartUiState.showMinimumDeliveryAlert) {
                item(key = MINIMUM_DELIVERY_AMOUNT_KEY) {
                    // deliveryAmount is null when storeInfoUIState or its storeInfo is null. The
                    // button label is tracked before the menu navigation is requested.
                    CartAlertMinimumDeliveryAmount(
                        focusRequester,
                        deliveryAmount = cartUiState.storeInfoUIState?.storeInfo?.minimumDeliveryOrderAmount
                    ) { label ->
                        viewModel.trackButtonClicked(label)
                        viewModel.cartActions(
                            navigation = IntentNavigation.NavigationToMenu
                        )
                    }
                }
            }

            if (cartUiState.showStartOrderButton) {
                item(key = "start_order_button") {
                    // The button shows its updating state while a deal is being added, which links
                    // it to the promo code input's loading flag.
                    StartYouOrderButton(
                        isUpdating = dealUIState.addDealLoading,
                        isUserLocated = cartUiState.isUserLocated,
                        actions = actions,
                        delegate = fullScreenDelegate
                    )
                }
            }

            if (cartUiState.showCartActionButtons) {
                item(key = CART_ACTION_BUTTONS_KEY) {
                    CartActionButtonsSection(
                        uiState = cartUiState,
                        keepShoppingButtonClicked = { label ->
                            viewModel.trackButtonClicked(label)
                            viewModel.cartActions(
                                navigation = IntentNavigation.ContinueToShopping
                            )
                        },
                        checkoutButtonClicked = {
                            viewModel.cartActions(
                                navigation = IntentNavigation.GoToCheckout
                            )
                        }
                    )
                }
            }

            // salt warning
            if (showSaltWarning) {
                item(key = "salt_warning") {
                    SaltWarningMessage()
                }
            }

            // Disclaimer Component
            disclaimerWarningsMessages?.forEachIndexed { index, message ->
                item(key = "disclaimer_warning_$index") {
                    Column(
                        modifier = Modifier
                            .padding(DomSize.large)
                            .fillMaxWidth()
                    ) {
                        DisclaimerWarningMessage(message = message)
                    }
                }
            }

            // Show Prop 65 warning if available
            if (cartUiState.showProp65Warning) {
                item(key = "prop65_warning") {
                    val prop65WarningMessage = cartUiState.cart.prop65WarningMessage.orEmpty()
                    // The link callback is passed as a function reference to trackPropLink.
                    Prop65WarningText(prop65WarningMessage, viewModel::trackPropLink)
                }
            }
        }
    }
}

@Composable
private fun CartLoadingView() {
    // Shares the background, padding and CART_VIEW tag of the content list, but gets its own list
    // state, so the scroll position is not carried over to the content.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .background(DomColor.backgroundPrimary)
                .fillMaxSize()
                .testTag(CART_VIEW),
            contentPadding = PaddingValues(vertical = DomSize.large)
        ) {
            item {
                LoadingView(visible = true)
            }
        }
    }
}

@Composable
private fun StartEventListeners(viewModel: CartViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState by viewModel.uiState.collectAsState() // เก็บสถานะ

    // Only hold the delegate while a redirect is pending
    val dealRedirectDelegate by remember {
        derivedStateOf {
            val redirectData = uiState.dealRedirectDelegate
            if (redirectData.shouldRedirect) redirectData else null
        }
    }

    // Nothing is started here. This only calls stopEventListeners when the composable leaves
    // composition or the lifecycle owner changes.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            viewModel.stopEventListeners()
        }
    }

    // listen redirectData
    LaunchedEffectApplicable(dealRedirectDelegate) { redirectData ->
        if (redirectData?.shouldRedirect == true) {
            // Called before the navigation request. The deal code is taken from the captured
            // redirectData, not from the current state.
            viewModel.delegateUserToRedirect("", false)
            viewModel.cartActions(navigation = IntentNavigation.NavigationToDeal(redirectData.dealCode))
        }
    }
}

@Composable
private fun CreateAddDealComponent(
    dealUIState: DealUIState,
    cartViewModel: CartViewModel
) {
    // On each input change the code is stored first and asynchronous validation is triggered
    // second. Submit and the add-deal link go to their own view model calls.
    AddDealView(
        state = dealUIState,
        isLoading = dealUIState.addDealLoading,
        onInputChanged = { value ->
            cartViewModel.setPromoCode(value)
            cartViewModel.triggerPromoCodeAsyncValidation()
        },
        addDealLinkClicked = {
            cartViewModel.onAddDealLinkClicked()
        },
        onSubmit = {
            cartViewModel.onSubmitPromoCode()
        }
    )
}

/**
 * Adds a toast notification to the queue each time a [state] with a new id arrives.
 */
@Composable
private fun ToastQueueHandler.HandleToastQueue(state: CartToastState?) {
    state?.let {
        // If the state becomes null and then comes back with the same id, the effect re-enters
        // composition and the toast is dispatched again.
        LaunchedEffect(key1 = it.id) {
            dispatch(
                ToastQueueEvent.AddToastNotification(
                    toastQueueSourceData = ToastQueueSourceData(
                        toastData = ToastData(
                            text = it.text,
                            toastType = it.type,
                            showLeadIcon = true
                        )
                    )
                )
            )
        }
    }
}

/**
 * Puts every upsell deal in one lazy row under CART_UPSELL_DEAL_KEY, so all the deals and the
 * divider after them scroll and recompose as one item.
 */
fun LazyListScope.createCartUpsellDeal(
    cartUiState: CartUIState,
    viewModel: CartViewModel
) {
    item(key = CART_UPSELL_DEAL_KEY) {
        cartUiState.cart.cartUpsellDeals?.
        removeCartDealProductsIfAlreadyAddedInTheSession()?.forEach { cartUpsellDealItem ->
            CartUpsellDealComponent(
                modifier = Modifier
                    .padding(horizontal = DomSize.large)
                    .padding(bottom = DomSize.large),
                data = cartUpsellDealItem.toCartUpsellDealsData(),
                cartViewModel = viewModel
            )
        }

        // This check does not depend on the deals list. The divider can still be drawn when
        // cartUpsellDeals is null or filtered down to nothing.
        if (viewModel.isCartUpsellOrHasNonWholeCartDealOrRegularProducts()) {
            Divider(
                modifier = Modifier
                    .padding(horizontal = DomSize.large)
                    .padding(bottom = DomSize.large)
            )
        }
    }
}

/**
 * Returns null for a null list and otherwise a new list. PRODUCT entries are dropped only while
 * InstanceConfig.hideCartDealProduct is true. For example, a list of one deal and one product
 * gives only the deal when the flag is on, and both entries when it is off.
 */
private fun List<CartDealUpsell>?.removeCartDealProductsIfAlreadyAddedInTheSession(): List<CartDealUpsell>? {
    if (this == null) return null
    val items = mutableListOf<CartDealUpsell>()
    forEach { upsellElement ->
        if (!(InstanceConfig.hideCartDealProduct &&
                upsellElement.type == CartDealUpsellType.PRODUCT)) {
            items.add(upsellElement)
        }
    }

    return items
}

private fun CartDealUpsell.toCartUpsellDealsData(): CartUpsellDealsData {
    // Fields are copied one to one. The type is converted through its enum name string with
    // CartDealUpsellUIType.fromString.
    return CartUpsellDealsData(
        code = this.code,
        name = this.name,
        type = CartDealUpsellUIType.fromString(type.name),
        dealDescription = this.description,
        descriptionMd = this.descriptionMd,
        dealProductModels = this.productModels,
        ctaLabel = this.ctaLabel,
        image = this.image,
        style = this.style,
        quantityToAddProduct = this.quantityToAddProduct
    )
}
