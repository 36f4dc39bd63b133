/*
 * Groups the six display strings of a bounce-back offer, from header to button label; none may be
 * null.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BounceBackTextData(
    val header: String,
    val description: String,
    val body: String,
    val instructions: String,
    val disclaimer: String,
    val buttonText: String
)
