/*
 * Declares applying an inline upsell to the cart, reporting only success or failure through
 * DomainResult<Unit>.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domcommons.domain.state.DomainResult

interface InlineUpsellUseCase {
    suspend fun applyInlineUpsell(inlineUpsell: InlineUpsell): DomainResult<Unit>
}
