/*
 * Converts checkout domain models into the GraphQL input types for the place-order mutation, and
 * copies contact data onto a mapped order. Each optional field is wrapped in Optional.Present or
 * Optional.Absent according to its own rule, such as dropping null or blank strings or keeping a
 * value only for certain payment types. The converters nest: toPaymentInput calls the credit card,
 * wallet and gift card converters, and toContactInfoInput calls the vehicle converter. The JvmName
 * annotation gives these top-level functions a fixed JVM class name.
 */
@file:JvmName("PlaceOrderUseCaseImplKt")

package com.bralenor.domcheckout.domain.checkout

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.DeliveryInfo
import com.bralenor.domcheckout.domain.model.PushNotifyInfo
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcheckout.domain.model.vehicle.VehicleInfo
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.extensions.present
import com.bralenor.domcommons.extensions.presentIf
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.CreditCardInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.PushNotifyInput
import com.bralenor.domnetworksdk.graphql.model.type.VehicleInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.WalletInfoInput

/**
 * Searches a list of payments and returns the credit card information for the first item of payment type [COPY_AND_PAY],
 * [CreditCardInfo], or null if there is none.
 */
internal fun List<PaymentInfo>.findCopyAndPayPayment(): CreditCardInfo? {
    // find stops at the first match, so with two COPY_AND_PAY payments only the first one's card
    // is returned. A matching payment whose creditCardInfo is null also gives null.
    return find { it.paymentType == PaymentMethodItem.COPY_AND_PAY }?.creditCardInfo
}

/**
 * Maps [OrderInformation] to include [ContactInfo] data.
 */
internal fun OrderInformation.addContactInfo(contactInfo: ContactInfo) = copy(
    firstName = contactInfo.firstName,
    lastName = contactInfo.lastName,
    phoneNumber = contactInfo.phoneNumber,
    email = contactInfo.email.orEmpty(),
)

/**
 * Maps [ContactInfo] to [ContactInfoInput].
 */
internal fun ContactInfo.toContactInfoInput(): ContactInfoInput {

    // email always goes through present(), whereas phoneExtension goes through
    // presentIfNotNullOrBlank, so a blank extension is not sent as a value. A null vehicleInfo
    // becomes Optional.Absent.
    return ContactInfoInput(
        email = email.present(),
        emailOfferOptInAndOut = emailOfferOptInAndOut.presentIfNonNull(),
        firstName = firstName,
        lastName = lastName,
        phone = phoneNumber,
        phoneExtension = phoneExtension.presentIfNotNullOrBlank(),
        vehicleInfo = vehicleInfo?.toVehicleInfoInput() ?: Optional.Absent,
    )
}

/**
 * Maps [DeliveryInfo] to a present network delivery info input.
 */
internal fun DeliveryInfo.toDeliveryInfo(): Optional<com.bralenor.domnetworksdk.graphql.model.type.DeliveryInfo?> =
    com.bralenor.domnetworksdk.graphql.model.type.DeliveryInfo(
        contactless = contactless.present(),
        deliveryInstructions = deliveryInstructions.present(),
    ).present()

/**
 * The gift card pin is sent as the input's securityCode. The input is always wrapped as present,
 * so giftCardInfo is absent in toPaymentInput only when the gift card model itself is null.
 */
private fun GiftCardBalanceInput.toGiftCardInfoInput() =
    com.bralenor.domnetworksdk.graphql.model.type.GiftCardInfoInput(
        number = number,
        securityCode = pin,
    ).present()

/**
 * Mapped object [CreditCardInfo] to [CreditCardInfoInput].
 */
internal fun CreditCardInfo.toCreditCardInput() = CreditCardInfoInput(
    cardId = cardId.presentIfNotNullOrBlank(),
    cardType = cardInfo.cardType,
    expiration = expiration,
    number = number.presentIfNotNullOrBlank(),
    postalCode = postalCode,
    securityCode = securityCode.present(),
    token = token.presentIfNotNullOrBlank(),
    nickName = nickName.presentIfNotNullOrBlank(),
    saveCard = saveCard.presentIfNonNull(),
    saveAsPrimaryCard = saveAsPrimaryCard.presentIfNonNull(),
    sessionId = copyAndPaySession?.checkoutId.presentIfNotNullOrBlank(),
).present()


/**
 * Blank or null strings and null flags are dropped one by one. The input itself is always present,
 * so an absent push-notify field comes only from a null PushNotifyInfo at the call site.
 */
internal fun PushNotifyInfo.toPushNotifyInput(): Optional<PushNotifyInput> {

    return PushNotifyInput(
        token = token.presentIfNotNullOrBlank(),
        externalUserId = externalUserId.presentIfNotNullOrBlank(),
        isTrackerPushOptIn = isTrackerPushOptIn.presentIfNonNull(),
        isMarketingPushOptIn = isMarketingPushOptIn.presentIfNonNull(),
    ).present()
}

/**
 * Maps [WalletInfo] to [WalletInfoInput], presenting the wallet specific fields only for the matching payment [type].
 */
internal fun WalletInfo.toWalletInfoInput(type: PaymentMethodItem): Optional<WalletInfoInput> {

    // The payment type picks the fields that are sent: paypalEmail only for PayPal, venmoEmail
    // only for Venmo, walletEmail only for GOOGLE_PAY, and session only for Paze. token is sent
    // for every type except Paze. For example, a Paze wallet sends its session and omits its token
    // even when a token is set. The remaining fields are sent whenever they are non-null, whatever
    // the type.
    return WalletInfoInput(
        backingCardNumber = backingCardNumber.presentIfNonNull(),
        backingCardType = backingCardType.presentIfNonNull(),
        deviceData = deviceData.presentIfNonNull(),
        paypalEmail = paypalEmail.presentIf(condition = type.isPayPal()),
        token = token.presentIf(condition = !type.isPaze()),
        session = session.presentIf(condition = type.isPaze()),
        venmoEmail = venmoEmail.presentIf(condition = type.isVenmo()),
        postalCode = postalCode.presentIfNonNull(),
        cashAppCustomerId = cashAppCustomerId.presentIfNonNull(),
        walletEmail = walletEmail.presentIf(condition = type == PaymentMethodItem.GOOGLE_PAY),
    ).present()
}


/**
 * Map a [PaymentInfo] to [PaymentInput].
 */
internal fun PaymentInfo.toPaymentInput() = PaymentInput(
    amount = amount,
    tipAmount = tipAmount.presentIfNonNull(),
    paymentType = PaymentType.safeValueOf(paymentType.name),
    creditCardInfo = creditCardInfo?.toCreditCardInput() ?: Optional.Absent,
    walletInfo = walletInfo?.toWalletInfoInput(paymentType) ?: Optional.Absent,
    giftCardInfo = giftCardInfo?.toGiftCardInfoInput() ?: Optional.Absent,
    tokenType = tokenType?.let { Optional.Present(it.name) } ?: Optional.Absent,
)

/**
 * @return [VehicleInfoInput] with the electric flag absent and vehicle details not shared.
 */
private fun VehicleInfo.toVehicleInfoInput() = VehicleInfoInput(
    color = color.present(),
    make = make.present(),
    model = model.present(),
    orderPlacement = orderPlacement.present(),
    saveVehicleInfo = false.present(),
).present()
