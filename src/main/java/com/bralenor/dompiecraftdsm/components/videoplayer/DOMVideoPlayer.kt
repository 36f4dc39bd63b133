/*
 * Plays a looping video, with no on-screen controls, from an android.resource URI whose path is
 * data.videoPath, filling a Surface. One ExoPlayer is kept across recompositions. A LaunchedEffect
 * keyed on the path loads and prepares the media, and the PlayerView's update callback maps
 * state.isPaused onto playWhenReady. A lifecycle observer stops playback on ON_STOP and restarts
 * it on ON_RESUME unless paused, while a separate effect releases the player when the composable
 * leaves composition.
 */
package com.bralenor.dompiecraftdsm.components.videoplayer

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Test tag set on the AndroidView so UI tests can locate the player.
 */
const val DOM_VIDEO_PLAYER_TAG = "domVideoPlayerTag"

@SuppressLint("OpaqueUnitKey")
@Composable
fun DOMVideoPlayer(
    modifier: Modifier = Modifier,
    data: DOMVideoPlayerData,
    state: DOMVideoPlayerState
) {
    androidx.compose.material3.Surface(
        modifier
            .fillMaxSize()
    ) {
        val context = LocalContext.current
        // Only the scheme and path are set, so data.videoPath alone determines the resource
        // location.
        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .path(data.videoPath)
            .build()
        // The MIME type is fixed to H.264 regardless of the actual file.
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(MimeTypes.VIDEO_H264)
            .build()
        // remember has no key, so the player is built once per entry into composition and
        // playWhenReady reflects only the first state; later state changes reach it through
        // updateState.
        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                repeatMode = Player.REPEAT_MODE_ALL
                playWhenReady = !state.isPaused
            }
        }

        // A changed path reruns this on the same player, replacing the media item and preparing
        // again.
        LaunchedEffect(key1 = data.videoPath) {
            player.apply {
                setMediaItem(mediaItem)
                prepare()
            }
        }

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Registered while this composable is in composition and removed when it leaves
        // or when the lifecycle or state changes.
        DisposableEffect(lifecycle, state) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Make sure we aren't already playing when `state.isPaused` is false
                        if (player.isPlaying.not() && state.isPaused.not()) {
                            player.playWhenReady = true
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // This leaves state untouched, so ON_RESUME decides from state.isPaused
                        // whether to restart.
                        player.playWhenReady = false
                    }

                    else -> {
                        // no-op
                    }
                }
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }

        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .testTag(DOM_VIDEO_PLAYER_TAG),
            factory = {
                return@AndroidView PlayerView(context).apply {
                    // Zoom fills the view, cropping video whose aspect ratio differs.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    this.player = player
                    useController = false
                }
            },
            update = { view ->
                view.updateState(isPaused = state.isPaused)
            }
        )

        // The Unit key means release runs only once, when the composable leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
            }
        }
    }
}

/**
 * Does nothing when the view has no player attached.
 */
private fun PlayerView.updateState(isPaused: Boolean) {
    if (isPaused) {
        player?.playWhenReady = false
    } else {
        player?.playWhenReady = true
    }
}
