package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

import kotlinx.coroutines.launch

/**
 * Scroll Bar UI component
 *
 * @param modifier Modifier to be applied to the scrollbar container.
 * @param state The lazy list state.
 * @param thumbWidth The width of the thumb.
 * @param thumbHeight The minimum height of the thumb.
 * @param thumbColor The color of the scrollbar thumb.
 */
@Composable
fun BoxScope.LazyListScrollBar(
    modifier: Modifier = Modifier,
    state: LazyListState,
    thumbWidth: Dp = DomSize.tiny,
    thumbHeight: Dp = DomSize.tiny,
    thumbColor: Color = DomColor.warmGray
) {
    val coroutineScope = rememberCoroutineScope()
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo

    /*
     * Determines if a scroll bar should be displayed.
     *
     * The rules are:
     * - Never show if there are no items or no viewport is present.
     * - Always show if items can be scrolled.
     */
    val showScrollBar by remember {
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val visibleItems = layoutInfo.visibleItemsInfo

            if (totalItems == 0 || visibleItems.isEmpty()) {
                return@derivedStateOf false
            }

            val firstVisibleItem = visibleItems.first()
            val lastVisibleItem = visibleItems.last()
            val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

            // The first item counts as fully shown only when it sits at offset 0; any partial
            // scroll keeps the bar visible.
            val isFirstItemFullyVisible = firstVisibleItem.index == 0 && firstVisibleItem.offset == 0
            val isLastItemFullyVisible =
                lastVisibleItem.index == totalItems - 1 &&
                    (lastVisibleItem.offset + lastVisibleItem.size) <= viewportHeight

            // Hidden only when both ends are fully in view, meaning nothing can scroll.
            !(isFirstItemFullyVisible && isLastItemFullyVisible)
        }
    }

    if (!showScrollBar) return

    val density = LocalDensity.current
    val viewportH = layoutInfo.viewportEndOffset.toFloat()

    // Skips drawing before layout gives the viewport a positive height, which also keeps the
    // divisions below away from zero.
    if (viewportH <= 0f) return

    // Convert to Pixels
    val thumbHeightPx = with(density) { thumbHeight.toPx() }
    val thumbWidthPx = with(density) { thumbWidth.toPx() }

    // Calculate Content Scale (Virtual Height vs Viewport Height)
    val averageItemSize = visibleItems.sumOf { it.size }.toFloat() / visibleItems.size
    val totalContentH = layoutInfo.totalItemsCount * averageItemSize

    // Thumb Size
    // Calculate the raw proportion (how much of total content is visible)
    val rawThumbH = (viewportH / totalContentH) * viewportH
    // Ensure Thumb doesn't shrink below minimum, but never exceeds viewportH
    val minThumheightPx = if (thumbHeightPx > viewportH) viewportH else thumbHeightPx
    // Use coerceIn to enforce the absolute bounds
    val thumbH = rawThumbH.coerceIn(minThumheightPx..viewportH)

    // Track Height (The actual  range the thumb can move within)
    val variableZone = (viewportH - thumbH).coerceAtLeast(1f)

    // Thumb Offset (Where it is)
    val virtualScrollY = (state.firstVisibleItemIndex * averageItemSize) + state.firstVisibleItemScrollOffset

    // The actual scrollable pixel range of the virtual content
    val totalScrollableRange = (totalContentH - viewportH).coerceAtLeast(1f)

    // Ratio persists from 0.0f at the top to 1.0f at the bottom and multiplies by track height
    // We use coerceIn to ensure mathematical precision limits the thumb to [0, variableZone]
    val thumbOffsetY = (virtualScrollY / totalScrollableRange).coerceIn(0f, 1f) * variableZone

    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(thumbWidth)
            .align(Alignment.CenterEnd)
            .background(DomColor.lightGray, RoundedCornerShape(DomSize.mega1))
            .width(DomSize.small + thumbWidth)
            .pointerInput(state) {
                // Each drag step is scaled from track pixels to content pixels; with a 160 px zone
                // and 200 px of scrollable content, a 16 px drag scrolls 20 px.
                detectVerticalDragGestures { _, dragAmount ->
                    coroutineScope.launch {
                        // Map the drag distance on the track to a distance in the list content
                        val scrollDelta = (dragAmount / variableZone) * totalScrollableRange
                        // Bounds a single step to the full scrollable range so one fast drag
                        // cannot request more than the whole list.
                        val clampedDelta = scrollDelta.coerceIn(-totalScrollableRange, totalScrollableRange)
                        state.scrollBy(clampedDelta)
                    }
                }
            }
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            drawRoundRect(
                color = thumbColor,
                topLeft = Offset(0f, thumbOffsetY),
                size = Size(thumbWidthPx, thumbH),
                cornerRadius = CornerRadius(thumbWidthPx / 2)
            )
        }
    }
}
