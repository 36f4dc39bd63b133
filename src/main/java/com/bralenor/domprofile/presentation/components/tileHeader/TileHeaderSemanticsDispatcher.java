/*
 * Routes a fixed index to one of thirty single-argument helpers spread across the profile screens,
 * so one class can serve as many Function1 values. Most branches take a c0 and apply a semantics
 * helper. Indices 6 and 16 take a Boolean, and 19 and 28 take a String, so the caller must match
 * the argument type to the index it was built with. Nothing beyond the index is stored, and each
 * call returns the helper's result unchanged.
 */
package com.bralenor.domprofile.presentation.components.tileHeader;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.UpdatedPasswordViewKt;
import com.bralenor.domprofile.presentation.view.VerifyAccountScreenKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodViewKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.CreateDisclaimerTextKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordFormKt;
import com.bralenor.domprofile.presentation.view.settings.notification.DeviceSettingsKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoExternalActionState;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signIn.ComposableSingletons$SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.signIn.SignInActionState;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.signup.CreateEnrollingTextKt;
import com.bralenor.domprofile.presentation.view.signup.SignUpActionState;
import com.bralenor.domprofile.presentation.view.signup.SignUpInfoTitleViewKt;

import kotlin.jvm.functions.Function1;

/** Single-argument lambdas of the profile screens, selected by index. */
public final class TileHeaderSemanticsDispatcher implements Function1 {
    /**
     * Fixed at construction. Any value outside 0 to 28, such as 29 or -3, falls to the default
     * title-semantics call.
     */
    public final int lambdaIndex;

    public TileHeaderSemanticsDispatcher(int i) {
        this.lambdaIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.lambdaIndex;
        // Casts happen inside each case, so an argument is only checked against the type of the
        // branch that runs. For index 6, a c0 argument throws ClassCastException, while a Boolean
        // passes.
        switch (i) {
            case 0:
                return TileHeaderKt.setHeaderSemantics((c0) obj);
            case 1:
                return TileHeaderKt.setEmptySemantics((c0) obj);
            case 2:
                return ResetPasswordViewKt.applyInfoSemantics((c0) obj);
            case 3:
                return UpdatedPasswordViewKt.titleAndSubtitleSemantics((c0) obj);
            case 4:
                return VerifyAccountScreenKt.clearSemantics((c0) obj);
            case 5:
                return VerifyAccountScreenKt.emptySemantics((c0) obj);
            case 6:
                // A Boolean branch: a null argument passes the cast and reaches onFocusChanged as
                // null.
                return VerifyAccountScreenKt.onFocusChanged((Boolean) obj);
            case 7:
                return ChooseOtpMethodViewKt.applyContentSemantics((c0) obj);
            case 8:
                return CreateDisclaimerTextKt.applyDisclaimerSemantics((c0) obj);
            case 9:
                return EnterPasscodeViewKt.emptySemantics((c0) obj);
            case 10:
                return EnterPasscodeViewKt.clearSemantics((c0) obj);
            case 11:
                return FinishSignInViewKt.clearTitleSemantics((c0) obj);
            case 12:
                return FinishSignInViewKt.clearEmailSemantics((c0) obj);
            case 13:
                return SendResetPasswordFormKt.resetPasswordInfoSemantics((c0) obj);
            case 14:
                return DeviceSettingsKt.applyDeviceSettingsSemantics((c0) obj);
            case 15:
                return ProfileNotificationSettingsViewKt.applyContentSemantics((c0) obj);
            case 16:
                // A second Boolean branch, which hands the value to the personal-info state's
                // default callback.
                return PersonalInfoExternalActionState.defaultBooleanCallback((Boolean) obj);
            case 17:
                return PersonalInfoViewKt.applyRootSemantics((c0) obj);
            case 18:
                return ComposableSingletons$SinglePageSignInViewContentKt.semanticsLambda2((c0) obj);
            case 19:
                // This String branch and the one at case 28 pass the value to the default
                // callbacks of the sign-in and sign-up action states.
                return SignInActionState.defaultStringCallback((String) obj);
            case 20:
                // Cases 20 to 26 all target helpers in SinglePageSignInViewContentKt, and each
                // receives its argument cast to c0.
                return SinglePageSignInViewContentKt.setOrDividerSemantics((c0) obj);
            case 21:
                return SinglePageSignInViewContentKt.clearClickableTextSemantics((c0) obj);
            case 22:
                return SinglePageSignInViewContentKt.setSignInSemantics((c0) obj);
            case 23:
                return SinglePageSignInViewContentKt.setHeaderImageSemantics((c0) obj);
            case 24:
                return SinglePageSignInViewContentKt.setJoinNowSemantics((c0) obj);
            case 25:
                return SinglePageSignInViewContentKt.setHeaderSemantics((c0) obj);
            case 26:
                return SinglePageSignInViewContentKt.setRequiredFieldsSemantics((c0) obj);
            case 27:
                return CreateEnrollingTextKt.applyEnrollingSemantics((c0) obj);
            case 28:
                return SignUpActionState.defaultStringCallback((String) obj);
            // Catches index 29 and every other unmatched index.
            default:
                return SignUpInfoTitleViewKt.applyTitleSemantics((c0) obj);
        }
    }
}
