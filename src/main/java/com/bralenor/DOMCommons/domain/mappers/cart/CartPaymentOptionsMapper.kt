/*
 * Turns the cart query's nullable list of payment options into domain payment options. It keeps
 * only entries whose type name matches a PaymentMethodItem, and it puts enabled options before
 * disabled ones.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class CartPaymentOptionsMapper : Mapper<List<CartByIdQuery.PaymentOption?>?, List<PaymentOption>> {

    override fun map(from: List<CartByIdQuery.PaymentOption?>?): List<PaymentOption> {
        // A null list gives an empty result. Sorting on the negated flag puts enabled options (key
        // false) first, and because the sort is stable, server order holds within each group.
        return from.orEmpty()
            .filterNotNull()
            .filter { PaymentMethodItem.safeValueOf(it.type.name) != null }
            .sortedBy { !it.enabled }
            .map {
                // valueOf relies on the filter above, which kept only type names that safeValueOf
                // resolved. A missing future-order flag becomes true.
                PaymentOption(
                    type = PaymentMethodItem.valueOf(it.type.name),
                    minimumAmount = it.minimumAmount,
                    maximumAmount = it.maximumAmount,
                    enabled = it.enabled,
                    warningMessage = it.warningMessage,
                    isFutureOrderAllowed = it.isFutureOrderAllowed ?: true,
                )
            }
    }
}
