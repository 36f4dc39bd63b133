/*
 * Shows the cart screen inside a scaffold with a pinned top navigation bar, and lets the waterfall
 * upsell flow run before the cart content appears. On first composition the view model is told to
 * set up the waterfall. WaterfallUpsellHandler then reports back through three callbacks. Each
 * callback updates the view model and flips a local flag that swaps an empty placeholder for
 * CartView. Separately, when the full-screen delegate reports a successful close, the cart is
 * fetched again.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Opt-in is required because pinnedScrollBehavior and rememberTopAppBarState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartViewV2(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
    fullScreenDelegate: FullScreenDelegate,
    confirmLocationViewModel: ConfirmLocationViewModel,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
    toastQueueHandler: ToastQueueHandler,
) {
    // Pinned behavior keeps the bar in place while content scrolls. The same instance goes into
    // TopNavigationStates so the bar can react to scroll state.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Collected as Compose state, so each new response from the delegate recomposes this screen
    // and restarts the keyed effect below.
    val fullDelegateResponse by fullScreenDelegate.responseState.collectAsState()
    // Keyed on the response, so the block runs again for every distinct value the delegate emits,
    // not only once.
    LaunchedEffect(fullDelegateResponse) {
        // The safe call lets a null response reach isTrue, and only a value that isTrue accepts
        // causes a refetch.
        if (fullDelegateResponse?.successfullyClosed.isTrue()) {
            viewModel.fetchCart()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopNavigation(
                // Merge the navigation bar into one accessibility node
                modifier = Modifier.semantics(mergeDescendants = true) {
                    // The merged node is marked as a heading, so screen readers announce the cart
                    // title as one heading instead of separate child elements.
                    heading()
                }.focusable(),
                states = TopNavigationStates(
                    cmsString(DOMCMSEnumKeys.CART).uppercase(),
                    scrollBehavior,
                    titleCenter = false,
                    showBack = false,
                    backText = null,
                    cartQuantity = 0,
                    showCart = false,
                    showCartCheckoutButton = false,
                ),
                action = TopNavigationActionState()
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(
                start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = DomSize.mega6,
            ),
        ) {
            // The state is read here and passed straight to the handler, which decides whether an
            // upsell is shown.
            val waterfallUpsellState by viewModel.waterfallUpsellState.collectAsState()
            // Starts false, so only the placeholder is visible until a waterfall callback fires.
            // Nothing here sets it back to false, and remember keeps it across recompositions.
            var showWaterfall by remember { mutableStateOf(false) }

            // A Unit key runs this once each time the screen enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.setWaterfallOnInit()
            }

            // All three outcomes (product added, dismissed, error) end by setting showWaterfall to
            // true. The cart is therefore revealed whichever way the upsell finishes.
            WaterfallUpsellHandler(
                viewModel = waterfallUpsellViewModel,
                waterfallUpsellState = waterfallUpsellState,
                onProductAdded = { productName ->
                    viewModel.onWaterfallProductAdded(productName)
                    toastQueueHandler.showWaterfallUpsellSuccessToast(productName)
                    showWaterfall = true
                },
                onDismiss = {
                    viewModel.onWaterfallDismissed()
                    showWaterfall = true
                },
                onError = {
                    viewModel.onWaterfallError()
                    toastQueueHandler.showWaterfallUpsellErrorToast()
                    showWaterfall = true
                }
            )
            AnimatedVisibility(visible = showWaterfall) {
                // CartView gets the same dependencies this screen received, including the upsell
                // view model and toast handler.
                CartView(
                    viewModel,
                    actions,
                    fullScreenDelegate,
                    confirmLocationViewModel,
                    waterfallUpsellViewModel,
                    toastQueueHandler
                )
            }
            // The opposite condition means the full-size empty Box holds the column's space while
            // the cart is hidden. The two may overlap briefly while their animations run.
            AnimatedVisibility(visible = !showWaterfall) {
                Box(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
