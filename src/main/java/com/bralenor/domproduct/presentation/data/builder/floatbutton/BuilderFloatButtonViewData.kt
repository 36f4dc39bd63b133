/*
 * Wraps the single BuilderFloatButtonState that the builder's floating button displays.
 */
package com.bralenor.domproduct.presentation.data.builder.floatbutton

import com.bralenor.domproduct.presentation.states.builder.BuilderFloatButtonState

data class BuilderFloatButtonViewData (
    val builderFloatButtonState: BuilderFloatButtonState
)
