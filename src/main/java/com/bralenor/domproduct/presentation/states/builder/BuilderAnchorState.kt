/*
 * Immutable anchor-tab state that starts with no tabs and stays hidden until a copy supplies them.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderAnchorState(
    val tabList: List<BuilderTabItem> = emptyList(),
    val isVisible: Boolean = false,
)
