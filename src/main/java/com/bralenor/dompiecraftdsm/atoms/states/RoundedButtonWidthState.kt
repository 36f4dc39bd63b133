/*
 * Chooses whether a rounded button spans its parent's width or fits its content.
 */
package com.bralenor.dompiecraftdsm.atoms.states

enum class RoundedButtonWidthState {
    FILL_MAX_WIDTH,
    WRAP_CONTENT_WIDTH,
}
