/*
 * Adapts thirty static functions from this package and three subpackages to the two-argument
 * (Composer, changed) function shape, so one class can stand in for many separate function
 * objects. Each instance fixes a key and a caseIndex at construction and never changes them. On
 * each invoke it casts its two arguments to Composer and Integer and forwards them, after key, to
 * the single target that caseIndex selects. The first twenty-four targets need no import because
 * they live in this same package, while cases 24 onward call into the checkoutCard, errorDialog
 * and payment subpackages.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.checkoutCard.CheckoutCardKt;
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialogKt;
import com.bralenor.domcheckout.presentation.components.payment.CardChargeDateDisclaimerKt;
import com.bralenor.domcheckout.presentation.components.payment.PaymentComponentKt;

import kotlin.jvm.functions.Function2;

// Shared (Composer, Int) lambda; caseIndex selects which composable it calls.
public final class ComposableKeyedLambda implements Function2 {
    /**
     * Passed unchanged as the first argument to every target; this class never reads it for
     * anything else, so its meaning rests entirely with whichever function receives it.
     */
    public final int key;
    /**
     * Chooses the target in invoke: the values 0 to 28 each map to their own case, and any other
     * value, negative or 29 and above, falls through to the default branch.
     */
    public final int caseIndex;

    /**
     * Parameter order is (key, caseIndex), so new ComposableKeyedLambda(0, 5) stores key 0 and
     * routes to dividerContent; swapping the two arguments compiles and silently calls a different
     * target instead of failing.
     */
    public ComposableKeyedLambda(int i, int i1) {
        this.caseIndex = i1;
        this.key = i;
    }

    /**
     * A caller passing other argument types gets a ClassCastException here, before any target
     * runs; whatever the target returns is handed back unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return SignUpLaterToggleComponentKt.SignUpToggleComponentLoadingPreviewBridge(key, (Composer)composer, (Integer)changed);
            case 1:
                return SignUpLaterToggleComponentKt.SignUpToggleComponentDisabledPreviewBridge(key, (Composer)composer, (Integer)changed);
            case 2:
                return SimplifyContactInfoCardKt.invokeV2PreviewComposable(key, (Composer)composer, (Integer)changed);
            case 3:
                return SimplifyContactInfoCardKt.invokePreviewComposable(key, (Composer)composer, (Integer)changed);
            case 4:
                return SimplifyContactInfoCardKt.invokeShimmerComposable(key, (Composer)composer, (Integer)changed);
            case 5:
                return StJudeCheckoutCardKt.dividerContent(key, (Composer)composer, (Integer)changed);
            case 6:
                return StJudeCheckoutCardKt.previewLoggedOffWrapper(key, (Composer)composer, (Integer)changed);
            case 7:
                return TipComponentKt.invokeTipComponentV2Preview(key, (Composer)composer, (Integer)changed);
            case 8:
                return TipComponentKt.invokeTipComponentPreview(key, (Composer)composer, (Integer)changed);
            case 9:
                return VehicleInfoComponentKt.callVehicleInfoComponentV2Preview(key, (Composer)composer, (Integer)changed);
            case 10:
                return VehicleInfoComponentKt.callVehicleInfoComponentPreview(key, (Composer)composer, (Integer)changed);
            case 11:
                return VehicleInfoComponentKt.callVehicleInfoShimmerPreview(key, (Composer)composer, (Integer)changed);
            case 12:
                return YourOrderComponentKt.invokeYourOrderSimplifiedPreview(key, (Composer)composer, (Integer)changed);
            case 13:
                return YourOrderComponentKt.invokeYourOrderComponentPreview(key, (Composer)composer, (Integer)changed);
            case 14:
                return YourOrderComponentKt.invokeYourOrderV2Preview(key, (Composer)composer, (Integer)changed);
            case 15:
                return YourOrderComponentKt.invokeYourOrderComponentShimmerPreview(key, (Composer)composer, (Integer)changed);
            case 16:
                return YourOrderComponentKt.invokeYourOrderComponentWithGiftCardPreview(key, (Composer)composer, (Integer)changed);
            case 17:
                return YourOrderComponentShimmerKt.renderSummaryItemShimmer(key, (Composer)composer, (Integer)changed);
            case 18:
                return YourOrderComponentShimmerKt.renderTotalRowShimmer(key, (Composer)composer, (Integer)changed);
            case 19:
                return YourOrderComponentShimmerKt.renderYouSavedRowShimmer(key, (Composer)composer, (Integer)changed);
            case 20:
                return YourOrderComponentShimmerKt.renderValueShimmer(key, (Composer)composer, (Integer)changed);
            case 21:
                return YourOrderComponentShimmerKt.renderMoreSummaryItemsPreview(key, (Composer)composer, (Integer)changed);
            case 22:
                return YourOrderComponentShimmerKt.renderYourOrderComponentShimmerPreview(key, (Composer)composer, (Integer)changed);
            case 23:
                return YourOrderComponentShimmerKt.renderSimplifiedPreview(key, (Composer)composer, (Integer)changed);
            // From this case on, the targets live in subpackages, which is why CheckoutCardKt,
            // ErrorDialogKt, CardChargeDateDisclaimerKt and PaymentComponentKt are the only target
            // classes imported.
            case 24:
                return CheckoutCardKt.invokeCheckoutCardPreview(key, (Composer)composer, (Integer)changed);
            case 25:
                return ErrorDialogKt.invokeErrorDialogPreview(key, (Composer)composer, (Integer)changed);
            case 26:
                return CardChargeDateDisclaimerKt.invokeCardChargeDateDisclaimerPreview(key, (Composer)composer, (Integer)changed);
            case 27:
                return CardChargeDateDisclaimerKt.invokeCardChargeDateDisclaimerDisabledPreview(key, (Composer)composer, (Integer)changed);
            case 28:
                return PaymentComponentKt.paymentShimmerPreview(key, (Composer)composer, (Integer)changed);
            // Serves caseIndex 29 and every out-of-range value, so an index past the last case
            // still calls giftCardDisclaimerPreview rather than throwing.
            default:
                return PaymentComponentKt.giftCardDisclaimerPreview(key, (Composer)composer, (Integer)changed);
        }
    }
}
