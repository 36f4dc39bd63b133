/*
 * Turns a single Function1 callback into one of fourteen card-form actions on a
 * CardPaymentActionState, chosen by the id fixed at construction. Focus and checkbox events arrive
 * as a Boolean and are unboxed. Text edits arrive as an androidx.compose.ui.text.h value.
 * Semantics blocks arrive as a SemanticsPropertyReceiver. Each value is cast and forwarded with
 * the state to a CardPaymentComponentKt function, and that function's result is returned
 * unchanged.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class CardActionHandler implements Function1 {
    /**
     * Passed as the first argument to whichever target the id selects. It is final, so one
     * instance always acts on the same state.
     */
    public final CardPaymentActionState cardPaymentActionState;
    /**
     * Selects the target in invoke. Values 0 to 12 have their own case, and any other value,
     * including negatives, falls to the zip code semantics branch.
     */
    public final int id;

    public CardActionHandler(CardPaymentActionState cardPaymentActionState, int id) {
        this.id = id;
        this.cardPaymentActionState = cardPaymentActionState;
    }

    @Override
    public final Object invoke(Object value) {
        CardPaymentActionState cardPaymentActionState = this.cardPaymentActionState;
        switch (this.id) {
            case 0: {
                // Unboxing throws NullPointerException on null, and a non-Boolean value throws
                // ClassCastException. Ids 0, 2, 3, 5 and 12 therefore need a non-null Boolean.
                boolean focused = ((Boolean) value).booleanValue();
                return CardPaymentComponentKt.onCardNumberFocusChanged(cardPaymentActionState, focused);
            }
            case 1:
                // A reference cast lets null through unchanged, so a null receiver reaches
                // cardNumberSemantics instead of failing here.
                return CardPaymentComponentKt.cardNumberSemantics(cardPaymentActionState, (SemanticsPropertyReceiver) value);
            case 2: {
                boolean focused = ((Boolean) value).booleanValue();
                return CardPaymentComponentKt.onExpirationFocusChanged(cardPaymentActionState, focused);
            }
            case 3: {
                boolean focused = ((Boolean) value).booleanValue();
                return CardPaymentComponentKt.onSecurityCodeFocusChanged(cardPaymentActionState, focused);
            }
            case 4:
                return CardPaymentComponentKt.expirationSemantics(cardPaymentActionState, (SemanticsPropertyReceiver) value);
            case 5: {
                boolean focused = ((Boolean) value).booleanValue();
                return CardPaymentComponentKt.onZipCodeFocusChanged(cardPaymentActionState, focused);
            }
            case 6:
                // Ids 6, 7, 9, 10 and 11 expect an androidx.compose.ui.text.h value, and anything
                // else fails the cast with ClassCastException.
                return CardPaymentComponentKt.onCardNumberValueChanged(cardPaymentActionState, (androidx.compose.ui.text.h) value);
            case 7:
                return CardPaymentComponentKt.onExpirationValueChanged(cardPaymentActionState, (androidx.compose.ui.text.h) value);
            case 8:
                return CardPaymentComponentKt.securityCodeSemantics(cardPaymentActionState, (SemanticsPropertyReceiver) value);
            case 9:
                return CardPaymentComponentKt.onSecurityCodeValueChanged(cardPaymentActionState, (androidx.compose.ui.text.h) value);
            case 10:
                return CardPaymentComponentKt.onZipCodeValueChanged(cardPaymentActionState, (androidx.compose.ui.text.h) value);
            case 11:
                return CardPaymentComponentKt.onCardholderValueChanged(cardPaymentActionState, (androidx.compose.ui.text.h) value);
            case 12: {
                boolean checked = ((Boolean) value).booleanValue();
                return CardPaymentComponentKt.onSaveCardCheckedChanged(cardPaymentActionState, checked);
            }
            // Example: id 13 and id -1 both land here and call zipCodeSemantics.
            default:
                return CardPaymentComponentKt.zipCodeSemantics(cardPaymentActionState, (SemanticsPropertyReceiver) value);
        }
    }
}
