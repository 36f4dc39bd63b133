/*
 * Renders the checkout place-order button and a shimmer placeholder of the same row, plus previews
 * of each. The amount on the button comes from the state: the gift-card remainder when the toggle
 * is on and a remainder is set, otherwise the order total. The two loading flags in the state
 * decide the label, whether the button is enabled, and whether a spinner is drawn inside it.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.state.PlaceOrderComponentState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

const val ACTION_PLACER_ORDER_COMPONENT_TAG = "PlaceOrderComponent"

@Composable
fun PlaceOrderComponent(
    modifier: Modifier = Modifier,
    onPlaceOrder: () -> Unit,
    state: PlaceOrderComponentState,
) {

    val priceToBePaid = if (state.isGiftCardToggleEnabled && state.remainderAmount != null) {
        state.remainderAmount
    } else {
        state.orderSummaryTotal
    }.toDouble()

    // The submitting text shows only while the order is being placed and no intent check is
    // running. When both flags are set, the amount label stays while the spinner still shows.
    val placeOrderComponentCtaText =
        if (state.placeOrderIsLoading && !state.checkIntentIsLoading) {
            cmsString(DOMCMSEnumKeys.SUBMITTING_YOUR_ORDER).uppercase(Locale.ROOT)
        } else {
            cmsString(
                DOMCMSEnumKeys.PLACE_ORDER_AMOUNT,
                formatPrice(value = priceToBePaid)
            )
        }

    // The label is also exposed as editableText semantics so tests can read it. Only
    // placeOrderIsLoading disables the button, so it stays clickable while just the intent check
    // runs.
    RoundedButton(
        modifier = modifier
            .testTag(ACTION_PLACER_ORDER_COMPONENT_TAG)
            .semantics { editableText = AnnotatedString(placeOrderComponentCtaText) },
        state = RoundedButtonActionState(onClick = { onPlaceOrder() }),
        states = RoundedButtonStates(
            title = placeOrderComponentCtaText,
            enabled = !state.placeOrderIsLoading,
            containerColor = DomColor.red,
            contentColor = DomColor.regularPrimaryBackground,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = if (state.placeOrderIsLoading || state.checkIntentIsLoading) {
                // The spinner shows when either loading flag is set.
                CircularProgressBarState(
                    color = DomColor.regularPrimaryBackground,
                    strokeWidth = CIRCULAR_PROGRESS_STROKE,
                    modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
                )
            } else {
                null
            }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun PlaceOrderComponentIsLoadingPreview() {
    // Shows the submitting label with the spinner over a 20.00 total.
    PlaceOrderComponent(
        state = PlaceOrderComponentState(
            placeOrderIsLoading = true,
            orderSummaryTotal = 20.00,
            checkIntentIsLoading = false
        ),
        onPlaceOrder = {}
    )
}

const val PLACE_ORDER_COMPONENT_SHIMMER_TAG = "PlaceOrderComponentShimmer"

@Composable
fun PlaceOrderComponentShimmer(modifier: Modifier = Modifier) {
    // An Int passed to RoundedCornerShape is a percentage, so the corners are rounded at 24
    // percent of the placeholder's size.
    Spacer(
        modifier = modifier
            .fillMaxWidth(1F)
            .height(DomSize.jumbo)
            .shimmer(RoundedCornerShape(24))
            .testTag(PLACE_ORDER_COMPONENT_SHIMMER_TAG)
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun PlaceOrderComponentShimmerPreview() {
    PlaceOrderComponentShimmer()
}

/**
 * Stroke width and size of the spinner drawn inside the button.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp
