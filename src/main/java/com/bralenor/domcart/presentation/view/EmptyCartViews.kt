/*
 * Compose pieces for a cart with nothing to show: an animated empty-cart title, a shimmer
 * placeholder while items load, a border-colored divider, and a red call-to-action button. The
 * button takes its title and spinner from isUpdating. On tap it works in a set order: it closes
 * the full-screen flow through the passed FullScreenDelegate, waits TRANSITION_DELAY, then reopens
 * that delegate on the service-method screen or calls the external menu navigation. Previews drive
 * the button with no-op actions and a fresh delegate.
 */
package com.bralenor.domcart.presentation.view

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.TRANSITION_DELAY
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellShimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

const val EMPTY_CART_TEXT_TAG = "emptyCartTitle"

/**
 * Applied to the button's modifier so UI tests can find it by tag.
 */
const val START_YOUR_ORDER_BUTTON_TAG = "startYourOrderButton"

/**
 * Thickness passed to every Divider drawn here.
 */
private val DIVIDER_HEIGHT = 1.dp

@Composable
fun CreateEmptyCartView(isVisible: Boolean) {
    // When isVisible flips, the shared emptyCartTitle content enters or exits with
    // AnimatedVisibility's default animations instead of appearing or vanishing at once.
    AnimatedVisibility(isVisible, content = ComposableSingletonsEmptyCartViews.emptyCartTitle)
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = false, device = Devices.PIXEL_4)
@Composable
private fun CreateEmptyCartViewPreview() {
    CreateEmptyCartView(isVisible = true)
}

@Composable
fun CreateLoadingCartShimmer() {
    Column {
        // Only one shimmer cell is drawn, inset horizontally by DomSize.large to line up with the
        // button's padding.
        ProductCellShimmer(modifier = Modifier.padding(horizontal = DomSize.large))
    }
}


@Composable
fun Divider(modifier: Modifier) {
    // The caller's modifier comes first, so full width is applied after any padding or other
    // settings the caller passes in.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(1f),
        thickness = DIVIDER_HEIGHT,
        color = DomColor.uiBackgroundBorder
    )
}

@Composable
fun StartYouOrderButton(
    isUpdating: Boolean,
    isUserLocated: Boolean,
    actions: DOMCartExternalActions,
    delegate: FullScreenDelegate,
) {
    // The scope is tied to this composable's place in composition. If the button leaves
    // composition during the delay, the launched sequence is cancelled: the flow is closed but the
    // next screen never opens.
    val coroutineScope = rememberCoroutineScope()
    // Title and spinner both follow isUpdating. For example, true gives the updating text with a
    // spinner, and false gives the start-order text with no spinner.
    RoundedButton(
        states = RoundedButtonStates(
            title = if (isUpdating) cmsString(DOMCMSEnumKeys.CHECK_OUT_UPDATING_YOUR_CART)
            else cmsString(DOMCMSEnumKeys.START_YOUR_ORDER),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = if (isUpdating) {
                // The spinner is white so it shows against the red container, and xLarge by xTiny
                // stroke so it fits beside the label.
                CircularProgressBarState(
                    size = Modifier.size(DomSize.xLarge),
                    stroke = DomSize.xTiny,
                    progressColor = DomColor.white
                )
            } else {
                // Null tells RoundedButton to draw no spinner.
                null
            }
        ),
        state = RoundedButtonActionState(onClick = {
            coroutineScope.launch {
                val fullScreenDelegate = delegate
                // The current full-screen flow is closed first, with both flags false, so the
                // close is not reported as a success and no new data is fetched.
                fullScreenDelegate.dispatch(
                    FullScreenEvent.CloseFullScreenFlow(successfullyClosed = false, shouldFetchNewData = false)
                )
                // Suspends for the close transition so the next screen does not start while the
                // old one is still animating out.
                delay(TRANSITION_DELAY)
                // An unlocated user is sent to pick a service method through the same delegate. A
                // located user leaves for the menu start page through the external actions.
                if (!isUserLocated) {
                    fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
                } else {
                    actions.navigateToMenuStartPage()
                }
            }
        }),
        modifier = Modifier
            .padding(top = DomSize.xxLarge)
            .padding(horizontal = DomSize.large)
            .testTag(START_YOUR_ORDER_BUTTON_TAG)
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Loading", showBackground = false, device = Devices.PIXEL_4)
@Composable
@SuppressLint("ViewModelConstructorInComposable")
private fun StartYouOrderButtonLoadingPreview() {
    // Shows the updating state, with spinner and updating title. The stub actions do nothing, so
    // only the delegate reacts to a tap.
    StartYouOrderButton(
        isUpdating = true,
        isUserLocated = true,
        actions = object : DOMCartExternalActions {
            @ExcludeFromJacocoGeneratedReport
            override fun closeCartFlow() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToCheckout(checkIntentList: List<CheckIntent>?) {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToDeal(dealCode: String) {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToLoyalty() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToMenu() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToMenuStartPage() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToOrderSettings(storeInfo: StoreInfo) {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToServiceMethod() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToStoreInfo() {}
        },
        delegate = FullScreenDelegate()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Not Loading", showBackground = false, device = Devices.PIXEL_4)
@Composable
@SuppressLint("ViewModelConstructorInComposable")
private fun StartYouOrderButtonPreview() {
    // Same setup as the loading preview but with isUpdating false, so it shows the start-order
    // title and no spinner.
    StartYouOrderButton(
        isUpdating = false,
        isUserLocated = true,
        actions = object : DOMCartExternalActions {
            @ExcludeFromJacocoGeneratedReport
            override fun closeCartFlow() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToCheckout(checkIntentList: List<CheckIntent>?) {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToDeal(dealCode: String) {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToLoyalty() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToMenu() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToMenuStartPage() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToOrderSettings(storeInfo: StoreInfo) {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToServiceMethod() {}

            @ExcludeFromJacocoGeneratedReport
            override fun navigateToStoreInfo() {}
        },
        delegate = FullScreenDelegate()
    )
}
