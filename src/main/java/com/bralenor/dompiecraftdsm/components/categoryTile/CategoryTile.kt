/*
 * Renders a tappable category card that shows an async image, an optional tag, an optional loading
 * spinner and a title along the bottom edge. A tap only sets a remembered pressed flag. That flag
 * drives the style's border color and size, and the block passed to `borderSize` reports the click
 * with the title and clears the flag. The card is clickable only when `enabled` is true and
 * `isLoading` is false, and its alpha follows the same condition. Image parameters come from
 * `getImageParams`, which overrides the tile type for three known category ids.
 */
package com.bralenor.dompiecraftdsm.components.categoryTile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

public const val CATEGORY_TILE_TAG: String = "categoryTile"

/**
 * Test tag put on the optional tag drawn by `AddTag`.
 */
public const val CATEGORY_TILE_TAG_TEST_TAG: String = "categoryTileTag"

/**
 * Test tag on the bottom title text.
 */
public const val CATEGORY_TILE_TITLE_TAG: String = "categoryTileTitle"

private val CARD_SHAPE: RoundedCornerShape = RoundedCornerShape(size = 12.dp)

/**
 * These three ids are matched against `states.id` in `getImageParams`, where each one replaces the
 * tile type sent to the image loader.
 */
private const val BREADS_CATEGORY_ID: String = "Bread"

private const val DESSERTS_CATEGORY_ID: String = "Dessert"

private const val EXTRAS_CATEGORY_ID: String = "Sides"

/**
 * Renders [CategoryTile] component
 *
 * @param states data class [CategoryTileStates]
 * @param actionState data class [CategoryTileActionState]
 */
@Composable
public fun CategoryTile(
    states: CategoryTileStates,
    actionState: CategoryTileActionState,
) {
    // The style is created on every recomposition, and the values below are read from it through
    // `by` delegation, so each one is a state value.
    val categoryTileStyle: CategoryTileStyle = CategoryTileStyle()
    // Remembered across recompositions, starting false. The click handler sets it true, and the
    // block passed to `borderSize` sets it back to false.
    var isPressedState: Boolean by remember { mutableStateOf(value = false) }

    // Uses the same enabled-and-not-loading condition as `isEnabled` below, so a loading tile is
    // drawn with the disabled alpha.
    val cardAlpha: Float by categoryTileStyle.alpha(
        enabled = states.enabled && !states.isLoading,
    )
    val cardBorderColor: Color by categoryTileStyle.borderColor(
        enabled = isPressedState,
    )
    // The trailing block calls `onClick` with the title and then resets the pressed flag, which
    // returns the border to its unpressed values.
    val cardBorderSize: Dp by categoryTileStyle.borderSize(
        enabled = isPressedState,
    ) {
        actionState.onClick(states.title)
        isPressedState = false
    }
    // For example, `enabled = true` with `isLoading = true` gives false, so the tile cannot be
    // clicked while loading.
    val isEnabled: Boolean = states.enabled && !states.isLoading
    val interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    }
    // The spoken click label is the CMS string for the talkback key, filled with the title.
    val onClickLabel: String = cmsString(
        key = Talkback.generalOpenWithParamOnClickLabel,
        states.title,
    )
    // `indication = null` removes the ripple, so the border change is the only press feedback. The
    // click lambda just sets the pressed flag and does not call `onClick` directly.
    val modifier: Modifier = Modifier
        .testTag(
            tag = states.tagIdentifier,
        )
        .alpha(
            alpha = cardAlpha,
        )
        .size(
            size = states.size,
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                isPressedState = true
            },
            enabled = isEnabled,
            label = onClickLabel,
            form = "image",
        )
        .semantics(
            mergeDescendants = true,
        ) {
            contentDescription = states.title
            role = Role.Button
        }

    // The card's content runs in a column scope, which is what lets the inner `Box` take
    // `weight(1f)` and fill the card's height.
    OutlinedCard(
        modifier = modifier,
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(
            containerColor = DomColor.regularSecondaryBackground,
        ),
        elevation = DomElevation.noElevation,
        border = BorderStroke(
            width = cardBorderSize,
            color = cardBorderColor,
        ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
            ) {
                // The spinner is placed first in the `Box`, but its z-index of 10 draws it above
                // the image and title that follow.
                if (states.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(size = 24.dp)
                            .zIndex(zIndex = 10f)
                            .align(alignment = Alignment.Center),
                        color = DomColor.blue,
                        strokeWidth = 4.dp,
                        trackColor = DomColor.lightGray,
                    )
                }
                // A null tile type becomes an empty string here. It is only used when the id
                // matches none of the known categories.
                val stateTileType = states.tileType.orEmpty()
                val categoryId = states.id
                DOMAsyncImage(
                    modifier = Modifier.fillMaxWidth(),
                    data = DOMAsyncImageData(
                        imagePath = states.path,
                        imageParams = getImageParams(stateTileType, categoryId),
                    ),
                )
                // Placed after the image so the tag is drawn on top of it, at the box's default
                // top-start position.
                AddTag(states = states)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.BottomCenter),
                ) {
                    Text(
                        text = states.title,
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .testTag(tag = CATEGORY_TILE_TITLE_TAG)
                            .padding(
                                horizontal = DomSize.regular,
                            )
                            .padding(bottom = DomSize.small)
                            .fillMaxWidth()
                            .semantics(
                                mergeDescendants = false,
                            ) { invisibleToUser() },
                        color = DomColor.text300,
                        style = DomTextStyle.labelLabel2,
                    )
                }
            }
        },
    )
}

private fun getImageParams(
    stateTileType: String,
    categoryId: String?,
): DOMAsyncImageParams {
    // For example, id "Dessert" gives "Desserts" whatever the tile type is, while id null or
    // "Pizza" with tile type "Regular Width" gives "Regular Width".
    val localTileType: String = when (categoryId) {
        BREADS_CATEGORY_ID -> {
            "Breads"
        }
        DESSERTS_CATEGORY_ID -> {
            "Desserts"
        }
        EXTRAS_CATEGORY_ID -> {
            "Extras"
        }
        else -> {
            stateTileType
        }
    }

    // The section is always `CATEGORY`, whichever branch chose the tile type.
    return DOMAsyncImageParams(
        tileType = localTileType,
        section = DOMAsyncImageEnum.CATEGORY,
    )
}

@Composable
private fun AddTag(states: CategoryTileStates) {
    // Nothing is drawn when `tagData` is null. Otherwise the tag is copied with
    // `isGoldStyleEnabled` taken from the tile state, which overrides whatever value the caller's
    // tag data held.
    states.tagData?.let { tagData ->
        Tag(
            modifier = Modifier
                .padding(
                    start = DomSize.regular,
                    top = DomSize.regular,
                )
                .testTag(tag = CATEGORY_TILE_TAG_TEST_TAG),
            data = tagData.copy(
                isGoldStyleEnabled = states.isNewGoldThemeEnabled,
            ),
        )
    }
}

/**
 * Preview of a clickable 167 by 167 dp tile that is not loading.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CategoryTileEnabledPreview() {
    CategoryTile(
        states = CategoryTileStates(
            enabled = true,
            title = "Category Name",
            path = "imagePath",
            tileType = "Regular Width",
            size = DpSize(
                width = 167.dp,
                height = 167.dp,
            ),
        ),
        actionState = CategoryTileActionState(
            onClick = {},
        ),
    )
}

/**
 * Preview of a disabled tile that is also loading, so the spinner shows and the alpha is computed
 * as disabled.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CategoryTileDisabledPreview() {
    CategoryTile(
        states = CategoryTileStates(
            enabled = false,
            title = "Category Name",
            path = "imagePath",
            tileType = "Regular Width",
            size = DpSize(
                width = 167.dp,
                height = 167.dp,
            ),
            isLoading = true,
        ),
        actionState = CategoryTileActionState(
            onClick = {},
        ),
    )
}
