/*
 * Wraps the callback that ToggleButton passes to the Switch, which receives the new checked value.
 */
package com.bralenor.dompiecraftdsm.atoms.toggleButton

data class ToggleButtonAction(val onCheckedChange: (Boolean) -> Unit)
