/*
 * Header content of image, title and description; image height defaults to a 0–340 dp range, and
 * tile and hero types are optional strings.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ProductBuilderHeaderData(
    val image: String,
    val imageDescription: String = "",
    val title: String,
    val description: String,
    val imageMinHeight: Dp = 0.dp,
    val imageMaxHeight: Dp = 340.dp,
    val tileType: String? = null,
    val heroType: String? = null
)
