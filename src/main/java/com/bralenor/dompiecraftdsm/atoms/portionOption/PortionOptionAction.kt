/*
 * Holds the callback that PortionOption calls with an option's id when the option is tapped.
 */
package com.bralenor.dompiecraftdsm.atoms.portionOption

data class PortionOptionAction(val onClick: (String) -> Unit)
