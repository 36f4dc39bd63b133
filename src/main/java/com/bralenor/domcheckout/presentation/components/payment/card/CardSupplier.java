/*
 * Exposes thirty parameterless CustomizedCardPaymentComponentKt functions through one Function0
 * type. It selects which one to call from the id fixed at construction and returns that function's
 * result. No other state is held, so the same id always calls the same function.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import kotlin.jvm.functions.Function0;

public final class CardSupplier implements Function0 {
    /**
     * Ids 0 to 28 each map to one named function. Every other value, including 29, negatives and
     * large numbers, is handled by the default branch.
     */
    public final int id;

    public CardSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The mapping is positional. Inserting a case or renumbering changes which function an
        // existing id reaches, so instances already created with a given id would call something
        // else.
        switch (this.id) {
            case 0:
                // Nothing is passed to the targets, so the result depends only on what the chosen
                // function returns.
                return CustomizedCardPaymentComponentKt.noOpSubmit();
            case 1:
                return CustomizedCardPaymentComponentKt.noOpCancel();
            case 2:
                return CustomizedCardPaymentComponentKt.noOpDismiss();
            case 3:
                return CustomizedCardPaymentComponentKt.noOpBack();
            case 4:
                return CustomizedCardPaymentComponentKt.noOpContinue();
            case 5:
                return CustomizedCardPaymentComponentKt.noOpRetry();
            case 6:
                return CustomizedCardPaymentComponentKt.noOpEdit();
            case 7:
                return CustomizedCardPaymentComponentKt.noOpDelete();
            case 8:
                return CustomizedCardPaymentComponentKt.noOpSave();
            case 9:
                return CustomizedCardPaymentComponentKt.noOpScan();
            case 10:
                return CustomizedCardPaymentComponentKt.noOpInfoClick();
            case 11:
                return CustomizedCardPaymentComponentKt.noOpHelpClick();
            case 12:
                return CustomizedCardPaymentComponentKt.noOpExpand();
            case 13:
                return CustomizedCardPaymentComponentKt.noOpCollapse();
            case 14:
                return CustomizedCardPaymentComponentKt.noOpAddCard();
            case 15:
                return CustomizedCardPaymentComponentKt.noOpRemoveCard();
            case 16:
                return CustomizedCardPaymentComponentKt.noOpSelectCard();
            case 17:
                return CustomizedCardPaymentComponentKt.noOpTipSelected();
            case 18:
                return CustomizedCardPaymentComponentKt.noOpTipCleared();
            case 19:
                return CustomizedCardPaymentComponentKt.noOpCustomTip();
            case 20:
                return CustomizedCardPaymentComponentKt.noOpApply();
            case 21:
                return CustomizedCardPaymentComponentKt.noOpConfirm();
            case 22:
                return CustomizedCardPaymentComponentKt.noOpClose();
            case 23:
                return CustomizedCardPaymentComponentKt.noOpOpen();
            case 24:
                return CustomizedCardPaymentComponentKt.noOpRefresh();
            case 25:
                return CustomizedCardPaymentComponentKt.noOpLoad();
            case 26:
                return CustomizedCardPaymentComponentKt.noOpFocus();
            case 27:
                return CustomizedCardPaymentComponentKt.noOpBlur();
            case 28:
                return CustomizedCardPaymentComponentKt.noOpToggle();
            // Example: new CardSupplier(29) and new CardSupplier(100) both call noOpReset.
            default:
                return CustomizedCardPaymentComponentKt.noOpReset();
        }
    }
}
