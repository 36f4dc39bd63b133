/*
 * A size entry whose code, label and description may each be null.
 */
package com.bralenor.domcommons.domain.models

data class Size(
    val code: String?,
    val label: String?,
    val description: String?
)
