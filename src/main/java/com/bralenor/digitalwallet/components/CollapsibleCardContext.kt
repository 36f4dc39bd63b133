package com.bralenor.digitalwallet.components

/**
 * Settings for a collapsible card; expandAnimation receives a rotation angle.
 */
data class CollapsibleCardContext(
    val enable : Boolean,
    val expanded : Boolean = false,
    val expandAnimation : (degree : Float) -> Unit
)
