/*
 * Bundles thirty one-argument callbacks behind a single Function1 and picks the target from the id
 * given at construction. Only the id is captured, so the incoming value is the only input. That
 * value is cast to the type the chosen function takes: a validation type, a String, a Boolean, a
 * SemanticsPropertyReceiver, a GiftCard or a GiftCardsUIState. The target's return value is passed
 * back. Ids 0 to 23 reach the card payment components, 24 to 27 the gift card action state, and
 * the rest the gift cards component.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsActionState;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType;

import kotlin.jvm.functions.Function1;

public final class CardCallbackLambda implements Function1 {
    /**
     * The only state held, so two instances built with the same id dispatch identically.
     */
    public final int id;

    public CardCallbackLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong type for the chosen id fails with ClassCastException. Null passes
        // each of these reference casts and reaches the target as is.
        switch (this.id) {
            case 0:
                // The only case routed to CardPaymentComponentKt. Ids 1 to 23 go to
                // CustomizedCardPaymentComponentKt.
                return CardPaymentComponentKt.ignoreValidationType((CardValidationType) value);
            case 1:
                return CustomizedCardPaymentComponentKt.cardNumberSemantics((SemanticsPropertyReceiver) value);
            case 2:
                return CustomizedCardPaymentComponentKt.ignoreCardNumberValidation((CardValidationType) value);
            case 3:
                return CustomizedCardPaymentComponentKt.ignoreCardNumberInput((String) value);
            case 4:
                // The Boolean is passed boxed and not unboxed, so a null value does not throw
                // here. Case 25 does the same.
                return CustomizedCardPaymentComponentKt.ignoreCheckedChange((Boolean) value);
            case 5:
                return CustomizedCardPaymentComponentKt.ignoreExpirationValidation((CardValidationType) value);
            case 6:
                return CustomizedCardPaymentComponentKt.ignoreExpirationInput((String) value);
            case 7:
                return CustomizedCardPaymentComponentKt.ignoreSecurityCodeInput((String) value);
            case 8:
                return CustomizedCardPaymentComponentKt.expirationSemantics((SemanticsPropertyReceiver) value);
            case 9:
                return CustomizedCardPaymentComponentKt.ignoreSecurityCodeValidation((CardValidationType) value);
            case 10:
                return CustomizedCardPaymentComponentKt.securityCodeSemantics((SemanticsPropertyReceiver) value);
            case 11:
                return CustomizedCardPaymentComponentKt.ignoreZipCodeValidation((CardValidationType) value);
            case 12:
                return CustomizedCardPaymentComponentKt.ignoreCardholderValidation((CardValidationType) value);
            case 13:
                return CustomizedCardPaymentComponentKt.zipCodeSemantics((SemanticsPropertyReceiver) value);
            case 14:
                return CustomizedCardPaymentComponentKt.ignoreNicknameValidation((CardValidationType) value);
            case 15:
                return CustomizedCardPaymentComponentKt.ignoreZipCodeInput((String) value);
            case 16:
                return CustomizedCardPaymentComponentKt.ignoreCardholderInput((String) value);
            case 17:
                return CustomizedCardPaymentComponentKt.ignoreStreetValidation((CardValidationType) value);
            case 18:
                return CustomizedCardPaymentComponentKt.ignoreCityValidation((CardValidationType) value);
            case 19:
                return CustomizedCardPaymentComponentKt.ignoreRegionValidation((CardValidationType) value);
            case 20:
                return CustomizedCardPaymentComponentKt.ignoreNicknameInput((String) value);
            case 21:
                return CustomizedCardPaymentComponentKt.ignoreStreetInput((String) value);
            case 22:
                return CustomizedCardPaymentComponentKt.ignoreCountryValidation((CardValidationType) value);
            case 23:
                return CustomizedCardPaymentComponentKt.ignoreCityInput((String) value);
            case 24:
                // Ids 24 to 27 call static methods on GiftCardsActionState itself, so no
                // GiftCardsActionState instance is needed.
                return GiftCardsActionState.ignoreGiftCardChange((GiftCard) value);
            case 25:
                return GiftCardsActionState.ignoreBooleanChange((Boolean) value);
            case 26:
                return GiftCardsActionState.ignoreValidationType((GiftCardValidationType) value);
            case 27:
                return GiftCardsActionState.ignoreUiStateChange((GiftCardsUIState) value);
            case 28:
                return GiftCardsComponentKt.giftCardSummaryItemSemantics((SemanticsPropertyReceiver) value);
            // Covers id 29 and every id outside 0 to 28, for example 30 or -1.
            default:
                return GiftCardsComponentKt.createGiftCardsV2Semantics((SemanticsPropertyReceiver) value);
        }
    }
}
