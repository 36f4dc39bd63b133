/*
 * Lets a single Function0 class stand in for thirty distinct no-argument callbacks across failure
 * view, toast, loyalty, address, profile and service-method code. Each instance stores one
 * Function0 callback and a switchId. invoke passes the callback to the runner that switchId
 * selects and returns what that runner returns. Several classes expose two to four runners
 * (primary, secondary, dismiss, tertiary), each with its own id. So the id, not the callback,
 * decides which runner receives it.
 */
package com.bralenor.dompiecraftdsm.components.failureView;

import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewKt;
import com.bralenor.dompiecraftdsm.components.orderonline.OrderOnlineButtonKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.toast.ErrorToastKt;
import com.bralenor.dompiecraftdsm.components.toast.InfoToastKt;
import com.bralenor.dompiecraftdsm.components.toast.SuccessToastKt;
import com.bralenor.dompiecraftdsm.components.toast.WarningToastKt;
import com.bralenor.domprofile.presentation.components.ForgotPasswordComponentKt;
import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.UpdatedPasswordViewKt;
import com.bralenor.domprofile.presentation.view.VerifyAccountScreenKt;
import com.bralenor.domprofile.presentation.view.otcTermsAndConditions.OTCTermsAndConditionsViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.ContinueToTrackerButtonKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsViewKt;
import com.bralenor.domservicemethod.component.ConfirmServiceMethodNotificationKt;
import com.bralenor.domservicemethod.component.ConfirmServiceMethodTypeButtonKt;

import kotlin.jvm.functions.Function0;

public final class DispatchingActionLambda implements Function0 {

    /**
     * Never called here; it is only passed on, so whether and when it runs depends on the chosen
     * runner.
     */
    public final Function0 callback;

    // selects which handler receives the callback
    public final int switchId;

    /**
     * The id is stored without a range check. Any value above 28 or below 0 reaches the default
     * branch.
     */
    public DispatchingActionLambda(Function0 callback, int id) {
        switchId = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 each map to exactly one runner. A new target needs a new case before
        // default, because any id of 29 or higher goes to the tertiary runner.
        switch(switchId){
            case 0:
                return FailureViewKt.runCallback(this.callback);
            case 1:
                return LoyaltyPointsTallyKt.runCallback(this.callback);
            case 2:
                return OptionsGridViewKt.runCallback(this.callback);
            // OrderOnlineButtonKt has two runners: id 3 is primary and id 4 is secondary. Swapping
            // the ids at construction swaps the handlers without any error.
            case 3:
                return OrderOnlineButtonKt.runPrimaryCallback(this.callback);
            case 4:
                return OrderOnlineButtonKt.runSecondaryCallback(this.callback);
            case 5:
                return SavedAddressesKt.runCallback(this.callback);
            case 6:
                return ErrorToastKt.runCallback(this.callback);
            case 7:
                return InfoToastKt.runCallback(this.callback);
            case 8:
                return SuccessToastKt.runCallback(this.callback);
            case 9:
                return WarningToastKt.runCallback(this.callback);
            case 10:
                return ForgotPasswordComponentKt.runCallback(this.callback);
            case 11:
                return ResetPasswordViewKt.runCallback(this.callback);
            // Ids 12 and 13 both go to SendResetPasswordViewKt, primary first, then secondary.
            case 12:
                return SendResetPasswordViewKt.runPrimaryCallback(this.callback);
            case 13:
                return SendResetPasswordViewKt.runSecondaryCallback(this.callback);
            case 14:
                return UpdatedPasswordViewKt.runCallback(this.callback);
            case 15:
                return VerifyAccountScreenKt.runCallback(this.callback);
            case 16:
                return OTCTermsAndConditionsViewKt.runCallback(this.callback);
            case 17:
                return SinglePageSignInViewContentKt.runCallback(this.callback);
            case 18:
                return ContinueToTrackerButtonKt.runCallback(this.callback);
            // Ids 19 to 21 cover the three SimplifiedSignUpBottomSheetKt runners, in primary,
            // secondary, dismiss order.
            case 19:
                return SimplifiedSignUpBottomSheetKt.runPrimaryCallback(this.callback);
            case 20:
                return SimplifiedSignUpBottomSheetKt.runSecondaryCallback(this.callback);
            case 21:
                return SimplifiedSignUpBottomSheetKt.runDismissCallback(this.callback);
            case 22:
                return TermsAndConditionsViewKt.runCallback(this.callback);
            // Ids 23 to 25 use the same primary, secondary, dismiss order for
            // ConfirmServiceMethodNotificationKt.
            case 23:
                return ConfirmServiceMethodNotificationKt.runPrimaryCallback(this.callback);
            case 24:
                return ConfirmServiceMethodNotificationKt.runSecondaryCallback(this.callback);
            case 25:
                return ConfirmServiceMethodNotificationKt.runDismissCallback(this.callback);
            // ConfirmServiceMethodTypeButtonKt has four runners: 26 primary, 27 secondary, 28
            // dismiss, and the default branch for tertiary.
            case 26:
                return ConfirmServiceMethodTypeButtonKt.runPrimaryCallback(this.callback);
            case 27:
                return ConfirmServiceMethodTypeButtonKt.runSecondaryCallback(this.callback);
            case 28:
                return ConfirmServiceMethodTypeButtonKt.runDismissCallback(this.callback);
            // Catch-all: ids 29, 40 or -1 all run the tertiary runner. A mistyped id therefore
            // reaches this runner without raising an exception.
            default:
                return ConfirmServiceMethodTypeButtonKt.runTertiaryCallback(this.callback);

        }
    }
}
