/*
 * Turns customer cards query data into a CustomerCards object, and returns one even when the data
 * is null. The card list goes through the injected list mapper, which gets null if the response or
 * its cards field is missing. needPassword comes from the nullable flag via isTrue.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.CustomerCards
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue

class CustomerCardsMapper(
    private val savedCustomerCardMapperType: Mapper<List<CustomerCardsQuery.Card?>?, List<SavedCustomerCard>>
) : Mapper<CustomerCardsQuery.Data?, CustomerCards> {

    override fun map(from: CustomerCardsQuery.Data?) =
        CustomerCards(
            cards = savedCustomerCardMapperType.map(from?.customerCardsV2?.cards),
            needPassword = from?.customerCardsV2?.needPassword.isTrue()
        )
}
