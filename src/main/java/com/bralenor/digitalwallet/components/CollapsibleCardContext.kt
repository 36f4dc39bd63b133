package com.bralenor.digitalwallet.components

/**
 * Settings for a collapsible card; expandAnimation receives whether the body was expanded before the toggle.
 */
data class CollapsibleCardContext(
    val enable : Boolean,
    val expanded : Boolean = false,
    val expandAnimation : (expanded : Boolean) -> Unit
)
