/*
 * Draws a tappable play/pause control whose label, icon and spoken description all follow
 * DOMVideoPlayerControlState.isPaused, and sends every tap to
 * DOMVideoPlayerControlAction.onVideoStateChanged. The control keeps no playback state of its own.
 * The caller must flip isPaused in its handler and pass in a new state, or the control keeps
 * offering the same choice. Two previews render both branches with a no-op action.
 */
package com.bralenor.dompiecraftdsm.components.videoplayer.control

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Separate test tags let UI tests find the clickable row, its label and its icon.
 */
const val DOM_VIDEO_PLAYER_CONTROL_TAG = "videoPlayerControlTestTag"

const val DOM_VIDEO_PLAYER_LABEL_TAG = "videoPlayerLabelTestTag"

const val DOM_VIDEO_PLAYER_ICON_TAG = "videoPlayerIconTestTag"

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun DOMPlayerVideoControlPausePreview() {
    // A paused state previews the play branch.
    val state = DOMVideoPlayerControlState(isPaused = true)
    val action = DOMVideoPlayerControlAction {  }
    DOMVideoPlayerControl(state = state, action = action)
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun DOMPlayerVideoControlPlayPreview() {
    // The default state is not paused, so this previews the pause branch.
    val state = DOMVideoPlayerControlState()
    val action = DOMVideoPlayerControlAction {  }
    DOMVideoPlayerControl(state = state, action = action)
}

@Composable
fun DOMVideoPlayerControl(
    modifier: Modifier = Modifier,
    state: DOMVideoPlayerControlState,
    action: DOMVideoPlayerControlAction,
) {
    // The label names the action a tap will take, not the current state: a paused player shows the
    // PLAY string, otherwise PAUSE.
    val actionLabel = if (state.isPaused) cmsString(DOMCMSEnumKeys.PLAY) else cmsString(DOMCMSEnumKeys.PAUSE)

    val actionIcon = if (state.isPaused) R.drawable.dom_ic_play_new else R.drawable.dom_ic_pause

    // The spoken text uses longer strings about the background animation, chosen by the same
    // isPaused check.
    val contentDescription = if (state.isPaused) {
        cmsString(DOMCMSEnumKeys.PLAY_BACKGROUND_ANIMATION)
    } else {
        cmsString(DOMCMSEnumKeys.PAUSE_BACKGROUND_ANIMATION)
    }

    // The whole row is one click target, announced as a button with actionLabel as its click
    // label.
    Row(
        modifier = modifier
            .clickable(
                label = actionLabel,
                role = Role.Button,
                indication = null,
                interactionSource = remember {
                    // remember keeps one interaction source across recompositions instead of
                    // creating a new one each time.
                    MutableInteractionSource()
                },
            ) { action.onVideoStateChanged() }
            .testTag(DOM_VIDEO_PLAYER_CONTROL_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .testTag(DOM_VIDEO_PLAYER_LABEL_TAG)
                .semantics(mergeDescendants = false) {
                    // This overrides what accessibility reads for this Text, so it announces the
                    // background-animation description instead of the short visible label.
                    this.contentDescription = contentDescription
                },
            text = actionLabel,
            color = DomColor.white,
            style = DomTextStyle.bodyBody2Bold
        )
        // A null content description marks the icon as decorative, so only the label's description
        // is spoken.
        Image(
            modifier = Modifier
                .padding(
                    start = DomSize.tiny
                )
                .testTag(DOM_VIDEO_PLAYER_ICON_TAG),
            painter = painterResource(
                id = actionIcon
            ),
            contentDescription = null
        )
    }
}
