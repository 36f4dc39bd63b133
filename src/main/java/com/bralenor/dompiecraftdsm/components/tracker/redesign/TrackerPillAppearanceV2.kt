/*
 * Maps a tracker step's pill state, which is done, active or idle, to the pill's background colour
 * and label text style. The theme options may override most colours; the DomColor value passed to
 * each theme call is the default. The class keeps no state. getBackgroundColor is composable and
 * getTextStyle is not, so only the text style can be computed outside composition.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPillState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillStatusColorDone
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillStatusColorIdle
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillTextColorActive
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillTextColorIdle

class TrackerPillAppearanceV2 {

    @Composable
    fun getBackgroundColor(
        item: TrackerStep,
        themeOption: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    ): Color {
        // Each when covers all three pill states. The active state always uses red, and the theme
        // options cannot change it.
        return when (item.getPillState()) {
            TrackerPillState.DONE -> themeOption.trackerPillStatusColorDone(DomColor.blue800)
            TrackerPillState.ACTIVE -> DomColor.red
            TrackerPillState.IDLE -> themeOption.trackerPillStatusColorIdle(DomColor.regularUiBackgroundBorder)
        }
    }

    fun getTextStyle(
        item: TrackerStep,
        themeOption: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    ): TextStyle {
        val current = DomTextStyle.labelLabel4
        // Copies labelLabel4 with a transparent background, centred text and no font padding.
        // Without font padding the text has no extra space above or below, so its height stays
        // close to the glyphs.
        return current.copy(
            color = when (item.getPillState()) {
                // Label text for the done state is always white, whatever the theme options say.
                TrackerPillState.DONE -> DomColor.white
                TrackerPillState.ACTIVE -> themeOption.trackerPillTextColorActive(DomColor.white)
                TrackerPillState.IDLE -> themeOption.trackerPillTextColorIdle(DomColor.warmGray900)
            },
            background = Color.Transparent,
            textAlign = TextAlign.Center,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    }
}
