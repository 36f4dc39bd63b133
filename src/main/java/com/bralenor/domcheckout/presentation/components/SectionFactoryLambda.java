/*
 * Packs a case index into a no-argument Kotlin function that calls one of thirty no-argument
 * callbacks and returns whatever that callback returns. The callbacks come from the rewards,
 * legal-disclaimer, place-order, tip, error-dialog and card-payment code. The class holds no state
 * beyond the index, so two instances with the same index call the same function.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialogKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponentKt;

public final class SectionFactoryLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 28 select named callbacks. Any other value calls emptyCustomizedDismissAction.
     */
    public final int caseIndex;

    public SectionFactoryLambda(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // By index: 0 to 4 are rewards, 5 is the legal disclaimer, 6 is place order, 7 to 10 are
        // tip, and 11 and 12 are the error dialog. 13 to 15 are CardPaymentActionState, 16 to 26
        // are card payment, and 27 onward are customized card payment.
        switch (this.caseIndex) {
            case 0:
                return DominosRewardsKt.onPreviewDismiss();
            case 1:
                return DominosRewardsKt.onShimmerPreviewDismiss();
            case 2:
                return DominosRewardsKt.onShimmerPreviewCancel();
            case 3:
                return DominosRewardsKt.onV2PreviewCancel();
            case 4:
                return DominosRewardsKt.onV2PreviewDismiss();
            case 5:
                return LegalDisclaimerMinimumAgeComponentKt.invokeComponentPreviewClick();
            case 6:
                return PlaceOrderComponentKt.isLoadingPreviewNoOp();
            case 7:
                // The tip cases list V2 variants before the first-version ones, so index order
                // does not follow version order.
                return TipComponentKt.noOpPreviewActionV2();
            case 8:
                return TipComponentKt.noOpPreviewClickV2();
            case 9:
                return TipComponentKt.noOpPreviewClick();
            case 10:
                return TipComponentKt.noOpPreviewAction();
            case 11:
                return ErrorDialogKt.emptyPreviewDismiss();
            case 12:
                return ErrorDialogKt.emptyPreviewAction();
            case 13:
                return CardPaymentActionState.noOpCardAction();
            case 14:
                return CardPaymentActionState.noOpUnitAction();
            case 15:
                return CardPaymentActionState.noOpClickAction();
            case 16:
                return CardPaymentComponentKt.emptyCardNumberAction();
            case 17:
                return CardPaymentComponentKt.emptyExpirationAction();
            case 18:
                return CardPaymentComponentKt.emptySecurityCodeAction();
            case 19:
                return CardPaymentComponentKt.emptyZipCodeAction();
            case 20:
                return CardPaymentComponentKt.emptySaveCardAction();
            case 21:
                return CardPaymentComponentKt.emptyCardSelectAction();
            case 22:
                return CardPaymentComponentKt.emptyAddCardAction();
            case 23:
                return CardPaymentComponentKt.emptyRemoveCardAction();
            case 24:
                return CardPaymentComponentKt.emptyCardScanAction();
            case 25:
                return CardPaymentComponentKt.emptyDismissAction();
            case 26:
                return CardPaymentComponentKt.emptyConfirmAction();
            case 27:
                return CustomizedCardPaymentComponentKt.emptyCustomizedCardAction();
            case 28:
                return CustomizedCardPaymentComponentKt.emptyCustomizedSaveAction();
            default:
                return CustomizedCardPaymentComponentKt.emptyCustomizedDismissAction();
        }
    }
}
