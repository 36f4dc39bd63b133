/*
 * Draws a fixed-height loyalty reward tile: a full-bleed async image with a title row on top, a
 * lock badge when locked, and a translucent spinner overlay while loading. LoyaltyItemSelector
 * wraps the tile in BoxSelector, adds the overlay, then hands off to LoyaltyItemSelectorContent.
 * That function handles taps and accessibility and calls LoyaltyItemSelectorTop for the title and
 * badge. The data, state and action objects pass down unchanged, and state.isLocked and
 * state.isLoading decide the overlay, the title colour, the badge and the tap condition.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

const val LOYALTY_ITEM_SELECTOR_TAG: String = "loyaltyItemSelectorTag"
/**
 * Tests look up the lock badge and the loading overlay by these tags.
 */
const val LOYALTY_ITEM_SELECTOR_LOCK_ICON_TAG: String = "loyaltyItemSelectorLockIconTag"
const val LOYALTY_ITEM_LOADING_TAG: String = "loyaltyItemLoadingTag"
private val LOYALTY_ITEM_SELECTOR_LOCK_ICON_BOX_SIZE: Dp = 24.dp
/**
 * Public so callers can match the tile height that LoyaltyItemSelectorContent applies.
 */
val LOYALTY_ITEM_SELECTOR_SIZE: Dp = 167.dp

@Composable
fun LoyaltyItemSelector(
    loyaltyItemSelectorData: LoyaltyItemSelectorData,
    loyaltyItemSelectorState: LoyaltyItemSelectorState,
    loyaltyItemSelectorAction: LoyaltyItemSelectorAction,
) {
    // The overlay is emitted before the content, but its zIndex(1f) still draws it above the
    // content.
    BoxSelector(false) {
        if (loyaltyItemSelectorState.isLoading) {
            // Loading overlay stacked above the selector content
            Box(
                modifier = with(this) {
                    // matchParentSize needs the enclosing BoxScope receiver. It sizes the overlay
                    // to the content, so the overlay never changes the tile's own measured size.
                    Modifier
                        .zIndex(1f)
                        .testTag(LOYALTY_ITEM_LOADING_TAG)
                        .background(DomColor.coolGray200Transparency95)
                        .matchParentSize()
                },
            ) {
                // The spinner keeps a fixed xLarge size at the centre, whatever the tile's
                // dimensions.
                Box(modifier = Modifier.size(DomSize.xLarge).align(Alignment.Center)) {
                    CircularProgressBar(state = CircularProgressBarState())
                }
            }
        }
        LoyaltyItemSelectorContent(
            data = loyaltyItemSelectorData,
            state = loyaltyItemSelectorState,
            action = loyaltyItemSelectorAction
        )
    }
}

@Composable
private fun LoyaltyItemSelectorContent(
    data: LoyaltyItemSelectorData,
    state: LoyaltyItemSelectorState,
    action: LoyaltyItemSelectorAction
) {
    // The tap condition is true only when the tile is neither locked nor loading. With
    // isLocked=false and isLoading=true it is false, so onItemSelected is reached only from an
    // idle, unlocked tile.
    Box(
        modifier = Modifier
            .height(LOYALTY_ITEM_SELECTOR_SIZE)
            .testTag(data.tagIdentifier)
            .background(DomColor.regularPrimaryBackground)
            .clickable(
                cmsString(Talkback.generalClickToRedeemOnClickLabel),
                data.title,
                !state.isLocked && !state.isLoading
            ) { action.onItemSelected() }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops all descendant semantics, so the tile is read as one
                // heading button named by the title. The lock icon's label below is therefore not
                // announced here.
                heading()
                contentDescription = data.title
                role = Role.Button
            }
    ) {
        // Emitted first so it sits beneath the title row in the Box stacking order.
        DOMAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    // The image is decorative, and the title already names the tile.
                    hideFromAccessibility()
                },
            data = DOMAsyncImageData(
                imagePath = data.imagePath,
                imageParams = data.imageExtraParam
            )
        )

        // Drawn after the image, so the title and badge appear on top of it.
        LoyaltyItemSelectorTop(
            data = data,
            state = state
        )
    }
}

@Composable
private fun LoyaltyItemSelectorTop(
    data: LoyaltyItemSelectorData,
    state: LoyaltyItemSelectorState,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = DomSize.regular,
                end = DomSize.small,
                top = DomSize.small,
                bottom = DomSize.small
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the title all width left after the badge, so a long title wraps instead
        // of pushing the badge out of the row.
        Text(
            modifier = Modifier
                .testTag("SelectorsTextTitle")
                .padding(
                    end = DomSize.xSmall
                )
                .weight(1f),
            text = data.title,
            color = if (state.isLocked) DomColor.text100 else DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
        // The badge is only shown for a locked tile, and the Row's SpaceBetween pins it to the
        // end.
        if (state.isLocked) {
            LockIcon()
        }
    }
}

@Composable
fun LockIcon() {
    // The label is resolved once and used both as the Icon description and in the semantics block.
    val label = stringResource(id = R.string.security_lock_label)
    // A 24dp circle; tiny padding around the icon leaves a margin of background colour inside the
    // circle.
    Box(
        modifier = Modifier
            .size(LOYALTY_ITEM_SELECTOR_LOCK_ICON_BOX_SIZE)
            .background(DomColor.mediumCool, shape = CircleShape)
            .testTag(LOYALTY_ITEM_SELECTOR_LOCK_ICON_TAG),
    ) {
        Icon(
            modifier = Modifier
                .padding(DomSize.tiny)
                .fillMaxSize()
                .semantics {
                    contentDescription = label
                },
            painter = painterResource(id = R.drawable.lock),
            contentDescription = label,
            tint = DomColor.white
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun LoyaltyItemSelectorLockedPreview() {
    // Only isLocked is set on the state; isLoading and the other state fields keep their defaults.
    LoyaltyItemSelector(
        loyaltyItemSelectorData = LoyaltyItemSelectorData(
            title = "Product title here",
            imagePath = "imagePath",
            value = "Xm"
        ),
        loyaltyItemSelectorState = LoyaltyItemSelectorState(
            isLocked = true,
        ),
        loyaltyItemSelectorAction = LoyaltyItemSelectorAction {
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun LoyaltyItemSelectorUnlockedPreview() {
    // Same data as the locked preview, so the two differ only in the lock badge and the title
    // colour.
    LoyaltyItemSelector(
        loyaltyItemSelectorData = LoyaltyItemSelectorData(
            title = "Product title here",
            imagePath = "imagePath",
            value = "Xm"
        ),
        loyaltyItemSelectorState = LoyaltyItemSelectorState(
            isLocked = false,
        ),
        loyaltyItemSelectorAction = LoyaltyItemSelectorAction {
        }
    )
}
