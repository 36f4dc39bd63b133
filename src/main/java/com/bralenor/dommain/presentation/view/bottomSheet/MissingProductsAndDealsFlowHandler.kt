/*
 * Shows a waterfall upsell after a missing-products or missing-deals dialog answers, then sends
 * the user to the cart. A local visibility flag is the state shared by all the lambdas. Either
 * reset callback dispatches its reset event and turns the flag on. Each of the upsell's three
 * outcomes navigates to the cart and turns the flag off.
 */
package com.bralenor.dommain.presentation.view.bottomSheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellView
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel

/**
 * This callback handles the response from Missing Products AndDeals Dialog list, and decides navigation options.
 */
@Suppress("LongParameterList")
@Composable
internal fun MissingProductsAndDealsFlowHandler(
    fullScreenDelegate: FullScreenDelegate,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
    toastQueueHandler: ToastQueueHandler,
    onNavigateToCart: () -> Unit,
    onNavigateToDeals: () -> Unit,
) {
    // Kept across recompositions; it decides whether the upsell block below is composed at all.
    var isMissingResponseVisible by remember { mutableStateOf(false) }
    // The String argument is ignored. The lambda is rebuilt only when a different delegate is
    // passed in.
    val missingProductsResetCallback: (String) -> Unit = remember(fullScreenDelegate) {
        {
            fullScreenDelegate.dispatch(FullScreenEvent.ResetIsMissingProductsResponse)
            isMissingResponseVisible = true
        }
    }

    // Same as the products callback, but it dispatches the deals reset event.
    val missingDealsResetCallback: (String) -> Unit = remember(fullScreenDelegate) {
        {
            fullScreenDelegate.dispatch(FullScreenEvent.ResetIsMissingDealsResponse)
            isMissingResponseVisible = true
        }
    }

    // A deals choice calls onNavigateToDeals directly, with no reset event and no upsell.
    DialogListenerMissingProductAndDeals(
        fullScreenDelegate = fullScreenDelegate,
        navigateToCart = missingProductsResetCallback,
        navigateDealsDialogToCart = missingDealsResetCallback,
        navigateToDeals = {
            onNavigateToDeals()
        },
    )
    // The outcome lambdas live inside this block, so they are remembered only while the upsell is
    // visible.
    AnimatedVisibility(isMissingResponseVisible) {
        // Order on success: navigate to the cart, hide the upsell, then queue a toast whose
        // message is the added product's name.
        val onWaterfallProductSuccess = remember(onNavigateToCart, toastQueueHandler) {
            { productName: String ->
                onNavigateToCart()
                isMissingResponseVisible = false
                toastQueueHandler.showWaterfallUpsellSuccessToast(
                    message = productName,
                )
            }
        }

        val onDismissed = remember(onNavigateToCart) {
            {
                onNavigateToCart()
                isMissingResponseVisible = false
            }
        }

        // Does the same as dismiss, then also queues the error toast.
        val onError = remember(onNavigateToCart, toastQueueHandler) {
            {
                onNavigateToCart()
                isMissingResponseVisible = false
                toastQueueHandler.showWaterfallUpsellErrorToast()
            }
        }
        WaterfallUpsellView(
            viewModel = waterfallUpsellViewModel,
            action = WaterfallUpsellAction(
                onProductAdded = onWaterfallProductSuccess,
                onDismiss = onDismissed,
                onError = onError,
            ),
        )
    }
}
