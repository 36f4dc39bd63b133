/*
 * Adapts thirty zero-argument callbacks from payment, gift card, saved card, wallet, warning
 * button, round-up and stepped checkout classes to a single Kotlin Function0, chosen by the
 * integer kind fixed at construction. Each invoke call switches on kind and returns the chosen
 * method's result unchanged. Because kind is final, one instance always dispatches to the same
 * target, and it captures nothing else to pass along.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PayPalContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoContentKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.CreateAddNewCardButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.UseOtherCardButtonKt;
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;

import kotlin.jvm.functions.Function0;

public final class CardPaymentInvoker implements Function0 {
    /**
     * Selects the delegate target. Values 0 to 28 map to listed cases, and every other value,
     * whether negative or above 28, reaches the default branch.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        // No value is rejected. For example, kind 29, 100 or -1 all call unprofiledPreviewContent,
        // so an unlisted kind runs the last target instead of throwing.
        switch (this.kind) {
            // Cases 0 to 4 all call into CustomizedCardPaymentComponentKt. Renumbering any case
            // changes what existing callers passing that number will run.
            case 0:
                return CustomizedCardPaymentComponentKt.noOpPreviewAction();
            case 1:
                return CustomizedCardPaymentComponentKt.noOpPreviewClick();
            case 2:
                return CustomizedCardPaymentComponentKt.noOpPreviewCallback();
            case 3:
                return CustomizedCardPaymentComponentKt.noOpPreviewDismiss();
            case 4:
                return CustomizedCardPaymentComponentKt.noOpPreviewSelection();
            // Cases 5 to 7 use the gift card action state and 8 the selectable cards list state.
            // Cases 9 to 20 use the wallet classes, 21 to 25 the card warning buttons, 26 and 27
            // the round-up card state, and 28 plus the default the stepped checkout view.
            case 5:
                return GiftCardsActionState.ignoreApplyAction();
            case 6:
                return GiftCardsActionState.ignoreTooltipAction();
            case 7:
                return GiftCardsActionState.ignoreAddAnotherAction();
            case 8:
                return SelectableCardsListActionState.ignoreAddNewCardClick();
            case 9:
                return CashAppActionState.defaultOnCashAppButtonClicked();
            case 10:
                return PayPalContentKt.noOpPreviewAction();
            case 11:
                return PayPalContentKt.noOpCallback();
            case 12:
                return PayPalContentKt.noOpAction();
            case 13:
                return PaypalActionState.defaultOnPaypalButtonClicked();
            case 14:
                return PazeActionState.defaultOnPazeButtonClicked();
            case 15:
                return PazeContentKt.noOpPreviewAction();
            case 16:
                return PazeContentKt.noOpPreviewCallback();
            case 17:
                return VenmoActionState.noOpVenmoButtonClicked();
            case 18:
                return VenmoContentKt.invokeNoOpAction();
            case 19:
                return VenmoContentKt.invokeNoOpVoidAction();
            case 20:
                return VenmoContentKt.invokeNoOpVoidActionTwo();
            case 21:
                return CreateAddNewCardButtonKt.previewNoOp();
            case 22:
                return UseOtherCardButtonKt.previewBlankAction2();
            case 23:
                return UseOtherCardButtonKt.previewBlankAction1();
            case 24:
                return UseOtherCardButtonKt.previewBlankAction4();
            case 25:
                return UseOtherCardButtonKt.previewBlankAction3();
            case 26:
                return StJudeCheckoutCardActionState.ignoreRoundUpTodayClick();
            case 27:
                return StJudeCheckoutCardActionState.ignoreRoundUpAlwaysClick();
            case 28:
                return CheckoutWithStepsViewKt.unprofiledPreviewClear();
            default:
                return CheckoutWithStepsViewKt.unprofiledPreviewContent();
        }
    }

    /**
     * Stores only the selector, so every target is called with no arguments.
     */
    public CardPaymentInvoker(int i) {
        this.kind = i;
    }
}
