/*
 * Two singleton layouts under one sealed type, so a when can cover both without else.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class CheckoutViewState {
    data object Regular : CheckoutViewState()
    data object WithSteps : CheckoutViewState()
}
