package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Bundle of UI callbacks handed to the payment screens, so composables raise events without
 * holding the state owner. Only onAutofillCard has a default (a no-op), so every other callback
 * must be supplied by whoever builds this. Being a data class, equality compares lambda
 * references, so recreating the lambdas makes a new value that no longer equals the old one.
 */
@ExcludeFromJacocoGeneratedReport
data class PaymentActions(
//  cards
  val checkStatus: (String, CardValidationType) -> Unit,
  val checkExpirationDate: (String) -> Unit,
  val checkTitle: (String, CardValidationType) -> Unit,
  val navigateToBillingZipCodeInfo: () -> Unit,
  val navigateToCVVInfo: () -> Unit,
//  Cards choose
  val onSelectedCardClicked: (String, CardValidationType) -> Unit,
  val onAddNewCardClicked: () -> Unit,
  val onSecurityCodeChanged: (String) -> Unit,
  val triggerSecurityCodeValidation: (String) -> Unit,
  val clearSecurityCode: () -> Unit,
  val onSelectedPaymentMethod: (String) -> Unit,
  val showSecurityCodeErrorMessage: (String) -> Unit,
//  Add new card
  val onCardPaymentChanged: (String) -> Unit,
  val triggerCardInfoAsyncValidation: (String, CardValidationType) -> Unit,
//  Editing card payment
  val onEditingCardPaymentChanged: (String) -> Unit,
  val onAutofillCard: (String, CardValidationType) -> Unit = { _, _ -> },
  val triggerEditingCardInfoAsyncValidation: (String, CardValidationType) -> Unit,
  val handleCardEditing: (String) -> Unit,
  val showDeleteCardDialog: (String) -> Unit,
//  Other payment methods
  val navigateToVerifyAccount: () -> Unit,
  val updateCreditCard: () -> Unit,
  val navigateToPaypal: () -> Unit,
  val navigateToVenmoAuthenticationFlow: () -> Unit,
  val navigateToCashAppFlow: () -> Unit,
  val navigateToPaze: () -> Unit,
  val navigateToGooglePay: () -> Unit,
)
