/*
 * Holds an optional image source with integer x, y and width, all nullable.
 */
package com.bralenor.domdeals.presentation.uiModel

data class ComponentImageLockupUIModel(
    val src: String? = null,
    val x: Int? = null,
    val y: Int? = null,
    val width: Int? = null,
)
