/*
 * Shows a bottom sheet that offers a donation add-on: a header title and image with a caption, a
 * donation tracker, a segmented picker of donation options, two markdown description blocks, and
 * an accept and a decline button. The entry composable copies its data through
 * parseNonBreakingSpace, passes that copy to private section composables, and holds the only
 * state: the selected option and an isAccepting flag. User actions reach the caller only as
 * WaterfallUpsellEvent values through onWaterfallEvent. Dismiss, back, decline, accept and option
 * changes all run through callIfNotAccepting. Accept sets the flag, waits CTA_ANIMATION_DELAY,
 * then sends OnAddStJude with the selected option's code and the data name.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.markdown.removeMarkdownDelimiters
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTracker
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.opacity72
import com.bralenor.dompiecraftdsm.extensions.parseNonBreakingSpace
import com.bralenor.dompiecraftdsm.extensions.stToSaint
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This value is passed to delay(), so it is in milliseconds.
 */
private const val CTA_ANIMATION_DELAY = 400L

/**
 * This value is passed to the sheet as BottomSheetDataState.heightFraction.
 */
private const val HEIGHT_FRACTION = .95f

/**
 * These tags are public so UI tests can find each section. Each one is attached through
 * Modifier.testTag in the composables below.
 */
const val ST_JUDE_WATERFALL_UPSELL_VIEW_TAG = "stJudeWaterfallUpsellView"
const val ST_JUDE_WATERFALL_UPSELL_CTA_POSITIVE_TAG = "stJudeWaterfallUpsellCTAPositive"
const val ST_JUDE_WATERFALL_UPSELL_CTA_NEGATIVE_TAG = "stJudeWaterfallUpsellCTANegative"
/**
 * This tag is set on the container Box that pins both buttons, not on either button.
 */
const val ST_JUDE_WATERFALL_UPSELL_CTA_FAB_TAG = "stJudeWaterfallUpsellCTAFAB"
const val ST_JUDE_WATERFALL_UPSELL_HEADER_IMAGE_TAG = "stJudeWaterfallUpsellHeaderImage"
const val ST_JUDE_WATERFALL_UPSELL_HEADER_IMAGE_DESCRIPTION_TAG =
    "stJudeWaterfallUpsellHeaderImageDescription"
const val ST_JUDE_WATERFALL_UPSELL_HEADER_TITLE_TAG = "stJudeWaterfallUpsellHeaderTitle"
const val ST_JUDE_WATERFALL_UPSELL_DONATION_TITLE_TAG = "stJudeWaterfallUpsellDonationTitle"
const val ST_JUDE_WATERFALL_UPSELL_DONATION_CONTROL_TAG = "stJudeWaterfallUpsellDonationControl"
const val ST_JUDE_WATERFALL_UPSELL_DONATION_DESCRIPTION_TAG =
    "stJudeWaterfallUpsellDonationDescription"
const val ST_JUDE_WATERFALL_UPSELL_DONATION_DESCRIPTION_BREAKDOWN_TAG =
    "stJudeWaterfallUpsellDonationDescriptionBreakdown"

private val CARD_SHAPE = RoundedCornerShape(DomSize.XSmall)
private val CARD_BORDER_SIZE = 1.dp

private val CIRCULAR_PROGRESS_STROKE_SIZE = DomSize.XTiny
private val CIRCULAR_PROGRESS_SIZE = DomSize.XLarge

/**
 * Both values also size the Spacer reserved under the scroll content when the buttons are pinned.
 * That Spacer is XSmall plus twice each of these, so changing the button height or gap here
 * changes that reserved space too.
 */
private val ST_JUDE_CTA_HEIGHT = DomSize.Mega1
private val CTA_TOP_PADDING = DomSize.Regular

private val HEADER_IMAGE_DESCRIPTION_SHAPE = RoundedCornerShape(DomSize.Tiny)
private val HEADER_IMAGE_DESCRIPTION_BOLD_FONT_SIZE = 16.sp

private val SEGMENTED_SHAPE = RoundedCornerShape(DomSize.Small)

/**
 * donationOptions must not be empty, because first() throws NoSuchElementException on an empty
 * list. The state is remembered without keys, so the selection and the accept flag last across
 * recompositions for the life of this call site.
 */
@Composable
fun StJudeWaterfallUpsell(
    onWaterfallEvent: (WaterfallUpsellEvent) -> Unit,
    stJudeWaterfallUpsellData: StJudeWaterfallUpsellData,
    stJudeWaterfallUpsellState: StJudeWaterfallUpsellState
) {
    // This copy is rebuilt on every recomposition. Every child section reads it, and OnAddStJude
    // takes its name from it, so the name is sent after parseNonBreakingSpace has been applied.
    val data = stJudeWaterfallUpsellData.parseNonBreakingSpace()
    // This scope is cancelled when the sheet leaves composition. If that happens during the accept
    // delay, OnAddStJude is never sent.
    val coroutineScope = rememberCoroutineScope()
    // Only the accept path writes this flag, and it only ever sets it to true. Nothing here sets
    // it back to false.
    val isAccepting = remember { mutableStateOf(false) }
    // The selection starts at the first option. Segments compare against it with ==, so the first
    // segment shows as selected before any tap.
    val selectedOption = remember { mutableStateOf(data.donationOptions.first()) }

    BottomSheet(
        data = BottomSheetDataState(
            title = data.title,
            heightFraction = HEIGHT_FRACTION,
        ),
        action = BottomSheetActionState(
            onDismissed = {
                isAccepting.callIfNotAccepting {
                    // Both sheet dismiss paths are ignored while an accept is pending, so the
                    // sheet cannot emit OnDismiss after OnAddStJude has been queued.
                    onWaterfallEvent(WaterfallUpsellEvent.OnDismiss)
                }
            }, onBackPressed = {
                isAccepting.callIfNotAccepting {
                    onWaterfallEvent(WaterfallUpsellEvent.OnDismiss)
                }
            }
        ),
    ) {
        // BottomCenter matters only for the pinned buttons. The Box is drawn after the Column, so
        // it overlays the bottom edge of the scrolling content.
        Box(contentAlignment = Alignment.BottomCenter) {
            // Scroll state is remembered here, so the scroll position survives recomposition. The
            // view tag covers the padded, scrolling Column.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = DomSize.Medium)
                    .testTag(ST_JUDE_WATERFALL_UPSELL_VIEW_TAG)
            ) {
                Header(
                    data = data,
                )
                // The tracker gets the copied data, whose title, goal status and footer went
                // through parseNonBreakingSpace.
                DonationTracker(data.stJudeDonationTrackerData)
                // The tracking event is sent before the gate, so it fires on every segment tap.
                // That includes taps on the option already selected and taps while an accept is
                // pending. For example, tapping the second option during the delay emits
                // TrackDonationSelected with its label, but the selection does not change.
                DonationSelector(
                    data = data, option = selectedOption.value,
                    onSelected = { option ->
                        onWaterfallEvent(
                            WaterfallUpsellEvent.TrackDonationSelected(
                                label = option.label,
                                pageName = BottomSheetTags.StJudeWaterfallUpsell.tag
                            )
                        )
                        isAccepting.callIfNotAccepting {
                            // An accept reads selectedOption.value only when the event fires,
                            // after the delay. Because this change is gated, the code sent is the
                            // option shown while the spinner runs.
                            selectedOption.value = option
                        }
                    }
                )
                DonationDescription(data = data)
                // With the flag off, the buttons scroll with the content, and the decline button
                // sends OnDeny.
                if (stJudeWaterfallUpsellState.isFABEnabled.not()) {
                    CTAs(
                        data = data,
                        inProgress = isAccepting.value,
                        onPositiveClick = {
                            isAccepting.callIfNotAccepting {
                                coroutineScope.launch {
                                    // Set before the delay, not after, so a second tap during the
                                    // delay window finds isAccepting already true and is ignored
                                    // instead of launching a second OnAddStJude.
                                    isAccepting.value = true
                                    // Holds the event back by CTA_ANIMATION_DELAY ms (400) so the
                                    // in-progress label and spinner are shown before the caller
                                    // reacts; lowering it to zero sends OnAddStJude in the same frame
                                    // the spinner first appears.
                                    delay(CTA_ANIMATION_DELAY)
                                    // The event carries the selected option's code, not its label,
                                    // together with the parsed name.
                                    onWaterfallEvent(
                                        WaterfallUpsellEvent.OnAddStJude(selectedOption.value.code, data.name)
                                    )
                                }
                            }
                        },
                        onNegativeClick = {
                            isAccepting.callIfNotAccepting {
                                onWaterfallEvent(WaterfallUpsellEvent.OnDeny)
                            }
                        }
                    )
                } else {
                    // Leaves room below the content for the floating CTAs
                    Spacer(
                        modifier = Modifier.padding(
                            bottom = DomSize.XSmall + (CTA_TOP_PADDING * 2 + ST_JUDE_CTA_HEIGHT * 2)
                        )
                    )
                }
            }
            // With the flag on, the buttons sit in a fixed box over the bottom of the sheet
            // instead of scrolling. The Spacer in the Column keeps the last content reachable
            // above them.
            if (stJudeWaterfallUpsellState.isFABEnabled) {
                // The white background is drawn over whatever content scrolls underneath, so that
                // content does not show through the pinned buttons.
                Box(
                    modifier = Modifier
                        .background(color = DomColor.White, shape = RectangleShape)
                        .padding(
                            horizontal = DomSize.Medium,
                            vertical = DomSize.Regular
                        )
                        .testTag(ST_JUDE_WATERFALL_UPSELL_CTA_FAB_TAG)
                ) {
                    // The accept sequence here matches the inline one: set the flag, wait
                    // CTA_ANIMATION_DELAY, then send OnAddStJude. Both buttons share the same
                    // isAccepting and selectedOption.
                    CTAs(
                        data = data,
                        inProgress = isAccepting.value,
                        onPositiveClick = {
                            isAccepting.callIfNotAccepting {
                                coroutineScope.launch {
                                    isAccepting.value = true
                                    delay(CTA_ANIMATION_DELAY)
                                    onWaterfallEvent(
                                        WaterfallUpsellEvent.OnAddStJude(selectedOption.value.code, data.name)
                                    )
                                }
                            }
                        },
                        onNegativeClick = {
                            isAccepting.callIfNotAccepting {
                                // The pinned decline button sends OnDismiss, not OnDeny as the
                                // inline one does. To the caller, it looks the same as closing the
                                // sheet.
                                onWaterfallEvent(WaterfallUpsellEvent.OnDismiss)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Both the label and the spinner depend on inProgress. The decline button has no in-progress look;
 * whether it does anything is decided only by the handler the caller passes.
 */
@Composable
private fun CTAs(
    data: StJudeWaterfallUpsellData,
    inProgress: Boolean,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    Column {
        // While inProgress is true, the accept button shows positiveCalloutInProgress and a white
        // spinner. Passing null for circularProgressBarIsActive means no spinner.
        RoundedButton(
            states = RoundedButtonStates(
                title = if (inProgress) data.positiveCalloutInProgress else data.positiveCallout,
                containerColor = DomColor.Red,
                contentColor = DomColor.White,
                style = DomTextStyle.LabelLabel2,
                height = ST_JUDE_CTA_HEIGHT,
                circularProgressBarIsActive = if (inProgress) CircularProgressBarState(
                    color = DomColor.White,
                    strokeWidth = CIRCULAR_PROGRESS_STROKE_SIZE,
                    modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
                ) else null
            ),
            state = RoundedButtonActionState(onClick = onPositiveClick),
            modifier = Modifier
                .testTag(ST_JUDE_WATERFALL_UPSELL_CTA_POSITIVE_TAG)
        )
        // This is an outlined button on the primary background with a blue border. It sits
        // CTA_TOP_PADDING below the accept button, which is the gap the pinned Spacer counts
        // twice.
        RoundedButton(
            states = RoundedButtonStates(
                title = data.negativeCallout,
                containerColor = DomColor.RegularPrimaryBackground,
                contentColor = DomColor.Blue,
                style = DomTextStyle.LabelLabel2,
                borderColor = DomColor.Blue,
                borderSize = DomSize.XTiny,
                height = ST_JUDE_CTA_HEIGHT
            ),
            state = RoundedButtonActionState(onClick = onNegativeClick),
            modifier = Modifier
                .padding(top = CTA_TOP_PADDING)
                .testTag(ST_JUDE_WATERFALL_UPSELL_CTA_NEGATIVE_TAG)
        )
    }
}

@Composable
private fun Header(
    data: StJudeWaterfallUpsellData,
) {
    // The title comes first and the image follows it, each with Medium top padding, inside the
    // caller's Column.
    HeaderTitle(
        title = data.headerTitle,
    )
    HeaderImage(
        imageUrl = data.headerImage,
        description = data.headerImageDescriptionMd
    )
}

@Composable
private fun HeaderTitle(
    title: String,
) {
    // Screen readers get the stToSaint() form of the title through contentDescription, while the
    // visible Text shows the title unchanged.
    val titleDescription = title.stToSaint()
    Text(
        modifier = Modifier
            .semantics {
                contentDescription = titleDescription
            }
            .padding(top = DomSize.Medium)
            .testTag(ST_JUDE_WATERFALL_UPSELL_HEADER_TITLE_TAG),
        text = title,
        color = DomColor.Text300,
        style = DomTextStyle.StJudeSansHeadLine1,
    )
}

@Composable
private fun HeaderImage(
    imageUrl: String,
    description: String,
) {
    // This string becomes the only announced description for the whole image block. The image's
    // own contentDescription is empty, and the caption overlay is marked invisibleToUser. Because
    // the Box merges descendants, this one label stands for all of them.
    val imageDescription = description
        .stToSaint()
        .removeMarkdownDelimiters()
    // BottomEnd puts the caption overlay in the bottom-right corner over the card. The card is
    // drawn first and the caption Box second, on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.Medium)
            .semantics(mergeDescendants = true) {
                contentDescription = imageDescription
            },
        contentAlignment = Alignment.BottomEnd,
    ) {
        OutlinedCard(
            shape = CARD_SHAPE,
            border = BorderStroke(
                width = CARD_BORDER_SIZE,
                color = DomColor.UiBackgroundBorder
            ),
            elevation = DomElevation.card,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The image fills the card, and the card fills the width. The imagePath is passed
            // through unchanged.
            DOMAsyncImage(
                data = DOMAsyncImageData(
                    imagePath = imageUrl,
                    contentDescription = "",
                    imageParams = DOMAsyncImageParams(
                        section = DOMAsyncImageEnum.CUSTOM_PARAMS,
                    )
                ),
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(ST_JUDE_WATERFALL_UPSELL_HEADER_IMAGE_TAG)
            )
        }
        Box(
            modifier = Modifier
                .padding(
                    horizontal = DomSize.Regular,
                    vertical = DomSize.Regular
                )
                .testTag(ST_JUDE_WATERFALL_UPSELL_HEADER_IMAGE_DESCRIPTION_TAG),
        ) {
            // The visible caption renders the raw markdown, end-aligned, in white over a Text300
            // background at opacity72, so it stays readable on the photo.
            DOMMarkdown(
                data = DOMMarkdownData(
                    text = description,
                    style = DomTextStyle.LabelLabel5.copy(
                        fontSize = HEADER_IMAGE_DESCRIPTION_BOLD_FONT_SIZE
                    ),
                    textColor = DomColor.White,
                    spanColor = DomColor.CoolGray100,
                    textAlign = TextAlign.End,
                ),
                modifier = Modifier
                    .background(
                        color = DomColor.Text300.opacity72(),
                        shape = HEADER_IMAGE_DESCRIPTION_SHAPE
                    )
                    .padding(
                        horizontal = DomSize.XSmall,
                        vertical = DomSize.XSmall
                    )
                    .semantics { invisibleToUser() },
            )
        }
    }
}

@Composable
private fun DonationTracker(data: StJudeDonationTrackerData) {
    // The tracker is wrapped here only to add Medium top padding.
    StJudeDonationTracker(
        data = data,
        modifier = Modifier.padding(top = DomSize.Medium)
    )
}

/**
 * No selection is held here. option comes from the parent's state, and onSelected hands taps back
 * up, where the parent decides whether to apply them.
 */
@Composable
private fun DonationSelector(
    data: StJudeWaterfallUpsellData,
    option: DonationOption,
    onSelected: (DonationOption) -> Unit,
) {
    // As with the header title, the visible text is donationTitle and the announced text is its
    // stToSaint() form.
    val titleDescription = data.donationTitle.stToSaint()
    Text(
        modifier = Modifier
            .semantics {
                contentDescription = titleDescription
            }
            .padding(top = DomSize.Regular)
            .testTag(ST_JUDE_WATERFALL_UPSELL_DONATION_TITLE_TAG),
        text = data.donationTitle,
        color = DomColor.Text300,
        style = DomTextStyle.StJudeSansSubHead1,
    )
    // The segmented row is full width and tagged so tests can tap options by locating this
    // control.
    DonationSegmentedControl(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.Medium)
            .testTag(ST_JUDE_WATERFALL_UPSELL_DONATION_CONTROL_TAG),
        options = data.donationOptions,
        selected = option,
        onSelected = onSelected
    )
}

/**
 * Both markdown blocks render their raw markdown. Each gets a contentDescription built with
 * stToSaint() and removeMarkdownDelimiters, so screen readers hear text without markdown syntax.
 */
@Composable
private fun DonationDescription(
    data: StJudeWaterfallUpsellData,
) {
    val descriptionText = data.donationDescriptionMd.stToSaint().removeMarkdownDelimiters()
    DOMMarkdown(
        data = DOMMarkdownData(
            text = data.donationDescriptionMd,
            style = DomTextStyle.BodyBody1,
            textColor = DomColor.Text300,
            spanColor = DomColor.Text200,
            textAlign = TextAlign.Start,
        ),
        modifier = Modifier
            .semantics {
                contentDescription = descriptionText
            }
            .padding(
                vertical = DomSize.Medium
            )
            .testTag(ST_JUDE_WATERFALL_UPSELL_DONATION_DESCRIPTION_TAG),
    )
    // The breakdown's XXLarge bottom padding is the last space in the Column before the inline
    // buttons or the pinned Spacer.
    val breakdownText = data.donationDescriptionBreakdownMd.stToSaint().removeMarkdownDelimiters()
    DOMMarkdown(
        data = DOMMarkdownData(
            text = data.donationDescriptionBreakdownMd,
            style = DomTextStyle.BodyBody1,
            textColor = DomColor.Text300,
            spanColor = DomColor.Text200,
            textAlign = TextAlign.Start,
        ),
        modifier = Modifier
            .semantics {
                contentDescription = breakdownText
            }
            .padding(bottom = DomSize.XXLarge)
            .testTag(ST_JUDE_WATERFALL_UPSELL_DONATION_DESCRIPTION_BREAKDOWN_TAG),
    )
}

/**
 * A segment is marked selected when it is equal to selected. If no option is equal to it, no
 * segment shows as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DonationSegmentedControl(
    modifier: Modifier = Modifier,
    options: List<DonationOption>,
    selected: DonationOption,
    onSelected: (DonationOption) -> Unit,
): Unit = SingleChoiceSegmentedButtonRow(modifier) {
    // itemShape rounds only the outer corners of the row. With five options, index 0 gets the
    // start corners, index 4 gets the end corners, and indexes 1 to 3 stay square. icon = {}
    // replaces the default selected-state icon with nothing, so labels do not shift when the
    // selection changes.
    options.forEachIndexed { index, option ->
        SegmentedButton(
            selected = selected == option,
            onClick = { onSelected(option) },
            shape = SegmentedButtonDefaults.itemShape(
                index = index,
                count = options.size,
                baseShape = SEGMENTED_SHAPE
            ),
            modifier = Modifier.height(DomSize.Mega2),
            colors = SegmentedButtonDefaults.colors(
                activeContainerColor = DomColor.BackgroundBrandPrimaryBlue,
                activeContentColor = DomColor.White,
                activeBorderColor = DomColor.MediumCool,
                inactiveContentColor = DomColor.Text300,
                inactiveBorderColor = DomColor.MediumCool,
            ),
            icon = {},
            label = {
                Text(
                    text = option.label,
                    style = DomTextStyle.BodyBody1Bold,
                )
            },
        )
    }
}

/**
 * This preview is left out of the coverage report. It sets isFABEnabled to false, so it shows the
 * inline buttons and the OnDeny decline path.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun StJudeWaterfallUpsellPreview() {
    StJudeWaterfallUpsell(
        onWaterfallEvent = {},
        stJudeWaterfallUpsellData = StJudeWaterfallUpsellData(
            title = "Donate to St. Jude",
            name = "St. Jude Donation",
            headerTitle = "Give a gift that could last a lifetime",
            headerImage = "",
            headerImageDescriptionMd = "St. Jude patient **Maya** \nwith her sister",
            stJudeDonationTrackerData = StJudeDonationTrackerData(
                title = "St. Jude Donation Tracker",
                percentageRaised = 75,
                goalStatusMd = "**We're 75% to our goal of $10 million**",
                footerMd = "2025 St. Jude *Thanks and Giving®* Campaign"
            ),
            donationTitle = "Would you like to donate to St.&nbsp;Jude?",
            donationDescriptionMd = "At St. Jude, every dollar donated makes an impact. " +
                "100% of donations go to St. Jude Children’s Research Hospital. " +
                "Here is how your donation could help the hospital and its patients:",
            donationDescriptionBreakdownMd = "**$2** donation could help St. Jude provide " +
                "pediatric bandages or baby bottles\n\n" +
                "**$5** donation could help St. Jude provide " +
                "pediatric isolation masks or thermometers\n\n" +
                "**$10** donation could help St. Jude provide " +
                "medical teaching dolls or new toys for hospital play areas\n\n" +
                "**$15** donation could help St. Jude provide " +
                "toddler diapers or sippy cups\n\n" +
                "**$20** donation could help St. Jude provide " +
                "IV bags or an IV tubing set",
            positiveCallout = "Yes, Add To Order",
            positiveCalloutInProgress = "Adding To Order",
            negativeCallout = "No, Go To Checkout",
            donationOptions = listOf(
                DonationOption(label = "$2", code = "ST_JUDE_2"),
                DonationOption(label = "$5", code = "ST_JUDE_5"),
                DonationOption(label = "$10", code = "ST_JUDE_10"),
                DonationOption(label = "$15", code = "ST_JUDE_15"),
                DonationOption(label = "$20", code = "ST_JUDE_20"),
            )
        ),
        stJudeWaterfallUpsellState = StJudeWaterfallUpsellState(
            isFABEnabled = false,
        ),
    )
}

/**
 * When value is true, the block is skipped without any signal to the caller. When value is false,
 * the block runs at once on the calling thread.
 */
private fun MutableState<Boolean>.callIfNotAccepting(
    block: () -> Unit
) {
    // Gate used by every dismiss, deny, accept and option-change handler. Once isAccepting is true
    // it stays true for the life of this composition, so after the first accept tap all later taps
    // are dropped, and the sheet can only leave through whatever the caller does with OnAddStJude.
    if (value.isFalse()) block.invoke()
}

/**
 * Only the text fields listed here go through parseNonBreakingSpace. headerImage, the three
 * callouts, donationOptions and percentageRaised are carried over as given, so button text and
 * segment labels are shown without this step.
 */
private fun StJudeWaterfallUpsellData.parseNonBreakingSpace(): StJudeWaterfallUpsellData =
    copy(
        title = title.parseNonBreakingSpace(),
        name = name.parseNonBreakingSpace(),
        headerTitle = headerTitle.parseNonBreakingSpace(),
        headerImageDescriptionMd = headerImageDescriptionMd.parseNonBreakingSpace(),
        stJudeDonationTrackerData = stJudeDonationTrackerData.copy(
            title = stJudeDonationTrackerData.title.parseNonBreakingSpace(),
            goalStatusMd = stJudeDonationTrackerData.goalStatusMd.parseNonBreakingSpace(),
            footerMd = stJudeDonationTrackerData.footerMd.parseNonBreakingSpace()
        ),
        donationTitle = donationTitle.parseNonBreakingSpace(),
        donationDescriptionMd = donationDescriptionMd.parseNonBreakingSpace(),
        donationDescriptionBreakdownMd = donationDescriptionBreakdownMd.parseNonBreakingSpace(),
    )
