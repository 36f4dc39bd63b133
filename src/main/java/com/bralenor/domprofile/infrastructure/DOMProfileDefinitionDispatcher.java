/*
 * Turns a fixed index into one of thirty profile factory calls on DOMProfileDI, each taking the
 * same scope and parameter pair. Both arguments are cast once before the switch, so an argument of
 * the wrong type fails with ClassCastException whatever the index is. The returned object is
 * whatever the selected factory builds.
 */
package com.bralenor.domprofile.infrastructure;

import kotlin.jvm.functions.Function2;

/** Koin definition factories of the profile module, selected by index. */
public final class DOMProfileDefinitionDispatcher implements Function2 {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 pick named cases; every other
     * value, including 29 or a negative number, reaches the default.
     */
    public final int lambdaIndex;

    public DOMProfileDefinitionDispatcher(int i) {
        this.lambdaIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaIndex;
        // These casts run ahead of the switch, so even the default branch requires obj and obj2 of
        // these types. A null passes both casts and reaches the factory as null.
        org.koin.core.scope.a single = (org.koin.core.scope.a) obj;
        org.koin.core.parameter.a it = (org.koin.core.parameter.a) obj2;
        switch (i) {
            case 0:
                return DOMProfileDI.createResetPasswordUseCase(single, it);
            case 1:
                return DOMProfileDI.createNotificationSettingsUseCase(single, it);
            case 2:
                return DOMProfileDI.createUserSessionChangeUseCase(single, it);
            case 3:
                return DOMProfileDI.createValidateResetPasswordTokenUseCase(single, it);
            case 4:
                return DOMProfileDI.createValidateResetPasswordTokenProvider(single, it);
            case 5:
                return DOMProfileDI.createUpdateContactInfoUseCase(single, it);
            case 6:
                return DOMProfileDI.createGetCustomerEmailUseCase(single, it);
            case 7:
                return DOMProfileDI.createPersonalInfoViewModel(single, it);
            case 8:
                return DOMProfileDI.createDeleteAccountUseCase(single, it);
            case 9:
                return DOMProfileDI.createAuthenticateDataPrivacyUseCase(single, it);
            case 10:
                return DOMProfileDI.createAutoSignInUseCase(single, it);
            case 11:
                return DOMProfileDI.createRequestDataPrivacyDeletionUseCase(single, it);
            case 12:
                return DOMProfileDI.createCustomerDetailsUseCase(single, it);
            case 13:
                return DOMProfileDI.createChangeEmailAddressFeatureFlagUseCase(single, it);
            case 14:
                return DOMProfileDI.createOneTimePasswordFeatureFlagUseCase(single, it);
            case 15:
                return DOMProfileDI.createSignInWithPasscodeUseCase(single, it);
            case 16:
                return DOMProfileDI.createTermsAndConditionsUseCase(single, it);
            case 17:
                return DOMProfileDI.createSignOutUseCase(single, it);
            case 18:
                return DOMProfileDI.createSignInViewModel(single, it);
            case 19:
                return DOMProfileDI.createCustomerTrackerUseCase(single, it);
            case 20:
                return DOMProfileDI.createFetchOtcMaskedPhoneUseCase(single, it);
            case 21:
                return DOMProfileDI.createSignInWithPasscodeProvider(single, it);
            case 22:
                return DOMProfileDI.createFetchOtcTileUseCase(single, it);
            case 23:
                return DOMProfileDI.createRequestOneTimeCodeUseCase(single, it);
            case 24:
                return DOMProfileDI.createResetLoginProvider(single, it);
            case 25:
                return DOMProfileDI.createTermsDataProvider(single, it);
            case 26:
                return DOMProfileDI.createOtpDataProvider(single, it);
            case 27:
                return DOMProfileDI.createRequestOneTimeCodeProvider(single, it);
            case 28:
                return DOMProfileDI.createResetPasswordProvider(single, it);
            // Any index outside 0 to 28 builds the send-reset-password use case; for example, an
            // instance made with 29 or with 40 lands here.
            default:
                return DOMProfileDI.createSendResetPasswordUseCase(single, it);
        }
    }
}
