/*
 * Pairs the two click callbacks of a bounce-back offer: one for terms and conditions and one for
 * getting the code.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BounceBackAction(
    val onClickTermsAndConditions: () -> Unit,
    val onGetCodeButtonClicked: () -> Unit,
)
