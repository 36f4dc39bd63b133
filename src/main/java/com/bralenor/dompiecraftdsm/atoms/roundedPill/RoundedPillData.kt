/*
 * Carries the pill's text, which may be null or blank.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedPill

data class RoundedPillData(
    val text: String?
)
