/*
 * Renders the tracker's order confirmation card as a full-width rounded card containing a centered
 * column of tiles. ConfirmationCardViewV2 resolves the order status once and derives a single
 * completion flag. cardContent uses that flag to hide the time-dependent tiles with animation. The
 * celebration tile needs the OCP flow and an unfinished order, the estimated-time tile needs only
 * an unfinished order, and the address tile is always shown. Theme options pass unchanged from the
 * entry point to every tile.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.titleCmsKey
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.confirmationCardV2BackgroundColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTile
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileState
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile.CelebrationTile
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile.CelebrationTileState
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTile
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileState
import com.bralenor.domtracker.presentation.components.redesign.tracker.getOrderStatus

@Composable
fun ConfirmationCardViewV2(
    state: ConfirmationCardViewV2State,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT
) {
    // A null result from getOrderStatus becomes ABANDONED, so the completion checks below never
    // receive null.
    val orderStatus = getOrderStatus(state.isOcpFlow, state.orderStatus) ?: OrderStatus.ABANDONED
    // Computed once and passed down so both visibility conditions in cardContent test the same
    // flag; when it is true, only the address tile remains.
    val isScreenCompleted = orderStatus.isCanceled() || orderStatus.isCompleted()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ConfirmationCardV2Content"),
        shape = RoundedCornerShape(DomSize.large),
        content = { cardContent(options, state, isScreenCompleted) }
    )
    // The spacer sits after the card rather than inside it, so it separates the card from whatever
    // the caller places next.
    Spacer(modifier = Modifier.padding(bottom = DomSize.regular))
}

/**
 * Declared on ColumnScope because Card runs its content lambda in that scope.
 */
@Composable
private fun ColumnScope.cardContent(
    options: TrackerThemeOptions,
    state: ConfirmationCardViewV2State,
    isScreenCompleted: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(options.confirmationCardV2BackgroundColor(DomColor.regularSecondaryBackground), RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .padding(all = DomSize.small)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both conditions must hold. The previews, with isOcpFlow true and BEING_TAKEN, show
            // the tile; the same status outside the OCP flow hides it, as does a canceled or
            // completed order.
            AnimatedVisibility(
                visible = (state.isOcpFlow && !isScreenCompleted),
                content = { showCelebrationTile(options) }
            )
            AnimatedVisibility(
                visible = !isScreenCompleted,
                content = { showEstimatedTimeTile(state, options) }
            )
            // Carryout orders get the store icon and store label, and every other dispatch type,
            // delivery included, gets the delivery icon and label. Both branches show the same
            // address text.
            AddressTile(
                state = if (state.dispatchType.isCarryout()) {
                    AddressTileState(
                        R.drawable.dom_store_new,
                        cmsString(DOMCMSEnumKeys.YOUR_STORE),
                        state.address
                    )
                } else {
                    AddressTileState(
                        R.drawable.dom_delivery_new,
                        cmsString(DOMCMSEnumKeys.DELIVERY_TO),
                        state.address
                    )
                },
                options = options
            )
        }
    }
}

/**
 * Declared on AnimatedVisibilityScope so it can serve directly as AnimatedVisibility content. The
 * trailing spacer is inside the animated column, so it collapses together with the tile.
 */
@Composable
private fun AnimatedVisibilityScope.showCelebrationTile(options: TrackerThemeOptions) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CelebrationTile(
            CelebrationTileState(
                R.drawable.dom_celebration,
                DOMCMSStrings.get(DOMCMSEnumKeys.THANK_YOU_FOR_YOUR_ORDER)
            ),
            options
        )
        Spacer(modifier = Modifier.padding(bottom = DomSize.small))
    }
}

/**
 * The title comes from the CMS key that titleCmsKey returns for the dispatch type, and the time
 * range text is passed through unchanged.
 */
@Composable
private fun AnimatedVisibilityScope.showEstimatedTimeTile(
    state: ConfirmationCardViewV2State,
    options: TrackerThemeOptions
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        EstimatedTimeTile(
            EstimatedTimeTileState(
                cmsString(state.dispatchType.titleCmsKey()),
                state.estimatedTimeRange
            ),
            options
        )
        // Uses height instead of padding to leave a small gap before the address tile; the gap
        // disappears when the tile is hidden.
        Spacer(modifier = Modifier.height(DomSize.small))
    }
}

/**
 * Below methods constitute the preview screens of the Confirmation Card.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = true)
@Composable
private fun ConfirmationCardViewV2CarryoutPreview() {
    // Registers the CMS strings the card reads so the preview renders label text.
    setStrings()

    return ConfirmationCardViewV2(
        ConfirmationCardViewV2State(
            dispatchType = DispatchType.CARRYOUT,
            address = "100 Sample Avenue, Anytown, ST 00000",
            estimatedTimeRange = "2:00pm - 2:10pm",
            orderStatus = OrderStatus.BEING_TAKEN,
            isOcpFlow = true
        ),
        options = TrackerThemeOptions.DEFAULT
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = true)
@Composable
private fun ConfirmationCardViewV2DeliveryPreview() {
    setStrings()

    return ConfirmationCardViewV2(
        ConfirmationCardViewV2State(
            dispatchType = DispatchType.DELIVERY,
            address = "100 Sample Avenue, Anytown, ST 00000",
            estimatedTimeRange = "2:00pm - 2:10pm",
            orderStatus = OrderStatus.BEING_TAKEN,
            isOcpFlow = true
        ),
        options = TrackerThemeOptions.DEFAULT
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = true)
@Composable
private fun ConfirmationCardViewV2PremiumPreview() {
    // Same state as the delivery preview but rendered with the GOLDEN theme options; this preview
    // does not call setStrings.
    return ConfirmationCardViewV2(
        ConfirmationCardViewV2State(
            dispatchType = DispatchType.DELIVERY,
            address = "100 Sample Avenue, Anytown, ST 00000",
            estimatedTimeRange = "2:00pm - 2:10pm",
            orderStatus = OrderStatus.BEING_TAKEN,
            isOcpFlow = true
        ),
        options = TrackerThemeOptions.GOLDEN
    )
}

/**
 * Writes fixed English values into the CMS string store. The keys come from two different
 * DOMCMSEnumKeys classes, so each reference is fully qualified where needed.
 */
private fun setStrings() {
    setCMSString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.PICK_UP_FROM, "Pickup from")
    setCMSString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.DELIVERY_TO, "Delivery to")
    setCMSString(DOMCMSEnumKeys.YOUR_STORE, "Your Store")
}
