/*
 * Holds one builder tab: an optional title and its TabItemEnum image.
 */
package com.bralenor.domproduct.presentation.states.builder

data class BuilderTabItem(
    val title: String? = null,
    val image: TabItemEnum,
)
