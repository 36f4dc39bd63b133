/*
 * Holds every string a bounce-back confirmation view shows, from the header to the button label.
 */
package com.bralenor.domtracker.presentation.components.bounceback.confirmation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Only subDisclaimer may be null; every other field must be given.
 */
@ExcludeFromJacocoGeneratedReport
data class BounceBackConfirmationTextData(
    val header: String,
    val body: String,
    val promocode: String,
    val disclaimer: String,
    val subDisclaimer: String?,
    val buttonText: String,
)
