/*
 * Holds a single flag that reports whether a deal passed validation.
 */
package com.bralenor.domcommons.domain.models.deal

data class DealValidationResponse(val isValid: Boolean)
