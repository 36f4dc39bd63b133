/*
 * Bundles the inputs for showing an image from a nullable path, with drawable resources for
 * fallback and error.
 */
package com.bralenor.dompiecraftdsm.components.image

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale
import coil3.size.Scale
import com.bralenor.dompiecraftdsm.R

/**
 * Both drawables default to the same failed-to-load icon; scale is Coil's, while contentScale is
 * Compose's.
 */
data class DOMAsyncImageData(
    val imagePath: String?,
    val contentDescription: String? = null,
    @DrawableRes val fallbackImage: Int = R.drawable.dom_ic_failed_to_load,
    @DrawableRes val errorImage: Int = R.drawable.dom_ic_failed_to_load,
    val imageParams: DOMAsyncImageParams? = null,
    val scale: Scale = Scale.FILL,
    val contentScale: ContentScale = ContentScale.Fit
)
