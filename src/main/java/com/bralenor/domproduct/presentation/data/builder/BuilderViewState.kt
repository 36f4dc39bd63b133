/*
 * Two builder display flags, full-screen mode and talkback, which both default to false.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderViewState(
    val isFullScreenMode: Boolean = false,
    val isTalkbackEnabled: Boolean = false
)
