/*
 * Turns the opt-in offers mutation response into the domain OptInOffers, copying email and phone,
 * converting the type by its raw name and handing status to an injected mapper.
 */
package com.bralenor.domtracker.domain.mappers.optInOffers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OptInOffersMutation
import com.bralenor.domtracker.domain.model.OptInOffers
import com.bralenor.domtracker.domain.model.OptInOffersType
import com.bralenor.domtracker.domain.model.Status

class OptInOffersMapper(
    private val statusTypeMapper:
    Mapper<OptInOffersMutation.Status?, Status?>,
) : Mapper<OptInOffersMutation.Data, OptInOffers?> {

    override fun map(from: OptInOffersMutation.Data): OptInOffers? {
        // Null optInOffers gives null; a type whose rawValue names no OptInOffersType constant
        // makes valueOf throw IllegalArgumentException.
        return from.optInOffers?.let { optInOffers ->
            OptInOffers(
                optInOffers.type?.let { OptInOffersType.valueOf(it.rawValue) },
                optInOffers.email,
                optInOffers.smsPhone,
                statusTypeMapper.map(optInOffers.status)
            )
        }
    }
}
