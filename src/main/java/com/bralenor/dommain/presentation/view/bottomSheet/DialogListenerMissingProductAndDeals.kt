/*
 * Watches the full-screen response state and shows at most one of two dialogs: a missing-products
 * dialog, or a missing-deals dialog when products are explicitly not missing. Each dialog's text
 * comes from CMS keys, and its buttons forward to the navigation callbacks passed in by the
 * caller.
 */
package com.bralenor.dommain.presentation.view.bottomSheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

@Composable
fun DialogListenerMissingProductAndDeals(
    fullScreenDelegate: FullScreenDelegate,
    navigateToCart: (String) -> Unit,
    navigateDealsDialogToCart: (String) -> Unit,
    navigateToDeals: (String) -> Unit
) {
    // collectAsState recomposes this function on each new response, which re-evaluates both
    // visibility checks.
    val responseState = fullScreenDelegate.responseState.collectAsState()

    AnimatedVisibility(
        orderMissingProductsIsVisible(responseState.value)
    ) {
        missingProductsDialog(navigateToCart)
    }

    AnimatedVisibility(
        orderMissingDealsIsVisible(responseState.value)
    ) {
        missingDealsDialog(navigateToDeals, navigateDealsDialogToCart)
    }

}

private fun orderMissingProductsIsVisible(
    response: FullScreenResponse?,
): Boolean = response?.isMissingProducts == true

/**
 * Requires isMissingProducts to be exactly false, so a null response or a null flag hides this
 * dialog; with both flags true, only the products dialog appears.
 */
private fun orderMissingDealsIsVisible(
    response: FullScreenResponse?,
): Boolean = (response?.isMissingProducts == false) && (response?.isMissingDeals == true)

@Composable
private fun AnimatedVisibilityScope.missingDealsDialog(
    navigateToDeals: (String) -> Unit,
    navigateDealsDialogToCart: (String) -> Unit
) {
    // Title and message keys come from the deals module's key set and button labels from the
    // checkout one; positive opens deals, and negative goes to the cart.
    Dialog(
        DialogData(
            title = cmsString(com.bralenor.domdeals.DOMCMSEnumKeys.DEAL_NOT_AVAILABLE),
            text = cmsString(com.bralenor.domdeals.DOMCMSEnumKeys.DEAL_NOT_AVAILABLE_ERROR_MESSAGE),
            negativeText = cmsString(DOMCMSEnumKeys.GOT_IT),
            positiveText = cmsString(DOMCMSEnumKeys.BROWSE_DEALS),
        ),
        DialogActionsState(
            onPositiveClicked = navigateToDeals,
            onNegativeClicked = navigateDealsDialogToCart
        )
    )
}

@Composable
private fun AnimatedVisibilityScope.missingProductsDialog(
    navigateToCart: (String) -> Unit
) {
    // No positiveText is given, so only the negative label and its action, wired to
    // navigateToCart, are supplied.
    Dialog(
        DialogData(
            title = cmsString(DOMCMSEnumKeys.MISSING_ITEMS),
            text = cmsString(DOMCMSEnumKeys.PREVIOUSLY_ORDERED_ITEMS_UNAVAILABLE),
            negativeText = cmsString(DOMCMSEnumKeys.GOT_IT),
        ),
        DialogActionsState(
            onNegativeClicked = navigateToCart
        )
    )
}
