package com.bralenor.dompiecraftdsm.components.videoplayer.control

/**
 * @param isPaused is a boolean that represents the current paused state of the background animation.
 */
data class DOMVideoPlayerControlState(
    val isPaused: Boolean = false,
)
