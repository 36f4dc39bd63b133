/*
 * Groups every callback the payment screen uses into one value, covering saved-card checks,
 * security-code and card-form input, card editing, and navigation to other payment methods, so
 * components receive a single object rather than many separate parameters.
 */
package com.bralenor.domcheckout.presentation.actions

import android.content.Context

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Each property is a function type, and only onAutofillCard has a default, an empty lambda that
 * ignores both arguments, so every other callback must be supplied. Because this is a data class,
 * equals compares these function values, which for plain lambdas means identity.
 * onSelectedCardClicked passes its caller's second callback along with the card.
 */
@ExcludeFromJacocoGeneratedReport
data class PaymentActions(
//  cards
  val checkStatus: (SavedCustomerCard, List<AcceptableCard>) -> CardStatus,
  val checkExpirationDate: (SavedCustomerCard) -> String,
  val checkTitle: (SavedCustomerCard, Context) -> String,
  val navigateToBillingZipCodeInfo: () -> Unit,
  val navigateToCVVInfo: () -> Unit,
//  Cards choose
  val onSelectedCardClicked: (SavedCustomerCard, () -> Unit) -> Unit,
  val onAddNewCardClicked: () -> Unit,
  val onSecurityCodeChanged: (String) -> Unit,
  val triggerSecurityCodeValidation: (Long) -> Unit,
  val clearSecurityCode: () -> Unit,
  val onSelectedPaymentMethod: (PaymentMethodItem) -> Unit,
  val showSecurityCodeErrorMessage: (Boolean) -> Unit,
//  Add new card
  val onCardPaymentChanged: (CardInfoFormState) -> Unit,
  val triggerCardInfoAsyncValidation: (CardValidationType, Long) -> Unit,
//  Editing card payment
  val onEditingCardPaymentChanged: (CardInfoFormState) -> Unit,
  val onAutofillCard: (String, CardValidationType) -> Unit = { _, _ -> },
  val triggerEditingCardInfoAsyncValidation: (CardValidationType, Long) -> Unit,
  val handleCardEditing: (CardInfoFormState) -> Unit,
  val showDeleteCardDialog: (Boolean) -> Unit,
//  Other payment methods
  val navigateToVerifyAccount: () -> Unit,
  val updateCreditCard: () -> Unit,
  val navigateToPaypal: () -> Unit,
  val navigateToVenmoAuthenticationFlow: () -> Unit,
  val navigateToCashAppFlow: () -> Unit,
  val navigateToPaze: () -> Unit,
  val navigateToGooglePay: () -> Unit,
)
