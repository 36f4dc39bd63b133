/*
 * Binds a single int, and when invoked with two arguments calls one of thirty top-level functions
 * chosen by classId. Each call gets that int, the first argument cast to p and the second unboxed
 * to int. The targets cover Paze, Venmo, payment method, card warning, checkout screen and shared
 * components, but all take the same shape, so this one class serves them all. Nothing is kept
 * beyond the two constructor values, so separate invocations differ only in the arguments passed.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze;

import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoContentKt;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodRadioButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.CreateAddNewCardButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.UseOtherCardButtonKt;
import com.bralenor.domcheckout.presentation.view.BillingZipCodeScreenKt;
import com.bralenor.domcheckout.presentation.view.CVVInfoScreenKt;
import com.bralenor.domcheckout.presentation.view.StJudeCheckoutViewKt;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcommons.presentation.DisclaimerMessageKt;
import com.bralenor.domcommons.presentation.components.ALSACDisclaimerKt;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordComponentKt;
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentKt;
import com.bralenor.domcommons.presentation.permission.NotificationPermissionDialogKt;

import androidx.compose.runtime.p;

import kotlin.jvm.functions.Function2;

// Recomposes one of several composables taking a single int, selected by classId.
public final class PazeIntComposeDispatcher implements Function2 {
    /**
     * Only 0 to 28 have their own case; every other value goes to the default branch.
     */
    public final int classId;
    /**
     * Passed unchanged as the first argument to every target and otherwise never read.
     */
    public final int state;

    /**
     * Both parameters are ints, with the state before classId, so swapping them at a call site
     * silently selects another target instead of failing.
     */
    public PazeIntComposeDispatcher(int state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // Both conversions run before the switch, so a first argument that is not a p, or a second
        // that is null or not an Integer, fails here for every classId.
        p composer = (p) obj;
        int intValue = (Integer) obj2;
        switch (classId) {
            // Cases 0 and 1 call PazeContentKt, 2 to 7 call VenmoContentKt and 8 calls
            // PaymentMethodRadioButtonKt.
            case 0:
                return PazeContentKt.recomposePazeErrorPreview(this.state, composer, intValue);
            case 1:
                return PazeContentKt.recomposePazeAuthorizedPreview(this.state, composer, intValue);
            case 2:
                return VenmoContentKt.withTipPreviewRecompose(this.state, composer, intValue);
            case 3:
                return VenmoContentKt.recomposeVenmoPreview(this.state, composer, intValue);
            case 4:
                return VenmoContentKt.recomposeVenmoContentPreview(this.state, composer, intValue);
            case 5:
                return VenmoContentKt.bigEmailStateRecompose(this.state, composer, intValue);
            case 6:
                return VenmoContentKt.invokeDialogModalPreview(this.state, composer, intValue);
            case 7:
                return VenmoContentKt.contentPreviewRecompose(this.state, composer, intValue);
            case 8:
                return PaymentMethodRadioButtonKt.recomposeContent(this.state, composer, intValue);
            // Cases 9 to 11 go to the card warning buttons, and 12 to 17 go to checkout screen
            // files, two each for StJudeCheckoutViewKt and CheckoutWithStepsViewKt.
            case 9:
                return CreateAddNewCardButtonKt.recomposeErrorStatePreview(this.state, composer, intValue);
            case 10:
                return UseOtherCardButtonKt.recomposeUseOtherCardButtonPreview(this.state, composer, intValue);
            case 11:
                return UseOtherCardButtonKt.recomposeUseOtherCardLabel(this.state, composer, intValue);
            case 12:
                return BillingZipCodeScreenKt.recomposeBillingZipCodeScreenPlaceholder(this.state, composer, intValue);
            case 13:
                return CVVInfoScreenKt.recomposeWarning(this.state, composer, intValue);
            case 14:
                return StJudeCheckoutViewKt.recomposeStJudeCheckoutWithStepsViewPreview(this.state, composer, intValue);
            case 15:
                return StJudeCheckoutViewKt.recomposeStJudeCheckoutRegularViewPreview(this.state, composer, intValue);
            case 16:
                return CheckoutWithStepsViewKt.recomposeProfiledStudentPreview(this.state, composer, intValue);
            case 17:
                return CheckoutWithStepsViewKt.recomposeMobileNumberStudentPreview(this.state, composer, intValue);
            // Cases 18 to 28 reach shared components: one disclaimer message, four
            // ALSACDisclaimerKt functions, two StrictPasswordComponentKt and four
            // EmailPreferencesComponentKt.
            case 18:
                return DisclaimerMessageKt.recomposeDisclaimerMessage(this.state, composer, intValue);
            case 19:
                return ALSACDisclaimerKt.shortTextWithCtasPreview(this.state, composer, intValue);
            case 20:
                return ALSACDisclaimerKt.recomposeDisclaimerPreview(this.state, composer, intValue);
            case 21:
                return ALSACDisclaimerKt.recomposeDisclaimerTextPreview(this.state, composer, intValue);
            case 22:
                return ALSACDisclaimerKt.recomposeDisclaimerContent(this.state, composer, intValue);
            case 23:
                return StrictPasswordComponentKt.clickListenerInStrictPassword(this.state, composer, intValue);
            case 24:
                return StrictPasswordComponentKt.recomposeStrictPasswordPreview(this.state, composer, intValue);
            case 25:
                return EmailPreferencesComponentKt.recomposeNothingSelectedState(this.state, composer, intValue);
            case 26:
                return EmailPreferencesComponentKt.recomposeEmailPreferencesPreview(this.state, composer, intValue);
            case 27:
                return EmailPreferencesComponentKt.recomposeEmailPreferencesComponent(this.state, composer, intValue);
            case 28:
                return EmailPreferencesComponentKt.recomposeEmailPreferencesContent(this.state, composer, intValue);
            // Handles 29 and any unmatched classId, such as a negative one, by calling
            // NotificationPermissionDialogKt.
            default:
                return NotificationPermissionDialogKt.recomposeNotificationPermissionDialog(this.state, composer, intValue);
        }
    }
}
