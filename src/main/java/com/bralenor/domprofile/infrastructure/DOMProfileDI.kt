/*
 * Wires the profile feature into Koin. Five private modules register mappers, data providers, use
 * cases, view models and one view injector, and the public `module` list exposes them together for
 * loading. Use cases and view models reach their collaborators only through Koin's `get()`, which
 * resolves by the requested type, or by qualifier where `named(...)` is passed. Each lambda runs
 * only when its type is requested: once per application for `single`, and on every request for
 * `factory`. The qualifiers requested in `useCases` must match exactly the ones under which
 * `mappers` registers each mapper.
 */
package com.bralenor.domprofile.infrastructure

import androidx.lifecycle.SavedStateHandle
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.profile.TermsDataProvider
import com.bralenor.domcommons.data.profile.TermsDataProviderImpl
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenForAuthenticateDataPrivacyUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenForAuthenticateDataPrivacyUseCaseImpl
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase
import com.bralenor.domcommons.domain.usecase.profile.CustomerTrackerUseCase
import com.bralenor.domcommons.infrastructure.di.customerInfoMapper
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpViewInjector
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domprofile.domain.interactor.PushNotificationInteractor
import com.bralenor.domprofile.domain.interactor.SalesforcePushNotificationInteractorImpl
import com.bralenor.domprofile.domain.mapper.ResetPasswordMapper
import com.bralenor.domprofile.domain.mapper.SendResetPasswordMapper
import com.bralenor.domprofile.domain.mapper.loginOneTimeCode.OneTimeCodeTilesMapper
import com.bralenor.domprofile.domain.mapper.loginOneTimeCode.OtcMaskedPhoneMapper
import com.bralenor.domprofile.domain.mapper.loginOneTimeCode.RequestOneTimeCodeMapper
import com.bralenor.domprofile.domain.provider.AuthenticateDataPrivacyRequestProvider
import com.bralenor.domprofile.domain.provider.OTPDataProvider
import com.bralenor.domprofile.domain.provider.RequestDataPrivacyDeletionProvider
import com.bralenor.domprofile.domain.provider.RequestOneTimeCodeProvider
import com.bralenor.domprofile.domain.provider.ResetLoginProvider
import com.bralenor.domprofile.domain.provider.ResetPasswordProvider
import com.bralenor.domprofile.domain.provider.UpdateContactProvider
import com.bralenor.domprofile.domain.provider.ValidateResetPasswordTokenProvider
import com.bralenor.domprofile.domain.provider.impl.AuthenticateDataPrivacyRequestProviderImpl
import com.bralenor.domprofile.domain.provider.impl.OTPDataProviderImpl
import com.bralenor.domprofile.domain.provider.impl.RequestDataPrivacyDeletionProviderImpl
import com.bralenor.domprofile.domain.provider.impl.RequestOneTimeCodeProviderImpl
import com.bralenor.domprofile.domain.provider.impl.ResetLoginProviderImpl
import com.bralenor.domprofile.domain.provider.impl.ResetPasswordProviderImpl
import com.bralenor.domprofile.domain.provider.impl.UpdateContactProviderImpl
import com.bralenor.domprofile.domain.provider.impl.ValidateResetPasswordTokenProviderImpl
import com.bralenor.domprofile.domain.usecase.AuthenticateDataPrivacyUseCase
import com.bralenor.domprofile.domain.usecase.AutoSignInUseCase
import com.bralenor.domprofile.domain.usecase.DeleteAccountUseCase
import com.bralenor.domprofile.domain.usecase.FetchOTCMaskedPhoneUseCase
import com.bralenor.domprofile.domain.usecase.FetchOTCTileUseCase
import com.bralenor.domprofile.domain.usecase.GetCustomerEmailUseCase
import com.bralenor.domprofile.domain.usecase.NotificationSettingsUseCase
import com.bralenor.domprofile.domain.usecase.RequestDataPrivacyDeletionUseCase
import com.bralenor.domprofile.domain.usecase.RequestOneTimeCodeUseCase
import com.bralenor.domprofile.domain.usecase.ResetPasswordUseCase
import com.bralenor.domprofile.domain.usecase.SendResetPasswordUseCase
import com.bralenor.domprofile.domain.usecase.SignInWithPasscodeUseCase
import com.bralenor.domprofile.domain.usecase.SignOutUseCase
import com.bralenor.domprofile.domain.usecase.SignOutUseCaseImpl
import com.bralenor.domprofile.domain.usecase.TermsAndConditionsUseCase
import com.bralenor.domprofile.domain.usecase.UpdateContactInfoUseCase
import com.bralenor.domprofile.domain.usecase.UserSessionChangeUseCase
import com.bralenor.domprofile.domain.usecase.ValidateResetPasswordTokenUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.ChangeEmailAddressFeatureFlagUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.ChangeEmailAddressFeatureFlagUseCaseImpl
import com.bralenor.domprofile.domain.usecase.featureflags.OneTimePasswordFeatureFlagUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.OneTimePasswordFeatureFlagUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.AuthenticateDatePrivacyUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.AutoSignInUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.ByPassUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.CustomerTrackerUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.DeleteAccountUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.FetchOTCMaskedPhoneUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.FetchOTCTileUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.GetCustomerEmailUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.NotificationSettingsUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.RequestDataPrivacyDeletionUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.RequestOneTimeCodeUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.ResetPasswordUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.SendResetPasswordUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.SignInWithPasscodeUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.TermsAndConditionsUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.UpdateContactInfoUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.UserSessionChangeUseCaseImpl
import com.bralenor.domprofile.domain.usecase.impl.ValidateResetPasswordTokenUseCaseImpl
import com.bralenor.domprofile.presentation.simplifiedsignup.SimplifiedSignUpViewInjectorImpl
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewModel
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module as koinModule

/**
 * Holds module definitions and no runtime state of its own; once the list is loaded, Koin owns
 * every instance these lambdas create.
 */
object DOMProfileDI {

    /**
     * Mixes `single` and `factory` scopes. A `single` is built on first request and then reused,
     * so any factory-scoped dependency it receives is created once and kept by it for its whole
     * life.
     */
    private val useCases = koinModule {
        // The customer info mapper is chosen by qualifier because every mapper is registered under
        // the same erased `Mapper` type. The other two arguments are resolved from the
        // constructor's parameter types.
        single<ByPassUseCase> {
            ByPassUseCaseImpl(get(named(customerInfoMapper)), get(), get())
        }

        // Each `get()` takes its type from the constructor parameter in the same position, so
        // adding a parameter needs one more `get()` here. If a type is not registered in any
        // loaded module, resolution fails when this use case is first requested.
        single<AutoSignInUseCase> {
            AutoSignInUseCaseImpl(get(), get(), get(), get(named(customerInfoMapper)), get(), get(), get())
        }

        single<SendResetPasswordUseCase> {
            // Needs the send-reset-password mapper by qualifier. A qualifier naming a different
            // mapper would still resolve, since all mappers share the erased type, and would go
            // wrong only when the mapper is used.
            SendResetPasswordUseCaseImpl(get(), get(named(sendResetPasswordMapper)))
        }

        single<TermsAndConditionsUseCase> {
            TermsAndConditionsUseCaseImpl(get())
        }

        // With `factory`, every injection point gets its own instance, so no state carries over
        // from one sign-out caller to another.
        factory<SignOutUseCase> {
            SignOutUseCaseImpl(get(), get(), get(), get())
        }

        single<CustomerTrackerUseCase> {
            CustomerTrackerUseCaseImpl(get())
        }

        factory<FetchOTCMaskedPhoneUseCase> {
            // The masked-phone mapper is looked up by its qualifier. The use case itself is
            // recreated on every request.
            FetchOTCMaskedPhoneUseCaseImpl(get(), get(named(otcMaskedPhoneMapperNamed)))
        }

        // Takes the shared customer info mapper by qualifier alongside three type-resolved
        // dependencies; it is a new instance per request.
        factory<SignInWithPasscodeUseCase> {
            SignInWithPasscodeUseCaseImpl(get(), get(), get(named(customerInfoMapper)), get())
        }

        factory<FetchOTCTileUseCase> {
            FetchOTCTileUseCaseImpl(get(), get(named(oneTimeCodeTilesMapperNamed)))
        }

        factory<RequestOneTimeCodeUseCase> {
            RequestOneTimeCodeUseCaseImpl(get(), get(named(requestOneTimeCodeMapperTypeNamed)))
        }

        // Takes no dependencies, and a fresh instance is built on every request.
        factory<PushNotificationInteractor> {
            SalesforcePushNotificationInteractorImpl()
        }

        factory<ResetPasswordUseCase> {
            ResetPasswordUseCaseImpl(get(), get(named(resetPasswordMapperNamed)))
        }

        factory<NotificationSettingsUseCase> {
            NotificationSettingsUseCaseImpl(get(), get(), get())
        }

        // Registered as `single`, so one session-change use case is shared by everyone who
        // requests it.
        single<UserSessionChangeUseCase> {
            UserSessionChangeUseCaseImpl(get(), get())
        }

        single<ValidateResetPasswordTokenUseCase> {
            ValidateResetPasswordTokenUseCaseImpl(get())
        }

        // A provider registered inside the use-case module. Koin resolves across all loaded
        // modules, so placing it here does not change how it is found.
        single<ValidateResetPasswordTokenProvider> {
            ValidateResetPasswordTokenProviderImpl(get())
        }

        // Registered as `single`, so whatever it receives through the customer info mapper and its
        // other dependencies stays fixed after first creation.
        single<UpdateContactInfoUseCase> {
            UpdateContactInfoUseCaseImpl(get(), get(named(customerInfoMapper)), get(), get())
        }

        single<GetCustomerEmailUseCase> {
            GetCustomerEmailUseCaseImpl(get(), get(), get(named(customerInfoMapper)))
        }

        single<DeleteAccountUseCase> {
            DeleteAccountUseCaseImpl(get(), get(), get(), get())
        }

        // The implementation class name is used as it stands; the binding is to the
        // `AuthenticateDataPrivacyUseCase` interface.
        single<AuthenticateDataPrivacyUseCase> {
            AuthenticateDatePrivacyUseCaseImpl(get())
        }

        single<RequestDataPrivacyDeletionUseCase> {
            RequestDataPrivacyDeletionUseCaseImpl(get())
        }

        // Bound here to an interface and implementation that both come from the commons package.
        single<GetRecaptchaTokenForAuthenticateDataPrivacyUseCase> {
            GetRecaptchaTokenForAuthenticateDataPrivacyUseCaseImpl(get())
        }

        // Both feature-flag use cases are singles taking two type-resolved dependencies.
        single<OneTimePasswordFeatureFlagUseCase> {
            OneTimePasswordFeatureFlagUseCaseImpl(get(), get())
        }

        single<ChangeEmailAddressFeatureFlagUseCase> {
            ChangeEmailAddressFeatureFlagUseCaseImpl(get(), get())
        }
    }

    /**
     * Most providers are factories, so each requester gets its own instance. The two data-privacy
     * providers are singles and are shared.
     */
    private val providers = koinModule {
        factory<ResetLoginProvider> {
            ResetLoginProviderImpl(get())
        }

        factory<TermsDataProvider> {
            TermsDataProviderImpl(get())
        }

        // Takes two dependencies resolved purely by type.
        factory<OTPDataProvider> {
            OTPDataProviderImpl(get(), get())
        }

        factory<RequestOneTimeCodeProvider> {
            RequestOneTimeCodeProviderImpl(get(), get())
        }

        factory<ResetPasswordProvider> {
            ResetPasswordProviderImpl(get())
        }

        factory<UpdateContactProvider> {
            UpdateContactProviderImpl(get())
        }

        // Registered as `single`, unlike the factory providers above, so all its users share one
        // instance.
        single<AuthenticateDataPrivacyRequestProvider> {
            AuthenticateDataPrivacyRequestProviderImpl(get(), get(), get())
        }

        single<RequestDataPrivacyDeletionProvider> {
            // The config is resolved here so that its `organizationUri` can be passed as a plain
            // constructor value.
            val config: MarketSpecConfig = get()
            // Because the provider is a `single`, `organizationUri` is read once, at the
            // provider's first creation, and that value is what it keeps.
            RequestDataPrivacyDeletionProviderImpl(get(), get(), config.organizationUri)
        }
    }

    /**
     * All five mappers are registered as `Mapper<*, *>`. Koin keys definitions by class with type
     * arguments erased, so only the qualifier tells them apart, and an unqualified `get()` for a
     * `Mapper` matches none of them.
     */
    private val mappers = koinModule {
        // A factory, so a new mapper with no dependencies is built for each request.
        factory<Mapper<*, *>>(named(sendResetPasswordMapper)) {
            SendResetPasswordMapper()
        }

        factory<Mapper<*, *>>(named(resetPasswordMapperNamed)) {
            ResetPasswordMapper()
        }

        factory<Mapper<*, *>>(named(otcMaskedPhoneMapperNamed)) {
            OtcMaskedPhoneMapper()
        }

        factory<Mapper<*, *>>(named(requestOneTimeCodeMapperTypeNamed)) {
            RequestOneTimeCodeMapper()
        }

        factory<Mapper<*, *>>(named(oneTimeCodeTilesMapperNamed)) {
            OneTimeCodeTilesMapper()
        }
    }

    /**
     * Instances are created through Koin's ViewModel factory, so one instance is kept per
     * `ViewModelStoreOwner` and survives configuration changes. The `get()` calls inside run only
     * when a new instance is made.
     */
    private val viewModels = koinModule {
        viewModel {
            // Six dependencies are resolved by the types of the constructor parameters.
            SignUpViewModel(get(), get(), get(), get(), get(), get())
        }

        // `param` holds the values the caller passes with `parametersOf`. `getOrNull` picks out
        // one of type `SavedStateHandle`, and the remaining nine arguments come from the
        // container.
        viewModel { param ->
            SignInViewModel(
                // Uses the handle passed as a parameter, or a fresh one when none is given
                param.getOrNull<SavedStateHandle>() ?: SavedStateHandle(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            SendResetPasswordViewModel(get())
        }

        viewModel {
            ResetPasswordViewModel(get(), get())
        }

        viewModel {
            TermsAndConditionsViewModel(get(), get(), get())
        }

        viewModel {
            VerifyAccountViewModel(get(), get())
        }

        viewModel {
            ProfileSettingsViewModel(get(), get(), get())
        }

        viewModel {
            ProfileNotificationSettingsViewModel(get(), get(), get())
        }

        // Defined in the `takeoversignin` view package but registered like the other view models.
        viewModel {
            TakeOverSignInViewModel(get(), get())
        }

        viewModel {
            DeleteAccountViewModel(get(), get())
        }

        // Mixes positional and named arguments. The named ones must match the constructor's
        // parameter names, and each is still resolved from its parameter's type.
        viewModel {
            PersonalInfoViewModel(
                get(),
                get(),
                marketConfigRepository = get(),
                formatPhoneNumberUseCase = get(),
                changeEmailAddressFeatureFlagUseCase = get()
            )
        }
    }

    private val viewInjectors = koinModule {
        // A single, so one view injector instance serves the whole application.
        single<SimplifiedSignUpViewInjector> {
            SimplifiedSignUpViewInjectorImpl()
        }
    }

    /**
     * Definitions resolve lazily, so the order of this list does not decide which ones can
     * reference others. All entries must be loaded into the same Koin application, together with
     * modules supplying the types not defined here, for every `get()` to succeed.
     */
    val module = listOf(
        mappers,
        providers,
        useCases,
        viewModels,
        viewInjectors
    )
}
