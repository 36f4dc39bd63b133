/*
 * Models a fixed three-step checkout sequence as singleton objects, each carrying its step number.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.domain.model.DOMCMSKey

@ExcludeFromJacocoGeneratedReport
sealed class CheckoutStep(
    val cmsKey: DOMCMSKey,
    val stepNumber: Int
) {
    /**
     * All three steps pass the same CMS key, so only stepNumber tells them apart, and a new step
     * must pass its own number.
     */
    data object One : CheckoutStep(
        cmsKey = DOMCMSEnumKeys.CHECKOUT_STEP,
        stepNumber = 1
    )

    data object Two : CheckoutStep(
        cmsKey = DOMCMSEnumKeys.CHECKOUT_STEP,
        stepNumber = 2
    )

    data object Three : CheckoutStep(
        cmsKey = DOMCMSEnumKeys.CHECKOUT_STEP,
        stepNumber = 3
    )
}
