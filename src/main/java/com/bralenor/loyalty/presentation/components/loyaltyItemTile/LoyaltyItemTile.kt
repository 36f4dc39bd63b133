/*
 * Renders one square loyalty reward tile: a fixed 156 dp picture box with a lock badge, an
 * optional tag and a loading overlay, followed by the reward title below it. LoyaltyItemTile
 * handles the layout and the overlay, and hands the tappable box to LoyaltyItemTileContent, which
 * layers the image, LoyaltyItemTileLock and NewTag. The state flags isLocked, isLoading and tags
 * choose the backgrounds, the title color, the badge, the overlay and the tag, while
 * LoyaltyItemTileData supplies text, image, colors and the box's test tag. Accessibility is
 * collapsed onto the box, which is announced as a heading button named by the title.
 */
package com.bralenor.loyalty.presentation.components.loyaltyItemTile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.loyalty.domain.models.LoyaltyRewardTagStyle
import com.bralenor.loyalty.domain.models.LoyaltyRewardTags

/**
 * Test tags that UI tests use to find the lock icon, the tag and the loading overlay; the box
 * itself is tagged with data.tagIdentifier.
 */
const val LOYALTY_ITEM_TILE_TAG = "loyaltyItemTileTag"
const val LOYALTY_ITEM_TILE_LOCK_ICON_TAG = "loyaltyItemTileLockIconTag"
const val LOYALTY_ITEM_TILE_NEW_TAG = "loyaltyItemTileNewTagTag"
const val LOYALTY_ITEM_TILE_LOADING_TAG = "loyaltyItemTileLoadingTag"

/**
 * Side of the square reward tile in dp: two tiles fill a row of the rewards grid.
 */
const val LOYALTY_TILE_SIZE = 156

/**
 * Float form of the side, turned into dp with Float.dp, so 156 becomes 156f and then 156.dp.
 */
val LOYALTY_ITEM_TILE_SIZE = LOYALTY_TILE_SIZE.toFloat()
/**
 * Side of the circular lock badge; LockIcon insets the drawable by DomSize.tiny inside it.
 */
private val LOYALTY_ITEM_TILE_LOCK_ICON_BOX_SIZE = DomSize.large

/**
 * Stacks the picture box above the title. The title is hidden from accessibility because the box
 * already announces data.title, so a screen reader reads the name once. The title uses text100
 * when locked and text300 otherwise.
 */
@Composable
fun LoyaltyItemTile(
    modifier: Modifier = Modifier,
    data: LoyaltyItemTileData,
    state: LoyaltyItemTileState,
    action: LoyaltyItemTileAction
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        BoxSelector(false) {
            if (state.isLoading) {
                // Translucent overlay with a centered spinner while the tile is loading
                Box(
                    modifier = run {
                        // zIndex(1f) draws the overlay above LoyaltyItemTileContent even though
                        // the overlay is emitted first. matchParentSize makes it take the
                        // content's size instead of adding to the measured size.
                        Modifier
                            .zIndex(1f)
                            .testTag(LOYALTY_ITEM_TILE_LOADING_TAG)
                            .background(DomColor.coolGray200Transparency95)
                            .matchParentSize()
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .size(DomSize.xLarge)
                            .align(Alignment.Center),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The spinner sits in an xLarge box centred on the overlay.
                        CircularProgressBar(CircularProgressBarState())
                    }
                }
            }
            LoyaltyItemTileContent(
                data = data,
                state = state,
                action = action
            )
        }
        Text(
            text = data.title,
            modifier = Modifier
                .testTag("SelectorsTextTitle")
                .padding(
                    top = DomSize.regular,
                    end = DomSize.xSmall
                )
                .semantics { invisibleToUser() },
            color = if (state.isLocked) DomColor.text100 else DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
    }
}

/**
 * Its children draw in order, so the image is at the bottom, the lock badge above it and the tag
 * on top.
 */
@Composable
private fun LoyaltyItemTileContent(
    data: LoyaltyItemTileData,
    state: LoyaltyItemTileState,
    action: LoyaltyItemTileAction
) {
    // The background switches to lockedBackgroundColor while locked. clickable receives !isLocked
    // as its third argument, so a locked tile passes false. clearAndSetSemantics drops the
    // semantics of all descendants, including the lock description and the tag, and leaves one
    // heading node with the Button role.
    Box(
        modifier = Modifier
            .size(LOYALTY_ITEM_TILE_SIZE.dp)
            .testTag(data.tagIdentifier)
            .background(if (state.isLocked) data.lockedBackgroundColor else data.backgroundColor)
            .clickable(
                cmsString(Talkback.generalClickToRedeemOnClickLabel),
                data.title,
                !state.isLocked,
                onClick = action.onItemSelected
            )
            .clearAndSetSemantics {
                heading()
                contentDescription = data.title
                role = Role.Button
            },
        contentAlignment = Alignment.TopStart
    ) {
        DOMAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .semantics { invisibleToUser() },
            DOMAsyncImageData(
                imagePath = data.imagePath,
                imageParams = data.imageExtraParam
            )
        )
        LoyaltyItemTileLock(data, state)
        // Animates the tag in and out when tags changes between null and non-null; NewTag still
        // draws nothing if text or style is null.
        AnimatedVisibility(
            visible = state.tags != null
        ) {
            NewTag(
                modifier = Modifier.padding(DomSize.small),
                tags = state.tags
            )
        }
    }
}

/**
 * Fills the tile with a regular inset at the start and small insets elsewhere, and pins the badge
 * to the bottom-end corner only while locked; otherwise the box stays empty.
 */
@Composable
private fun LoyaltyItemTileLock(
    data: LoyaltyItemTileData,
    state: LoyaltyItemTileState
) {
    Box(modifier = Modifier.fillMaxSize().padding(start = DomSize.regular, top = DomSize.small, end = DomSize.small, bottom = DomSize.small)) {
        if (state.isLocked) {
            LockIcon(
                Modifier
                    .size(LOYALTY_ITEM_TILE_LOCK_ICON_BOX_SIZE)
                    .background(data.lockIconBackgroundColor, CircleShape)
                    .align(Alignment.BottomEnd)
                    .testTag(LOYALTY_ITEM_TILE_LOCK_ICON_TAG)
            )
        }
    }
}


/**
 * Unlocked tile with no tag, placeholder data and a no-op click.
 */
@Composable
@Suppress("MagicNumber")
@ExcludeFromJacocoGeneratedReport
private fun LoyaltyItemTileUnlockedPreview() {
    LoyaltyItemTile(
        data = LoyaltyItemTileData(
            title = "Product title here",
            imagePath = "imagePath",
            value = "Xm"
        ),
        state = LoyaltyItemTileState(
            isLocked = false,
            tags = null
        ),
        action = LoyaltyItemTileAction(
            onItemSelected = {}
        )
    )
}

/**
 * Locked tile with a red "NEW!" tag, showing the badge, the locked colors and the tag together.
 */
@Composable
@Suppress("MagicNumber")
@ExcludeFromJacocoGeneratedReport
private fun LoyaltyItemTileLockedPreview() {
    LoyaltyItemTile(
        data = LoyaltyItemTileData(
            title = "Product title here",
            imagePath = "imagePath",
            value = "Xm"
        ),
        state = LoyaltyItemTileState(
            isLocked = true,
            tags = LoyaltyRewardTags(
                style = LoyaltyRewardTagStyle.STYLE_A_RED,
                text = "NEW!"
            )
        ),
        action = LoyaltyItemTileAction(
            onItemSelected = {}
        )
    )
}

/**
 * Draws only when tags, its text and its style are all non-null; after these checks text and style
 * can be passed directly as non-null values.
 */
@Composable
private fun NewTag(modifier: Modifier = Modifier, tags: LoyaltyRewardTags?) {
    if (tags != null && tags.text != null && tags.style != null) {
        Tag(
            modifier = modifier
                .semantics { invisibleToUser() }
                .testTag(LOYALTY_ITEM_TILE_NEW_TAG),
            data = TagDataUI(
                text = tags.text,
                style = tags.style.asTagStyleUI()
            )
        )
    }
}

/**
 * Maps each domain style to the design-system style of the same name, except DEFAULT, which falls
 * back to StyleARed like STYLE_A_RED. The when is an expression with no else, so a new entry fails
 * to compile until it gets a branch.
 */
private fun LoyaltyRewardTagStyle.asTagStyleUI(): TagStyleUI {

    return when(this) {
        LoyaltyRewardTagStyle.STYLE_A_RED -> TagStyleUI.StyleARed
        LoyaltyRewardTagStyle.STYLE_A_BLUE -> TagStyleUI.StyleABlue
        LoyaltyRewardTagStyle.STYLE_A_INVERTED -> TagStyleUI.StyleAInverted
        LoyaltyRewardTagStyle.STYLE_A2_RED -> TagStyleUI.StyleA2Red
        LoyaltyRewardTagStyle.STYLE_A2_BLUE -> TagStyleUI.StyleA2Blue
        LoyaltyRewardTagStyle.STYLE_A2_INVERTED -> TagStyleUI.StyleA2Inverted
        LoyaltyRewardTagStyle.STYLE_A2_SMALL_BLUE -> TagStyleUI.StyleA2SmallBlue
        LoyaltyRewardTagStyle.STYLE_A2_SMALL_RED -> TagStyleUI.StyleA2SmallRed
        LoyaltyRewardTagStyle.STYLE_A2_SMALL_INVERTED -> TagStyleUI.StyleA2SmallInverted
        LoyaltyRewardTagStyle.STYLE_B -> TagStyleUI.StyleB
        LoyaltyRewardTagStyle.DISABLED -> TagStyleUI.Disabled
        LoyaltyRewardTagStyle.STYLE_A_GOLD -> TagStyleUI.StyleAGold
        LoyaltyRewardTagStyle.DEFAULT -> TagStyleUI.StyleARed
    }

}
/**
 * Draws the white lock drawable inside the caller's sized box. The CMS lock label is set both as
 * the Icon description and in semantics, but inside the tile the parent's clearAndSetSemantics
 * removes it.
 */
@Composable
private fun LockIcon(modifier: Modifier = Modifier) {
    val contentDescription = cmsString(DOMCMSEnumKeys.SECURITY_LOCK_LABEL)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Icon(
            painter = painterResource(R.drawable.dom_lock),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(DomSize.tiny)
                .fillMaxSize()
                .semantics { this.contentDescription = contentDescription },
            tint = DomColor.white
        )
    }
}
