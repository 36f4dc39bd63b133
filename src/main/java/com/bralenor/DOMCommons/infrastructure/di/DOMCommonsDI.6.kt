package com.bralenor.domcommons.infrastructure.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.v0
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.GetTermsUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domcommons.domain.usecase.cart.AddStJudeToCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartOperationsUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCase
import com.bralenor.domcommons.domain.usecase.productUpsell.GetWaterfallUpsellUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerThemeOptionUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Koin wiring for the shared domain layer. Each definition below resolves its constructor
 * arguments with get() only when first requested, so the order of registration here does not
 * matter. Every requested type must still be registered in some module loaded into the same Koin
 * instance, or the first lookup fails at runtime.
 */
class DOMCommonsDI {

    /**
     * Registers the domain use cases and interactors in the root scope.
     */
    private fun useCasesModule(koinModule: Module) {
        // single keeps one instance for the whole Koin context. Use it for types that hold no
        // per-screen state, or whose state is meant to be shared by every caller.
        koinModule.single {
            GetPasswordPolicyUseCase(
                passwordPolicyRepository = get()
            )
        }

        koinModule.single {
            StoreProfileUseCase(
                storeProfileRepository = get()
            )
        }

        koinModule.single {
            ClearSessionUseCase(
                authenticationRepository = get()
            )
        }

        koinModule.single {
            CartDataUseCase(
                cartDataRepository = get()
            )
        }

        koinModule.single {
            StoreProfileUseCase(
                storeProfileRepository = get()
            )
        }

        koinModule.single {
            LocalOrderUseCase(
                screenStateRepository = get()
            )
        }

        // factory builds a new UpdateCartUseCase on every get(). Singletons that take it below,
        // such as CartInteractor and AuthStateUseCase, each capture one instance at creation and
        // keep it for their whole life.
        koinModule.factory {
            UpdateCartUseCase(
                updateCartRepository = get()
            )
        }

        // androidApplication() gives the Application context. A singleton can keep it without
        // holding on to any Activity. Koin throws here if startKoin was given no Android context.
        koinModule.single {
            UserLocationUseCase(
                context = androidApplication()
            )
        }

        koinModule.single {
            RemoveDealUseCase(
                cartRepository = get()
            )
        }

        // The five collaborators are resolved once when CartInteractor is first built. Later
        // changes to how they are registered only reach it after the Koin context is restarted.
        koinModule.single {
            CartInteractor(
                updateCartUseCase = get(),
                getCartUseCase = get(),
                deliveryFeeRepository = get(),
                getCartEstimatedWaitMinutesUseCase = get(),
                saveCartEstimatedWaitMinutesUseCase = get()
            )
        }

        koinModule.single {
            StorageInteractor(
                context = androidApplication()
            )
        }

        koinModule.single {
            GetInfoStoreUseCase(
                infoStoreRepository = get()
            )
        }

        // The explicit type argument registers the process-wide owner under v0, so get() calls
        // asking for v0 receive ProcessLifecycleOwner.get(). Without it the binding would be keyed
        // by ProcessLifecycleOwner's own type.
        koinModule.single<v0> {
            ProcessLifecycleOwner.get()
        }

        koinModule.single {
            AddressInfoUseCase(
                context = androidApplication()
            )
        }

        koinModule.single {
            GetRecaptchaTokenUseCase(
                recaptchaRepository = get()
            )
        }

        // A factory like this gives each caller its own GetCustomerUseCase.
        // CustomerInfoInteractor, being a single, still ends up with exactly one.
        koinModule.factory {
            GetCustomerUseCase(
                getCustomerRepository = get()
            )
        }

        // getUserUseCase is resolved by the parameter's type. That type has no registration in
        // this function, so it must come from another loaded module.
        koinModule.single {
            CustomerInfoInteractor(
                getCustomerUseCase = get(),
                getUserUseCase = get()
            )
        }

        koinModule.factory {
            SignInUseCase(
                authenticationRepository = get()
            )
        }

        koinModule.factory {
            SignUpCustomerUseCase(
                signUpCustomerRepository = get()
            )
        }

        koinModule.factory {
            AutoAssignStoreUseCase(
                autoAssignStoreRepository = get()
            )
        }

        // This depends on GetCartUseCase and GetStoredTimeUseCase, which are registered further
        // down. That works because resolution is lazy.
        koinModule.single {
            DealValidationsUseCase(
                getCartUseCase = get(),
                getStoredTimeUseCase = get()
            )
        }

        koinModule.single {
            RemoveConflictingDealsFromCartUseCase(
                getCartUseCase = get(),
                removeDealUseCase = get()
            )
        }

        // Built fresh per request, though both of its dependencies are shared. The repository and
        // GetCartUseCase are the same objects every caller sees.
        koinModule.factory {
            VerifyUserIsProfiledUseCase(
                cartDataRepository = get(),
                getCartUseCase = get()
            )
        }

        koinModule.factory {
            GetCartQuantityUseCase(
                getCartUseCase = get()
            )
        }

        koinModule.single {
            GetCartUseCase(
                cartRepository = get()
            )
        }

        koinModule.single {
            CartOperationsUseCase(
                repository = get()
            )
        }

        // This shares RemoveDealUseCase and GetCartUseCase with
        // RemoveConflictingDealsFromCartUseCase. It receives its own captured UpdateCartUseCase
        // and AutoAssignStoreUseCase, because both of those are factories.
        koinModule.single {
            AddStJudeToCartUseCase(
                updateCartUseCase = get(),
                removeDealUseCase = get(),
                getCartUseCase = get(),
                autoAssignStoreUseCase = get()
            )
        }

        koinModule.single {
            CartQuantityUseCase(
                cartRepository = get()
            )
        }

        koinModule.single {
            GetTermsUseCase(
                getTermsRepository = get()
            )
        }

        koinModule.single {
            ClearDraftDealUseCase(
                repository = get()
            )
        }

        // This uses androidContext(), the exact context passed to startKoin, rather than
        // androidApplication(). The context may be held for the singleton's lifetime.
        koinModule.single {
            NotificationsPermissionUseCase(
                context = androidContext()
            )
        }

        // The single positional get() infers its type from the constructor's only parameter. If
        // that parameter's type changes, this line still compiles, but it needs a matching
        // registration.
        koinModule.single {
            AutoTrackerOrderPageReleaseFlagUseCase(
                get()
            )
        }

        koinModule.single {
            CAAllergenLinkReleaseFlagUseCase(
                get()
            )
        }

        koinModule.single {
            MinSpendDealProgressReleaseFlagUseCase(
                get()
            )
        }

        koinModule.single {
            GetTimeWantedUseCase(
                get()
            )
        }

        koinModule.single {
            OrderSettingsFeatureFlagUseCase(
                get()
            )
        }

        koinModule.single {
            ResolveTrackerThemeOptionUseCase(
                context = androidApplication()
            )
        }

        koinModule.single {
            ResolveTrackerActiveThemeUseCase(
                context = androidApplication()
            )
        }

        // AuthStateUseCase, a singleton, pins one UpdateCartUseCase instance. It shares
        // StorageInteractor and GetInfoStoreUseCase with every other consumer.
        koinModule.single {
            AuthStateUseCase(
                getInfoStoreUseCase = get(),
                storageInteractor = get(),
                updateCartUseCase = get()
            )
        }

        // The shared UserLocationUseCase singleton is injected here. Any location state it keeps
        // is therefore common to all campaign-tile lookups.
        koinModule.single {
            GetCampaignTilesByLocationUseCase(
                infoStoreRepository = get(),
                userLocationUseCase = get()
            )
        }

        koinModule.single {
            EstimatedWaitMinutesFlagUseCase(
                get()
            )
        }

        koinModule.single {
            CartAwareEstimatedFlagUseCase(
                get()
            )
        }

        koinModule.single {
            SaveCartEstimatedWaitMinutesUseCase(
                cartRepository = get()
            )
        }

        koinModule.single {
            NetworkMonitorFlagUseCase(
                get()
            )
        }

        koinModule.single {
            GetCartEstimatedWaitMinutesUseCase(
                cartRepository = get()
            )
        }

        // This has no dependencies, so it can be built as soon as the first consumer needs it.
        // DealValidationsUseCase is one such consumer.
        koinModule.single {
            GetStoredTimeUseCase()
        }

        koinModule.single {
            GetDeliveryFeeUseCase(
                deliveryFeeRepository = get()
            )
        }

        koinModule.single {
            CartCheckoutSavingsEnhancementsFlagUseCase(
                get()
            )
        }

        koinModule.single {
            TechTesterFeatureFlagUseCase(
                get()
            )
        }

        koinModule.single {
            StepAndWaterfallUpsellNewTagUseCase(
                get()
            )
        }

        koinModule.single {
            RemoveClearDraftDealFlagUseCase(
                get()
            )
        }

        koinModule.single {
            CMSMarketImageUseCase(
                repository = get()
            )
        }

        // currencyFormatter is resolved by type. One formatter instance serves all price
        // formatting for the life of the context.
        koinModule.single {
            FormatPriceUseCase(
                currencyFormatter = get()
            )
        }

        koinModule.single {
            FormatPhoneNumberUseCase()
        }

        koinModule.single {
            SliceSauceMenuPriceUseCase()
        }

        koinModule.single {
            SliceSauceMenuPriceDescriptionUseCase()
        }

        koinModule.single {
            GetWaterfallUpsellUseCase(
                repository = get()
            )
        }

        koinModule.single {
            CAALSACDisclosureFeatureFlagUseCase(
                get()
            )
        }

    }

}
