/*
 * Holds a lockup image's optional source, integer position and width. Every field defaults to
 * null.
 */
package com.bralenor.domcommons.presentation.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ComponentImageLockupUIModel(
    val src: String? = null,
    val x: Int? = null,
    val y: Int? = null,
    val width: Int? = null // width of lockup image
)
