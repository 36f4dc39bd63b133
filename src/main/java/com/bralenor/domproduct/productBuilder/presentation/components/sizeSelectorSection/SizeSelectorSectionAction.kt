package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

/**
 * This class declare the callback triggered in the size selector section
 */
public data class SizeSelectorSectionAction(
    val onSelectedSizeChange: (String) -> Unit = { },
    val onInteraction: () -> Unit = { },
)
