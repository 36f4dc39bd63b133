/*
 * Holds the callback the control calls each time it is tapped.
 */
package com.bralenor.dompiecraftdsm.components.videoplayer.control

data class DOMVideoPlayerControlAction(
    val onVideoStateChanged: () -> Unit,
)
