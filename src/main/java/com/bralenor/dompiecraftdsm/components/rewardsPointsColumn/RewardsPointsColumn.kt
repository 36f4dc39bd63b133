/*
 * Draws a rewards section that expands and collapses. A header shows the title in uppercase, an
 * optional description, a lock icon when the data is locked, and an arrow that turns between 0 and
 * 180 degrees. Tapping the header only calls the action's columnClick. The caller must flip the
 * state's isExpanded and pass the new state back, as both previews do with a remembered Boolean.
 * The header merges its children into one accessibility node and hides the inner text and icons.
 * Screen readers therefore hear a single description, state and click label built from CMS
 * strings.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The column keeps no expansion state of its own, so what it shows follows state.isExpanded on
 * every recomposition. The same modifier is passed to both the header row and the
 * AnimatedVisibility. Background or padding given by the caller, as in the previews, is therefore
 * applied to each of them separately.
 */
@Composable
public fun RewardsPointsColumn(
    modifier: Modifier = Modifier,
    data: RewardsPointsColumnData,
    state: RewardsPointsColumnState,
    action: RewardsPointsColumnAction,
    content: @Composable () -> Unit
) {
    val isExpanded = state.isExpanded
    // semantics(true) merges all descendants into one node marked as a heading.
    Column(Modifier.semantics(true) { heading() }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        RewardsPointsColumnHeader(modifier, data, state, action)
        // When isExpanded turns false, the content fades and shrinks and then leaves the
        // composition. When it turns true, the content fades in and grows.
        AnimatedVisibility(
            isExpanded,
            modifier,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column(modifier = Modifier.semantics(true) { heading() }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                content()
            }
        }
    }
}

@Composable
private fun RewardsPointsColumnHeader(
    modifier: Modifier = Modifier,
    rewardsPointsColumnData: RewardsPointsColumnData,
    rewardsPointsColumnState: RewardsPointsColumnState,
    rewardsPointsColumnAction: RewardsPointsColumnAction
) {
    val isExpanded = rewardsPointsColumnState.isExpanded
    // The drawable is a down arrow, so turning it 180 degrees when expanded points it up.
    val rotationState = if (isExpanded) ARROW_EXPANDED_DEGREES else ARROW_COLLAPSED_DEGREES
    val title = rewardsPointsColumnData.name
    val titleUpperCase = title.uppercase()

    // The label uses the title as given, not uppercased. For "20 point rewards" collapsed, it is
    // "20 point rewards " followed by the CMS EXPAND string.
    val clickLabel: String = if (isExpanded) "$title ${cmsString(DOMCMSEnumKeys.COLLAPSE)}"
    else "$title ${cmsString(DOMCMSEnumKeys.EXPAND)}"

    // The text is built from the uppercased title, the literal word "is" and a CMS string. For
    // example: "20 POINT REWARDS is " followed by the EXPANDED string.
    val stateDescription = if (isExpanded) "$titleUpperCase is ${cmsString(DOMCMSEnumKeys.EXPANDED)}"
    else "$titleUpperCase is ${cmsString(DOMCMSEnumKeys.COLLAPSED)}"

    // This animates from the current angle to the new target each time rotationState changes.
    val rotation = animateFloatAsState(targetValue = rotationState, label = "")
    // The interaction source is remembered so the same instance is kept across recompositions.
    // Passing indication = null means the click shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                label = clickLabel,
                onClick = {
                    rewardsPointsColumnAction.columnClick()
                }
            ).semantics(true) {
                // These properties sit on the merged header node, which is the only node a screen
                // reader reaches in the header.
                selectableGroup()
                heading()
                // The description is used when it is present, otherwise the uppercased title. The
                // first preview reads "Redeemable now".
                contentDescription = rewardsPointsColumnData.description ?: titleUpperCase
                this.stateDescription = stateDescription
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width not used by the arrow, and SpaceBetween pushes the
        // arrow to the end. The text is hidden from accessibility because the merged node already
        // describes it.
        Column(modifier = Modifier.weight(1f).semantics { invisibleToUser() }) {
            RewardsPointsColumnHeaderTitle(titleUpperCase, rewardsPointsColumnData)
            // The description line is left out entirely when description is null.
            rewardsPointsColumnData.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.semantics { invisibleToUser() }.padding(top = DomSize.XSmall),
                    style = DomTextStyle.bodyBody2
                )
            }
        }
        // The arrow aligns to the top of the row, so it stays level with the title when the
        // description wraps onto more lines. It has an empty contentDescription and is hidden, so
        // nothing extra is announced.
        Icon(
            painter = painterResource(id = R.drawable.dom_arrow_down),
            contentDescription = "",
            tint = DomColor.ExtraDarkCool,
            modifier = Modifier
                .size(ARROW_ICON_SIZE.dp)
                .rotate(rotation.value)
                .align(Alignment.Top)
                .semantics {
                    invisibleToUser()
                }
        )
    }
}

@Composable
private fun RewardsPointsColumnHeaderTitle(name: String, data: RewardsPointsColumnData) {
    Row(modifier = Modifier.semantics { invisibleToUser() }, verticalAlignment = Alignment.CenterVertically) {
        // The lock icon appears only for locked data. Its test tag lets tests check whether it is
        // present.
        if (data.isLocked) {
            Icon(
                painter = painterResource(id = R.drawable.dom_lock),
                contentDescription = "",
                tint = DomColor.Text100,
                modifier = Modifier
                    .padding(end = DomSize.Tiny)
                    .semantics { invisibleToUser() }
                    .testTag(REWARDS_POINTS_COLUMN_HEADER_LOCK_TAG)
            )
        }
        // Locked titles use Text100 to match the lock icon, and unlocked titles use Blue.
        Text(
            text = name,
            color = if (data.isLocked) DomColor.Text100 else DomColor.Blue,
            style = DomTextStyle.subHeadSubHead2,
            modifier = Modifier.semantics { invisibleToUser() }
        )
    }
}

/**
 * This preview shows the unlocked case. Tapping the header flips a local Boolean that is fed back
 * through the state, which shows the wiring the component needs.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun RewardsPointsColumnPreview() {
    // Remembered state that persists across recompositions and is toggled by columnClick.
    var isExpanded by remember {
        mutableStateOf(false)
    }
    RewardsPointsColumn(
        Modifier
            .background(DomColor.CoolGray200)
            .padding(start = DomSize.Medium, end = DomSize.Medium),
        RewardsPointsColumnDefaults.data.copy(name = "20 point rewards", description = "Redeemable now", isLocked = false),
        RewardsPointsColumnDefaults.state.copy(isExpanded),
        RewardsPointsColumnDefaults.action.copy(
            columnClick = { isExpanded = !isExpanded }
        )
    ) {
        RewardsPointsItem(color = DomColor.MediumCool, title = "Side of Aioli\u0027s", image = R.drawable.dom_item_square, modifier = Modifier.padding(top = 10.dp, bottom = 10.dp))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = DomColor.ExtraDarkCool
        )
    }
}

/**
 * This preview shows the same wiring with isLocked = true, so the lock icon and the Text100 title
 * color appear.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun RewardsPointsColumnPreviewLocked() {
    var isExpanded by remember {
        mutableStateOf(false)
    }
    RewardsPointsColumn(
        Modifier
            .background(DomColor.CoolGray200)
            .padding(start = DomSize.Medium, end = DomSize.Medium),
        RewardsPointsColumnDefaults.data.copy(name = "40 point rewards", description = "1 order away from unlocking these items.", isLocked = true),
        RewardsPointsColumnDefaults.state.copy(isExpanded),
        RewardsPointsColumnDefaults.action.copy(
            columnClick = { isExpanded = !isExpanded }
        )
    ) {
        RewardsPointsItem(color = DomColor.MediumCool, title = "Side of Aioli\u0027s", image = R.drawable.dom_item_square, modifier = Modifier.padding(top = 10.dp, bottom = 10.dp))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = DomColor.ExtraDarkCool
        )
    }
}

/**
 * This is the target angle for the header arrow while the column is open.
 */
private const val ARROW_EXPANDED_DEGREES = 180F

private const val ARROW_COLLAPSED_DEGREES = 0F

/**
 * The same 24 size is used for the header arrow and for the item image in RewardsPointsItem.
 */
private const val ARROW_ICON_SIZE = 24F

/**
 * The tag on the lock icon, used to find it in tests.
 */
private const val REWARDS_POINTS_COLUMN_HEADER_LOCK_TAG = "RewardsPointsColumnHeaderLockTag"

/**
 * One reward row shown inside an expanded column: the item image and its title.
 */
@Composable
fun RewardsPointsItem(color: Color, title: String, @DrawableRes image: Int, modifier: Modifier = Modifier) {
    // The row fills the width and centres the image and text vertically. The image is fixed at
    // ARROW_ICON_SIZE dp and has a null contentDescription, so only the title is announced. Its
    // color comes from the caller.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(ARROW_ICON_SIZE.dp))
        Text(text = title, color = color, style = DomTextStyle.bodyBody2, modifier = Modifier.padding(start = DomSize.XSmall))
    }
}
