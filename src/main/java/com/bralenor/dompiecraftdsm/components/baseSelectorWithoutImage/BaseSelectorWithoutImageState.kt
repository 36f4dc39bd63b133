/*
 * Holds a single mutable selection flag, which starts out false when no value is given.
 */
package com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage

data class BaseSelectorWithoutImageState(
    var isSelected: Boolean = false,
)
