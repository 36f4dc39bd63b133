/*
 * One portion choice: its id is reported on tap, and its label is shown and spoken.
 */
package com.bralenor.dompiecraftdsm.atoms.portionOption

data class PortionOptionData(val id: String, val label: String)
