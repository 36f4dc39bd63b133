/*
 * Updates a saved credit card. It gets a recaptcha token for the payment action and builds an
 * UpdateCardInput from the new form values plus the card's stored type and last four digits. It
 * sends this through the provider and maps the response to the updated card's id.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.CreditCardProvider
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.usecase.UpdateCreditCardUseCase
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.type.UpdateCardInput

class UpdateCreditCardUseCaseImpl(
    private val creditCardProvider: CreditCardProvider,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase,
) : UpdateCreditCardUseCase {

    override suspend fun updateCreditCard(
        savedCustomerCard: SavedCustomerCard,
        makeItDefault: Boolean,
        newNickName: String,
        newZipCode: String,
        newExpirationDate: String,
        newSecurityCode: String
    ): DomainResult<String> {
        // The token is fetched before the update because it travels in the same request as the
        // card changes.
        val recaptchaToken = getRecaptchaTokenUseCase.getToken(RecaptchaActions.PAYMENT)
        // Nickname, security code and token go through presentIfNotNullOrBlank, while zip code and
        // expiration are passed as given. The mapper yields null when the response has no
        // updateCard.
        return creditCardProvider.updateCreditCard(
            cardId = savedCustomerCard.id,
            updateCardInput = UpdateCardInput(
                postalCode = newZipCode,
                cardType = savedCustomerCard.toCardType(),
                expiration = newExpirationDate,
                lastFour = savedCustomerCard.lastFour,
                isDefault = makeItDefault,
                nickName = newNickName.presentIfNotNullOrBlank(),
                securityCode = newSecurityCode.presentIfNotNullOrBlank()
            ),
            recaptcha = recaptchaToken.presentIfNotNullOrBlank()
        ).toDomainResult { it.updateCard?.id }
    }
}
