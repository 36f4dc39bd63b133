/*
 * Converts cart payment options into domain PaymentOption values, keeping only types that
 * PaymentMethodItem recognizes and listing enabled ones first.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.PaymentOption
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class CartPaymentOptionsMapper : Mapper<List<CartFragment.PaymentOption>?, List<PaymentOption>> {
    /**
     * Entries whose type name gets no match from safeValueOf are dropped before valueOf runs.
     * sortedBy is stable, so [A off, B on, C off] becomes [B, A, C].
     */
    override fun map(from: List<CartFragment.PaymentOption>?): List<PaymentOption> =
        from.orEmpty().filterNotNull()
            .filter { PaymentMethodItem.safeValueOf(it.type.name) != null }
            // Return enabled payment options at top of list
            .sortedBy { !it.enabled }
            .map {
                PaymentOption(
                    PaymentMethodItem.valueOf(it.type.name),
                    it.minimumAmount,
                    it.maximumAmount,
                    it.enabled,
                    it.warningMessage
                )
            }
}
