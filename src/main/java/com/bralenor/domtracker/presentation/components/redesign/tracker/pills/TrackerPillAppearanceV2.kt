/*
 * Maps a TrackerStep's pill state to the pill's fill color and label style. Both when expressions
 * name DONE, ACTIVE and IDLE and have no else branch.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.s
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.a0
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.dompiecraftdsm.components.tracker.TrackerPillState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Holds no state, so RightBulletSideV2 creates a new instance on each composition.
 */
class TrackerPillAppearanceV2 {
    /**
     * Gets background color for tracker step item.
     */
    @Composable
    fun getBackgroundColor(item: TrackerStep): Color {
        // Marked @Composable, so it can only be called from composition, unlike getTextStyle.
        return when (item.pillState) {
            TrackerPillState.DONE -> {
                DomColor.blue
            }

            TrackerPillState.ACTIVE -> {
                DomColor.red
            }

            TrackerPillState.IDLE -> {
                DomColor.uiBackgroundBorder
            }
        }
    }

    /**
     * Gets text style for tracker step item.
     */
    fun getTextStyle(item: TrackerStep): TextStyle {
        // Starts from labelLabel4 and overrides color, background, alignment and platform style.
        // DONE and ACTIVE get white text over a blue or red fill, while IDLE gets warmGray900 over
        // the border color.
        return DomTextStyle.labelLabel4.copy(
            color = when (item.pillState) {
                TrackerPillState.DONE, TrackerPillState.ACTIVE -> DomColor.white
                TrackerPillState.IDLE -> DomColor.warmGray900
            },
            background = s.h_2,
            textAlign = TextAlign.Center,
            platformStyle = a0(),
        )
    }
}
