/*
 * Holds the callback a size picker calls with the chosen size string, a no-op by default.
 */
package com.bralenor.domproduct.presentation.data.builder.size

data class BuilderSizeViewAction(
    val onSelectedSizeChange: (String) -> Unit = {}
)
