/*
 * Holds the top bar's back-press callback, which does nothing unless one is supplied.
 */
package com.bralenor.domproduct.presentation.data.builder.topbar

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderTopBarViewAction(
    val onBackPressed: () -> Unit = {}
)
