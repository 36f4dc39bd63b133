package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.checkout.TokenizeCardUseCase
import com.bralenor.domcheckout.domain.model.DeliveryInfo
import com.bralenor.domcheckout.domain.model.PushNotifyInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.toCreditCardInfo
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcheckout.domain.model.payment.tokenize
import com.bralenor.domcheckout.domain.model.vehicle.VehicleInfo
import com.bralenor.domcheckout.domain.usecase.GetCustomerCardsUseCase
import com.bralenor.domcheckout.featureFlag.SendPushOptInOnPlaceOrderFeatureFlagUseCase
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.isDefault
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CheckoutViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val getCustomerCardsUseCase: GetCustomerCardsUseCase,
    private val storageInteractor: LegacyStorageInteractor,
    private val sendPushOptInOnPlaceOrderFeatureFlagUseCase: SendPushOptInOnPlaceOrderFeatureFlagUseCase,
    private val tokenizeCardUseCase: TokenizeCardUseCase,
) : ViewModel(), CoroutineScope {

    private val tokenKey: String?

    private val uiState: StateFlow<CheckoutUIState>

    private val _uiState: MutableStateFlow<CheckoutUIState>

    private val _thirdPartyUIState: MutableStateFlow<ThirdPartyUIState>

    private val cardInfoFormState: StateFlow<CardInfoFormState>
    private val deliveryInfoFormState: StateFlow<DeliveryInfoFormState>
    private val vehicleInfoFormState: StateFlow<VehicleInfoFormState>

    private val _pointsRedemption2FA: MutableStateFlow<PointsRedemption2FAFormState>

    // Resolves a saved card's status against the store's accepted card types
    private val checkStatus: (SavedCustomerCard, List<*>) -> CardStatus

    /**
     * Read anew on every access, so it follows the current payment type and postal code.
     */
    private val cashAppVirtualCreditCard: CreditCardInfo
        get() =_thirdPartyUIState.value.toCreditCardInfo(
            paymentType = uiState.value.selectedPaymentType,
            postalCode = uiState.value.postalCode
        )

    private fun getDefaultSavedCard(customerCards: List<SavedCustomerCard>?): SavedCustomerCard? {
        // With no store profile or no accepted-card list, no default card is picked, even if the
        // customer has one marked default.
        val acceptableCreditCards = _uiState.value.storeProfileInfo?.acceptableCreditCards ?: return null

        return customerCards?.find {
            // A card must both be flagged default by the customer and resolve to a default status
            // against the store's accepted types; the first match in list order wins.
            it.isDefault == true && checkStatus(it, acceptableCreditCards).isDefault()
        }
    }

    fun getDeliveryInfo(): DeliveryInfo? = if (uiState.value.isDelivery) {
        deliveryInfoFormState.value.toDeliveryInfo()
    } else {
        null
    }

    private suspend fun getNewCreditCardInfo(
        creditCardInfo: CreditCardInfo? = null,
    ): Pair<CreditCardInfo?, TokenType?> = cardInfoFormState.value.run {
        // Get token
        val cardType = creditCardInfo?.cardInfo?.cardType ?: this.cardType
        // Explicit card details win over the form: digits are stripped from the given number, and
        // only when no card is passed is the form's rectified number used.
        val cardNumber = creditCardInfo?.number?.digitsOnly() ?: cardNumberRectified
        val expirationDate = creditCardInfo?.expiration ?: cardExpirationDate
        val token = tokenizeCardUseCase.getToken(cardType, cardNumber, expirationDate)

        // Return valid credit card info with obtained token
        val cardInfoWithToken = token?.let {
            // A passed-in card keeps its own fields and only gains the token; otherwise the form
            // state is turned into card info. With no token the first value of the pair is null,
            // so no untokenized card is returned.
            creditCardInfo?.tokenize(it) ?: this.toCreditCardInfo(it)
        }
        Pair(cardInfoWithToken, token?.tokenType)
    }

    suspend fun getPaymentInput(): PaymentInfo {
        // With no card input both card info and token type become null, and the payment still goes
        // out with totals and method.
        val (creditCardInfo, tokenType) = getCardInfoInput() ?: Pair(null, null)

        return PaymentInfo(
            totalAmt = uiState.value.cart.orderSummary.total,
            tipAmt = uiState.value.tip,
            creditCardInfo = creditCardInfo,
            paymentMethod = uiState.value.selectedPaymentType ?: PaymentMethodItem.UNKNOWN,
            walletInfo = getWalletInfoInput(creditCardInfo?.number, creditCardInfo?.token),
            tokenType = tokenType
        )
    }

    fun getPointsRedemption2FAInput(): String? {
        val pointsRedemption2FAFormState = _pointsRedemption2FA.value
        val verificationCode = pointsRedemption2FAFormState.verificationCode

        // A code is returned only when 2FA is enabled, the input is valid and the code is
        // non-blank; in every other case the caller gets null.
        if (!pointsRedemption2FAFormState.isEnabled ||
            !pointsRedemption2FAFormState.isValidInput ||
            verificationCode.isBlank()
        ) return null

        return verificationCode
    }

    suspend fun getPushNotifyInput(): PushNotifyInfo {
        // The customer ID is only looked up for a logged-in user; guests always send null.
        val tokenKey = if (uiState.value.isUserLoggedIn) {
            customerInfoInteractor.getCustomerInfo()?.customerID
        } else {
            null
        }

        // A blank stored key is sent as null, so callers see "absent" rather than an empty value.
        val tokenKeyOnline = this.tokenKey.takeIf { !it.isNullOrBlank() }

        // While the flag is off, both opt-in values stay null instead of false, so "not collected"
        // is kept apart from "opted out".
        val isTrackerPushEnabled =
            if (!sendPushOptInOnPlaceOrderFeatureFlagUseCase.isFeatureEnabled()) {
                null
            } else {
                storageInteractor.isTrackerPushEnabled()
            }

        val isMarketingPushEnabled =
            if (!sendPushOptInOnPlaceOrderFeatureFlagUseCase.isFeatureEnabled()) {
                null
            } else {
                storageInteractor.isMarketingPushEnabled()
            }
        return PushNotifyInfo(
            tokenKeyOnline,
            tokenKey,
            isTrackerPushEnabled,
            isMarketingPushEnabled,
        )
    }

    fun getSavedCards(): Job = launch(coroutineContext) {
        // The loading flag is set before the fetch starts.
        _uiState.update {
            it.copy(
                isNearestStoreLoading = true
            )
        }
        // A failed fetch gives null cards; the default card is then null too, and both are still
        // handed to the update.
        val customerCards = getCustomerCardsUseCase.getCustomerCards().successOrNull()
        val defaultCard = getDefaultSavedCard(customerCards?.cards)
        updateSavedCustomerCards(customerCards, defaultCard)
    }

    private fun getSelectedSavedCreditCardInfo(): CreditCardInfo? =
        uiState.value.selectedCustomerCard?.toCreditCardInfo()

    fun getVehicleOptions(): VehicleInfo? = if (uiState.value.isCarSide) {
        vehicleInfoFormState.value.toVehicleInfo()
    } else {
        null
    }
}
