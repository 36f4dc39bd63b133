/*
 * Immutable text and icon content for a selectable option card, kept apart from its action
 * callback.
 */
package com.bralenor.domservicemethod.component.selectableoptioncard

import androidx.annotation.DrawableRes
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectableOptionCardData(
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int,
    val iconLabel: String, // Content Description for Icon Image
)
