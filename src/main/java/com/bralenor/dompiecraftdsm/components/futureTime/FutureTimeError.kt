/*
 * Describes one field's error: a shown flag plus an optional message, both off by default.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

data class FutureTimeError(
    val enabled: Boolean = false,
    val errorMessage: String? = null
)
