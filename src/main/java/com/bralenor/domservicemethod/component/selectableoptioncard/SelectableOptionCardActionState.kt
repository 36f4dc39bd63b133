/*
 * Wraps a single no-argument callback, onSelected, kept apart from the card's display data.
 */
package com.bralenor.domservicemethod.component.selectableoptioncard

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectableOptionCardActionState(
    val onSelected: () -> Unit,
)
