/*
 * Defines stateless top-level functions whose signatures match the checkout screen's callback
 * shapes, so each one can be passed as a function reference wherever a lambda of that type is
 * expected. Every body ignores its arguments. Most return Unit, the card helpers return fixed
 * values, and the input filter returns true. Nothing is stored or shared, so they can be called in
 * any order and any number of times. Because they are private, only code in this same file can
 * reach them.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.content.Context
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompiecraftdsm.validations.Validation

// No-op callbacks passed to the unprofiled checkout preview.

private fun onContactInfoChanged(state: ContactInfoFormState, type: ContactInfoValidationType): Unit =
    Unit

private fun onContactValidationType(it: ContactInfoValidationType): Unit = Unit

private fun onUnprofiledRetry(): Unit = Unit

private fun onNameInput(it: String): Unit = Unit

private fun onNameValidation(name: String, type: ContactInfoValidationType): Unit =
    Unit

private fun onRewardsChanged(it: DominosRewardsState): Unit = Unit

/**
 * The star-projected Map<*, *> accepts a map of any key and value types, and neither the strings
 * nor the map are read.
 */
private fun onSubmitWithFields(firstValue: String, secondValue: String, map: Map<*, *>): Unit = Unit

private fun onEmptyAction(): Unit = Unit

private fun onRewardPoints(points: Int): Unit = Unit

private fun onRewardValidation(it: DominosRewardValidationType): Unit = Unit

private fun onCouponInput(it: String): Unit = Unit

private fun onPromoInput(it: String): Unit = Unit

private fun onPhoneInput(it: String): Unit = Unit

private fun onClearAction(): Unit = Unit

private fun onGiftCardSelected(it: GiftCard): Unit = Unit

private fun onGiftCardToggle(enabled: Boolean): Unit = Unit

private fun onGiftCardRemove(): Unit = Unit

private fun onGiftCardAdd(): Unit = Unit

/**
 * The Long amount is ignored here, as it is in the card and vehicle validation callbacks further
 * down.
 */
private fun onGiftCardValidation(type: GiftCardValidationType, amount: Long): Unit = Unit

private fun onGiftCardsStateChanged(it: GiftCardsUIState): Unit = Unit

/**
 * Returns CardStatus.INVALID for every card and list, so a caller that branches on status takes
 * its invalid path; the star-projected list is never read.
 */
private fun onCardStatus(card: SavedCustomerCard, list: List<*>): CardStatus = CardStatus.INVALID

/**
 * Gives an empty label for any card, so text built from it shows nothing for that card.
 */
private fun onCardLabel(card: SavedCustomerCard): String = ""

/**
 * The Context is taken only to match the callback shape; no resources are read from it and the
 * result is empty.
 */
private fun onCardText(card: SavedCustomerCard, it: Context): String = ""

private fun onSavedCardsEmpty(): Unit = Unit

private fun onSavedCardsRetry(): Unit = Unit

/**
 * The onComplete lambda is dropped without being invoked, so nothing passed to it runs when this
 * is called.
 */
private fun onCardAction(card: SavedCustomerCard, onComplete: () -> Unit): Unit = Unit

private fun onCardSelect(): Unit = Unit

private fun onExpiryInput(it: String): Unit = Unit

private fun onAmountChanged(amount: Long): Unit = Unit

private fun onCardAdd(): Unit = Unit

private fun onPaymentMethodSelected(it: PaymentMethodItem): Unit = Unit

private fun onCardEnabled(enabled: Boolean): Unit = Unit

private fun onCardInfoChanged(it: CardInfoFormState): Unit = Unit

private fun onCardValidation(type: CardValidationType, amount: Long): Unit = Unit

private fun onCardInfoEdit(it: CardInfoFormState): Unit = Unit

private fun onCardFieldValidation(type: CardValidationType, amount: Long): Unit = Unit

private fun onCardInfoCommit(it: CardInfoFormState): Unit = Unit

private fun onCardSaveToggle(enabled: Boolean): Unit = Unit

private fun onCardSave(): Unit = Unit

private fun onCardDelete(): Unit = Unit

private fun onCardNew(): Unit = Unit

private fun onCardCancel(): Unit = Unit

private fun onCardSubmit(): Unit = Unit

private fun onCardReset(): Unit = Unit

private fun onCardClear(): Unit = Unit

private fun onCardNumberInput(it: String): Unit = Unit

private fun onCardDismiss(): Unit = Unit

private fun onCardConfirm(): Unit = Unit

private fun onCardBack(): Unit = Unit

private fun onCardNext(): Unit = Unit

private fun onCardCvvInput(it: String): Unit = Unit

private fun onCardExtra(): Unit = Unit

/**
 * Returns true for every string, the empty one included, so a filter using it lets all input
 * through.
 */
private fun acceptsAnyInput(it: String): Boolean = true

/**
 * Both parameters are nullable, so calls with a null amount or a null validation are accepted and
 * ignored like any others.
 */
private fun onAmountValidation(amount: Double?, validation: Validation?): Unit = Unit

/**
 * Takes a category and a label but reports nothing.
 */
private fun onAnalytics(category: AnalyticsCategory, label: String): Unit = Unit

private fun onAnalyticsEmpty(): Unit = Unit

private fun onStoreSelected(it: StoreInfo): Unit = Unit

private fun onStoreEmpty(): Unit = Unit

private fun onDeliveryInfoChanged(it: DeliveryInfoFormState): Unit = Unit

private fun onVehicleInfoChanged(it: VehicleInfoFormState): Unit = Unit

private fun onVehicleValidation(type: VehicleValidationType, amount: Long): Unit = Unit

private fun onVehicleAction(): Unit = Unit

private fun onVehicleEdit(): Unit = Unit

private fun onVehicleSave(): Unit = Unit

private fun onVehicleCancel(): Unit = Unit

/**
 * The flag is discarded, so a call with false has the same effect as a call with true.
 */
private fun onVehicleToggle(enabled: Boolean): Unit = Unit
