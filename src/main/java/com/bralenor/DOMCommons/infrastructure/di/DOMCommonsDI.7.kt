package com.bralenor.domcommons.infrastructure.di

import androidx.lifecycle.v0

import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.interactor.impl.CustomerInfoInteractorImpl
import com.bralenor.domcommons.domain.interactor.impl.StorageInteractorImpl
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.AddressInfoUseCaseImpl
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.CartDataUseCaseImpl
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetTermsUseCase
import com.bralenor.domcommons.domain.usecase.GetTermsUseCaseImpl
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCaseImpl
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.AddStJudeToCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartOperationsUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.impl.AddStJudeToCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.impl.CartOperationsUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.impl.CartQuantityUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.impl.GetCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCase
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCaseImpl
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCaseImpl
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCaseImpl
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCaseImpl
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DOMCommonsDI {

    /**
     * Every get() here is resolved when the definition is first requested, not when the module
     * loads. A missing binding therefore surfaces only when its consumer is first injected.
     */
    val useCases = module {
        single<GetPasswordPolicyUseCase> {
            GetPasswordPolicyUseCaseImpl(marketConfigRepository = get())
        }

        single<StoreProfileUseCase> {
            StoreProfileUseCaseImpl(
                storeProfileProvider = get(),
                mapper = get(named(storeProfileInfoMapper))
            )
        }

        single<ClearSessionUseCase> {
            ClearSessionUseCaseImpl(domStorageProvider = get(), networkProvider = get())
        }

        single<CartDataUseCase> {
            CartDataUseCaseImpl(
                cartProvider = get(),
                saveCartEstimatedWaitMinutesUseCase = get(),
                cartMapper = get(named(cartMapperNamed))
            )
        }

        // StorageInteractor is a single, so all the use cases below that take storageInteractor
        // share one instance, whether they are singles or factories.
        single<StorageInteractor> {
            StorageInteractorImpl(domStorageProvider = get())
        }

        single<GetInfoStoreUseCase> {
            GetInfoStoreUseCaseImpl(storageInteractor = get())
        }

        // v0 is registered as a single with no dependencies, so every consumer that asks for v0
        // shares one instance for the life of this Koin container.
        single<v0> {
            v0()
        }
        single<AddressInfoUseCase> {
            AddressInfoUseCaseImpl(storageInteractor = get())
        }

        single<GetRecaptchaTokenUseCase> {
            GetRecaptchaTokenUseCaseImpl(recaptchaTokenProvider = get())
        }

        // Declared as a factory, so each injection gets a fresh instance instead of a shared one.
        factory<GetCustomerUseCase> {
            GetCustomerUseCaseImpl(storageInteractor = get())
        }

        single<CustomerInfoInteractor> {
            CustomerInfoInteractorImpl(
                storageInteractor = get(),
                networkProvider = get()
            )
        }

        // A new SignInUseCase is built on every request. SignUpCustomerUseCase also pulls one in
        // through signInUseCase = get(), so each sign-up flow gets its own sign-in instance.
        factory<SignInUseCase> {
            SignInUseCaseImpl(profileDataProvider = get(), customerInfoInteractor = get(),
                customerInfoMapper = get(named(customerInfoMapper)), autoAssignStoreUseCase = get(),
                customerTrackerUseCase = get(), getLoyaltyAvailabilityCountersUseCase = get())
        }

        factory<SignUpCustomerUseCase> {
            // The organization URI is read once when each instance is built, so a later change in
            // MarketSpecConfig reaches only sign-up instances created after it.
            val marketSpecConfig = get<MarketSpecConfig>()
            SignUpCustomerUseCaseImpl(profileDataProvider = get(), customerInfoInteractor = get(),
                signUpMapper = get(named(signUpMapper)), signInUseCase = get(),
                marketSpecOrganizationUri = marketSpecConfig.getOrganizationUri())
        }
        // As a factory, AutoAssignStoreUseCase is rebuilt whenever SignInUseCase is rebuilt, so it
        // holds no state across sign-ins.
        factory<AutoAssignStoreUseCase> {
            AutoAssignStoreUseCaseImpl(createCartUseCase = get(),
                storageInteractor = get(),
                cartInteractor = get(),
                mapper = get(named(storeInfoFromStoreQueryMapper)),
                storeProvider = get(),
                updateDispatchInfoUseCase = get())
        }

        single<DealValidationsUseCase> {
            DealValidationsUseCaseImpl(
                commonDealsProvider = get(),
                storageInteractor = get()
            )
        }
        single<RemoveConflictingDealsFromCartUseCase> {
            RemoveConflictingDealsFromCartUseCaseImpl(
                commonDealsProvider = get(),
                storageInteractor = get()
            )
        }

        factory<VerifyUserIsProfiledUseCase> {
            VerifyUserIsProfiledUseCaseImpl(
                storageInteractor = get()
            )
        }

        factory<GetCartQuantityUseCase> {
            GetCartQuantityUseCaseImpl(
                cartProvider = get(),
                saveCartEstimatedWaitMinutesUseCase = get()
            )
        }
        single<GetCartUseCase> {
            GetCartUseCaseImpl(
                storageInteractor = get()
            )
        }
        // This is a single, so the semaphore it receives is the only one guarding cart operations
        // across the app. Making this a factory would give each instance its own permit and drop
        // that guarantee.
        single<CartOperationsUseCase> {
           CartOperationsUseCaseImpl(
               updateCartUseCase = get(),
               cartDataUseCase = get(),
               cartQuantityUseCase = get(),
               addStJudeToCartUseCase = get(),
               storageInteractor = get(),
               semaphore = get { parametersOf(1) },
               cartAnalyticsCallback = get())
        }
        single<AddStJudeToCartUseCase> {
            AddStJudeToCartUseCaseImpl(
                waterfallUpsellProvider = get()
            )
        }
        // Has no dependencies, so sharing one instance here relies on the implementation keeping
        // no per-call state.
        single<CartQuantityUseCase> {
            CartQuantityUseCaseImpl()
        }

        single<GetTermsUseCase> {
            GetTermsUseCaseImpl(
                termsDataProvider = get()
            )
        }
    }
}
