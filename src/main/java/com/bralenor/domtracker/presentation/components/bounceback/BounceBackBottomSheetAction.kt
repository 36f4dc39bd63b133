/*
 * Groups the three callbacks the bounce-back bottom sheet invokes: closing, requesting a code, and
 * opening terms.
 */
package com.bralenor.domtracker.presentation.components.bounceback

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BounceBackBottomSheetAction(
    val onClose: () -> Unit,
    val onGetCodeButtonClicked: () -> Unit,
    val onTermsAndConditionsClicked: () -> Unit
)
