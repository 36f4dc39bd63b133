/*
 * Stateless one-argument callback that forwards its argument to one of thirty static helpers
 * chosen by caseIndex. The helpers live in SignUpLaterToggleComponentKt,
 * SimplifyContactInfoCardKt, StJudeCheckoutCardKt, TipComponentKt, VehicleInfoComponentKt,
 * PaymentComponentKt and CardPaymentComponentKt. The expected argument type varies by case:
 * Boolean for 0 to 2, CardValidationType for 26 and the default, String for 3, 4, 8 to 10, 16 to
 * 19, 27 and 28, and androidx.compose.ui.semantics.c0 for the rest. Nothing is captured, so the
 * result depends only on caseIndex and the argument.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.components.payment.PaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;

public final class ValidationCallbackDispatcher implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;

    /**
     * Indices 0 to 28 each have their own helper. 29 and any other value go to the
     * CardValidationFeedbackView helper in the default branch.
     */
    public ValidationCallbackDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The Boolean cases cast without unboxing, so null reaches the helper, while other
                // types throw ClassCastException.
                return SignUpLaterToggleComponentKt.SignUpLaterToggleComponentBridge$lambda$1((Boolean) obj);
            case 1:
                return SignUpLaterToggleComponentKt.SignUpLaterToggleComponentPreviewLoading$lambda$1((Boolean) obj);
            case 2:
                return SignUpLaterToggleComponentKt.SignUpLaterToggleDisabledPreview$lambda$5((Boolean) obj);
            case 3:
                // Cases 3 to 12 all target SimplifyContactInfoCardKt. They split between the V2
                // content (3 to 7), a V2 preview (8) and the non-V2 content (9 to 12).
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContentV2$lambda$7((String) obj);
            case 4:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContentV2$lambda$9((String) obj);
            case 5:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContentV2$lambda$26$lambda$25((androidx.compose.ui.semantics.c0) obj);
            case 6:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContentV2$lambda$5$lambda$3((androidx.compose.ui.semantics.c0) obj);
            case 7:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContentV2$lambda$21$lambda$16((androidx.compose.ui.semantics.c0) obj);
            case 8:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardPreviewV2$lambda$16((String) obj);
            case 9:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContent$lambda$6((String) obj);
            case 10:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContent$lambda$15((String) obj);
            case 11:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContent$lambda$26((androidx.compose.ui.semantics.c0) obj);
            case 12:
                return SimplifyContactInfoCardKt.SimplifyContactInfoCardContent$lambda$32$lambda$30((androidx.compose.ui.semantics.c0) obj);
            case 13:
                // Case 13 is the only one that targets StJudeCheckoutCardKt.
                return StJudeCheckoutCardKt.StJudeCheckoutCardBridge$lambda$6((androidx.compose.ui.semantics.c0) obj);
            case 14:
                // Cases 14 to 19 target TipComponentKt and mix V2, V1 and preview helpers. 14 and
                // 15 take c0, and 16 to 19 take a String.
                return TipComponentKt.TipComponentV2Bridge$lambda$23$lambda$22((androidx.compose.ui.semantics.c0) obj);
            case 15:
                return TipComponentKt.TipComponentV1Bridge$lambda$57$lambda$56((androidx.compose.ui.semantics.c0) obj);
            case 16:
                return TipComponentKt.TipComponentV2Bridge$lambda$60((String) obj);
            case 17:
                return TipComponentKt.TipComponentV2Bridge$lambda$61((String) obj);
            case 18:
                return TipComponentKt.TipComponentPreview$lambda$37((String) obj);
            case 19:
                return TipComponentKt.TipComponentPreview$lambda$38((String) obj);
            case 20:
                // Cases 20 to 22 target VehicleInfoComponentKt, and cases 23 to 25 target
                // PaymentComponentKt; all six take c0.
                return VehicleInfoComponentKt.VehicleInfoComponentV2Bridge$lambda$22$lambda$21((androidx.compose.ui.semantics.c0) obj);
            case 21:
                return VehicleInfoComponentKt.VehicleInfoComponentV2Bridge$lambda$5$lambda$4((androidx.compose.ui.semantics.c0) obj);
            case 22:
                return VehicleInfoComponentKt.VehicleInfoComponentV2Bridge$lambda$18$lambda$17((androidx.compose.ui.semantics.c0) obj);
            case 23:
                return PaymentComponentKt.CardPaymentSelectionViewPreview$lambda$55((androidx.compose.ui.semantics.c0) obj);
            case 24:
                return PaymentComponentKt.CardPaymentSelectionViewPreview$lambda$56((androidx.compose.ui.semantics.c0) obj);
            case 25:
                return PaymentComponentKt.CardPaymentSelectionViewPreview$lambda$57((androidx.compose.ui.semantics.c0) obj);
            case 26:
                // Case 26 and the default take a CardValidationType, while 27 and 28 between them
                // take a String. The argument type is therefore not uniform even within
                // CardPaymentComponentKt.
                return CardPaymentComponentKt.CardPaymentFormViewPreview$lambda$72((CardValidationType) obj);
            case 27:
                return CardPaymentComponentKt.DisplayCardContainer$lambda$42((String) obj);
            case 28:
                return CardPaymentComponentKt.DisplayCardOwner$lambda$49((String) obj);
            default:
                return CardPaymentComponentKt.CardValidationFeedbackView$lambda$62((CardValidationType) obj);
        }
    }
}
