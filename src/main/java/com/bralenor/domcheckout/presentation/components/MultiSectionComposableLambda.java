/*
 * Turns a single captured int and a case index into a two-argument Kotlin function that renders
 * one of thirty preview or shimmer composables. These span the contact-information,
 * delivery-instruction, rewards, legal-disclaimer, place-order, point-redemption and
 * sign-up-toggle components. invoke casts the first argument to Composer, unboxes the second and
 * hands both to the chosen function after the captured int. Every target takes the same three
 * parameters, so one class serves them all and only caseIndex tells them apart.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

public final class MultiSectionComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 28 map to named previews. Anything else, including negative or larger values,
     * renders the sign-up toggle preview.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to every target and not read anywhere else here.
     */
    public final int sectionIndex;

    /**
     * Argument order is the reverse of field order: the captured int comes first and the case
     * index second. So new MultiSectionComposableLambda(5, 9) calls renderPreview with 5.
     */
    public MultiSectionComposableLambda(int i, int i2) {
        this.caseIndex = i2;
        this.sectionIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Read before the casts so the conversions happen once for all thirty branches.
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Cases 0 and 1 go to ContactInformationCardKt, 2 to 7 to
                // ContactInformationComponentKt, 8 to 11 to ContactInformationFormKt, and 12 and
                // 13 to ContactInformationFormShimmerKt. Indices are global across files, so
                // adding a case shifts nothing only if it takes a new number.
                return ContactInformationCardKt.previewContactInformationCardWithLongName(this.sectionIndex, composer, intValue);
            case 1:
                return ContactInformationCardKt.previewContactInformationCardWithEditButton(this.sectionIndex, composer, intValue);
            case 2:
                return ContactInformationComponentKt.renderContactInformationFormPreview(this.sectionIndex, composer, intValue);
            case 3:
                return ContactInformationComponentKt.renderEmailOptionInComponentShimmer(this.sectionIndex, composer, intValue);
            case 4:
                return ContactInformationComponentKt.renderContactInformationFormV2ProfiledPreview(this.sectionIndex, composer, intValue);
            case 5:
                return ContactInformationComponentKt.renderProfiledEmailOptInPreview(this.sectionIndex, composer, intValue);
            case 6:
                return ContactInformationComponentKt.renderContactInformationFormV2Preview(this.sectionIndex, composer, intValue);
            case 7:
                return ContactInformationComponentKt.renderEmailOptInSelectPreview(this.sectionIndex, composer, intValue);
            case 8:
                return ContactInformationFormKt.renderEmailDisabledPreview(this.sectionIndex, composer, intValue);
            case 9:
                return ContactInformationFormKt.renderPreview(this.sectionIndex, composer, intValue);
            case 10:
                return ContactInformationFormKt.renderShimmerPreview(this.sectionIndex, composer, intValue);
            case 11:
                return ContactInformationFormKt.renderV2Preview(this.sectionIndex, composer, intValue);
            case 12:
                return ContactInformationFormShimmerKt.contactInformationFormShimmerPreviewContent(this.sectionIndex, composer, intValue);
            case 13:
                return ContactInformationFormShimmerKt.contactInformationFormShimmerContent(this.sectionIndex, composer, intValue);
            case 14:
                // Case 14 is the only delivery-instruction entry. Cases 15 to 18 go to the rewards
                // functions, 19 and 20 to the minimum-age disclaimer, and 21 and 22 to
                // place-order.
                return DeliveryInstructionComponentKt.deliveryInstructionComponentShimmerPreview(this.sectionIndex, composer, intValue);
            case 15:
                return DominosRewardsKt.dominosRewardsPreviewRecompose(this.sectionIndex, composer, intValue);
            case 16:
                return DominosRewardsKt.shimmerPreviewRecompose(this.sectionIndex, composer, intValue);
            case 17:
                return DominosRewardsKt.dominosRewardsV2PreviewRecompose(this.sectionIndex, composer, intValue);
            case 18:
                return DominosRewardsKt.headTextRecompose(this.sectionIndex, composer, intValue);
            case 19:
                return LegalDisclaimerMinimumAgeComponentKt.invokeShimmerPreview(this.sectionIndex, composer, intValue);
            case 20:
                return LegalDisclaimerMinimumAgeComponentKt.invokeComponentPreview(this.sectionIndex, composer, intValue);
            case 21:
                return PlaceOrderComponentKt.isLoadingPreviewContent(this.sectionIndex, composer, intValue);
            case 22:
                return PlaceOrderComponentKt.shimmerPreviewContent(this.sectionIndex, composer, intValue);
            case 23:
                // Cases 23 to 28 alternate between first-version and V2 point-redemption previews
                // rather than grouping by version, so check the exact name before reusing an
                // index.
                return PointRedemptionVerificationComponentKt.recomposePreview(this.sectionIndex, composer, intValue);
            case 24:
                return PointRedemptionVerificationComponentKt.recomposeFieldRequiredV2Preview(this.sectionIndex, composer, intValue);
            case 25:
                return PointRedemptionVerificationComponentKt.recomposeTooManyAttemptsPreview(this.sectionIndex, composer, intValue);
            case 26:
                return PointRedemptionVerificationComponentKt.recomposeComponentV2Preview(this.sectionIndex, composer, intValue);
            case 27:
                return PointRedemptionVerificationComponentKt.recomposeFieldRequiredPreview(this.sectionIndex, composer, intValue);
            case 28:
                return PointRedemptionVerificationComponentKt.recomposeTooManyAttemptsV2Preview(this.sectionIndex, composer, intValue);
            default:
                return SignUpLaterToggleComponentKt.SignUpToggleComponentPreviewBridge(this.sectionIndex, composer, intValue);
        }
    }
}
