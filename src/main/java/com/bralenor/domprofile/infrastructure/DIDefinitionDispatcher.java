/*
 * Maps one integer, fixed at construction, to one of thirty two-argument calls, so a single class
 * can stand in for many Function2 objects. Indices 0 to 14, 21 to 28 and the default build objects
 * through DOMProfileDI or ServiceMethodDI from a scope and parameter pair. Indices 15 to 20
 * instead run composable lambdas that take a Composer and an Integer. The caller must pass
 * arguments whose runtime types match the chosen branch, and invoke reads no state other than the
 * index.
 */
package com.bralenor.domprofile.infrastructure;

import com.bralenor.domprofile.presentation.view.signIn.ComposableSingletons$SinglePageSignInViewContentKt;
import com.bralenor.domservicemethod.component.ComposableSingletons$SearchAddressFieldKt;
import com.bralenor.domservicemethod.component.datePicker.ComposableSingletons$DatePickerKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ComposableSingletons$ServiceMethodCardKt;
import com.bralenor.domservicemethod.infrastructure.ServiceMethodDI;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Koin definition factories and composable lambdas, selected by index. */
public final class DIDefinitionDispatcher implements Function2 {
    /**
     * Chosen at construction and final, so an instance always reaches the same call. Only 0 to 28
     * have their own case; any other value, such as 29, -1 or 500, lands on the default branch.
     */
    public final int lambdaIndex;

    public DIDefinitionDispatcher(int i) {
        this.lambdaIndex = i;
    }

    /**
     * Each branch casts both arguments to the types its target expects, and the target's result is
     * returned unchanged as Object. An argument of the wrong type throws ClassCastException at the
     * cast, before the target runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaIndex) {
            // Every DOMProfileDI branch passes obj as the scope and obj2 as the parameters, in
            // that order. Swapping the two arguments fails the casts.
            case 0:
                return DOMProfileDI.createUpdateContactProvider((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 1:
                return DOMProfileDI.createAuthenticateDataPrivacyRequestProvider((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 2:
                return DOMProfileDI.createRequestDataPrivacyDeletionProvider((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 3:
                return DOMProfileDI.createSimplifiedSignUpViewInjector((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 4:
                return DOMProfileDI.createSendResetPasswordMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 5:
                return DOMProfileDI.createResetPasswordMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 6:
                return DOMProfileDI.createOtcMaskedPhoneMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 7:
                return DOMProfileDI.createRequestOneTimeCodeMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 8:
                return DOMProfileDI.createOneTimeCodeTilesMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 9:
                return DOMProfileDI.createResetPasswordViewModel((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 10:
                return DOMProfileDI.createTermsAndConditionsViewModel((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 11:
                return DOMProfileDI.createVerifyAccountViewModel((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 12:
                return DOMProfileDI.createProfileSettingsViewModel((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 13:
                return DOMProfileDI.createProfileNotificationSettingsViewModel((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 14:
                return DOMProfileDI.createTakeOverSignInViewModel((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            // From here through case 20 the argument shape changes to a Composer and an Integer. A
            // null obj2 still passes the Integer cast, so the target receives it as null.
            case 15:
                return ComposableSingletons$SinglePageSignInViewContentKt.composableLambda7((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$SearchAddressFieldKt.composableLambda7((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$SearchAddressFieldKt.composableLambda11((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$SearchAddressFieldKt.composableLambda14((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$DatePickerKt.composableLambda7((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$ServiceMethodCardKt.composableLambda6((Composer) obj, (Integer) obj2);
            // Cases 21 to 28 and the default return to the scope and parameter shape, forwarding
            // to ServiceMethodDI instead of DOMProfileDI.
            case 21:
                return ServiceMethodDI.getStoreProvider((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 22:
                return ServiceMethodDI.getServiceMethodAvailabilityMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 23:
                return ServiceMethodDI.getStoreUiModelMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 24:
                return ServiceMethodDI.getStoreAvailabilityUiModelMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 25:
                return ServiceMethodDI.getServiceMethodAvailabilityUiModelMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 26:
                return ServiceMethodDI.getServiceHoursDataMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 27:
                return ServiceMethodDI.getStoreServiceMethodAvailabilityMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            case 28:
                return ServiceMethodDI.getStoreIntervalsMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
            // Catches index 29 and every index not matched above, so an out-of-range index calls
            // getLatLngMapper rather than throwing.
            default:
                return ServiceMethodDI.getLatLngMapper((org.koin.core.scope.a) obj, (org.koin.core.parameter.a) obj2);
        }
    }
}
