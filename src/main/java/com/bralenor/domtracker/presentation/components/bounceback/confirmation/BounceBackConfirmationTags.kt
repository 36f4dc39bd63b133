/*
 * Holds string tags for the elements of the bounce-back confirmation view, so the view and any
 * code that finds those elements by tag share one spelling.
 */
package com.bralenor.domtracker.presentation.components.bounceback.confirmation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object BounceBackConfirmationTags {
    const val CHECK_CIRCLE_TAG = "BounceBackConfirmationCheckCircle"

    const val CODE_TEXT_TAG = "BounceBackConfirmationCode"

    const val RESTRICTION_TAG = "BounceBackConfirmationRestrictionText"

    const val CONTENT_TAG = "BounceBackConfirmationContentText"

    const val VIEW_TAG = "BounceBackConfirmationComponent"

    const val OK_BUTTON_TAG = "BounceBackConfirmationOKButton"

    const val MESSAGE_TEXT_TAG = "BounceBackConfirmationMessageText"

    /**
     * Some values differ from their constant names: this one ends in Title, and
     * TERMS_AND_CONDITIONS_TAG ends in Button. Lookups must match the string, not the name.
     */
    const val HEADER_TEXT_TAG = "BounceBackConfirmationTitle"

    const val TERMS_AND_CONDITIONS_TAG = "BounceBackConfirmationTermsAndConditionsButton"
}
