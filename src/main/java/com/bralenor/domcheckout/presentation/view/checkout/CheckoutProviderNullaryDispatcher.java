/*
 * Gathers thirty no-argument functions behind one stateless Function0 whose constructor int
 * selects the target of invoke(). Cases 0 to 21 call step, order, card, promo, login, location,
 * schedule, wallet, help and error handlers in CheckoutWithStepsViewKt. Case 22 asks ByPassUseCase
 * for its default result, cases 23 to 28 call ComposeExtKt's empty-handler functions, and the
 * default asks DOMCommonsDI for a definition. Only the selector is stored, so the result depends
 * on nothing else held by this class.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase;
import com.bralenor.domcommons.extensions.ComposeExtKt;
import com.bralenor.domcommons.infrastructure.di.DOMCommonsDI;
import kotlin.jvm.functions.Function0;

public final class CheckoutProviderNullaryDispatcher implements Function0 {
    /**
     * Decides the target, with 0 to 28 matched exactly; 23, for example, yields the result of
     * ComposeExtKt.emptyOnClick().
     */
    public final int selector;

    public CheckoutProviderNullaryDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onStepBack();
            case 1:
                return CheckoutWithStepsViewKt.onStepNext();
            case 2:
                return CheckoutWithStepsViewKt.onOrderSubmit();
            case 3:
                return CheckoutWithStepsViewKt.onOrderCancel();
            case 4:
                return CheckoutWithStepsViewKt.onCardScan();
            case 5:
                return CheckoutWithStepsViewKt.onCardRemove();
            case 6:
                return CheckoutWithStepsViewKt.onGiftCardRemove();
            case 7:
                return CheckoutWithStepsViewKt.onGiftCardApply();
            case 8:
                return CheckoutWithStepsViewKt.onPromoApply();
            case 9:
                return CheckoutWithStepsViewKt.onPromoRemove();
            case 10:
                return CheckoutWithStepsViewKt.onLoginDismiss();
            case 11:
                return CheckoutWithStepsViewKt.onLoginConfirm();
            case 12:
                return CheckoutWithStepsViewKt.onLocationRequest();
            case 13:
                return CheckoutWithStepsViewKt.onLocationDenied();
            case 14:
                return CheckoutWithStepsViewKt.onScheduleOpen();
            case 15:
                return CheckoutWithStepsViewKt.onScheduleClose();
            case 16:
                return CheckoutWithStepsViewKt.onWalletOpen();
            case 17:
                return CheckoutWithStepsViewKt.onWalletClose();
            case 18:
                return CheckoutWithStepsViewKt.onHelpOpen();
            case 19:
                return CheckoutWithStepsViewKt.onHelpClose();
            case 20:
                return CheckoutWithStepsViewKt.onErrorDismiss();
            case 21:
                return CheckoutWithStepsViewKt.onErrorRetry();
            case 22:
                // From this case on the targets are commons utilities rather than checkout
                // handlers, so results come from code outside this package.
                return ByPassUseCase.defaultResult();
            case 23:
                return ComposeExtKt.emptyOnClick();
            case 24:
                return ComposeExtKt.emptyOnLongClick();
            case 25:
                return ComposeExtKt.emptyOnDoubleClick();
            case 26:
                return ComposeExtKt.emptyOnDismiss();
            case 27:
                return ComposeExtKt.emptyOnFocus();
            case 28:
                return ComposeExtKt.emptyOnRelease();
            // Any selector outside 0 to 28 reaches the DI provider, so a wrong number returns a
            // DOMCommonsDI definition instead of running a checkout handler.
            default:
                return DOMCommonsDI.provideDefinition();
        }
    }
}
