/*
 * Serves as a single one-argument callback class for twenty-five different helpers spread over the
 * checkout, profile, service-method and tracker packages. Each helper takes the captured
 * focusRequester and an androidx.compose.foundation.text.z0 argument. A caller builds the object
 * with the focusRequester to pass on and a caseIndex that selects the helper; invoke then casts
 * its argument and returns whatever that helper returns. No state is kept beyond the two final
 * fields, so one instance always calls the same helper with the same focusRequester.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponentKt;
import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.signup.SignupFormKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpFormKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;

public final class FocusRequesterCallback implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to every helper; this class never reads or changes it
     * itself.
     */
    public final androidx.compose.ui.focus.k focusRequester;

    /**
     * caseIndex 0 to 23 each select their own helper. 24 and any other value, negatives included,
     * fall through to the tracker helper in the default branch.
     */
    public FocusRequesterCallback(androidx.compose.ui.focus.k kVar, int i) {
        this.caseIndex = i;
        this.focusRequester = kVar;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Every case performs this same cast. A value of any other type throws
                // ClassCastException before the helper runs, while null passes the cast and
                // reaches the helper.
                return ContactInformationFormKt.renderContactInformationForm$lambda$27$lambda$25(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 1:
                return ContactInformationFormKt.renderContactInformationForm$lambda$16$lambda$14(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 2:
                return ContactInformationFormKt.renderContactInformationForm$lambda$10$lambda$9(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 3:
                return ContactInformationFormKt.renderContactInformationForm$lambda$41$lambda$40(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 4:
                // Cases 4 and 5 go to two different DeliveryInstructionComponentKt helpers.
                // Callers select helpers only by these integers, so renumbering cases would
                // silently send existing callers to another helper.
                return DeliveryInstructionComponentKt.DeliveryInstructionComponentBridge$lambda$28(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 5:
                return DeliveryInstructionComponentKt.DeliveryInstructionComponentBridge$lambda$46(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 6:
                // Cases 6 to 9 all target DominosRewardsKt helpers under NonLoggedInContentV2.
                return DominosRewardsKt.NonLoggedInContentV2$lambda$41$lambda$35$lambda$32(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 7:
                return DominosRewardsKt.NonLoggedInContentV2$lambda$41$lambda$40(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 8:
                return DominosRewardsKt.NonLoggedInContentV2$lambda$41$lambda$40$lambda$36(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 9:
                return DominosRewardsKt.NonLoggedInContentV2$lambda$41$lambda$40$lambda$37(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 10:
                // Cases 10 to 13 call four distinct CardPaymentComponentKt helpers. Case 14 is the
                // gift-card helper, and from 15 on the targets are profile-package views.
                return CardPaymentComponentKt.CardPaymentFormViewBridge$lambda$59$lambda$25(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 11:
                return CardPaymentComponentKt.CardPaymentFormViewBridge$lambda$59$lambda$28(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 12:
                return CardPaymentComponentKt.CardPaymentFormViewBridge$lambda$59$lambda$31(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 13:
                return CardPaymentComponentKt.CardPaymentFormViewBridge$lambda$59$lambda$34(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 14:
                return GiftCardsComponentKt.invoke$lambda$6$lambda$3(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 15:
                return ResetPasswordViewKt.invoke$lambda$8$lambda$5$lambda$4(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 16:
                return PersonalInfoViewKt.invoke$lambda$31$lambda$23$lambda$22(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 17:
                return SinglePageSignInViewContentKt.invoke$lambda$24$lambda$17$lambda$16(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 18:
                // SignupFormKt owns four cases, 18 through 21, each a different helper.
                return SignupFormKt.invoke$lambda$10$lambda$7(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 19:
                return SignupFormKt.invoke$lambda$11$lambda$10(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 20:
                return SignupFormKt.invoke$lambda$80$lambda$66$lambda$65$lambda$64$lambda$63$lambda$62(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 21:
                return SignupFormKt.invoke$lambda$80$lambda$66$lambda$65$lambda$64$lambda$63$lambda$61(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 22:
                return SimplifiedSignUpFormKt.invoke$lambda$41$lambda$27$lambda$26(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            case 23:
                // Case 23 is the only one that calls into the service-method package.
                return DeliveryAddressFormSectionKt.SimplifyContactInfoCardBridge$lambda$15$lambda$10$lambda$6(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
            default:
                // The default catches caseIndex 24 and every value not matched above, so an
                // out-of-range index runs this helper instead of failing.
                return TrackSearchOrderComponentKt.invoke$lambda$8$lambda$5(this.focusRequester, (androidx.compose.foundation.text.z0) obj);
        }
    }
}
