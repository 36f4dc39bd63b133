package com.bralenor.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/** Map markers of the older tracker are drawn at this height (dp); the width keeps the drawable's proportions. */
private const val MARKER_HEIGHT_DP = 48

/**
 * The drawable (a vector or bitmap resource) drawn into a bitmap for a map marker, at the marker
 * height; null when the resource cannot be loaded.
 */
fun getResizedBitMap(@DrawableRes drawableId: Int, resources: Resources): Bitmap? {
    val drawable = ResourcesCompat.getDrawable(resources, drawableId, null) ?: return null
    val height = (MARKER_HEIGHT_DP * resources.displayMetrics.density).toInt().coerceAtLeast(1)
    val intrinsicHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: height
    val intrinsicWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: height
    val width = (intrinsicWidth * height.toFloat() / intrinsicHeight).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    return bitmap
}
