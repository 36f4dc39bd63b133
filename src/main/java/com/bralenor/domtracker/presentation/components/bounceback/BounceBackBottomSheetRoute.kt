/*
 * Defines the bounce-back sheet's three views, each tied to a fixed route string.
 */
package com.bralenor.domtracker.presentation.components.bounceback

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Because the class is sealed, a when over it can cover all three objects without an else branch.
 */
@ExcludeFromJacocoGeneratedReport
sealed class BounceBackBottomSheetRoute(val route: String) {
    data object OfferView : BounceBackBottomSheetRoute("offer")
    data object GetCodeView : BounceBackBottomSheetRoute("get_code")
    data object TermsAndConditionsView : BounceBackBottomSheetRoute("terms_and_conditions")
}
