/*
 * Lays out the carside delivery instructions: a button that always shows, a second button that
 * appears and disappears with animation, and an illustration below them. Each button is disabled
 * and given a white progress spinner while its own loading flag is true. A click first runs the
 * caller's lambda and then reports the uppercased label to ComponentClickedCallback.
 * getLoadingState turns each loading flag into a spinner state or null. The public tag constants
 * let UI tests find the screen, both buttons and the image.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These strings are what UI tests look up, so renaming one changes what existing tests can find.
 */
const val CARSIDE_DELIVERY_INSTRUCTIONS_TAG = "CarsideInstructionsScreen"
const val CARSIDE_DELIVERY_IM_HERE_BUTTON_TAG = "CarsideInstructionsImHereButton"
const val CARSIDE_DELIVERY_IM_GOING_BUTTON_TAG = "CarsideInstructionsImGoingButton"
const val CARSIDE_DELIVERY_INSTRUCTIONS_IMAGE_TAG = "CarsideInstructionsImage"

/**
 * Fixed sizes for the illustration and for the spinner inside a loading button.
 */
private val CARSIDE_IMAGE_SIZE = 300.dp
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

@Composable
fun TrackerCarsideDeliveryInstructions(
    onImHereClick: () -> Unit,
    onImGoingClick: () -> Unit,
    isImHereLoading: Boolean = false,
    isPickUpWindowLoading: Boolean = false,
    isVisible: Boolean = false,
) {
    // There is no bottom padding, and mergeDescendants makes accessibility services treat the
    // column's children as one grouped element.
    Column(
        modifier =
            Modifier.testTag(CARSIDE_DELIVERY_INSTRUCTIONS_TAG)
                .padding(
                    start = DomSize.regular,
                    top = DomSize.regular,
                    end = DomSize.regular,
                )
                .semantics(mergeDescendants = true) {},
    ) {
        // Each label is resolved once per composition and used both as the button title and as the
        // clicked-component name, so the two always match.
        val imHere = stringResource(R.string.dom_carside_delivery_instructions_im_here)
        val imGoingLabel = stringResource(R.string.dom_carside_delivery_instructions_im_going)

        // The first button's enabled state and spinner depend only on isImHereLoading, so it shows
        // no matter what isVisible is.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = imHere.uppercase(),
                    enabled = !isImHereLoading,
                    containerColor = DomColor.Red,
                    contentColor = DomColor.White,
                    style = DomTextStyle.labelLabel4,
                    circularProgressBarIsActive = getLoadingState(isImHereLoading),
                    tagIdentifier = CARSIDE_DELIVERY_IM_HERE_BUTTON_TAG,
                ),
            state =
                RoundedButtonActionState(
                    onClick = {
                        onImHereClick.invoke()
                        ComponentClickedCallback.notifyClick(imHere.uppercase())
                    },
                ),
        )

        Spacer(
            modifier = Modifier.height(DomSize.small),
        )
        // When isVisible is false, which is the default, the second button and the spacer under it
        // are both hidden. A plain call therefore shows only the first button and the image.
        AnimatedVisibility(isVisible) {
            RoundedButton(
                states =
                    RoundedButtonStates(
                        title = imGoingLabel.uppercase(),
                        enabled = !isPickUpWindowLoading,
                        containerColor = DomColor.Red,
                        contentColor = DomColor.White,
                        style = DomTextStyle.labelLabel4,
                        circularProgressBarIsActive = getLoadingState(isPickUpWindowLoading),
                        tagIdentifier = CARSIDE_DELIVERY_IM_GOING_BUTTON_TAG,
                    ),
                state =
                    RoundedButtonActionState(
                        onClick = {
                            onImGoingClick.invoke()
                            ComponentClickedCallback.notifyClick(imGoingLabel.uppercase())
                        },
                    ),
            )

            Spacer(modifier = Modifier.height(DomSize.xSmall))
        }
        // The image sits in its own row, centred horizontally and merged into one accessibility
        // node.
        Row(
            modifier =
                Modifier.align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) {},
        ) {
            Image(
                painter = painterResource(R.drawable.dom_delivery_instructions),
                contentDescription = stringResource(id = R.string.dom_delivery_instructions_talk_back),
                modifier =
                    Modifier.fillMaxWidth()
                        .size(CARSIDE_IMAGE_SIZE)
                        .testTag(CARSIDE_DELIVERY_INSTRUCTIONS_IMAGE_TAG),
            )
        }
    }
}

@Composable
private fun getLoadingState(isLoading: Boolean): CircularProgressBarState? {
    // For example, true gives a white spinner with a 2.dp stroke at 32.dp, and false gives null,
    // so circularProgressBarIsActive is left unset.
    return if (isLoading) {
        CircularProgressBarState(
            color = DomColor.White,
            strokeWidth = CIRCULAR_PROGRESS_STROKE,
            modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE),
        )
    } else {
        null
    }
}

/**
 * The preview sets isVisible to true so both buttons render, and leaves both loading flags false.
 * The annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerCarsideDeliveryInstructionsPreview() {
    TrackerCarsideDeliveryInstructions(
        onImHereClick = {},
        onImGoingClick = {},
        isVisible = true,
    )
}
