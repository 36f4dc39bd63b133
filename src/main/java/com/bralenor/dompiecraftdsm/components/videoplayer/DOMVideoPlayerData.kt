/*
 * Holds the video path, declared var so it can be reassigned after construction.
 */
package com.bralenor.dompiecraftdsm.components.videoplayer

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DOMVideoPlayerData(
    var videoPath: String,
)
