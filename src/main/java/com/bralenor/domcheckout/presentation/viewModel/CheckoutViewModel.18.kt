package com.bralenor.domcheckout.presentation.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCase
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitUseCase
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateVenmoState
import com.bralenor.domcheckout.presentation.data.CheckoutViewData
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcheckout.presentation.state.utils.tipValidation
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.isStrict
import com.bralenor.domcommons.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.components.strictPassword.validation.StrictPasswordFactory
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CheckoutViewModel(
    private val paymentLimitUseCase: PaymentLimitUseCase,
    private val giftCardsUseCase: GiftCardsUseCase,
    private val enablePreSelectedPaymentFeatureFlagUseCase: EnablePreSelectedPaymentFeatureFlagUseCase,
    private val passwordPolicy: PasswordPolicy
) : ViewModel(), CoroutineScope {

    private val _contactInfoFormState = MutableStateFlow(ContactInfoFormState())

    private val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
    val cardInfoFormState: StateFlow<CardInfoFormState> = _cardInfoFormState.asStateFlow()

    private val _editingCardFormState = MutableStateFlow(CardInfoFormState())

    private val _dominosRewardsState = MutableStateFlow(DominosRewardsState())

    private val _strictPasswordDominosRewardsState = MutableStateFlow(StrictPasswordState())

    private val _tipState = MutableStateFlow(TipUIState())

    private val _giftCardState = MutableStateFlow(GiftCardsUIState())

    private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())

    private val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState: StateFlow<CheckoutUIState> = _uiState.asStateFlow()

    private var _requiredPaymentTypeFromDeal: String? = null

    fun setupCart(cart: Cart, context: Context) {
        // Gift card options are filtered out before the payment limit check, and gift card
        // acceptance is taken from the unfiltered options below.
        _uiState.update { state ->
            state.copy(
                cart = cart,
                paymentState = paymentLimitUseCase.checkPaymentsLimit(
                    filterUnavailablePaymentOptions(
                        filterOutGiftCard(
                            cart.paymentOptions
                        )
                    ), CheckoutStateCallback(state, this)
                )
            )
        }
        val isFutureOrder = cart.timing.isFutureOrder
        val isGiftCardFutureOrder =
            cart.paymentOptions.find { it.type == PaymentMethodItem.GIFT_CARD }?.isFutureOrderAllowed

        // The previous gift card amount is read before the update below, so the remaining balance
        // is the new total minus whatever was already applied; with no amount it is the full
        // total.
        val giftCardAmount = _giftCardState.value.giftCardAmount.orZero()
        _giftCardState.update {
            it.copy(
                isGiftCardAccepted = isGiftCardAccepted(cart.paymentOptions),
                isFutureOrder = isFutureOrder && isGiftCardFutureOrder.isFalse(),
                giftCardPresentation = _giftCardState.value.giftCardPresentation.copy(
                    remainingBalance = uiState.value.totalCharge - giftCardAmount
                )
            )
        }

        setupThirdPartyPaymentMethod(cart, context)

        // Only the first deal that names a required payment type counts; later deals are ignored.
        _requiredPaymentTypeFromDeal = cart.cartDeal.firstNotNullOfOrNull { it.requiredPaymentType }
        // The pre-selected payment is applied after the flag check resolves, so it may land after
        // the rest of setup has already been published.
        viewModelScope.launch(coroutineContext) {
            val isFeatureFlagEnabled =
                enablePreSelectedPaymentFeatureFlagUseCase.isFeatureFlagEnabled()
            if (isFeatureFlagEnabled) {
                // A cart without a default payment type leaves the current selection unchanged.
                cart.defaultPaymentType?.let { setPreSelectedPayment(it) }
            }
        }
    }

    fun setupEditingCardInfoValidations() {
        // Without a store profile or its accepted card list there is nothing to validate against,
        // so the editing form keeps its old validations.
        val acceptableCreditCards =
            uiState.value.storeProfileInfo?.acceptableCreditCards ?: return
        _editingCardFormState.update {
            it.copy(
                validations = PresentationUtils.editingCardInfoValidations(
                    _editingCardFormState.value.cardInfo,
                    cardInfoFormState.value.zipCodeConfiguration.mask,
                    acceptableCreditCards,
                    uiState.value.cart.hasCopyAndPayPayment()
                )
            )
        }
    }

    suspend fun setupGiftCard() {
        _giftCardState.update {
            it.copy(
                isGiftCardEnabled = giftCardsUseCase.isGiftCardsEnabled()
            )
        }
    }

    fun setupSelectedCardInfoValidations(savedCustomerCard: SavedCustomerCard) {
        // The same validation list is written to the matching card in the list and to the selected
        // card, so both stay in step.
        val validations = PresentationUtils.securityCodeValidations(savedCustomerCard.cardInfo)
        _uiState.update { state ->
            state.copy(
                customerCards = state.customerCards?.map {
                    // Cards are matched by id; other cards keep their validations, and a null card
                    // list stays null.
                    if (it.id == savedCustomerCard.id) it.copy(validationList = validations) else it
                },
                selectedCustomerCard = if (state.selectedCustomerCard?.id == savedCustomerCard.id) {
                    state.selectedCustomerCard?.copy(validationList = validations)
                } else {
                    state.selectedCustomerCard
                }
            )
        }
    }

    fun setupStrictPassword() {
        // With a non-strict policy neither the rules nor the password validations are touched, so
        // earlier values remain.
        if (passwordPolicy.isStrict()) {
            _strictPasswordDominosRewardsState.update {
                it.copy(
                    rules = StrictPasswordFactory.requirements()
                )
            }
            _dominosRewardsState.update {
                it.copy(
                    passwordValidations = StrictPasswordFactory.validations()
                )
            }
        }
    }

    fun setupTip(tipData: TipData) {
        // The whole tip state is replaced, dropping any earlier tip UI values.
        _tipState.value = TipUIState(
            tip = tipData,
            tipValidations = tipValidation(tipData)
        )
    }

    fun setupToast(viewData: CheckoutViewData?) {
        _uiState.update {
            it.copy(
                showWaterfallAddToCartError = viewData?.showWaterfallAddToCartError.isTrue(),
                waterfallProductAdded = viewData?.waterfallProductAdded
            )
        }
    }

    /**
     * setupStrictPassword runs last, so its strict validations replace any password validations
     * set earlier in this sequence.
     */
    fun setupValidations() {
        setupContactInfoValidations()
        setupZipCode()
        setupGiftCardValidation()
        setupPointsRedemption2FAValidations()
        setupVehicleOptionsValidations()
        setUpRewardValidations()
        setupStrictPassword()
    }

    fun showDeleteCardDialog(shouldShowDeleteCardDialog: Boolean) {
        _editingCardFormState.update {
            it.copy(
                shouldShowDeleteCardDialog = shouldShowDeleteCardDialog
            )
        }
    }

    fun showContactInformationForm(show: Boolean) {
        _contactInfoFormState.update {
            it.copy(
                showContactInformationForm = show
            )
        }
    }

    fun showSecurityCodeErrorMessage(show: Boolean) {
        _uiState.update {
            it.copy(
                shouldShowIncompleteCardDialog = show,
            )
        }
    }

    fun showDcdWarningDialog(show: Boolean) {
        _uiState.update {
            it.copy(
                showDcdWarningDialog = show
            )
        }
    }

    fun showErrorOnSignInVenmo(errorMessage: String?) {
        _thirdPartyUIState.updateVenmoState(
            CheckoutTokenCallback(errorMessage, 1)
        )
    }

    fun showErrorOnLinkCashApp() {
        _thirdPartyUIState.updateCashAppState(ThirdPartyStateUpdate(9))
    }
}
