/*
 * Routes a one-argument callback to one of fourteen helpers. Each helper gets the captured
 * platformHost plus the callback's argument cast to androidx.compose.foundation.text.z0.
 * caseIndex, fixed at construction, picks the helper. The helpers come from checkout components,
 * payment forms, profile views, service-method views and the tracker, and invoke returns the
 * chosen helper's result unchanged.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.ui.platform.g2;

import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.PromptSecurityCodeKt;
import com.bralenor.domprofile.presentation.components.NumberInputKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordFormKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpFormKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;

public final class FocusedFieldCallback implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    /**
     * Forwarded as the first argument of every helper and otherwise unused here.
     */
    public final g2 platformHost;

    /**
     * Indices 0 to 12 each have their own case. 13 and every other value reach the default tracker
     * helper.
     */
    public FocusedFieldCallback(g2 g2Var, int i) {
        this.caseIndex = i;
        this.platformHost = g2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // A non-z0 argument throws ClassCastException at this cast, and the same cast
                // repeats in each case.
                return ContactInformationFormKt.renderContactInformationForm$lambda$30$lambda$27(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 1:
                return TipComponentKt.TipComponentV2Bridge$lambda$40$lambda$36(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 2:
                // Cases 2 and 3 target two different vehicle info bridges, V2 then V1, so swapping
                // the indices swaps the component served.
                return VehicleInfoComponentKt.VehicleInfoComponentV2Bridge$lambda$26$lambda$24(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 3:
                return VehicleInfoComponentKt.VehicleInfoComponentV1Bridge$lambda$79$lambda$75(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 4:
                // Cases 4 to 6 cover the card payment, customized card payment and security-code
                // prompt helpers from the payment packages.
                return CardPaymentComponentKt.CardPaymentFormViewBridge$lambda$59$lambda$37(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 5:
                return CustomizedCardPaymentComponentKt.CustomizedCardPaymentComponent$lambda$21(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 6:
                return PromptSecurityCodeKt.PromptSecurityCode$lambda$22(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 7:
                // Cases 7 to 10 call helpers in the profile packages.
                return NumberInputKt.NumberInput$lambda$3(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 8:
                return FinishSignInViewKt.EnterPasswordFormUI$lambda$30(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 9:
                return SendResetPasswordFormKt.SendResetPasswordFieldForm$lambda$28(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 10:
                return SimplifiedSignUpFormKt.SimplifiedSignUpFormContent$lambda$6lambda$20(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 11:
                // Cases 11 and 12 call into the service-method package.
                return DeliveryAddressFormSectionKt.DeliveryAddressFormSection$lambda$6(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            case 12:
                return SearchCarryoutStoreViewKt.AddressSearchResultsViewTablet$lambda$16(this.platformHost, (androidx.compose.foundation.text.z0) obj);
            default:
                return TrackSearchOrderComponentKt.TrackSearchOrderView$lambda$2(this.platformHost, (androidx.compose.foundation.text.z0) obj);
        }
    }
}
