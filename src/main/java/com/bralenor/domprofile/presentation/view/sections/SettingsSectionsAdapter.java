/*
 * Maps an int selector onto thirty composable functions across the send-email, reset-password,
 * notification and device settings, personal info, sign-in, sign-up, simplified sign-up, take-over
 * sign-in and terms classes, so any of them can be supplied as a Kotlin Function2 of a Composer
 * and an Integer. The constructor stores the int to pass through and the selector. invoke casts
 * arg1 to Composer and arg2 to Integer and forwards them after the stored int. Both fields are
 * final, so each instance stays fixed to one target for its whole lifetime.
 */
package com.bralenor.domprofile.presentation.view.sections;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.settings.notification.DeviceSettingsKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.signup.CreateEnrollingTextKt;
import com.bralenor.domprofile.presentation.view.signup.SignUpInfoTitleViewKt;
import com.bralenor.domprofile.presentation.view.signup.SignupButtonKt;
import com.bralenor.domprofile.presentation.view.signup.SignupFormKt;
import com.bralenor.domprofile.presentation.view.signup.SignupViewKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsActionsButtonKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsContentKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsTextKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.ContinueToTrackerButtonKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpContentKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpFormKt;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewKt;
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsViewKt;

import kotlin.jvm.functions.Function2;

// Composable content taking only an int argument; kind selects which of the profile screens is rendered
public final class SettingsSectionsAdapter implements Function2 {
    /**
     * Handed unchanged as the first argument to whichever target kind selects; this class puts no
     * range on it.
     */
    public final int index;
    /**
     * Values 0 to 28 each pick a distinct target; 29 and every other value, negative ones
     * included, reach the default branch.
     */
    public final int kind;
    public SettingsSectionsAdapter(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // For example, kind 17 with Composer c and Integer 0 calls
        // SignupFormKt.recomposeRegularPasswordPreview(index, c, 0). In any branch, an arg1 that
        // is not a Composer or an arg2 that is not an Integer throws ClassCastException.
        switch (kind) {
            // Kinds 0 to 4 target the send-email button class and the send-reset-password toast,
            // form and success dialog classes.
            case 0:
                return SendEmailButtonKt.invokeSendEmailButtonWithLoadingPreviewContent(index, (Composer) arg1, (Integer) arg2);
            case 1:
                return SendResetPasswordErrorToastKt.sendResetPasswordErrorToastPreviewLambda(index, (Composer) arg1, (Integer) arg2);
            case 2:
                return SendResetPasswordFormKt.resetPasswordInfoLambda(index, (Composer) arg1, (Integer) arg2);
            case 3:
                return SendResetPasswordFormKt.resetPasswordFormPreviewLambda(index, (Composer) arg1, (Integer) arg2);
			case 4:
				return SendResetPasswordSuccessDialogKt.resetPasswordSuccessPreviewContent(index, (Composer) arg1, (Integer) arg2);
			// Kinds 5 and 6 call DeviceSettingsKt's disabled and enabled content functions, in
			// that order.
			case 5:
				return DeviceSettingsKt.deviceSettingsDisabledContent(index, (Composer) arg1, (Integer) arg2);
			case 6:
				return DeviceSettingsKt.deviceSettingsEnabledContent(index, (Composer) arg1, (Integer) arg2);
			// Kinds 7 and 8 pair the same way, disabled before enabled, for the profile
			// notification settings view.
			case 7:
				return ProfileNotificationSettingsViewKt.renderProfileNotificationSettingsViewDisabled(index, (Composer) arg1, (Integer) arg2);
			case 8:
				return ProfileNotificationSettingsViewKt.renderProfileNotificationSettingsViewEnabled(index, (Composer) arg1, (Integer) arg2);
			case 9:
				return PersonalInfoViewKt.showPersonalInfoViewPreview(index, (Composer) arg1, (Integer) arg2);
			// Kinds 10 and 11 call the single-page sign-in content functions named for one-time
			// password disabled and enabled.
			case 10:
				return SinglePageSignInViewContentKt.oneTimePasswordDisabledPreviewContent(index, (Composer) arg1, (Integer) arg2);
			case 11:
				return SinglePageSignInViewContentKt.oneTimePasswordEnabledPreviewContent(index, (Composer) arg1, (Integer) arg2);
			// Kinds 12 to 19 all target sign-up classes; kinds 16 and 18 are the strict-password
			// counterparts of 17 and 19.
			case 12:
				return CreateEnrollingTextKt.invokeCreateEnrollingTextPreview(index, (Composer) arg1, (Integer) arg2);
			case 13:
				return SignUpInfoTitleViewKt.renderSignupInfoTitle(index, (Composer) arg1, (Integer) arg2);
			case 14:
				return SignupButtonKt.loadingSignupButtonPreviewLambda(index, (Composer) arg1, (Integer) arg2);
			case 15:
				return SignupButtonKt.signupButtonPreviewLambda(index, (Composer) arg1, (Integer) arg2);
			case 16:
				return SignupFormKt.recomposeStrictPasswordPreview(index, (Composer) arg1, (Integer) arg2);
			case 17:
				return SignupFormKt.recomposeRegularPasswordPreview(index, (Composer) arg1, (Integer) arg2);
			case 18:
				return SignupViewKt.previewStrictPasswordSignupView(index, (Composer) arg1, (Integer) arg2);
			case 19:
				return SignupViewKt.previewSignupView(index, (Composer) arg1, (Integer) arg2);
			// Kinds 20 to 25 all target the simplified sign-up classes.
			case 20:
				return CongratulationsActionsButtonKt.renderActionsButtonPreview(index, (Composer) arg1, (Integer) arg2);
			case 21:
				return CongratulationsContentKt.renderBottomSheetPreview(index, (Composer) arg1, (Integer) arg2);
			case 22:
				return CongratulationsTextKt.invokeCongratulationsTextPreview(index, (Composer) arg1, (Integer) arg2);
			case 23:
				return ContinueToTrackerButtonKt.invokeContinueToTrackerButtonPreview(index, (Composer) arg1, (Integer) arg2);
			case 24:
				return SimplifiedSignUpContentKt.renderSimplifiedContentPreview(index, (Composer) arg1, (Integer) arg2);
			case 25:
				return SimplifiedSignUpFormKt.previewContent(index, (Composer) arg1, (Integer) arg2);
			case 26:
				return TakeOverSignInViewKt.invokeTakeOverSignInPreview(index, (Composer) arg1, (Integer) arg2);
			// Kinds 27 and 28 and the default branch all call TermsAndConditionsViewKt, so an
			// out-of-range kind still renders through that class.
			case 27:
                return TermsAndConditionsViewKt.invokeLoadingState(index, (Composer) arg1, (Integer) arg2);
            case 28:
                return TermsAndConditionsViewKt.invokeLoadingStatePreview(index, (Composer) arg1, (Integer) arg2);
			default:
				return TermsAndConditionsViewKt.invokeTermsAndConditionsPreview(index, (Composer) arg1, (Integer) arg2);
        }
    }
}
