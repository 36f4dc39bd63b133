/*
 * Converts the optional result of the round-up-at-checkout mutation into the checkout card model,
 * and returns null only when the whole result is null. Every card field is read from the same
 * nested result, so a missing inner object still yields a card.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class StJudeRoundUpCheckoutDataMapper :
    Mapper<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data?, StJudeCheckoutCardData?> {
    override fun map(from: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data?): StJudeCheckoutCardData? {
        // Image, heading and description fall back to empty strings when the prompt or field is
        // absent, while the actions and disclosure stay null, so callers must handle both.
        return from?.let {
            StJudeCheckoutCardData(
                isStJudeDonationInCart = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.isStJudeDonationInCart.isTrue(),
                imageUrl = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.imageUrl ?: "",
                heading = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.heading ?: "",
                description = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.description ?: "",
                roundUpToday = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.roundUpTodayCTA,
                roundUpAlways = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.roundUpAlwaysCTA,
                readMoreCTA = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.readMoreCTA,
                alsacDisclosure = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.alsacDisclosure,
                readLessCTA = it.autoAddOrPromptForStJudeRoundUpAtCheckout?.prompt?.readLessCTA,
            )
        }
    }
}
