/*
 * Holds two display flags for the floating button, both false unless set.
 */
package com.bralenor.domproduct.presentation.data.builder.floatbutton

data class BuilderFloatButtonViewState (
    val isFullScreenMode:Boolean =false,
    val isTalkbackEnabled:Boolean = false
)
