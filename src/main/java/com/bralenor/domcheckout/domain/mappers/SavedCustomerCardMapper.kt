/*
 * Converts the customer's saved cards from CustomerCardsQuery into SavedCustomerCard domain
 * objects, dropping null entries and ordering the rest.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery

internal class SavedCustomerCardMapper : Mapper<List<CustomerCardsQuery.Card?>?, List<SavedCustomerCard>> {
    override fun map(from: List<CustomerCardsQuery.Card?>?): List<SavedCustomerCard> {
        // A null list gives an empty list. Unexpired cards sort before expired ones because false
        // orders before true, and default cards come first within each group. So [expired default,
        // unexpired, unexpired default] becomes [unexpired default, unexpired, expired default].
        return from?.filterNotNull()
            ?.sortedWith(compareBy<CustomerCardsQuery.Card> { it.isExpired }.thenByDescending { it.isDefault })
            ?.map {
                // Both cardType and cardInfo come from the same raw card type string through each
                // type's safeValueOf. A missing billing ZIP becomes an empty string.
                SavedCustomerCard(
                    id = it.id,
                    billingZip = it.billingZip.orEmpty(),
                    cardType = AcceptableCard.safeValueOf(it.cardType.rawValue),
                    cardInfo = CardInfo.safeValueOf(it.cardType.rawValue),
                    expirationMonth = it.expirationMonth,
                    expirationYear = it.expirationYear,
                    isDefault = it.isDefault,
                    isExpired = it.isExpired,
                    nameOnCard = it.nameOnCard,
                    provider = it.provider,
                    lastFour = it.lastFour,
                    nickName = it.nickName,
                )
            }
            ?: emptyList()
    }
}
