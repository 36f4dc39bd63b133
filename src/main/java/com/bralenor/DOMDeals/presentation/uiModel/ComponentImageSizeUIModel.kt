/*
 * Holds a nullable image source, a position and size as doubles, and an optional nested lockup
 * that uses integer coordinates.
 */
package com.bralenor.domdeals.presentation.uiModel

data class ComponentImageSizeUIModel(
    val src: String? = null,
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val lockup: ComponentImageLockupUIModel? = null,
)
