/*
 * Says whether the row is selected; a selected row ignores clicks.
 */
package com.bralenor.dompiecraftdsm.components.crustSeasoningSelector

data class CrustSeasoningSelectorState(val isSelected : Boolean)
