/*
 * Maps the mutation's status object to the domain Status, converting its sms and email raw values
 * to StatusType by name.
 */
package com.bralenor.domtracker.domain.mappers.optInOffers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OptInOffersMutation
import com.bralenor.domtracker.domain.model.Status
import com.bralenor.domtracker.domain.model.StatusType

class StatusTypeMapper : Mapper<OptInOffersMutation.Status?, Status?> {

    override fun map(from: OptInOffersMutation.Status?): Status? {
        return from?.let {
            // Null status gives null, a null channel gives a null field, and an unmatched raw
            // value makes valueOf throw.
            Status(
                it.sms?.rawValue?.let { sms -> StatusType.valueOf(sms) },
                it.email?.rawValue?.let { email -> StatusType.valueOf(email) },
            )
        }
    }
}
