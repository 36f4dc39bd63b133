/*
 * Holds an optional image source with Double position and size, plus a nested lockup that uses Int
 * values. All fields default to null.
 */
package com.bralenor.domcommons.presentation.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ComponentImageSizeUIModel(
    val src: String? = null,
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val lockup: ComponentImageLockupUIModel? = null
)
