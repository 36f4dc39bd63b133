/*
 * Draws a rounded, bordered pill holding one dot per page, with the current page's dot
 * highlighted. PageIndicator loops over the page count and passes each IndicatorDot whether its
 * index equals currentPage; each dot then picks its own color.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.utils.DevicePreviews
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Displays a series of dots that indicate the current page in a paginated UI.
 */

const val PAGE_INDICATOR_TAG = "PageIndicatorTag"
/**
 * Every dot carries this same tag, so tests can count dots by matching all nodes with it.
 */
const val PAGE_INDICATOR_DOT_TAG = "PageIndicatorDotTag"
@Composable
fun IndicatorDot(modifier: Modifier = Modifier, selected: Boolean) {
    // Keyed on selected, so the color is recomputed only when selection changes.
    val color = remember(selected) {
        if (selected) DomColor.red else DomColor.uiBackgroundBorder
    }
    // Padding before size leaves a tiny gap around each xSmall dot; clipping to a circle before
    // the rectangular background makes the dot round.
    Box(
        modifier = modifier.padding(DomSize.tiny)
            .size(DomSize.xSmall)
            .clip(CircleShape)
            .background(color = color, shape = RectangleShape)
            .testTag(PAGE_INDICATOR_DOT_TAG)
    )
}
@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    totalPages: Int,
    currentPage: Int,

) {
    // One shape serves both clip and border, so the outline follows the clipped corners.
    val shape = remember { RoundedCornerShape(DomSize.mega1) }

    // A total of zero or less emits nothing, not even the container.
    if (totalPages > 0) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .clip(shape = shape)
                .background(color = DomColor.regularPrimaryBackground, shape = RectangleShape)
                .border(width = DomSize.minimal, color = DomColor.uiBackgroundBorder, shape)
                .padding(DomSize.xSmall)
                .testTag(PAGE_INDICATOR_TAG)
        ) {
            // Pages are zero-based: with totalPages = 5 and currentPage = 2 the third dot is red,
            // and a currentPage outside 0 until totalPages leaves every dot unselected.
            repeat(totalPages) { page ->
                IndicatorDot(selected = page == currentPage)
            }
        }
    }


}
@DevicePreviews
@Composable
fun PageIndicatorPreview() {
    Box(
        modifier = Modifier
            .background(color = DomColor.backgroundSecondary, shape = RectangleShape)
            .padding(DomSize.large)
    ) {
        PageIndicator(currentPage = 2,
            totalPages = 5)
    }
}
