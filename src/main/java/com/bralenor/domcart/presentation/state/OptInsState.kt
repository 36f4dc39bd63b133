/*
 * Holds the cart's opt-in list, a fallback string, the opt-in request state and an upsell flag;
 * every field is nullable except isUpsell, which defaults to true.
 */
package com.bralenor.domcart.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.presentation.PresentationRequestState

@ExcludeFromJacocoGeneratedReport
data class OptInsState(
    val optIns: List<CartOptIn>? = null,
    val fallback: String? = null,
    val optInRequestState: PresentationRequestState<Unit>? = null,
    val isUpsell: Boolean = true,
)
