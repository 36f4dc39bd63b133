package com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.trademark
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.carSideDeliveryTextColor
import com.bralenor.dompiecraftdsm.theme.tracker.imageGradientModifier
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.R
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.getLoadingState
import com.bralenor.domtracker.presentation.state.LoadingState

/**
 * Tile view for carside delivery buttons.
 *
 * @param action [NotifyStoreAction]; when set, the checked in button is shown, otherwise the I'm Here button
 * @param checkedIn shows the loading state on the I'm Here button and disables it
 * @param actionState [TrackerActionState]
 * @param options [TrackerThemeOptions]
 */
@Composable
fun CarsideDeliveryButtons(
    action: NotifyStoreAction?,
    checkedIn: Boolean,
    actionState: TrackerActionState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    // The semantics block is empty but merges descendants, so accessibility services treat the
    // title as a single node; the test tag lets UI tests find it.
    Text(
        modifier =
            Modifier
                .padding(DomSize.xSmall)
                .semantics(mergeDescendants = true) {}
                .testTag("TrackerOrderV2DCDTitle"),
        text = cmsString(DOMCMSEnumKeys.DOMINOS_CARSIDE_DELIVERY).uppercase().trademark(),
        color = options.carSideDeliveryTextColor(DomColor.white),
        style = DomTextStyle.subHeadSubHead2.fontSize(18.sp),
    )
    // remember has no keys, so the label style is built once and reused by both buttons for as
    // long as this composable stays in composition.
    val labelSize = remember { DomTextStyle.labelLabel5.fontSize(14.sp) }
    // Shown only while action is non-null. AnimatedVisibility drops its content from composition
    // once the exit animation ends, so the remembered textSize starts again from null each time
    // the button reappears.
    AnimatedVisibility(visible = action != null) {
        // The measured text size feeds the text gradient
        var textSize by remember { mutableStateOf<IntSize?>(null) }
        // On the first pass textSize is still null, so textGradient gets no measured size. After
        // layout, onTextLayout stores the size, and the change in state recomposes this block so
        // the gradient is rebuilt with real dimensions.
        val text =
            options.textGradient(
                DOMCMSStrings.get(DOMCMSEnumKeys.CARSIDE_YOURE_HERE_CHECKED_IN),
                textSize,
                DomColor.white,
            )
        // The button is permanently disabled with a no-op click, which is why only the disabled
        // container and content colours are set: those are the colours that actually render.
        Button(
            modifier =
                Modifier
                    .height(DomSize.xLarge)
                    .width(DomSize.mega11)
                    .testTag("TrackerOrderV2CheckedIn"),
            onClick = {},
            enabled = false,
            colors =
                ButtonDefaults.buttonColors(
                    disabledContainerColor = options.carSideDeliveryTextColor(DomColor.wine),
                    disabledContentColor = DomColor.white,
                ),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The text and colour both come from the gradient result rather than being passed
                // directly, so a theme option can restyle them.
                Text(
                    text = text.text,
                    color = text.color,
                    style = labelSize,
                    onTextLayout = { result -> textSize = result.size },
                )
                Spacer(modifier = Modifier.width(DomSize.tiny))
                // The icon takes the same theme gradient modifier as the text, placed after the
                // fixed size.
                Image(
                    modifier = Modifier.size(DomSize.small).then(options.imageGradientModifier()),
                    painter = painterResource(id = R.drawable.dom_dcd_checked_in),
                    contentDescription = "",
                )
            }
        }
    }
    val loadingState = getLoadingState(checkedIn)
    AnimatedVisibility(visible = action == null) {
        // enabled is the inverse of checkedIn, so the same flag that can switch on the progress
        // indicator also blocks further taps.
        RoundedButton(
            RoundedButtonStates(
                title = DOMCMSStrings.get(DOMCMSEnumKeys.CARSIDE_IM_HERE_MESSAGE),
                enabled = !checkedIn,
                containerColor = DomColor.regularPrimaryBackground,
                contentColor = options.carSideDeliveryTextColor(DomColor.text300),
                style = labelSize,
                height = DomSize.mega11,
                circularProgressBarIsActive =
                    when (loadingState) {
                        is LoadingState.Active ->
                            CircularProgressBarState(
                                progressColor = loadingState.progressColor,
                                stroke = loadingState.stroke,
                                size = loadingState.size,
                            )
                        // When the state is Active, its colour, stroke and size are copied into a
                        // CircularProgressBarState. When it is Idle, the result is null and no
                        // progress indicator is shown.
                        LoadingState.Idle -> null
                    },
                textCapitalization = RoundedButtonTextCapitalization.CapitalizeWords,
            ),
            RoundedButtonActionState(actionState.onImHereClickV2),
            Modifier.testTag("TrackerOrderV2DCDImHere"),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarsideDeliveryButtonsCheckedInPreview() {
    // A non-null action with checkedIn false renders the checked-in button, using the default
    // theme options.
    CarsideDeliveryButtons(
        action = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
        checkedIn = false,
        actionState = TrackerActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarsideDeliveryButtonsCheckedInPreviewGolden() {
    // This is the same branch as the preview above, but with the GOLDEN theme options, which
    // change the colours, gradient and icon modifier.
    CarsideDeliveryButtons(
        action = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
        checkedIn = false,
        actionState = TrackerActionState(),
        options = TrackerThemeOptions.GOLDEN,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarsideDeliveryButtonsNotCheckedInPreview() {
    CarsideDeliveryButtons(
        action = null,
        checkedIn = false,
        actionState = TrackerActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarsideDeliveryButtonsNotCheckedInPreviewGolden() {
    CarsideDeliveryButtons(
        action = null,
        checkedIn = false,
        actionState = TrackerActionState(),
    )
}
