/*
 * Holds the selected and disabled flags that SizeSelector reads.
 */
package com.bralenor.dompiecraftdsm.components.sizeSelector

data class SizeSelectorState(var isSelected: Boolean = false, val isDisabled: Boolean = false)
