package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.data.store.StoreProfileProvider
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.AuthStateUseCaseImpl
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCaseImpl
import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeInfoUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCaseImpl
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCaseImpl
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCaseImpl
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCaseImpl
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCaseImpl
import com.bralenor.domcommons.domain.usecase.tracker.FormatPriceUseCaseImpl
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCaseImpl
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerThemeOptionUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerThemeOptionUseCaseImpl
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Factory functions that build the use cases registered in the dependency container.
object DOMCommonsDI {

    /**
     * Reads deals through CommonDealsProvider and clears through the main storage, so both must be
     * registered for the draft deal to be cleared.
     */
    private fun provideClearDraftDealUseCase(scope: Scope, parameters: ParametersHolder): ClearDraftDealUseCase {
        return ClearDraftDealUseCaseImpl(
            commonDealsProvider = scope.get<CommonDealsProvider>(),
            mainStorage = scope.get<StorageInteractor>()
        )
    }

    /**
     * androidContext() only works when the Koin application was started with androidContext(...);
     * otherwise this lookup throws when the use case is first requested.
     */
    private fun provideNotificationsPermissionUseCase(scope: Scope, parameters: ParametersHolder): NotificationsPermissionUseCase {
        return NotificationsPermissionUseCaseImpl(
            context = scope.androidContext(),
            mainStorage = scope.get<StorageInteractor>(),
        )
    }

    /**
     * Each release flag use case takes the same pair of providers: the toggle SDK's
     * FeatureFlagProvider and the local FeatureSettingsProvider. New flags follow this shape.
     */
    private fun provideAutoTrackerOrderPageReleaseFlagUseCase(scope: Scope, parameters: ParametersHolder): AutoTrackerOrderPageReleaseFlagUseCase {
        return AutoTrackerOrderPageReleaseFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideCAAllergenLinkReleaseFlagUseCase(scope: Scope, parameters: ParametersHolder): CAAllergenLinkReleaseFlagUseCase {
        return CAAllergenLinkReleaseFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideMinSpendDealProgressReleaseFlagUseCase(scope: Scope, parameters: ParametersHolder): MinSpendDealProgressReleaseFlagUseCase {
        return MinSpendDealProgressReleaseFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Time wanted is read only from the main storage, with no flag or store lookup at this level.
     */
    private fun provideGetTimeWantedUseCase(scope: Scope, parameters: ParametersHolder): GetTimeWantedUseCase {
        return GetTimeWantedUseCaseImpl(
            mainStorage = scope.get<StorageInteractor>()
        )
    }

    private fun provideOrderSettingsFeatureFlagUseCase(scope: Scope, parameters: ParametersHolder): OrderSettingsFeatureFlagUseCase {
        return OrderSettingsFeatureFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Has no dependencies, so resolving it never touches other registrations.
     */
    private fun provideResolveTrackerThemeOptionUseCase(scope: Scope, parameters: ParametersHolder): ResolveTrackerThemeOptionUseCase {
        return ResolveTrackerThemeOptionUseCaseImpl()
    }

    /**
     * The theme option use case is resolved from the scope rather than constructed here, so
     * whatever lifetime it is registered with (single or factory) is the one shared with this use
     * case.
     */
    private fun provideResolveTrackerActiveThemeUseCase(scope: Scope, parameters: ParametersHolder): ResolveTrackerActiveThemeUseCase {
        return ResolveTrackerActiveThemeUseCaseImpl(
            resolveTrackerThemeOptionUseCase = scope.get<ResolveTrackerThemeOptionUseCase>()
        )
    }

    /**
     * Built with no arguments; nothing from the scope is needed.
     */
    private fun provideAuthStateUseCase(scope: Scope, parameters: ParametersHolder): AuthStateUseCase {
        return AuthStateUseCaseImpl()
    }

    /**
     * The mapper lookup depends on the qualifier name matching the one used at registration; a
     * type-only get would not find it.
     */
    private fun provideStoreProfileUseCase(scope: Scope, parameters: ParametersHolder): StoreProfileUseCase {
        return StoreProfileUseCaseImpl(
            storeProfileProvider = scope.get<StoreProfileProvider>(),
            // the store profile mapper is registered under a named qualifier
            mapper = scope.get(named(storeProfileInfoMapper))
        )
    }

    /**
     * Shares CommonDealsProvider with ClearDraftDeal, so both see whatever instance the scope
     * holds for that provider.
     */
    private fun provideGetCampaignTilesByLocationUseCase(scope: Scope, parameters: ParametersHolder): GetCampaignTilesByLocationUseCase {
        return GetCampaignTilesByLocationUseCaseImpl(
            commonDealsProvider = scope.get<CommonDealsProvider>(),
            getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        )
    }

    private fun provideEstimatedWaitMinutesFlagUseCase(scope: Scope, parameters: ParametersHolder): EstimatedWaitMinutesFlagUseCase {
        return EstimatedWaitMinutesFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideCartAwareEstimatedFlagUseCase(scope: Scope, parameters: ParametersHolder): CartAwareEstimatedFlagUseCase {
        return CartAwareEstimatedFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Saving and reading the cart estimated wait both go through the main storage, so the getter
     * sees what this writer stored only if both resolve the same StorageInteractor instance.
     */
    private fun provideSaveCartEstimatedWaitMinutesUseCase(scope: Scope, parameters: ParametersHolder): SaveCartEstimatedWaitMinutesUseCase {
        return SaveCartEstimatedWaitMinutesUseCaseImpl(
            mainStorage = scope.get<StorageInteractor>()
        )
    }

    private fun provideNetworkMonitorFlagUseCase(scope: Scope, parameters: ParametersHolder): NetworkMonitorFlagUseCase {
        return NetworkMonitorFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideGetCartEstimatedWaitMinutesUseCase(scope: Scope, parameters: ParametersHolder): GetCartEstimatedWaitMinutesUseCase {
        return GetCartEstimatedWaitMinutesUseCaseImpl(
            mainStorage = scope.get<StorageInteractor>()
        )
    }

    /**
     * Every dependency here is another use case pulled from the same scope, so GetTimeWanted,
     * GetCartEstimatedWaitMinutes, both estimated-wait flags and GetInfoStore must all be
     * registered before this is resolved, or Koin fails at lookup time rather than at startup.
     */
    private fun provideGetStoredTimeUseCase(scope: Scope, parameters: ParametersHolder): GetStoredTimeUseCase {
        return GetStoredTimeInfoUseCaseImpl(
            getTimeWantedUseCase = scope.get<GetTimeWantedUseCase>(),
            getCartEstimatedWaitMinutesUseCase = scope.get<GetCartEstimatedWaitMinutesUseCase>(),
            cartAwareEstimatedFlagUseCase = scope.get<CartAwareEstimatedFlagUseCase>(),
            estimatedWaitMinutesFlagUseCase = scope.get<EstimatedWaitMinutesFlagUseCase>(),
            getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        )
    }

    /**
     * The market config repository is passed as marketInfoProvider, the same role it fills for the
     * CMS image, price and phone formatters; the price formatter is also taken from the scope, so
     * its registration must exist for this to resolve.
     */
    private fun provideGetDeliveryFeeUseCase(scope: Scope, parameters: ParametersHolder): GetDeliveryFeeUseCase {
        return GetDeliveryFeeUseCaseImpl(
            marketInfoProvider = scope.get<MarketConfigRepository>(),
            getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>(),
            formatPriceUseCase = scope.get<FormatPriceUseCase>(),
            cartInteractor = scope.get<CartInteractor>()
        )
    }

    private fun provideCartCheckoutSavingsEnhancementsFlagUseCase(scope: Scope, parameters: ParametersHolder): CartCheckoutSavingsEnhancementsFlagUseCase {
        return CartCheckoutSavingsEnhancementsFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideTechTesterFeatureFlagUseCase(scope: Scope, parameters: ParametersHolder): TechTesterFeatureFlagUseCase {
        return TechTesterFeatureFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Local order state lives in the main storage shared with the other storage-backed use cases.
     */
    private fun provideLocalOrderUseCase(scope: Scope, parameters: ParametersHolder): LocalOrderUseCase {
        return LocalOrderUseCaseImpl(
            mainStorage = scope.get<StorageInteractor>(),
        )
    }

    private fun provideStepAndWaterfallUpsellNewTagUseCase(scope: Scope, parameters: ParametersHolder): StepAndWaterfallUpsellNewTagUseCase {
        return StepAndWaterfallUpsellNewTagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideRemoveClearDraftDealFlagUseCase(scope: Scope, parameters: ParametersHolder): RemoveClearDraftDealFlagUseCase {
        return RemoveClearDraftDealFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Image lookups are keyed off the market configuration, so they follow whichever market the
     * repository currently reports.
     */
    private fun provideCMSMarketImageUseCase(scope: Scope, parameters: ParametersHolder): CMSMarketImageUseCase {
        return CMSMarketImageUseCaseImpl(
            marketInfoProvider = scope.get<MarketConfigRepository>()
        )
    }

    private fun provideFormatPriceUseCase(scope: Scope, parameters: ParametersHolder): FormatPriceUseCase {
        return FormatPriceUseCaseImpl(
            marketInfoProvider = scope.get<MarketConfigRepository>()
        )
    }

    private fun provideFormatPhoneNumberUseCase(scope: Scope, parameters: ParametersHolder): FormatPhoneNumberUseCase {
        return FormatPhoneNumberUseCaseImpl(
            marketInfoProvider = scope.get<MarketConfigRepository>()
        )
    }
}
