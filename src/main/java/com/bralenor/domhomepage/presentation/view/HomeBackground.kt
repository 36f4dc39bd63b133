/*
 * Draws the home page's full-screen background as either a video or a cropped remote image, chosen
 * by the HomeBackgroundState passed in. Each variant sits in its own AnimatedVisibility, so a
 * change of state cross-fades between them instead of swapping instantly. The video branch keeps
 * one saveable play flag that both the player and its pause control read, and the control's toggle
 * flips that flag.
 */
package com.bralenor.domhomepage.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.zIndex
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domhomepage.presentation.viewModel.states.HomeBackgroundState
import com.bralenor.domhomepage.presentation.viewModel.states.asVideo
import com.bralenor.domhomepage.presentation.viewModel.states.isImage
import com.bralenor.domhomepage.presentation.viewModel.states.isVideo
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayer
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerData
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerState
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControl
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlAction
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlState
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Both AnimatedVisibility blocks are always composed; isVideo and isImage decide which one is
 * shown, and when neither holds the background stays empty. Inside the video branch the control's
 * Box gets zIndex 1, so it draws over the player even though the player is composed after it.
 */
@Composable
fun HomeBackground(backgroundState: HomeBackgroundState) {
    // Starts false, which means paused: the video waits until the user taps the control.
    // rememberSaveable keeps the choice across configuration changes.
    val showVideo = rememberSaveable { mutableStateOf(false) }

    /**
     * Animated content for video
     */
    AnimatedVisibility(
        visible = backgroundState.isVideo,
        enter = fadeIn(animationSpec = tween(TWEEN_ANIMATION_DURATION)),
        exit = fadeOut(animationSpec = tween(TWEEN_ANIMATION_DURATION)),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1.0f),
                contentAlignment = Alignment.BottomEnd,
            ) {

                /**
                 * Video play control
                 */
                DOMVideoPlayerControl(modifier = Modifier
                    .padding(end = DomSize.medium, bottom = VIDEO_PLAY_CONTROL_BOTTOM_PADDING),
                    state = DOMVideoPlayerControlState(isPaused = !showVideo.value),
                    action = DOMVideoPlayerControlAction(onVideoStateChanged = { showVideo.value = !showVideo.value }))
            }

            DOMVideoPlayer(
                data = DOMVideoPlayerData(videoPath = backgroundState.asVideo()?.path.toString()),
                state = DOMVideoPlayerState(
                    isPaused = !showVideo.value
                )
            )
        }
    )

    /**
     * Animated content for image
     */
    AnimatedVisibility(
        visible = backgroundState.isImage,
        enter = fadeIn(animationSpec = tween(TWEEN_ANIMATION_DURATION)),
        exit = fadeOut(animationSpec = tween(TWEEN_ANIMATION_DURATION)),
        content = {
            DOMAsyncImage(
                modifier = Modifier.fillMaxSize().testTag(HOME_BACKGROUND_IMAGE_TAG),
                data = DOMAsyncImageData(
                    imagePath = HOME_IMAGE_BACKGROUND_PATH,
                    imageParams = DOMAsyncImageParams(section = DOMAsyncImageEnum.HOME),
                    contentScale = ContentScale.Crop
                )
            )
        }
    )
}

/**
 * Milliseconds, shared by all four fade specs, so enter and exit of both branches last 500 ms and
 * a switch fades evenly.
 */
private const val TWEEN_ANIMATION_DURATION = 500
/**
 * The image branch ignores any data in the state and always loads this one remote asset.
 */
private const val HOME_IMAGE_BACKGROUND_PATH = "https://assets.example/cms/assets/d69f25c1-ea01-4cf7-b283-26432c953549"
/**
 * Public so UI tests can find the background image node by its test tag.
 */
const val HOME_BACKGROUND_IMAGE_TAG = "homeBackgroundImage"
/**
 * Raises the play control by the navigation bar's height plus a medium gap, keeping it above that
 * bar.
 */
private val VIDEO_PLAY_CONTROL_BOTTOM_PADDING = DomSize.medium + DpzConstants.NAVIGATION_BAR_HEIGHT

/**
 * Preview only, rendered in light and dark themes and left out of Jacoco coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun HomeBackgroundImagePreview() {
    // Uses the image state, since the video branch needs a path to show anything.
    HomeBackground(HomeBackgroundState.Image)
}
