/*
 * Records an image's URL, pixel size and estimated megabytes; isOversized simply returns the
 * isLarge flag, false by default.
 */
package com.bralenor.dompiecraftdsm.utils

data class ImageSizeInfo(
    val url: String,
    val width: Int,
    val height: Int,
    val estimatedSizeMB: Float,
    val timestamp: Long = System.currentTimeMillis(),
    val isLarge: Boolean = false
) {
    fun isOversized(): Boolean = isLarge
}
