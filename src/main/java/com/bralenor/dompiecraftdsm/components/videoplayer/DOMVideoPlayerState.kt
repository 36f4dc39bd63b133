/*
 * Holds the paused flag the video player reads; playback is on by default.
 */
package com.bralenor.dompiecraftdsm.components.videoplayer

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DOMVideoPlayerState(
    val isPaused: Boolean = false
)
