/*
 * Renders the order tracker card as one column. From top to bottom it shows a header row with the
 * brand label and a gradient title, a right-aligned patent line, a card for the current step, and
 * one completed-step card for each previous step. The constructor carries the theme, the step data
 * and three MutableState holders shared with the caller. The title's laid-out width is written
 * back into headerTextSize and read again on the next composition. Both kinds of step card use
 * their click handlers to set showBottomSheet to true and store the tapped step's route in
 * bottomSheetRoute.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomFontFamily
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.imageGradientModifier
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.theme.tracker.trackerOrderComponentBackgroundModifier
import com.bralenor.dompiecraftdsm.theme.tracker.trackerOrderComponentPatentTextColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.R
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardState
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardState
import com.bralenor.domtracker.presentation.state.TrackerState

/**
 * headerTextSize, showBottomSheet and bottomSheetRoute are read and written here but owned
 * outside, so their values persist across recompositions of this card; details and
 * orderInformation may be null, and every read of them falls back to an empty string or default.
 */
private class TrackOrderCardContent(
    private val themeOption: TrackerThemeOptions,
    private val currentStep: TrackerStep,
    private val headerTextSize: MutableState<Float>,
    private val details: OrderTrackerDetails?,
    private val orderInformation: OrderInformation?,
    private val state: TrackerState,
    private val showBottomSheet: MutableState<Boolean>,
    private val action: TrackerActionState,
    private val bottomSheetRoute: MutableState<String?>,
) {
    // Card body: header, patent text, current step and the completed steps below it
    @Composable
    operator fun invoke(
        cardScope: ColumnScope
    ) {
        Column(
            modifier = themeOption.trackerOrderComponentBackgroundModifier(DomColor.backgroundSecondary)
        ) {
            // The header has a fixed mega3 height with bottom-aligned children; mergeDescendants
            // exposes the label image and the title as one accessibility node.
            Row(modifier = themeOption.trackerOrderComponentBackgroundModifier(DomColor.blue800)
                .fillMaxWidth()
                .height(DomSize.mega3)
                .padding(horizontal = DomSize.medium)
                .padding(
                    top = DomSize.medium,
                    bottom = DomSize.large
                )
                .semantics(mergeDescendants = true) { traversalIndex = 1f }
                .testTag("TrackerOrderContainerV2Header"),
                horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Bottom) {

                Image(painter = painterResource(R.drawable.dom_dominos_label),
                    "",
                    modifier = Modifier
                        .padding(bottom = DomSize.xTiny)
                        .then(themeOption.imageGradientModifier()))

                // The uppercased CMS title is passed to textGradient together with the width last
                // measured for it, and the returned text and colour are used below.
                val trackerText = themeOption.textGradient(
                    DOMCMSStrings.get(DOMCMSEnumKeys.TRACKER).uppercase(),
                    headerTextSize.value,
                    DomColor.white
                )
                Text(
                    text = trackerText.text,
                    color = trackerText.color,
                    letterSpacing = 5.sp,
                    style = DomTextStyle.bodyBody2Bold.fontSize(16.sp),
                    onTextLayout = { textLayoutResult ->
                        headerTextSize.value = textLayoutResult.size.width.toFloat()
                    }
                )
            }

            // The spacer's bottom padding provides the vertical gap before the patent line.
            Spacer(modifier = Modifier.padding(bottom = DomSize.mega1_1))

            // The CMS string is read once and used both as the visible text and as its
            // contentDescription.
            val patentText = DOMCMSStrings.get(DOMCMSEnumKeys.TRACKER_PATENT)
            Text(patentText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = DomSize.xLarge)
                    .semantics { contentDescription = patentText }
                    .testTag("TrackerOrderContainerV2Patent"),
                color = themeOption.trackerOrderComponentPatentTextColor(DomColor.warmGray900),
                textAlign = TextAlign.End,
                style = DomTextStyle.labelLabel5.copy(fontFamily = DomFontFamily.oneDotCond)
            )

            Spacer(modifier = Modifier.padding(bottom = DomSize.xSmall))

            // The box's traversalIndex of 1f, like the header's, orders it after default-indexed
            // siblings for accessibility.
            Box(modifier = Modifier
                .padding(horizontal = DomSize.small)
                .padding(bottom = DomSize.small)
                .semantics { traversalIndex = 1f }
                .testTag("TrackerOrderContainerV2Content")
            ) {

                var title = currentStep.title
                // The step title is capitalized word by word only when isFalse() holds for the
                // order's completion result; otherwise the title is used as given.
                if (state.orderStatus?.isCompleted().isFalse()) {
                    title = title.capitalizeWords()
                }

                // The non-empty detail message takes priority, then the display copy, then an
                // empty string; for example, a details message of "" with a copy of "On the way"
                // yields "On the way".
                val driverMinorMessage =
                    details?.minorStatusMessage?.takeIf { it.isNotEmpty() }
                        ?: orderInformation?.trackerDisplayCopy?.minorStatusMessage
                        ?: ""
                // The major message follows the same fallback chain and becomes the card's body
                // text, while the minor message becomes the subtitle.
                val orderMinorMessage =
                    details?.majorStatusMessage?.takeIf { it.isNotEmpty() }
                        ?: orderInformation?.trackerDisplayCopy?.majorStatusMessage
                        ?: ""

                val driverImage = currentStep.icon

                val showTextDriver = shouldShowTextDriver(state, details)

                // The status icon comes from the OCP-flow flag and the details' status;
                // lastUpdatedTime is empty when details are null; the button label is capitalized
                // here but not on completed steps.
                val dialogData = CurrentStepCardState(
                    trackerIcon = driverImage,
                    statusCardIcon = getOrderStatus(state.isOCPFlow, details?.orderStatus),
                    title = title,
                    subTitle = driverMinorMessage,
                    bodyText = orderMinorMessage,
                    lastUpdatedTime = details?.statusUpdatedAtTime ?: "",
                    buttonText = currentStep.actionText.capitalizeWords(),
                    buttonContent = { buttonContent(currentStep, state, showBottomSheet,action, themeOption, bottomSheetRoute) },
                    trackerInfoContent = if (showTextDriver) {
                        { trackerInfoContent(state,details, action) }
                    } else {
                        // When showTextDriver is false, no tracker info content is passed at all
                        // rather than an empty composable.
                        null
                    }
                )

                // Keying on showBottomSheet and currentStep keeps the same lambda instance across
                // recompositions and rebuilds it only when either one changes, so the stored route
                // always belongs to the step shown.
                val onClick = remember(showBottomSheet, currentStep) {
                    {
                        showBottomSheet.value = true
                        bottomSheetRoute.value = currentStep.route
                    }
                }
                CurrentStepCard(dialogData, themeOption, onClick)
            }

            // A null previousSteps list renders no completed cards; the local state below shadows
            // the tracker state inside this loop.
            currentStep.previousSteps?.forEach { trackerStep ->
                val state = CompletedStepCardState(
                    title = trackerStep.title,
                    trackerIcon = trackerStep.icon,
                    buttonText = trackerStep.actionText
                )
                // Each loop position remembers its own handler, keyed by its step, so reordering
                // or replacing steps rebuilds the handler for the new route.
                val onClick = remember(showBottomSheet, trackerStep) {
                    {
                        showBottomSheet.value = true
                        bottomSheetRoute.value = trackerStep.route
                    }
                }
                // Completed cards receive the step's action text unchanged, unlike the current
                // step's button text.
                CompletedStepCard(state, themeOption, onClick)
            }
        }
    }
}
