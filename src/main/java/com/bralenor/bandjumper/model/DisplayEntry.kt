/*
 * Holds one display entry's description, tooltip, code and status, all nullable.
 */
package com.bralenor.bandjumper.model

data class DisplayEntry(
    val description: String?,
    val toolTip: String?,
    val code: String?,
    val status: String?
)
