/*
 * Registers the home page's Koin dependency graph: a ViewModel definition for HomeViewModel,
 * singleton use cases, a campaign provider and a mapper, all gathered into one list of modules
 * exposed as module. Each get() call is resolved when the owning instance is first created, not
 * when the module object is built. Because of that, a type may be declared in any module of the
 * list, or in another loaded module, whatever the list order. Use cases bound here as singletons
 * are shared by every HomeViewModel instance that receives them.
 */
package com.bralenor.domhomepage.infrastructure

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyPointsUseCase
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domhomepage.data.campaign.CampaignProvider
import com.bralenor.domhomepage.data.campaign.CampaignProviderImpl
import com.bralenor.domhomepage.domain.mapper.CampaignCardMapper
import com.bralenor.domhomepage.domain.usecase.GetCampaignCardUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.GetCampaignUseCase
import com.bralenor.domhomepage.domain.usecase.GetLoyaltyPointsUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.HomeCardsUseCase
import com.bralenor.domhomepage.domain.usecase.HomeCardsUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.ObserveABTestUseCase
import com.bralenor.domhomepage.domain.usecase.ObserveABTestUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.SetBackgroundMediaTypeUseCase
import com.bralenor.domhomepage.domain.usecase.SetBackgroundMediaTypeUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.TakeOverSignInUseCase
import com.bralenor.domhomepage.domain.usecase.TakeOverSignInUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.featureFlag.HomeVideoToggleUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.HomeVideoToggleUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.featureFlag.NewHomeCardButtonsToggleUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.NewHomeCardButtonsToggleUseCaseImpl
import com.bralenor.domhomepage.domain.usecase.featureFlag.SignInTakeOverToggleUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.SignInTakeOverToggleUseCaseImpl
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module as koinModule

/**
 * Keeps the individual modules private, so callers can load them only together through module.
 */
object HomePageDI {
    /**
     * A viewModel definition ties each HomeViewModel to the Android ViewModel lifecycle, so a new
     * instance is built for each owner rather than shared like the singles below.
     */
    private val viewModels = koinModule {
        viewModel {
            // Each local is typed so that get() knows which binding to look up. HomeCardsUseCase,
            // GetLoyaltyPointsUseCase, NewHomeCardButtonsToggleUseCase and HomeVideoToggleUseCase
            // are bound in useCases in this object; every other type here must be bound in another
            // loaded module, or get() throws when the view model is created.
            val homeCardsUseCase: HomeCardsUseCase = get()
            val getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase = get()
            val verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase = get()
            val getCartQuantityUseCase: GetCartQuantityUseCase = get()
            val trackerSession: TrackerSession = get()
            val getInfoStoreUseCase: GetInfoStoreUseCase = get()
            val notificationsPermissionUseCase: NotificationsPermissionUseCase = get()
            val localOrderUseCase: LocalOrderUseCase = get()
            val analyticsInteractor: AnalyticsInteractor = get()
            val authStateUseCase: AuthStateUseCase = get()
            val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase = get()
            val newHomeCardButtonsToggleUseCase: NewHomeCardButtonsToggleUseCase = get()
            val cartNavBarFlagUseCase: CartNavBarFlagUseCase = get()
            val resolveTrackerActiveThemeUseCase: ResolveTrackerActiveThemeUseCase = get()
            val homeVideoToggleUseCase: HomeVideoToggleUseCase = get()
            val featureFlagProvider: FeatureFlagProvider = get()
            val marketSpecConfig: MarketSpecConfig = get()
            val cmsMarketImageUseCase: CMSMarketImageUseCase = get()
            // Arguments are positional and follow the constructor's order, not the order resolved
            // above; for example, getInfoStoreUseCase is passed second but resolved sixth.
            // Swapping two arguments compiles only if they share a type, so a mistake in order
            // shows up as a compile error in most cases.
            HomeViewModel(
                homeCardsUseCase,
                getInfoStoreUseCase,
                getLoyaltyPointsUseCase,
                verifyUserIsProfiledUseCase,
                getCartQuantityUseCase,
                trackerSession,
                localOrderUseCase,
                notificationsPermissionUseCase,
                analyticsInteractor,
                orderSettingsFeatureFlagUseCase,
                newHomeCardButtonsToggleUseCase,
                authStateUseCase,
                cartNavBarFlagUseCase,
                resolveTrackerActiveThemeUseCase,
                homeVideoToggleUseCase,
                featureFlagProvider,
                marketSpecConfig,
                cmsMarketImageUseCase,
            )
        }
    }

    /**
     * Every binding here is a single, created once on first request and then reused, so any state
     * these objects keep is shared by all their users.
     */
    private val useCases = koinModule {
        // Bound to the HomeCardsUseCase interface, so a request for HomeCardsUseCaseImpl by its
        // concrete type would not resolve.
        single<HomeCardsUseCase> {
            val getCustomerUseCase: GetCustomerUseCase = get()
            val addressInfoUseCase: AddressInfoUseCase = get()
            val getInfoStoreUseCase: GetInfoStoreUseCase = get()
            val localOrderUseCase: LocalOrderUseCase = get()
            val storageInteractor: StorageInteractor = get()
            val byPassUseCase: ByPassUseCase = get()
            val getStoredTimeUseCase: GetStoredTimeUseCase = get()
            val getDeliveryFeeUseCase: GetDeliveryFeeUseCase = get()
            // Order here matches HomeCardsUseCaseImpl's constructor: addressInfoUseCase comes
            // first even though it is resolved second.
            HomeCardsUseCaseImpl(
                addressInfoUseCase,
                getInfoStoreUseCase,
                getCustomerUseCase,
                localOrderUseCase,
                storageInteractor,
                byPassUseCase,
                getStoredTimeUseCase,
                getDeliveryFeeUseCase,
            )
        }
        // Needs nothing from the graph, so its creation cannot fail on resolution.
        single<SetBackgroundMediaTypeUseCase> { SetBackgroundMediaTypeUseCaseImpl() }
        // Bare get() calls take their type from the constructor parameter they fill, so each
        // parameter needs a matching binding in some loaded module.
        single<TakeOverSignInUseCase> { TakeOverSignInUseCaseImpl(get(), get()) }
        single<GetLoyaltyPointsUseCase> { GetLoyaltyPointsUseCaseImpl(get(), get()) }
        // Requests for GetCampaignUseCase receive this GetCampaignCardUseCaseImpl single.
        single<GetCampaignUseCase> { GetCampaignCardUseCaseImpl(get()) }
        single<ObserveABTestUseCase> { ObserveABTestUseCaseImpl(get()) }
        single<SignInTakeOverToggleUseCase> { SignInTakeOverToggleUseCaseImpl(get(), get()) }
        single<NewHomeCardButtonsToggleUseCase> { NewHomeCardButtonsToggleUseCaseImpl(get(), get()) }
        single<HomeVideoToggleUseCase> { HomeVideoToggleUseCaseImpl(get(), get()) }
    }

    private val providers = koinModule {
        // The one constructor dependency is resolved from its parameter type when the provider is
        // first requested.
        single<CampaignProvider> { CampaignProviderImpl(get()) }
    }

    private val mappers = koinModule {
        // Declared without an explicit binding type, so it can be injected only as
        // CampaignCardMapper itself.
        single { CampaignCardMapper() }
    }

    // Declared after the modules it combines so they are initialized first.
    val module = listOf(
        mappers,
        providers,
    ).plus(
        useCases
    ).plus(
        viewModels
    )
}
