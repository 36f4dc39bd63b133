/*
 * Renders a product listing screen in Compose: it collects many StateFlows from
 * ProductListViewModel, sends user input back as ProductEvent values through dispatch, and turns
 * one-shot action, notification and full-screen responses into calls on ProductListViewAction or
 * FullScreenDelegate. The category being shown lives in currentData, which starts as the data
 * argument and is replaced when a category is picked from the category section; the fetch block
 * keyed on categoryId then loads the new products. A non-blank dealCode or slotCode puts the
 * screen in deal mode, which shows a title row and hides the category section and the bottom
 * spacer. Several one-shot states are handled directly during composition, so each handler
 * dispatches a Clear or Reset event afterwards; without it the same navigation or fetch would run
 * again on every recomposition.
 */
package com.bralenor.domproduct.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.extensions.LaunchedEffectApplicable
import com.bralenor.domcommons.extensions.observeMenuPillsVisibility
import com.bralenor.domcommons.presentation.extension.getTitle
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction
import com.bralenor.domproduct.presentation.data.product.ProductListViewData
import com.bralenor.domproduct.presentation.data.product.ProductListViewState
import com.bralenor.domproduct.presentation.data.product.ProductsSectionData
import com.bralenor.domproduct.presentation.sections.common.checkoutCTASection
import com.bralenor.domproduct.presentation.sections.locationItemSection
import com.bralenor.domproduct.presentation.sections.product.ProductListViewNotification
import com.bralenor.domproduct.presentation.sections.product.productListCategorySection
import com.bralenor.domproduct.presentation.sections.product.productListDisclaimerMessageSection
import com.bralenor.domproduct.presentation.sections.product.productListSection
import com.bralenor.domproduct.presentation.states.CartState
import com.bralenor.domproduct.presentation.states.CategoryListState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.product.ProductActionState
import com.bralenor.domproduct.presentation.states.product.asShowToastProductAdded
import com.bralenor.domproduct.presentation.viewmodel.product.ProductEvent
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel

/**
 * Builds the whole product list screen: a top navigation bar, a two-column grid of sections, a
 * notification overlay and the waterfall upsell handler. The ProductListViewState argument only
 * supplies isFullScreenMode, which removes the top bar and the nested scroll hookup.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductListView(
    data: ProductListViewData,
    state: ProductListViewState,
    action: ProductListViewAction,
    viewModel: ProductListViewModel,
    fullScreenDelegate: FullScreenDelegate,
    waterfallUpsellViewModel: WaterfallUpsellViewModel
) {
    // With the enter-always behaviour the top bar collapses as the list scrolls and comes back on
    // any reverse scroll; its offsets are reset by hand when the category changes.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    val lifecycleOwner = LocalLifecycleOwner.current

    val focusRequester = remember { FocusRequester() }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val notificationState by viewModel.notificationState.collectAsStateWithLifecycle()
    val actionState by viewModel.actionState.collectAsStateWithLifecycle()
    val fullScreenResponse by fullScreenDelegate.responseState.collectAsStateWithLifecycle()
    val cartWasOpened by viewModel.cartWasOpened.collectAsStateWithLifecycle()
    val cartState by viewModel.cartState.collectAsStateWithLifecycle()
    val categoryListState by viewModel.categoryListState.collectAsStateWithLifecycle()
    val locationState by viewModel.locationState.collectAsStateWithLifecycle()
    val productListState by viewModel.productListState.collectAsStateWithLifecycle()
    val checkoutCTAState by viewModel.checkoutCTAState.collectAsStateWithLifecycle()
    // Read through .value instead of by-delegation so the `is SAMLocationState.Success` check in
    // the top bar can smart-cast this local and read its fields.
    val samLocationState = viewModel.samLocationState.collectAsStateWithLifecycle().value
    val isCartNavBarEnabled by viewModel.isCartNavBarEnabledState.collectAsStateWithLifecycle()
    val isNewGoldThemeEnabled by viewModel.isNewGoldThemeEnabled.collectAsStateWithLifecycle()
    val waterfallUpsellState by viewModel.waterfallUpsellState.collectAsStateWithLifecycle()
    // Derived from the same scroll behaviour and passed to TopNavigation as
    // shouldShowSectionPillsOnScroll.
    val observeMenuPillsVisibility = scrollBehavior.observeMenuPillsVisibility()

    // Keyed on data, so a new data argument resets this copy; later category switches write only
    // to currentData, while data keeps the arguments the screen was opened with.
    val currentData = rememberSaveable(data) { mutableStateOf(data) }

    // True when the list is opened for a deal or a deal slot
    fun isFromDeals(): Boolean {
        // For example dealCode null and slotCode "  " gives false, because both are blank;
        // dealCode "D1" alone gives true.
        return !currentData.value.dealCode.isNullOrBlank() || !currentData.value.slotCode.isNullOrBlank()
    }

    val onProductEvent: (ProductEvent) -> Unit = { event -> viewModel.dispatch(event) }

    // This block runs inside composition each time the screen recomposes with a non-null response,
    // so the Reset events are what keep the branches below from firing again; FetchCart is
    // dispatched on every such pass, whichever branch ran.
    fullScreenResponse?.let { response: FullScreenResponse ->
        val fromDeals = isFromDeals()
        // For example shouldFetchNewData true, cartWasOpened true and no deal or slot code means
        // the products must be loaded again.
        val hasNewCategory = response.shouldFetchNewData && cartWasOpened && !fromDeals

        when {
            // The first branch wins: if the response is both successfully closed and
            // hasNewCategory, only the retry runs, and because it also resets shouldFetchNewData,
            // that refetch does not happen on a later pass.
            response.successfullyClosed && !fromDeals && !response.redirectToCart -> {
                viewModel.dispatch(ProductEvent.RetryAnyActionExecuted)
                fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
                fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
            }
            hasNewCategory ->
            {
                // A null categoryId is sent as an empty string, while null deal and slot codes are
                // passed on unchanged.
                viewModel.dispatch(
                    ProductEvent.FetchProducts(
                        currentData.value.categoryId ?: "",
                        currentData.value.dealCode,
                        currentData.value.slotCode
                    )
                )
                viewModel.dispatch(ProductEvent.OnCartClosed)
                fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
            }
        }

        viewModel.dispatch(ProductEvent.FetchCart(currentData.value.dealCode, currentData.value.slotCode))
    }

    // with(LocationState.Initial) only provides the receiver the asSuccess extension needs; any
    // state other than success yields null, and isTrue turns that null into false.
    val isUserLocated = with(LocationState.Initial) { locationState.asSuccess() }?.isUserLocated.isTrue()

    // Both effects are keyed on Unit, so each runs once per entry into composition and not on
    // category switches.
    LaunchedEffect(Unit) {
        focusRequester.requestFocusDelayed()
    }

    LaunchedEffect(Unit) {
        viewModel.dispatch(
            ProductEvent.Initialize(
                currentData.value.dealCode,
                currentData.value.slotCode
            )
        )
    }

    // The category switch at the end of the grid only changes currentData, so loading the new
    // category's products depends on this block reacting to the changed categoryId key.
    LaunchedEffectApplicable(currentData.value.categoryId) {
        viewModel.dispatch(
            ProductEvent.FetchProducts(
                currentData.value.categoryId ?: "",
                currentData.value.dealCode,
                currentData.value.slotCode
            )
        )
    }

    // Clears the UI state when leaving the view
    DisposableEffect(lifecycleOwner) {
        // onDispose runs when the view leaves composition or when lifecycleOwner changes, which
        // clears the view model's UI state for the next visit.
        onDispose {
            viewModel.dispatch(ProductEvent.ClearUIState)
        }
    }

    // Routes a quantity change three ways: build-your-own products always open the builder, even
    // in loyalty mode; otherwise the loyalty flag from the original data argument chooses between
    // a coupon quick-add and a menu quantity update, and both of those record the edit.
    val onProductClicked: (Product, Int, Int) -> Unit = { product, oldQuantity, newQuantity ->
        if (product.isBuildYourOwn == true) {
            action.openProductBuilder(
                isUserLocated,
                product.code,
                product.name,
                currentData.value,
                action.openServiceMethod
            )
        } else if (data.isFromLoyaltyView) {
            // Null deal and slot codes are turned into empty strings for the coupon event, unlike
            // the menu update below, which passes them as they are.
            onProductEvent(
                ProductEvent.QuickAddCouponToCart(
                    currentData.value.dealCode ?: "",
                    currentData.value.slotCode ?: "",
                    product,
                    oldQuantity,
                    newQuantity
                )
            )
            viewModel.trackQuantityEdited(oldQuantity, newQuantity, product.name)
        } else {
            onProductEvent(
                ProductEvent.UpdateProductMenuQuantity(
                    product,
                    oldQuantity,
                    newQuantity,
                    currentData.value.dealCode,
                    currentData.value.slotCode
                )
            )
            viewModel.trackQuantityEdited(oldQuantity, newQuantity, product.name)
        }
    }

    // Opens the cart as a nav-bar destination or as a full-screen panel, depending on the flag. It
    // then hides the waterfall and clears the action state, which consumes the NavigateToCart
    // state that showed the waterfall.
    val onNavigateToCart: () -> Unit = {
        if (isCartNavBarEnabled) {
            action.navigateToCart()
        } else {
            fullScreenDelegate.open(FullScreenState.CART)
        }
        onProductEvent(ProductEvent.HideWaterfall)
        onProductEvent(ProductEvent.ClearActionState)
    }

    // Handled during composition: every branch except NavigateToCart clears the action state at
    // once, while NavigateToCart stays set until one of the waterfall callbacks calls
    // onNavigateToCart.
    actionState?.let { productActionState ->
        when (productActionState) {
            is ProductActionState.LoyaltyCouponAdded -> {
                val message = (actionState as ProductActionState.LoyaltyCouponAdded).message
                // Passes true and the coupon message to the finish action, then clears the state
                // so the finish call is not repeated on recomposition.
                action.finishProductListView(true, message)
                viewModel.dispatch(ProductEvent.ClearActionState)
            }
            is ProductActionState.NavigateToProductBuilder -> {
                action.openProductBuilder(
                    isUserLocated,
                    productActionState.productCode,
                    productActionState.productTitle,
                    currentData.value,
                    action.openServiceMethod
                )
                onProductEvent(ProductEvent.ClearActionState)
            }
            ProductActionState.ShowServiceMethodFlow -> {
                action.openServiceMethod()
                onProductEvent(ProductEvent.ClearActionState)
            }
            is ProductActionState.NavigateToCart -> {
                onProductEvent(ProductEvent.ShowWaterfall)
            }
            is ProductActionState.NavigateToServiceMethod -> {
                fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
                onProductEvent(ProductEvent.ClearActionState)
            }
            is ProductActionState.NavigateToOrderSettings -> {
                // fullScreenArgs is written on the shared FullScreenState.ORDER_SETTINGS value, so
                // it has to be set before open is called for the panel to see this store info.
                val orderSettings = FullScreenState.ORDER_SETTINGS
                orderSettings.fullScreenArgs = FullScreenArgs.OrderSettings(productActionState.storeInfo)
                fullScreenDelegate.open(orderSettings)
                onProductEvent(ProductEvent.ClearActionState)
            }
        }
    }

    // The nested scroll connection is attached only when the top bar is shown; in full-screen mode
    // there is no bar for the scroll to collapse.
    Scaffold(
        modifier = (if (!state.isFullScreenMode) {
            Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        } else {
            Modifier
        })
            .fillMaxSize()
            .testTag(PRODUCT_LIST_VIEW_TAG),
        topBar = {
            val samData = if (samLocationState is SAMLocationState.Success) {
                // Built only for a successful SAM location. The stored time pair supplies its
                // first value and the name of its second, and the dispatch type is converted to a
                // title.
                SAMData(
                    true,
                    true,
                    StoredTimeInfoData(
                        samLocationState.storedTimeInfo.first,
                        samLocationState.storedTimeInfo.second.name
                    ),
                    samLocationState.address,
                    samLocationState.storeCity,
                    samLocationState.storeState,
                    samLocationState.storeZipCode,
                    samLocationState.deliveryFee,
                    samLocationState.dispatchType.getTitle()
                )
            } else {
                null
            }
            if (!state.isFullScreenMode) {
                // The focus requester requested at first composition is attached here, and merged
                // heading semantics make the bar read as a single heading.
                TopNavigation(
                    Modifier
                        .semantics(mergeDescendants = true) { heading() }
                        .focusRequester(focusRequester)
                        .focusable(),
                    TopNavigationStates(
                        currentData.value.categoryTitle ?: cmsString(DOMCMSEnumKeys.MENU_TITLE),
                        scrollBehavior,
                        true,
                        true,
                        cmsString(DOMCMSEnumKeys.MENU_TITLE),
                        cartQuantity = with(CartState.Initial) { cartState.asSuccess() }?.cartQuantity ?: 0,
                        showCart = false,
                        showCartCheckoutButton = false,
                        shouldShowSectionPillsOnScroll = observeMenuPillsVisibility,
                        selectedPillIndex = 0,
                        samData = samData
                    ),
                    TopNavigationActionState(
                        { label: String ->
                            onProductEvent(ProductEvent.OnCartClicked)
                            // Clicking the cart sends two events: one to act on the click and one
                            // to track it with the label the bar reports.
                            onProductEvent(ProductEvent.TrackOnCartButtonClicked(label))
                        },
                        { onProductEvent(ProductEvent.OnAddressBarClicked) },
                        { action.onPillClicked() },
                        action.onBackClicked
                    )
                )
            }
        }
    ) { innerPadding ->
        val productsSectionData = ProductsSectionData(
            currentData.value.dealCode,
            currentData.value.slotCode,
            if (isFromDeals()) currentData.value.categoryTitle else null,
            isFromDeals()
        )

        // Fires once a product-added toast reports success and no product is still loading. In
        // full-screen mode the screen finishes with a message; otherwise it only marks the add as
        // dispatched and clears the notification.
        when {
            uiState.showLoadingIntoProduct.isBlank() &&
                notificationState?.asShowToastProductAdded()?.successAddProduct.isTrue() &&
                state.isFullScreenMode -> {
                // For example, with a non-blank dealsSlot and a product title, the message is the
                // CMS PRODUCT_ADDED_TO_DEAL text built with that title; without a deal slot it is
                // the bare title, or "" if there is none.
                val message = if (!productsSectionData.dealsSlot.isNullOrBlank()) {
                    cmsString(
                        DOMCMSEnumKeys.PRODUCT_ADDED_TO_DEAL,
                        notificationState?.asShowToastProductAdded()?.productAddedTitle ?: ""
                    )
                } else {
                    notificationState?.asShowToastProductAdded()?.productAddedTitle ?: ""
                }
                action.finishProductListView(true, message)
                onProductEvent(ProductEvent.UpdateProductAddDispatched)
            }
            uiState.showLoadingIntoProduct.isBlank() &&
                notificationState?.asShowToastProductAdded()?.successAddProduct.isTrue() &&
                !state.isFullScreenMode -> {
                onProductEvent(ProductEvent.UpdateProductAddDispatched)
                onProductEvent(ProductEvent.ClearNotificationState)
            }
        }

        // Two fixed columns; the title and spacer rows use maxLineSpan so they take a full row,
        // and the section helpers add their own items.
        LazyVerticalGrid(
            columns = GridCells.Fixed(ITEMS_PER_ROW),
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(DomColor.backgroundPrimary),
            contentPadding = PaddingValues(
                start = DomSize.medium,
                top = DomSize.xLarge,
                end = DomSize.medium,
                bottom = DomSize.xxLarge
            ),
            verticalArrangement = Arrangement.spacedBy(DomSize.regular),
            horizontalArrangement = Arrangement.spacedBy(DomSize.regular)
        ) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                productsSectionData.categoryTitle?.let { categoryTitle ->
                    Text(
                        text = categoryTitle.uppercase(),
                        modifier = Modifier
                            .padding(bottom = DomSize.small)
                            .testTag(CATEGORY_TITLE_DEALS),
                        color = DomColor.blue,
                        style = DomTextStyle.displayDisplay3
                    )
                }
            }
            // The location row's tap opens the service method flow, the same action the
            // build-your-own paths receive.
            locationItemSection(locationState) {
                action.openServiceMethod()
            }
            // Besides taps on quantity, the list gets a separate builder callback by code and
            // title, the deal flag and the loading marker, so it can show progress on the product
            // being opened.
            productListSection(
                productListState,
                onProductClicked,
                { productCode: String, productTitle: String ->
                    action.openProductBuilder(
                        isUserLocated,
                        productCode,
                        productTitle,
                        currentData.value,
                        action.openServiceMethod
                    )
                },
                productsSectionData.isFromDeals,
                uiState.showLoadingIntoProduct,
                isNewGoldThemeEnabled
            )
            checkoutCTASection(
                Modifier.padding(top = DomSize.regular),
                checkoutCTAState,
                { onProductEvent(ProductEvent.OnCheckoutClicked) }
            )
            productListDisclaimerMessageSection(productListState)
            // Categories are read only from a success state; any other state gives null, and the
            // section is skipped.
            val categories = with(CategoryListState.Initial) { categoryListState.asSuccess() }?.categories
            // The category section is never shown in deal mode or when the category list is empty.
            if (!productsSectionData.isFromDeals && !categories.isNullOrEmpty()) {
                productListCategorySection(
                    categories,
                    isUserLocated,
                    isNewGoldThemeEnabled,
                    viewModel::isAnyBuildYourOwnCategory,
                    action.openServiceMethod
                ) { categoryId: String, categoryTitle: String ->
                    action.navigateToProductList(categoryId, data) {
                        onProductEvent(ProductEvent.ClearUIState)
                        onProductEvent(ProductEvent.ClearActionState)
                        onProductEvent(ProductEvent.ClearNotificationState)
                        scrollBehavior.state.contentOffset = 0f
                        scrollBehavior.state.heightOffset = 0f
                        currentData.value = currentData.value.copy(categoryId, categoryTitle)
                    }
                }
            }
            // Adds a full-width spacer as tall as the navigation bar inset, so the last items are
            // not hidden behind the system bar; it is left out in deal mode.
            if (!isFromDeals()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Spacer(
                        modifier = Modifier
                            .windowInsetsBottomHeight(WindowInsets.navigationBars)
                            .testTag(CATEGORY_NAVIGATION_BAR_SPACER_TAG)
                    )
                }
            }
        }

        // Drawn after the grid, so it sits above the list; it gets the failure action for when
        // products cannot be loaded.
        notificationState?.let { productNotificationState ->
            ProductListViewNotification(
                currentData.value,
                productNotificationState,
                onProductEvent,
                action.onFailLoadProducts
            )
        }
    }

    // Each of the three outcome callbacks ends in onNavigateToCart, so success, skip and error all
    // open the cart and clear the pending NavigateToCart state; success and error also report to
    // the action first.
    WaterfallUpsellHandler(
        waterfallUpsellViewModel,
        waterfallUpsellState,
        false,
        { productName: String ->
            action.onWaterfallUpsellSuccess(productName)
            onNavigateToCart()
        },
        { onNavigateToCart() },
        {
            action.onWaterfallUpsellError()
            onNavigateToCart()
        }
    )
}

/**
 * Column count of the product grid.
 */
private const val ITEMS_PER_ROW = 2
/**
 * Public tags so UI tests can find these nodes through testTag.
 */
const val CATEGORY_NAVIGATION_BAR_SPACER_TAG = "categoryNavigationBarSpacer"
const val PRODUCT_LIST_VIEW_TAG = "productListView"
const val CATEGORY_TITLE_DEALS = "CategoryTitleDeals"

const val FOOD_CATEGORY_SHORTCUT_TITLE_TAG = "FoodCategoryShortcutTitleTag"
const val FOOD_CATEGORY_SHORTCUT_TEXT_TAG = "FoodCategoryShortcutTextTag"
