/*
 * Draws a top app bar as a vertical stack: a header row, an address and store-time card, a row of
 * section pills, and a one-dp divider. The header overlaps three layers in one Box: an animated
 * back control at the start, a title that is either centered or left-aligned, and caller-supplied
 * action icons at the end. All content comes from TopAppBarData, and every tap is forwarded to a
 * lambda in TopAppBarActions, so the bar keeps no state of its own. Private helpers build the
 * address line and decide whether the card appears. Two previews show the bar with the pills
 * hidden and with them shown.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.sam.SAMComponent
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentAction
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentData
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentTimeInfoData
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillData
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPills
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillsAction
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionPill
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionPillButtonData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.PillsData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarActions
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarData
import com.bralenor.dompiecraftdsm.extensions.iconTint
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.resolveDispatchTypeCmsLabel
import java.util.Locale

/**
 * These tags are public so UI tests can find the action icons, the divider and the left-aligned
 * title. The centered title gets no tag.
 */
const val TOP_NAVIGATION_ACTION_ICONS_TAG = "topNavigationActionIcons"
const val TOP_NAVIGATION_DIVIDER_TAG = "topNavigationDivider"
const val TOP_NAVIGATION_TITLE_TAG = "topNavigationTitle"
/**
 * Used for start and end insets, and also as the top padding of the header and of the address
 * card.
 */
private val HORIZONTAL_PADDING = DomSize.regular
private val BOTTOM_DIVIDER_HEIGHT = 1.dp
/**
 * TopAppBar is a composable function that represents the top app bar of the screen.
 * It includes a back button, a title, action icons, an information box, navigation pills, and a divider.
 *
 * @param modifier Modifier for styling and layout adjustments.
 * @param data TopAppBarData containing the data to be displayed in the top app bar.
 * @param actions TopAppBarActions containing the actions to be executed in the top app bar.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    data: TopAppBarData,
    actions: TopAppBarActions,
) {
    // The order of children sets the vertical order: header, then the optional card, then the
    // optional pills, then the divider.
    Column {
        // The Box lets its children overlap. The back control, title and icons are placed by their
        // own alignment rather than laid out in sequence. The Box pads only start and top, so the
        // icons add their own end padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HORIZONTAL_PADDING,
                    top = HORIZONTAL_PADDING,
                ),
        ) {
            // The fully qualified name picks the scope-free AnimatedVisibility, with its default
            // enter and exit transitions, instead of an overload from an enclosing layout scope.
            androidx.compose.animation.AnimatedVisibility(
                visible = data.showBack,
            ) {
                // Grouping the back control as a traversal group keeps the arrow and its label
                // together when a screen reader moves through the bar.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .testTag("BackButton")
                        .semantics(mergeDescendants = true) {
                            isTraversalGroup = true
                        },
                ) {
                    Row(
                        modifier = Modifier
                            .semantics(mergeDescendants = true) {
                                // A negative traversalIndex orders the back row ahead of siblings
                                // that keep the default index of 0, so it is announced before the
                                // title.
                                traversalIndex = -2f
                            }
                            .clickable(
                                onClickLabel = cmsString(DOMCMSEnumKeys.BACK),
                                role = Role.Button,
                                onClick = actions.backClicked,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier
                                .semantics {
                                    // Exposes the tint as a semantics property so tests can assert
                                    // the icon colour. It matches the tint argument below.
                                    iconTint = DomColor.blue
                                }
                                .testTag("IconBackButton"),
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = cmsString(DOMCMSEnumKeys.BACK),
                            tint = DomColor.blue,
                        )
                        // When backText is null, only the arrow is drawn.
                        data.backText?.let {
                            Text(
                                text = it,
                                color = DomColor.blue,
                                style = DomTextStyle.bodyBody1Bold,
                                modifier = Modifier
                                    .semantics(mergeDescendants = true) {
                                        // Uses the same index as the row, so the label is read as
                                        // part of the back control rather than after the title.
                                        traversalIndex = -2f
                                    }
                                    .testTag("BackButtonText"),
                            )
                        }
                    }
                }
            }
            // Centered mode shows a gray title on one line, cut with an ellipsis. Otherwise the
            // title is a blue, uppercased headline that carries TOP_NAVIGATION_TITLE_TAG.
            if (data.titleCenter) {
                Box(
                    modifier = modifier
                        .padding(
                            horizontal = DomSize.regular,
                        )
                        .align(Alignment.Center),
                ) {
                    Text(
                        text = data.title,
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody1Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = modifier
                            .semantics {
                                heading()
                            },
                    )
                }
            } else {
                Text(
                    text = data.title.uppercase(Locale.ROOT),
                    color = DomColor.blue,
                    style = DomTextStyle.mobileHeadLine1,
                    modifier = modifier
                        .semantics {
                            heading()
                        }
                        .testTag(TOP_NAVIGATION_TITLE_TAG),
                )
            }
            // Placed last in the Box, so the icons are drawn over the title where the two overlap.
            // Their content is a composable slot provided by the caller.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = HORIZONTAL_PADDING)
                    .testTag(TOP_NAVIGATION_ACTION_ICONS_TAG),
            ) {
                actions.iconsActions()
            }
        }
        // The card appears only when isLocated is true and the address is non-empty. A null
        // samData hides it.
        if (isUserLocatedAndHasValidAddress(data.samData)) {
            Box(
                modifier = Modifier
                    .padding(horizontal = HORIZONTAL_PADDING)
                    .padding(top = HORIZONTAL_PADDING),
            ) {
                // The leading logo click does nothing. Only the trailing edit icon reports out,
                // through infoBoxAction. A null dispatchType becomes an empty string before its
                // label is resolved.
                SAMComponent(
                    data = SAMComponentData(
                        leadingIconId = R.drawable.dom_ic_logo_dsm_new,
                        trailingIconId = R.drawable.dom_ic_edit_dsm,
                        samComponentTimeInfoData = SAMComponentTimeInfoData(
                            storedTime = data.samData?.storedTimeInfoData?.storedTime,
                            storedTimeTypeName = data.samData?.storedTimeInfoData?.storedTimeTypeName,
                        ),
                        address = buildCompleteAddress(data.samData),
                        deliveryFee = data.samData?.deliveryFee,
                        dispatchType = data.samData?.dispatchType.orEmpty().resolveDispatchTypeCmsLabel(),
                    ),
                    action = SAMComponentAction(
                        onLeadingIconClick = {},
                        onTrailingIconClick = {
                            actions.infoBoxAction()
                        },
                    ),
                )
            }
        }
        // Pills to the left,below the store time;
        AnimatedVisibility(
            visible = data.pillsData?.shouldShowOnScroll == true,
        ) {
            // Reached only when pillsData is non-null and shouldShowOnScroll is true. The
            // unqualified AnimatedVisibility above resolves to the Column-scoped overload, which
            // expands and shrinks vertically.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HORIZONTAL_PADDING,
                        top = DomSize.xSmall,
                    ),
            ) {
                // Always shows the same two pills, MENU then RECENT_ITEMS. selectedPillIndex is
                // passed through unchanged, and pillsAction is called with no arguments.
                SectionMenuPills(
                    data = SectionMenuPillData(
                        sectionPillButtonsData = listOf(
                            SectionPillButtonData(sectionPill = SectionPill.MENU),
                            SectionPillButtonData(sectionPill = SectionPill.RECENT_ITEMS),
                        ),
                        selectedPillIndex = data.pillsData?.selectedPillIndex,
                    ),
                    action = SectionMenuPillsAction(
                        onClick = {
                            actions.pillsAction()
                        },
                    ),
                )
            }
        }
        // Drawn after whichever optional sections are present, so the line always closes the bar,
        // with a small gap above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DomSize.small)
                .height(BOTTOM_DIVIDER_HEIGHT)
                .background(DomColor.coolGray200)
                .testTag(TOP_NAVIGATION_DIVIDER_TAG),
        )
    }
}

/**
 * The pills stay hidden here because shouldShowOnScroll is false. The card shows because isLocated
 * is true and the address is non-empty.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
private fun TopAppBarLayoutWithInfoBoxPreview() {
    // buildCompleteAddress turns this into "123 Sample Street, Sample City, SC, 12345".
    val samData = SAMData(
        showInfoBox = true,
        isLocated = true,
        storedTimeInfoData = StoredTimeInfoData(
            storedTime = "60 - 70",
            storedTimeTypeName = "ESTIMATED_WAIT_MINUTES",
        ),
        address = "123 Sample Street",
        storeZipCode = "12345",
        storeCity = "Sample City",
        storeState = "SC",
        dispatchType = "Carryout",
    )
    // With shouldShowOnScroll false, this data leaves the pills section collapsed.
    val pillsData = PillsData(
        selectedPillIndex = 1,
        shouldShowOnScroll = false,
        animatedPillsAlpha = 1f,
    )

    // TopAppBarActions() uses the default actions, so taps in the preview have no visible effect.
    TopAppBar(
        data = TopAppBarData(
            title = "Menu",
            titleCenter = true,
            showBack = true,
            backText = "Back",
            pillsData = pillsData,
            samData = samData,
        ),
        actions = TopAppBarActions(),
    )
}

/**
 * Same card data as the previous preview, but shouldShowOnScroll is true, so the pills row renders
 * below the card.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
private fun TopAppBarLayoutWithInfoBoxAndPillsPreview() {
    // storedTime and storedTimeTypeName are passed unchanged into SAMComponentTimeInfoData by
    // TopAppBar.
    val samData = SAMData(
        showInfoBox = true,
        isLocated = true,
        storedTimeInfoData = StoredTimeInfoData(
            storedTime = "30",
            storedTimeTypeName = "ETA",
        ),
        address = "123 Sample Street",
        storeZipCode = "12345",
        storeCity = "Sample City",
        storeState = "SC",
        dispatchType = "Carryout",
    )
    // shouldShowOnScroll true makes the pills visible, and selectedPillIndex 1 selects the second
    // pill, RECENT_ITEMS.
    val pillsData = PillsData(
        selectedPillIndex = 1,
        shouldShowOnScroll = true,
        animatedPillsAlpha = 1f,
    )

    // Centered title with a back label, so this preview covers every optional section at once.
    TopAppBar(
        data = TopAppBarData(
            title = "Menu",
            titleCenter = true,
            showBack = true,
            backText = "Back",
            pillsData = pillsData,
            samData = samData,
        ),
        actions = TopAppBarActions(),
    )
}
/**
 * Combines the address, [SAMData.address], city, [SAMData.storeCity], state, [SAMData.storeState],
 * and zip code, [SAMData.storeZipCode],  into a single formatted string.
 * Missing or empty city, state and zip code are omitted from the final output.
 *
 * @return A string representing the complete address, or an empty string if [samData] is `null`.
 */
private fun buildCompleteAddress(samData: SAMData?): String {
    // Returns an empty address when there is no data, though TopAppBar only calls this after
    // isUserLocatedAndHasValidAddress has passed.
    if (samData == null) {
        return ""
    }
    return buildString {
        // The street is written first. The other fields are added only after a separating comma,
        // and only if at least one of them is non-empty.
        append(samData.address)
        // Fields to be appended after a comma
        val cityStateZipCode = concatenateNotEmptyStrings(
            samData.storeCity.orEmpty(),
            samData.storeState.orEmpty(),
            samData.storeZipCode.orEmpty(),
        ).trim()
        // Example: city "Sample City", state empty and zip "12345" give "Sample City, 12345", so
        // the result is "123 Sample Street, Sample City, 12345". If all three are empty, the
        // street is returned alone, with no trailing comma.
        if (cityStateZipCode.isNotEmpty()) {
            append(", $cityStateZipCode")
        }
    }
}

// Concatenates the non-empty strings, separated by ", "
private fun concatenateNotEmptyStrings(vararg strings: String): String {
    // Keeps the argument order and skips zero-length strings. All-empty input yields "". A string
    // of only spaces is not skipped, because the filter checks emptiness, not blankness.
    return strings.filter { it.isNotEmpty() }.joinToString(
        separator = ", ",
    )
}

/**
 * Checks if the user is located and has a valid address.
 *
 * This function evaluates whether the user's location is valid and if the store address is not empty.
 *
 * @param samData The SAMData object containing the user's location and store address information.
 * @return `true` if the user is located and the store address is not empty, `false` otherwise.
 *         It also returns `false` if `samData` is `null`.
 */
private fun isUserLocatedAndHasValidAddress(samData: SAMData?): Boolean {
    // Both conditions must hold. With the null-safe calls, a missing samData or address yields
    // null rather than throwing, and the doc comment states this case returns false. An address of
    // only spaces still counts as non-empty.
    return samData?.isLocated.isTrue() &&
        samData?.address?.isNotEmpty().isTrue()
}
