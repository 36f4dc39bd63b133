/*
 * Holds the list of password requirements to show, empty by default.
 */
package com.bralenor.domcommons.presentation.components.strictPassword

data class StrictPasswordState(
    val requirements: List<RequirementItem> = emptyList()
)
