/*
 * Draws a full-screen top bar as three regions layered in one Box: a start-aligned back/dismiss
 * control, a centered title with an optional subtitle, and an end-aligned close icon. Flags in
 * DOMFullScreenTopBarData choose which controls appear and how the title wraps. Taps go to
 * FullScreenActionState, either onBackPressed or onDismissed. Semantics traversal indexes from -4
 * to -1 fix the screen-reader order: bar group, back control, title, close. The private previews
 * render sample configurations in light and dark themes and at several font scales.
 */
package com.bralenor.dompiecraftdsm.components.fullscreentopbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenActionState
import com.bralenor.dompiecraftdsm.extensions.iconTint
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Subtitle line cap; any text past four lines is ellipsized.
 */
private const val MAX_DESCRIPTION_LINES = 4
/**
 * Side length of the close icon's box, converted with .dp where it is used.
 */
private const val ICON_SIZE = 24f
/**
 * Rotations in degrees for the back arrow: 270 turns the left-pointing arrow so it points down,
 * and 0 leaves it pointing left.
 */
private const val BOTTOM_ROTATION = 270f
private const val LEFT_ROTATION = 0f
/**
 * The title gets one line, or two when allowSecondLineLeftAligned is set.
 */
private const val MAX_TITLE_LINES = 1
private const val MAX_TITLE_LINES_MULTILINE = 2

/**
 * Top bar intended to be used in a full screen container.
 * @param data The content for the top bar
 * @param actionState Actions for the back and close buttons on the top bar
 */
@Composable
fun DOMFullScreenTopBar(
    data: DOMFullScreenTopBarData,
    actionState: FullScreenActionState
) {
    // The three children align on their own inside this Box, so the title stays centered whether
    // or not the side controls show; the title's padding keeps room for them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.medium)
            .testTag("BottomSheetHeader")
            .semantics(mergeDescendants = false) {
                // As a traversal group, the bar is read as a unit, and its index of -4 puts it
                // ahead of sibling elements with higher indexes.
                isTraversalGroup = true
                traversalIndex = -4f
            }
    ) {
        // Back region. It is hidden from accessibility when showDismissIcon is false, so its empty
        // or exiting container is not focused.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .semantics(mergeDescendants = true) {
                    traversalIndex = -3f
                    if (!data.showDismissIcon) {
                        hideFromAccessibility()
                    }
                }
        ) {
            AnimatedVisibility(
                visible = data.showDismissIcon,
            ) {
                // Resolved during composition and captured, because the semantics block below runs
                // outside composition.
                val backDescription = cmsString(DOMCMSEnumKeys.BACK)
                Row(
                    modifier = Modifier
                        .testTag("BackButton")
                        .clickable(
                            onClickLabel = cmsString(DOMCMSEnumKeys.BACK),
                            role = Role.Button
                        ) {
                            // One button serves two roles. When showBack is true it calls
                            // onBackPressed and the arrow points left; otherwise it calls
                            // onDismissed and the arrow points down.
                            if (data.showBack) {
                                actionState.onBackPressed()
                            } else {
                                actionState.onDismissed()
                            }
                        }
                        .semantics(mergeDescendants = true) {
                            traversalIndex = -3f
                            contentDescription = backDescription
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrow is blue whenever backText is non-blank, to match the blue label;
                    // for example "Back" gives blue, and null or "  " gives titleColor. This
                    // depends only on backText, not on showBack.
                    val iconColor = if (!data.backText.isNullOrBlank()) DomColor.blue else data.titleColor
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = cmsString(DOMCMSEnumKeys.BACK),
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {
                                // iconTint exposes the colour as a semantics property, and the
                                // icon is hidden because the merged Row already carries the back
                                // description.
                                iconTint = iconColor
                                hideFromAccessibility()
                            }
                            // Points left for back navigation, down for dismissing
                            .rotate(if (data.showBack) LEFT_ROTATION else BOTTOM_ROTATION)
                            .testTag("IconBackButton"),
                        tint = iconColor
                    )
                    // A null backText adds no label at all. A non-null one is animated in or out
                    // with showBack, and a blank string still takes part.
                    data.backText?.let { backText ->
                        AnimatedVisibility(visible = data.showBack) {
                            Text(
                                text = backText,
                                color = DomColor.blue,
                                style = DomTextStyle.bodyBody1Bold,
                                modifier = Modifier
                                    .semantics(mergeDescendants = true) {
                                        traversalIndex = -2f
                                    }
                                    .testTag("BackButtonText")
                            )
                        }
                    }
                }
            }
        }
        // Title region. With allowSecondLineLeftAligned, the start padding grows to jumbo and the
        // end padding becomes medium; otherwise both sides are regular. The Column inside adds
        // another regular inset on each side.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .semantics(mergeDescendants = true) {
                    // Hidden only when the title is empty and the subtitle is null or empty; a
                    // whitespace-only subtitle keeps the region readable. It is marked as a
                    // heading in either case.
                    if (data.title.isEmpty() &&
                        (data.subTitle.isNullOrEmpty())) {
                        hideFromAccessibility()
                    }
                    heading()
                }
                .testTag("HeaderTitle")
                .fillMaxWidth()
                .padding(
                    start = if (data.allowSecondLineLeftAligned) DomSize.jumbo else DomSize.regular,
                    end = if (data.allowSecondLineLeftAligned) DomSize.medium else DomSize.regular
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.regular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With allowSecondLineLeftAligned, the title is start-aligned and can take two
                // lines; without it, the title is centered on one line. Longer text ends in an
                // ellipsis.
                Text(
                    text = data.title,
                    color = data.titleColor,
                    style = DomTextStyle.bodyBody1Bold,
                    textAlign = if (data.allowSecondLineLeftAligned) TextAlign.Start else TextAlign.Center,
                    maxLines = if (data.allowSecondLineLeftAligned) MAX_TITLE_LINES_MULTILINE else MAX_TITLE_LINES,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .semantics(mergeDescendants = true) {
                            traversalIndex = -2f
                            heading()
                        }
                        .testTag("Title")
                )
                // A null subtitle adds nothing, and a blank one is animated out. The subtitle is
                // always centered, whatever allowSecondLineLeftAligned says.
                data.subTitle?.let { subTitle ->
                    AnimatedVisibility(visible = subTitle.isNotBlank()) {
                        Text(
                            text = subTitle,
                            color = data.titleColor,
                            style = DomTextStyle.bodyBody1,
                            textAlign = TextAlign.Center,
                            maxLines = MAX_DESCRIPTION_LINES,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .padding(top = DomSize.tiny)
                                .testTag("Subtitle")
                        )
                    }
                }
            }
        }
        // AnimatedVisibility removes the close button only after its exit animation ends, so the
        // button still exists briefly after showClose turns false.
        AnimatedVisibility(
            visible = data.showClose,
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            Box(
                modifier = Modifier
                    .size(ICON_SIZE.dp)
                    .testTag("CloseButton")
                    .semantics(mergeDescendants = true) {
                        traversalIndex = -1f
                        // Covers that exit window: while the button fades out with showClose
                        // false, it is already hidden from accessibility.
                        if (!data.showClose) {
                            hideFromAccessibility()
                        }
                    }
            ) {
                // The click label comes from the Talkback key, while the icon's own description
                // uses the separate CLOSE key.
                val closeDescription = cmsString(Talkback.generalClose)
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = cmsString(DOMCMSEnumKeys.CLOSE),
                    modifier = Modifier
                        .clickable(
                            onClickLabel = closeDescription,
                            role = Role.Button
                        ) { actionState.onDismissed() }
                        .clip(RoundedCornerShape(DomSize.small))
                        .background(data.closeButtonBackgroundColor)
                        .testTag("IconCloseButton"),
                    tint = data.titleColor
                )
            }
        }
    }
}

/**
 * Each preview is excluded from coverage reports and rendered in light and dark themes and at
 * several font scales. This one repeats its title to push wrapping onto a second, start-aligned
 * line.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun DOMBottomSheetHeaderPreview() {
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "ADDING ITEM 1 of 2ADDING ITEM 1 of 2",
            subTitle = "Weeklong Carryout",
            titleColor = DomColor.white,
            showBack = true,
            allowSecondLineLeftAligned = true,
            showClose = true,
            closeButtonBackgroundColor = DomColor.transparent,
        ),
        actionState = FullScreenActionState({}, {}),
    )
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun DOMBottomSheetHeaderWithoutBackPreview() {
    // With showBack false, the arrow points down and a tap dismisses, whenever the dismiss icon is
    // shown.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "ADDING ITEM 1 of 2",
            subTitle = null,
            titleColor = DomColor.white,
            showBack = false,
            allowSecondLineLeftAligned = true,
            showClose = true,
            closeButtonBackgroundColor = DomColor.transparent,
        ),
        actionState = FullScreenActionState({}, {}),
    )
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun DOMBottomSheetHeaderWithoutButtonsPreview() {
    // Shows neither back navigation nor the close button, leaving the title on its own.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "ADDING ITEM 1 of 2",
            subTitle = null,
            titleColor = DomColor.white,
            showBack = false,
            allowSecondLineLeftAligned = true,
            showClose = false,
            closeButtonBackgroundColor = DomColor.transparent,
        ),
        actionState = FullScreenActionState({}, {}),
    )
}


@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun DOMBottomSheetHeaderWithoutClosePreview() {
    // Back navigation with no close button on the end side.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "ADDING ITEM 1 of 2",
            subTitle = null,
            titleColor = DomColor.white,
            showBack = true,
            allowSecondLineLeftAligned = true,
            showClose = false,
            closeButtonBackgroundColor = DomColor.transparent,
        ),
        actionState = FullScreenActionState({}, {}),
    )
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun DOMBottomSheetHeaderWithoutPricePreview() {
    // A longer subtitle, to check centered wrapping up to the four-line cap.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "ADDING ITEM 1 of 2",
            subTitle = "Weeklong Carryout - 7.99 each",
            titleColor = DomColor.white,
            showBack = true,
            allowSecondLineLeftAligned = true,
            showClose = true,
            closeButtonBackgroundColor = DomColor.transparent,
        ),
        actionState = FullScreenActionState({}, {}),
    )
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun DOMBottomSheetHeaderWithoutSubtitlePreview() {
    // A null subtitle, so only the title line renders in the center region.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "ADDING ITEM 1 of 2",
            subTitle = null,
            titleColor = DomColor.white,
            showBack = true,
            allowSecondLineLeftAligned = true,
            showClose = true,
            closeButtonBackgroundColor = DomColor.transparent,
        ),
        actionState = FullScreenActionState({}, {}),
    )
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun TopSummaryNavigationLongTitlePreview() {
    // With backText set, the arrow turns blue and gains a "Back" label. The long title wraps onto
    // two start-aligned lines in text300.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "Bacon & Jalapeno Stuffed Cheesy Bread ",
            subTitle = null,
            titleColor = DomColor.text300,
            showBack = true,
            allowSecondLineLeftAligned = true,
            showClose = false,
            backText = "Back",
            showDismissIcon = true
        ),
        actionState = FullScreenActionState(
            onDismissed = {},
            onBackPressed = {}
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@PreviewFontScale
@Composable
private fun TopSummaryNavigationShortTitlePreview() {
    // A short title fits on one line next to the same blue "Back" control.
    DOMFullScreenTopBar(
        data = DOMFullScreenTopBarData(
            title = "Plain Wings",
            subTitle = null,
            titleColor = DomColor.text300,
            showBack = true,
            allowSecondLineLeftAligned = true,
            showClose = false,
            backText = "Back",
            showDismissIcon = true
        ),
        actionState = FullScreenActionState(
            onDismissed = {},
            onBackPressed = {}
        )
    )
}
