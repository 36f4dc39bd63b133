/*
 * Holds ToggleButton's flags: checked must always be given, enabled defaults to true.
 */
package com.bralenor.dompiecraftdsm.atoms.toggleButton

data class ToggleButtonState(val isEnabled: Boolean = true, val isChecked: Boolean)
