/*
 * Holds the floating button's click callback, which defaults to a no-op.
 */
package com.bralenor.domproduct.presentation.data.builder.floatbutton

data class BuilderFloatButtonViewAction (
    val onButtonClicked: () -> Unit = {}
)
