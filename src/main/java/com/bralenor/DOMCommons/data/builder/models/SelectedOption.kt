/*
 * Records one chosen option group; part and portion default to null when omitted.
 */
package com.bralenor.domcommons.data.builder.models

data class SelectedOption(
    val optionGroup: String?,
    val part: String? = null,
    val portion: String? = null,
    /**
     * List of selected values
     */
    val values: List<SelectedValue>?,
)
