/*
 * Shows the St. Jude round-up card in checkout, driven entirely by a StJudeCheckoutCardState.
 * While the request loads it shows a shimmer. Once the request succeeds it shows the card, built
 * from the server data after prepareData merges in the button loading flags and the step-mode
 * colors. actionState is passed unchanged to StJudeCheckoutCard. The two previews use the same
 * sample data in the regular and the with-steps layouts.
 */
package com.bralenor.domcheckout.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.presentation.components.CreateStJudeCardCheckoutShimmer
import com.bralenor.domcheckout.presentation.components.StJudeCheckoutCard
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The caller's modifier goes to whichever of the shimmer or the card is shown, so any sizing
 * applies to both alike. The Spacer below the card is built from a fresh Modifier and ignores it.
 */
@Composable
fun StJudeCheckoutView(
    modifier: Modifier = Modifier,
    state: StJudeCheckoutCardState,
    actionState: StJudeCheckoutCardActionState,
) {
    // These are two separate ifs, not an else chain, so what is drawn follows exactly which flags
    // are set. With neither flag set, the view emits nothing at all.
    if (state.isStJudeRequestLoading) {
        CreateStJudeCardCheckoutShimmer(modifier)
    }

    if (state.isStJudeRequestSuccess) {
        // The cast relies on isStJudeRequestSuccess being true only when
        // stJudeRoundUpRequestState is a Success; if the two ever disagree this line throws
        // ClassCastException.
        val data = (state.stJudeRoundUpRequestState as PresentationRequestState.Success<StJudeCheckoutCardData>).data

        // A successful request is not enough on its own. This visibility flag must also be true,
        // or the loaded data is dropped and nothing is drawn.
        if (state.shouldShowStJudeRoundUpCartOnCheckout) {
            // The card receives a copy of the payload with state-driven values applied. It never
            // receives the raw Success data, so button spinners come only from state.
            StJudeCheckoutCard(
                modifier,
                data.prepareData(state),
                actionState,
            )
            // Only the regular layout adds an XXLarge gap below the card. The with-steps layout
            // leaves the spacing to its surroundings.
            if (!state.isCheckoutWithSteps) {
                Spacer(modifier = Modifier.height(DomSize.XXLarge))
            }
        }
    }
}

/**
 * Both branches take the button loading flags from state, so the server data's own loading values
 * are always overridden. The steps branch also restyles the card: gray call to action and
 * description (this version's card has no image/padding/arrow switches).
 */
private fun StJudeCheckoutCardData.prepareData(state: StJudeCheckoutCardState): StJudeCheckoutCardData = if (state.isCheckoutWithSteps) {
    copy(
        shouldShowTodayButtonLoading = state.shouldShowStJudeRoundUpTodayButtonLoading,
        shouldShowAlwaysButtonLoading = state.shouldShowStJudeRoundUpAlwaysButtonLoading,
        ctaColor = DomColor.stJudeTileDescriptionColor,
        descriptionTextColor = DomColor.warmGray1100,
    )
} else {
    copy(
        shouldShowTodayButtonLoading = state.shouldShowStJudeRoundUpTodayButtonLoading,
        shouldShowAlwaysButtonLoading = state.shouldShowStJudeRoundUpAlwaysButtonLoading,
    )
}

/**
 * Regular layout: isCheckoutWithSteps keeps its default. The blue padded Box only gives the
 * preview a visible background.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StJudeCheckoutRegularViewPreview() {
    Box(
        modifier = Modifier
            .background(color = DomColor.blue, shape = RectangleShape)
            .padding(DomSize.Regular),
        contentAlignment = Alignment.Center,
    ) {
        // The loading flags set to false inside the data are overwritten by prepareData with the
        // state's defaults, so they do not affect the preview.
        StJudeCheckoutView(
            state = StJudeCheckoutCardState(
                shouldShowStJudeRoundUpCartOnCheckout = true,
                stJudeRoundUpRequestState = PresentationRequestState.Success(
                    StJudeCheckoutCardData(
                        false,
                        imageUrl = "imageUrl",
                        heading = "Be the hero, Round up for St. Jude",
                        description = "Would you like to donate to St. Jude and join their lifesaving mission by rounding up your order total to the nearest dollar?",
                        roundUpToday = "yes, round up today",
                        roundUpAlways = "Always, Round Up my order",
                        shouldShowTodayButtonLoading = false,
                        shouldShowAlwaysButtonLoading = false,
                    ),
                ),
            ),
            actionState = StJudeCheckoutCardActionState(),
        )
    }
}

/**
 * Uses the same data as the regular preview but sets isCheckoutWithSteps to true. The only
 * differences are the gray call-to-action and description colors and the missing bottom spacer.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StJudeCheckoutWithStepsViewPreview() {
    Box(
        modifier = Modifier
            .background(color = DomColor.blue, shape = RectangleShape)
            .padding(DomSize.Regular),
        contentAlignment = Alignment.Center,
    ) {
        StJudeCheckoutView(
            state = StJudeCheckoutCardState(
                shouldShowStJudeRoundUpCartOnCheckout = true,
                stJudeRoundUpRequestState = PresentationRequestState.Success(
                    StJudeCheckoutCardData(
                        false,
                        imageUrl = "imageUrl",
                        heading = "Be the hero, Round up for St. Jude",
                        description = "Would you like to donate to St. Jude and join their lifesaving mission by rounding up your order total to the nearest dollar?",
                        roundUpToday = "yes, round up today",
                        roundUpAlways = "Always, Round Up my order",
                        shouldShowTodayButtonLoading = false,
                        shouldShowAlwaysButtonLoading = false,
                    ),
                ),
                isCheckoutWithSteps = true,
            ),
            actionState = StJudeCheckoutCardActionState(),
        )
    }
}
