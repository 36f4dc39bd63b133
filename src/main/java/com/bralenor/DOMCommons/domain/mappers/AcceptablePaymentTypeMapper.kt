/*
 * Converts a nullable list of network payment types into payment method items. Null entries are
 * skipped, and so is any raw value that PaymentMethodItem.safeValueOf maps to null. A null list
 * yields an empty list.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

class AcceptablePaymentTypeMapper : Mapper<List<PaymentType?>?, List<PaymentMethodItem>> {

    override fun map(from: List<PaymentType?>?): List<PaymentMethodItem> {
        return from
            ?.filterNotNull()
            ?.mapNotNull { PaymentMethodItem.safeValueOf(it.rawValue) } ?: emptyList()
    }
}
