package com.bralenor.dompiecraftdsm.components.tracker

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * TrackerPill's appearance defines the way the pill UI reacts to various states (pill state, in progress)
 */
class TrackerPillAppearance {

    fun getInnerPieceOffset(isTheBiggerText: Boolean, item: TrackerPillItem): Dp {
        return if (isTheBiggerText && item.isInProgress()) INNER_PIECE_IN_PROGRESS_TITLE_OFFSET else INNER_PIECE_REGULAR_TITLE_OFFSET
    }

    fun getInnerPieceZIndex(item: TrackerPillItem): Float {
        // In-progress items sit above the side bullets; otherwise they go below.
        return if (item.isInProgress()) 1f else -1f
    }

    fun getLeftBulletOffset(item: TrackerPillItem, boxWidth: Dp, textWidth: Dp): Dp {
        // In progress, centres the text within a box treated as 20% wider. For example, box 100dp
        // and text 60dp gives (120 - 60) / 2 = 30dp.
        return if (item.isInProgress()) (boxWidth * 1.2f - textWidth) / 2 else LEFT_BULLET_REGULAR_OFFSET
    }

    fun getRightBulletOffset(item: TrackerPillItem, boxWidth: Dp, textWidth: Dp): Dp {
        // Mirrors the left offset with the opposite sign, so box 100dp and text 60dp shifts the
        // text by -30dp.
        return if (item.isInProgress()) -(boxWidth * 1.2f - textWidth) / 2 else RIGHT_BULLET_REGULAR_OFFSET
    }

    fun getLeftBulletZIndex(item: TrackerPillItem): Float {
        return if (item.isInProgress()) 1f else -1f
    }

    fun getTextStyle(): TextStyle {
        return DomTextStyle.labelLabel3.copy(
            color = Color.White,
            textAlign = TextAlign.Center,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    }

    @Composable
    fun getBackgroundColor(item: TrackerPillItem): Color {
        val backgroundColor = when (item.getPillState()) {
            TrackerPillState.ACTIVE -> DomColor.red
            TrackerPillState.DONE -> DomColor.lightPillBlue
            TrackerPillState.IDLE -> DomColor.darkBlue
        }
        // Every state change fades linearly over 2 seconds instead of switching instantly; the
        // first composition shows the target colour directly.
        val animatedBackgroundColor by animateColorAsState(
            targetValue = backgroundColor,
            animationSpec = tween(durationMillis = 2000, easing = LinearEasing),
            label = "background color animation"
        )
        return animatedBackgroundColor
    }
}
/**
 * Title offset when the pill is **in progress**.
 */
internal val INNER_PIECE_IN_PROGRESS_TITLE_OFFSET = (-2).dp

/**
 * Title offset when the trackable is **not** in progress.
 */
internal val INNER_PIECE_REGULAR_TITLE_OFFSET = 0.dp

/**
 * Left/right bullet offsets, matching the regular title offset.
 */
internal val LEFT_BULLET_REGULAR_OFFSET = INNER_PIECE_REGULAR_TITLE_OFFSET

/**
 * Aliases the left offset so both bullets stay equal, and therefore both track the regular title
 * offset of 0.dp.
 */
internal val RIGHT_BULLET_REGULAR_OFFSET = LEFT_BULLET_REGULAR_OFFSET
