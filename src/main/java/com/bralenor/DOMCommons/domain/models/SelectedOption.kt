/*
 * Records the values chosen within one option group.
 */
package com.bralenor.domcommons.domain.models

/**
 * When omitted, part and portion default to null.
 */
data class SelectedOption(
    val optionGroup: String?,
    val part: String? = null,
    val portion: String? = null,
    val values: List<SelectedValue?>?
)
