/*
 * Wraps about thirty preview and content renderers behind the two-argument function shape that
 * Compose uses for content lambdas: a Composer and an int. The object is built once with a
 * selector and a stored int. Each invoke call casts the two runtime arguments, unboxes the
 * Integer, and passes the stored int, the Composer and the unboxed value to the renderer picked by
 * the selector. Besides the selector and the stored int, nothing is shared between calls, so one
 * instance can be invoked any number of times.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.UpdatedPasswordViewKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodViewKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.CreateDisclaimerTextKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheetKt;
import com.bralenor.domprofile.presentation.view.emailUpdateConfirmation.EmailUpdateConfirmationBottomSheetKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.otcTermsAndConditions.OTCTermsAndConditionsViewKt;
import com.bralenor.domprofile.presentation.view.resetPassword.ResetPasswordLoadingViewKt;
import com.bralenor.domprofile.presentation.view.sections.RewardsSectionKt;
import com.bralenor.domprofile.presentation.view.sections.SendEmailButtonKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    // Selects which composable this shared lambda class dispatches to
    public final int classId;
    /**
     * Goes unchanged to every target as its first argument, ahead of the Composer and the int
     * supplied at invoke time.
     */
    public final int changed;

    /**
     * The arguments arrive in the opposite order to the fields: the first becomes changed and the
     * second the selector. For example, new ScreenContentLambda(1, 7) stores changed = 1 and
     * classId = 7, and invoke(composer, 0) then calls SendResetPasswordViewKt.renderPreview(1,
     * composer, 0).
     */
    public ScreenContentLambda(int i, int i2) {
        this.classId = i2;
        this.changed = i;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException. A null second argument throws NullPointerException when intValue()
     * unboxes it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            // Selectors 0 to 2 render the profile-settings page previews.
            case 0:
                return ProfileSettingsPageKt.rerunBigNamePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ProfileSettingsPageKt.rerunPersonalInfoPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ProfileSettingsPageKt.rerunDeleteMyAccountPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 3 to 6 belong to the reset-password screen, covering its info, content,
            // resetting and token-validation states.
            case 3:
                return ResetPasswordViewKt.invokeResetPasswordInfo(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ResetPasswordViewKt.invokeContentPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ResetPasswordViewKt.invokeResettingPasswordLoadingPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ResetPasswordViewKt.invokeValidatingTokenPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 7 to 9 cover the send-reset and password-updated screens.
            case 7:
                return SendResetPasswordViewKt.renderPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return UpdatedPasswordViewKt.passwordUpdatedPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return UpdatedPasswordViewKt.titleAndSubtitlePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 10 to 14 cover the OTP-method chooser in its text, no-text and loading
            // variants, plus its disclaimer text.
            case 10:
                return ChooseOtpMethodViewKt.invokeWithTextNumberPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ChooseOtpMethodViewKt.invokeNoTextNumberPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ChooseOtpMethodViewKt.invokeTextMeLoadingPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ChooseOtpMethodViewKt.invokeEmailMeLoadingPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return CreateDisclaimerTextKt.createDisclaimerTextPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 15 to 18 cover the delete-account sheet, the email-update confirmation
            // sheet and the passcode entry screen.
            case 15:
                return DeleteAccountBottomSheetKt.bottomSheetPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return EmailUpdateConfirmationBottomSheetKt.emailUpdateConfirmationBottomSheetPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return EnterPasscodeViewKt.resendCodePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return EnterPasscodeViewKt.countDownPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 19 to 22 cover the finish-sign-in screen with different loading flags.
            case 19:
                return FinishSignInViewKt.finishSignInViewPreviewWithState(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return FinishSignInViewKt.signInWithoutPasswordButtonLoadingFalsePreviewWithState(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return FinishSignInViewKt.signInViewSignInLoadingPreviewWithState(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return FinishSignInViewKt.signInWithoutPasswordButtonLoadingTruePreviewWithState(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 23 to 25 cover terms-and-conditions content and loading; 26 and 27 cover
            // the reset-password loading view.
            case 23:
                return OTCTermsAndConditionsViewKt.contentPreviewLambda(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return OTCTermsAndConditionsViewKt.loadingStateLambda(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return OTCTermsAndConditionsViewKt.loadingStatePreviewLambda(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ResetPasswordLoadingViewKt.invokeResetPasswordLoadingViewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ResetPasswordLoadingViewKt.invokeResetPasswordLoadingViewPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return RewardsSectionKt.invokeRewardsSectionPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Any selector not listed above, including a negative one or one above 28, renders the
            // send-email button preview, so a bad selector shows the wrong preview instead of
            // throwing.
            default:
                return SendEmailButtonKt.invokeSendEmailButtonWithoutLoadingPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
