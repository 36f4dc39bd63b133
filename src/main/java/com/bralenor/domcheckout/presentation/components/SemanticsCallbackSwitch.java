/*
 * Maps a single caseIndex to one of thirty static helpers, so one class can supply many
 * one-argument callbacks without capturing anything. The argument type depends on the case:
 * androidx.compose.ui.semantics.c0 for most, Boolean for cases 5 and 6, and String for 10, 12 and
 * 13. The targets span eight Kt classes, from ContactInformationComponentKt to
 * SignUpLaterToggleComponentKt, and invoke returns the chosen helper's result.
 */
package com.bralenor.domcheckout.presentation.components;

/**
 * Holds nothing but caseIndex, so two instances with the same index call the same helper with only
 * the argument.
 */
public final class SemanticsCallbackSwitch implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;

    /**
     * Indices 0 to 28 map one-to-one to cases. 29 and every other value fall to the default
     * SignUpLaterToggleComponentKt helper.
     */
    public SemanticsCallbackSwitch(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Each case casts the argument to its own expected type. The caller must match
                // that type or a ClassCastException is thrown, while null passes any of these
                // casts.
                return ContactInformationComponentKt.applySemanticsMarker$lambda$34$lambda$33((androidx.compose.ui.semantics.c0) obj);
            case 1:
                return ContactInformationFormKt.renderContactInformationForm$lambda$14$lambda$7((androidx.compose.ui.semantics.c0) obj);
            case 2:
                return ContactInformationFormKt.renderContactInformationForm$lambda$21$lambda$19((androidx.compose.ui.semantics.c0) obj);
            case 3:
                return ContactInformationFormKt.renderContactInformationForm$lambda$21$lambda$20((androidx.compose.ui.semantics.c0) obj);
            case 4:
                return ContactInformationFormKt.renderContactInformationForm$lambda$8((androidx.compose.ui.semantics.c0) obj);
            case 5:
                // Cases 5 and 6 cast to Boolean without unboxing, so a null argument reaches the
                // helper as null rather than throwing.
                return DeliveryInstructionComponentKt.DeliveryInstructionComponentBridge$lambda$17$lambda$11((Boolean) obj);
            case 6:
                return DeliveryInstructionComponentKt.DeliveryInstructionComponentBridge$lambda$17$lambda$12((Boolean) obj);
            case 7:
                return DeliveryInstructionComponentKt.DeliveryInstructionComponentBridge$lambda$17$lambda$13((androidx.compose.ui.semantics.c0) obj);
            case 8:
                // Cases 8 to 15 go to DominosRewardsKt. Among them, 10, 12 and 13 take a String
                // and the rest take c0.
                return DominosRewardsKt.applyHeaderV2ActionSemantics((androidx.compose.ui.semantics.c0) obj);
            case 9:
                return DominosRewardsKt.applyHeaderSemantics((androidx.compose.ui.semantics.c0) obj);
            case 10:
                return DominosRewardsKt.applyContentV2NonLoggedInForm((String) obj);
            case 11:
                return DominosRewardsKt.applyHeaderV2Semantics((androidx.compose.ui.semantics.c0) obj);
            case 12:
                return DominosRewardsKt.applyContentNonLoggedInForm((String) obj);
            case 13:
                return DominosRewardsKt.applyContentNoFormContentV2((String) obj);
            case 14:
                return DominosRewardsKt.applyPointCounterHeaderSemantics((androidx.compose.ui.semantics.c0) obj);
            case 15:
                return DominosRewardsKt.applyPointCounterHeaderV2ActionSemantics((androidx.compose.ui.semantics.c0) obj);
            case 16:
                return LegalDisclaimerMinimumAgeComponentKt.LegalDisclaimerMinimumAgeComponentBridge$lambda$2$lambda$1((androidx.compose.ui.semantics.c0) obj);
            case 17:
                return PlaceOrderComponentKt.PlaceOrderComponentBridge$lambda$9((androidx.compose.ui.semantics.c0) obj);
            case 18:
                // Cases 18 to 27 mix V1 and V2 bridge helpers out of numeric order: 18 is V1, 19
                // to 23 are V2, and 24 to 27 are V1 again. Check the target name rather than
                // assuming contiguous blocks.
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1Bridge$lambda$21$lambda$66$lambda$65((androidx.compose.ui.semantics.c0) obj);
            case 19:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2Bridge$lambda$64$lambda$63$lambda$62((androidx.compose.ui.semantics.c0) obj);
            case 20:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2Bridge$lambda$53$lambda$45$lambda$38((androidx.compose.ui.semantics.c0) obj);
            case 21:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2Bridge$lambda$53$lambda$52$lambda$47((androidx.compose.ui.semantics.c0) obj);
            case 22:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2Bridge$lambda$53$lambda$52$lambda$50((androidx.compose.ui.semantics.c0) obj);
            case 23:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2Bridge$lambda$53$lambda$52$lambda$51((androidx.compose.ui.semantics.c0) obj);
            case 24:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1Bridge$lambda$21$lambda$19$lambda$13((androidx.compose.ui.semantics.c0) obj);
            case 25:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1Bridge$lambda$21$lambda$19$lambda$18((androidx.compose.ui.semantics.c0) obj);
            case 26:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1Bridge$lambda$21$lambda$19$lambda$15((androidx.compose.ui.semantics.c0) obj);
            case 27:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1Bridge$lambda$21$lambda$20((androidx.compose.ui.semantics.c0) obj);
            case 28:
                // Cases 28 and the default both target SignUpLaterToggleComponentKt helpers and
                // both take c0.
                return SignUpLaterToggleComponentKt.SignUpLaterToggleComponentBridge$lambda$11((androidx.compose.ui.semantics.c0) obj);
            default:
                return SignUpLaterToggleComponentKt.SignUpLaterToggleComponentBridge$lambda$8$lambda$6((androidx.compose.ui.semantics.c0) obj);
        }
    }
}
