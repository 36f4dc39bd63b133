/*
 * Gathers thirty Kotlin Function2 targets that all take only a captured int plus the Composer and
 * Integer given to invoke. They come from gift card, pay-at-the-door, saved card cell,
 * copy-and-pay, credit card, selectable list, Cash App, PayPal and Paze content classes. Kind
 * picks the target, and changed is forwarded unchanged as the first argument. Because every branch
 * has the same argument shape, one class can hold them all, with those two ints as the only
 * per-instance state.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import com.bralenor.domcheckout.presentation.components.payment.payatthedoor.PayAtTheDoorContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.CardTitleKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.ExpirationMessageKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.ExpiredCardWarningKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.InvalidCardWarningKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.PromptSecurityCodeKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableCardItemKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableRoundCellKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CopyAndPayContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CreditCardContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PayPalContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeContentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class GiftCardsRenderInvoker implements Function2 {
    /**
     * Given first to every target. The Integer received by invoke is passed separately, after the
     * Composer.
     */
    public final int changed;
    /**
     * Values 0 to 28 are listed, and any other value reaches recomposePazeDefaultPreview.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Cases 0 and 1 call GiftCardsComponentKt, 2 calls PayAtTheDoorContentKt, and 3 to 9
            // call the saved card cell classes, one method each. The Composer cast and Integer
            // unboxing run before each call, so a null second argument throws NullPointerException
            // here rather than in the target.
            case 0:
                return GiftCardsComponentKt.addGiftCardErrorContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GiftCardsComponentKt.oneGiftCardPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PayAtTheDoorContentKt.invokePayAtTheDoorContentPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CardTitleKt.invokeCardTitlePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ExpirationMessageKt.invokeExpirationMessagePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ExpiredCardWarningKt.invokeExpiredCardWarningPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return InvalidCardWarningKt.invokeInvalidCardWarningPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return PromptSecurityCodeKt.invokePromptSecurityCodePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SelectableCardItemKt.selectableCardItemPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SelectableRoundCellKt.renderSavedCardsPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 10 to 13 call four CopyAndPayContentKt methods, 14 calls CreditCardContentKt
            // and 15 calls SelectableCardsListKt.
            case 10:
                return CopyAndPayContentKt.loadingPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return CopyAndPayContentKt.customizedCardPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return CopyAndPayContentKt.editingPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return CopyAndPayContentKt.customizedCardWithTipPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return CreditCardContentKt.previewCreditCardContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return SelectableCardsListKt.recomposeSelectablePaymentCardsPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 16 to 20 call CashAppContentKt, 21 to 26 PayPalContentKt, and 27, 28 and the
            // default PazeContentKt. A new case must not reuse 0 to 28, and a new case 29 would
            // redirect any caller that now relies on 29 reaching the default.
            case 16:
                return CashAppContentKt.cashAppSuccessStateBigEmailAdapter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return CashAppContentKt.cashAppSuccessStateHugeEmailAdapter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return CashAppContentKt.cashAppContentPreviewAdapter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return CashAppContentKt.cashAppSuccessStateAdapter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return CashAppContentKt.cashAppLoadingStateAdapter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return PayPalContentKt.successStateRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return PayPalContentKt.contentPreviewRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return PayPalContentKt.withTipPreviewRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return PayPalContentKt.loadingStateRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return PayPalContentKt.hugeEmailStateRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return PayPalContentKt.bigEmailStateRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return PazeContentKt.recomposePazeLoadingPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return PazeContentKt.recomposeWithTipPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PazeContentKt.recomposePazeDefaultPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Parameters are changed first and kind second, the reverse of the field order. For example,
     * new GiftCardsRenderInvoker(1, 3) calls invokeCardTitlePreview with changed 1.
     */
    public GiftCardsRenderInvoker(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }
}
