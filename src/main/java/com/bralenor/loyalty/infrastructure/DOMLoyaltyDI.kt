/*
 * Wires the loyalty feature into Koin. Named factory definitions build fresh mapper objects,
 * singletons hold the two loyalty provider facades and the domain use cases, and a viewModel
 * definition assembles LoyaltyViewModel from all of them. Resolution runs from the ViewModel down:
 * its definition pulls use cases, those pull the LoyaltyProvider single, and that pulls its named
 * mappers from the factory module. Each lambda runs only when Koin is first asked for its type, so
 * the order of definitions inside a module does not matter. All four modules in the exported list
 * must be loaded together, along with the modules that supply the network, storage, cart, flag and
 * analytics types requested here by bare get().
 */
package com.bralenor.loyalty.infrastructure

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module as koinModule
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.manager.MdrWalletManager
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.mappers.loyalty.LoyaltyPointsMapper
import com.bralenor.domcommons.domain.provider.CommonLoyaltyProvider
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyPointsUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag.AvailableRewardsAndDealsCounterReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.loyalty.domain.mappers.GenerateHandoffCodeMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyAvailabilityCountersMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyDealsMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyNextStepMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyQuestionsAndAnswersMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardGroupMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardsMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardsValidationResponseMapper
import com.bralenor.loyalty.domain.usecase.BandJumperInitialUseCase
import com.bralenor.loyalty.domain.usecase.BandJumperInitialUseCaseImpl
import com.bralenor.loyalty.domain.usecase.GenerateHandoffCodeUseCase
import com.bralenor.loyalty.domain.usecase.GenerateHandoffCodeUseCaseImpl
import com.bralenor.loyalty.domain.usecase.GetLoyaltyAvailabilityCountersUseCaseImpl
import com.bralenor.loyalty.domain.usecase.GetLoyaltyDealsUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyDealsUseCaseImpl
import com.bralenor.loyalty.domain.usecase.GetLoyaltyNextStepUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyNextStepUseCaseImpl
import com.bralenor.loyalty.domain.usecase.GetLoyaltyQuestionsAndAnswersUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyQuestionsAndAnswersUseCaseImpl
import com.bralenor.loyalty.domain.usecase.GetLoyaltyRewardsUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyRewardsUseCaseImpl
import com.bralenor.loyalty.domain.usecase.LoyaltyRewardsValidationUseCase
import com.bralenor.loyalty.domain.usecase.LoyaltyRewardsValidationUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.AvailableRewardsAndDealsCounterReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.EarlyAccessGuestPageReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.EarlyAccessGuestPageReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.GuestBannerReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.GuestBannerReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.InfoDealTypeReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.InfoDealTypeReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.LoyaltyRewardsNewTagReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.LoyaltyRewardsNewTagReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyDealsAndRewardsGuestPageReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyDealsAndRewardsGuestPageReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksDefaultCardReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksDefaultCardReleaseFlagUseCaseImpl
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksEnabledReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksEnabledReleaseFlagUseCaseImpl
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyPointsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyQuestionsAndAnswersUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardGroupUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelBandJumperMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelDefaultMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelMemberExclusiveMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelPerkMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelPerkWorldCupMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDropsUiModelMapper
import com.bralenor.loyalty.provider.LoyaltyProvider
import com.bralenor.loyalty.provider.LoyaltyProviderImpl

/**
 * Keeps the module definitions private and exposes only the combined list. The private provide
 * functions are the bodies those definitions call, and each bare get() inside a definition takes
 * its type from the provide function parameter in the same position.
 */
public object DOMLoyaltyDI {
    /**
     * Both entries are singletons, so each provider is built once per Koin container, on first
     * request, and then reused by every caller of its type. The first argument is a bare get()
     * resolved by the type NetworkProvider. The others must pass named qualifiers, because the
     * mappers module registers those mapper definitions only under names.
     */
    private val providers: Module = koinModule {
        // Registered under LoyaltyProvider, the type inferred from provideLoyaltyProvider's return
        // type. The use cases below look it up by that interface, so a request for
        // LoyaltyProviderImpl itself would not match this definition.
        single {
            provideLoyaltyProvider(
                get(),
                get(named(loyaltyPointsMapper)),
                get(named(loyaltyDealsMapper)),
                get(named(loyaltyNextStepMapper)),
                get(named(loyaltyRewardsMapper)),
                get(named(loyaltyQuestionsAndAnswersMapper)),
                get(named(loyaltyAvailabilityCountersMapper)),
                get(named(loyaltyRewardsValidationResponseMapper)),
                get(named(generateHandoffCodeMapper)),
            )
        }
        // Builds a second, separate LoyaltyProviderImpl under CommonLoyaltyProvider, with the same
        // argument list as the single above; it is not the same object. The mappers are factories,
        // so each provider also gets its own mapper objects. Example: the two singles together
        // create twenty mapper objects. Each takes ten: points, deals, next step, the three-object
        // rewards chain, questions and answers, counters, validation and handoff code.
        single<CommonLoyaltyProvider> {
            provideCommonLoyaltyProvider(
                get(),
                get(named(loyaltyPointsMapper)),
                get(named(loyaltyDealsMapper)),
                get(named(loyaltyNextStepMapper)),
                get(named(loyaltyRewardsMapper)),
                get(named(loyaltyQuestionsAndAnswersMapper)),
                get(named(loyaltyAvailabilityCountersMapper)),
                get(named(loyaltyRewardsValidationResponseMapper)),
                get(named(generateHandoffCodeMapper)),
            )
        }
    }

    /**
     * Every mapper here is a factory, so each get(named(...)) returns a new object, and no mapper
     * is shared between the providers or between ViewModel instances. Every definition carries a
     * qualifier, and Koin matches a qualified definition only when that same qualifier is
     * requested, so callers must always pass named(...) for these types.
     */
    private val mappers: Module = koinModule {
        // The qualifier value given to named() here must be the same value used at every lookup
        // site, or that lookup finds no definition.
        factory(named(loyaltyPointsMapper)) { provideLoyaltyPointsMapper() }
        factory(named(loyaltyDealsMapper)) { provideLoyaltyDealsMapper() }
        factory(named(loyaltyNextStepMapper)) { provideLoyaltyNextStepMapper() }
        factory(named(loyaltyDealsUiModelMemberExclusiveMapper)) { provideLoyaltyDealsUiModelMemberExclusiveMapper() }
        factory(named(loyaltyDropsUiModelMapper)) { provideLoyaltyDropsUiModelMapper() }
        factory(named(loyaltyDealsUiModelDefaultMapper)) { provideLoyaltyDealsUiModelDefaultMapper() }
        // Composite deals UI mapper built from five child mappers, passed in the order that
        // provideLoyaltyDealsUiModelMapper declares them. Example: a single request creates seven
        // objects, namely this mapper, its five children and the world-cup mapper that the perk
        // child needs.
        factory(named(loyaltyDealsUiModelMapper)) {
            provideLoyaltyDealsUiModelMapper(
                get(named(loyaltyDealsUiModelDefaultMapper)),
                get(named(loyaltyDealsUiModelMemberExclusiveMapper)),
                get(named(loyaltyDropsUiModelMapper)),
                get(named(loyaltyDealsUiModelBandJumperMapper)),
                get(named(loyaltyDealsUiModelPerkMapper)),
            )
        }
        // Rewards mapping is a three-level chain: the rewards mapper receives a group mapper,
        // which receives a single-reward mapper. Some definitions appear before the ones they
        // depend on, which works because each named lookup runs only when the factory lambda runs.
        factory(named(loyaltyRewardsMapper)) { provideLoyaltyRewardsMapper(get(named(loyaltyRewardGroupMapper))) }
        factory(named(loyaltyRewardGroupMapper)) { provideLoyaltyRewardGroupMapper(get(named(loyaltyRewardMapper))) }
        factory(named(loyaltyRewardMapper)) { provideLoyaltyRewardMapper() }
        factory(named(loyaltyQuestionsAndAnswersMapper)) { provideLoyaltyQuestionsAndAnswersMapper() }
        factory(named(loyaltyAvailabilityCountersMapper)) { provideLoyaltyAvailabilityCountersMapper() }
        factory(named(loyaltyQuestionsAndAnswersUiModelMapper)) { provideLoyaltyQuestionsAndAnswersUiModelMapper() }
        factory(named(loyaltyPointsUiModelMapper)) { provideLoyaltyPointsUiModelMapper() }
        factory(named(loyaltyRewardUiModelMapper)) { provideLoyaltyRewardUiModelMapper() }
        // The UI rewards mappers mirror the domain chain. The rewards UI mapper receives the group
        // UI mapper, which receives the single-reward UI mapper, each fetched by its own qualifier
        // when the outer one is created.
        factory(named(loyaltyRewardGroupUiModelMapper)) { provideLoyaltyRewardGroupUiModelMapper(get(named(loyaltyRewardUiModelMapper))) }
        factory(named(loyaltyRewardsUiModelMapper)) { provideLoyaltyRewardsUiModelMapper(get(named(loyaltyRewardGroupUiModelMapper))) }
        factory(named(loyaltyDealsUiModelBandJumperMapper)) { provideLoyaltyDealsUiModelBandJumperMapper() }
        factory(named(loyaltyDealsUiModelPerkWorldCupMapper)) { provideLoyaltyDealsUiModelPerkWorldCupMapper() }
        // The perk mapper receives the world-cup mapper through its constructor. No other
        // definition in this file requests the world-cup mapper.
        factory(named(loyaltyDealsUiModelPerkMapper)) { provideLoyaltyDealsUiModelPerkMapper(get(named(loyaltyDealsUiModelPerkWorldCupMapper))) }
        factory(named(loyaltyRewardsValidationResponseMapper)) { provideLoyaltyRewardsValidationResponseMapper() }
        factory(named(generateHandoffCodeMapper)) { provideGenerateHandoffCodeMapper() }
    }

    /**
     * Use cases are singletons registered under the interface type their provide function returns,
     * so a lookup by that interface finds them and every consumer shares one instance. Their bare
     * get() calls resolve by type only. LoyaltyProvider comes from the providers module and the
     * release-flag use cases from this module. StorageInteractor, GetInfoStoreUseCase,
     * GetCartUseCase, CustomerInfoInteractor, FeatureFlagProvider and FeatureSettingsProvider come
     * from other loaded modules.
     */
    private val useCases: Module = koinModule {
        // Depends on InfoDealTypeReleaseFlagUseCase, which is defined further down in this module.
        // That works because the single is created lazily, on first request, after all modules are
        // loaded.
        single { provideGetLoyaltyDealsUseCase(get(), get(), get()) }
        single { provideGetLoyaltyNextStepUseCase(get(), get(), get()) }
        single { provideGetLoyaltyRewardsUseCase(get(), get(), get()) }
        single { provideGetLoyaltyQuestionsAndAnswersUseCase(get()) }
        // Registered under the domcommons interface GetLoyaltyAvailabilityCountersUseCase, so code
        // outside this feature can get the counters by that shared type. Its fifth argument is the
        // MyPerksEnabledReleaseFlagUseCase singleton defined in this same module.
        single { provideGetLoyaltyAvailabilityCountersUseCase(get(), get(), get(), get(), get()) }
        single { provideMyDealsAndRewardsGuestPageReleaseFlagUseCase(get(), get()) }
        // Also registered under a domcommons interface,
        // AvailableRewardsAndDealsCounterReleaseFlagUseCase, with its implementation from this
        // feature.
        single { provideAvailableRewardsAndDealsCounterReleaseFlagUseCase(get(), get()) }
        single { provideBandJumperInitialUseCase(get()) }
        single { provideLoyaltyRewardsValidationUseCase(get(), get()) }
        single { provideInfoDealTypeReleaseFlagUseCase(get(), get()) }
        // The counters use case above and the ViewModel receive this same singleton instance.
        single { provideMyPerksEnabledReleaseFlagUseCase(get(), get()) }
        single { provideGuestBannerReleaseFlagUseCase(get(), get()) }
        single { provideEarlyAccessGuestPageReleaseFlagUseCase(get(), get()) }
        single { provideGenerateHandoffCodeUseCase(get()) }
        single { provideMyPerksDefaultCardReleaseFlagUseCase(get(), get()) }
        single { provideLoyaltyRewardsNewTagReleaseFlagUseCase(get(), get()) }
    }

    /**
     * Koin's AndroidX viewModel definition runs this lambda when a ViewModel store needs a new
     * LoyaltyViewModel, not once per container. Each run therefore gets fresh mapper instances
     * from the factories but the shared use-case singletons.
     */
    private val viewModels: Module = koinModule {
        viewModel {
            // The arguments line up by position with provideLoyaltyViewModel's thirty parameters,
            // and each get() takes its type from the parameter in its slot. Slots six to nine must
            // stay named, because those four UI mappers exist only under qualifiers. If reordered
            // parameters put a named get() on another type, Koin would look up that type under the
            // mapper's name and fail when the ViewModel is created.
            provideLoyaltyViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(named(loyaltyDealsUiModelMapper)),
                get(named(loyaltyPointsUiModelMapper)),
                get(named(loyaltyRewardsUiModelMapper)),
                get(named(loyaltyQuestionsAndAnswersUiModelMapper)),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }

    /**
     * Exposes the four modules as one list, in the order providers, use cases, view models,
     * mappers. Lookups happen at request time, so this order does not change which definition is
     * found. Loading only part of the list leaves lookups such as the named mappers or the
     * LoyaltyProvider single without a definition.
     */
    public val module: List<Module> = listOf(providers, useCases) + viewModels + mappers

    // region Providers
    private fun provideLoyaltyPointsMapper(): LoyaltyPointsMapper {
        // Called by its factory on every request, so each LoyaltyProviderImpl built above receives
        // its own points mapper.
        return LoyaltyPointsMapper()
    }

    private fun provideLoyaltyDealsMapper(): LoyaltyDealsMapper {
        return LoyaltyDealsMapper()
    }

    private fun provideLoyaltyNextStepMapper(): LoyaltyNextStepMapper {
        return LoyaltyNextStepMapper()
    }

    private fun provideLoyaltyDropsUiModelMapper(): LoyaltyDropsUiModelMapper {
        return LoyaltyDropsUiModelMapper()
    }

    private fun provideLoyaltyDealsUiModelMemberExclusiveMapper(): LoyaltyDealsUiModelMemberExclusiveMapper {
        return LoyaltyDealsUiModelMemberExclusiveMapper()
    }

    private fun provideLoyaltyDealsUiModelDefaultMapper(): LoyaltyDealsUiModelDefaultMapper {
        return LoyaltyDealsUiModelDefaultMapper()
    }

    /**
     * Receives the five children already built by their factories; this function only decides the
     * order they reach the constructor.
     */
    private fun provideLoyaltyDealsUiModelMapper(
        loyaltyDealsUiModelDefaultMapper: LoyaltyDealsUiModelDefaultMapper,
        loyaltyMemberExclusiveMapper: LoyaltyDealsUiModelMemberExclusiveMapper,
        loyaltyDropsUiModelMapper: LoyaltyDropsUiModelMapper,
        bandJumperUiModelMapper: LoyaltyDealsUiModelBandJumperMapper,
        dealsUiModelPerkMapper: LoyaltyDealsUiModelPerkMapper,
    ): LoyaltyDealsUiModelMapper {
        // The children are passed by position, so this order must follow the
        // LoyaltyDealsUiModelMapper constructor.
        return LoyaltyDealsUiModelMapper(
            loyaltyDealsUiModelDefaultMapper,
            loyaltyMemberExclusiveMapper,
            loyaltyDropsUiModelMapper,
            bandJumperUiModelMapper,
            dealsUiModelPerkMapper,
        )
    }

    private fun provideLoyaltyRewardsMapper(
        loyaltyRewardGroupMapper: LoyaltyRewardGroupMapper,
    ): LoyaltyRewardsMapper {
        // The group mapper is passed in rather than created here, so the factory and its qualifier
        // decide which instance is used.
        return LoyaltyRewardsMapper(loyaltyRewardGroupMapper)
    }

    private fun provideLoyaltyRewardGroupMapper(
        loyaltyRewardMapper: LoyaltyRewardMapper,
    ): LoyaltyRewardGroupMapper {
        // Likewise receives the single-reward mapper from its factory instead of creating one.
        return LoyaltyRewardGroupMapper(loyaltyRewardMapper)
    }

    private fun provideLoyaltyRewardMapper(): LoyaltyRewardMapper {
        return LoyaltyRewardMapper()
    }

    private fun provideLoyaltyQuestionsAndAnswersMapper(): LoyaltyQuestionsAndAnswersMapper {
        return LoyaltyQuestionsAndAnswersMapper()
    }

    private fun provideLoyaltyAvailabilityCountersMapper(): LoyaltyAvailabilityCountersMapper {
        return LoyaltyAvailabilityCountersMapper()
    }

    private fun provideLoyaltyQuestionsAndAnswersUiModelMapper(): LoyaltyQuestionsAndAnswersUiModelMapper {
        return LoyaltyQuestionsAndAnswersUiModelMapper()
    }

    private fun provideLoyaltyPointsUiModelMapper(): LoyaltyPointsUiModelMapper {
        return LoyaltyPointsUiModelMapper()
    }

    private fun provideLoyaltyRewardUiModelMapper(): LoyaltyRewardUiModelMapper {
        return LoyaltyRewardUiModelMapper()
    }

    private fun provideLoyaltyRewardGroupUiModelMapper(
        loyaltyRewardUiModelMapper: LoyaltyRewardUiModelMapper,
    ): LoyaltyRewardGroupUiModelMapper {
        // Receives the single-reward UI mapper from its factory; the rewards UI mapper below then
        // receives this group mapper the same way.
        return LoyaltyRewardGroupUiModelMapper(loyaltyRewardUiModelMapper)
    }

    private fun provideLoyaltyRewardsUiModelMapper(
        loyaltyRewardGroupUiModelMapper: LoyaltyRewardGroupUiModelMapper,
    ): LoyaltyRewardsUiModelMapper {
        return LoyaltyRewardsUiModelMapper(loyaltyRewardGroupUiModelMapper)
    }

    private fun provideLoyaltyDealsUiModelBandJumperMapper(): LoyaltyDealsUiModelBandJumperMapper {
        return LoyaltyDealsUiModelBandJumperMapper()
    }

    private fun provideLoyaltyDealsUiModelPerkWorldCupMapper(): LoyaltyDealsUiModelPerkWorldCupMapper {
        return LoyaltyDealsUiModelPerkWorldCupMapper()
    }

    private fun provideLoyaltyDealsUiModelPerkMapper(
        loyaltyDealsUiModelPerkWorldCupMapper: LoyaltyDealsUiModelPerkWorldCupMapper,
    ): LoyaltyDealsUiModelPerkMapper {
        // The world-cup mapper reaches the perk mapper only through this parameter.
        return LoyaltyDealsUiModelPerkMapper(loyaltyDealsUiModelPerkWorldCupMapper)
    }

    private fun provideLoyaltyRewardsValidationResponseMapper(): LoyaltyRewardsValidationResponseMapper {
        return LoyaltyRewardsValidationResponseMapper()
    }

    private fun provideGenerateHandoffCodeMapper(): GenerateHandoffCodeMapper {
        return GenerateHandoffCodeMapper()
    }

    /**
     * Takes the network provider and eight domain mappers and passes them to LoyaltyProviderImpl
     * unchanged. This parameter order must match the order of the get() calls in the first
     * providers definition, because each get() infers its type from its slot.
     */
    private fun provideLoyaltyProvider(
        provider: NetworkProvider,
        loyaltyPointsMapper: LoyaltyPointsMapper,
        loyaltyDealsMapper: LoyaltyDealsMapper,
        loyaltyNextStepMapper: LoyaltyNextStepMapper,
        loyaltyRewardsMapper: LoyaltyRewardsMapper,
        loyaltyQuestionsAnswersMapper: LoyaltyQuestionsAndAnswersMapper,
        loyaltyAvailabilityCountersMapper: LoyaltyAvailabilityCountersMapper,
        loyaltyRewardsValidationResponseMapper: LoyaltyRewardsValidationResponseMapper,
        generateHandoffCodeMapper: GenerateHandoffCodeMapper,
    ): LoyaltyProvider {
        return LoyaltyProviderImpl(
            provider,
            loyaltyPointsMapper,
            loyaltyDealsMapper,
            loyaltyNextStepMapper,
            loyaltyRewardsMapper,
            loyaltyQuestionsAnswersMapper,
            loyaltyAvailabilityCountersMapper,
            loyaltyRewardsValidationResponseMapper,
            generateHandoffCodeMapper,
        )
    }

    /**
     * Performs the same construction as provideLoyaltyProvider but is typed as
     * CommonLoyaltyProvider, so LoyaltyProviderImpl satisfies both interfaces. Because the two
     * singles each call their own function, a new constructor argument has to be added to both
     * functions and to both definitions.
     */
    private fun provideCommonLoyaltyProvider(
        provider: NetworkProvider,
        loyaltyPointsMapper: LoyaltyPointsMapper,
        loyaltyDealsMapper: LoyaltyDealsMapper,
        loyaltyNextStepMapper: LoyaltyNextStepMapper,
        loyaltyRewardsMapper: LoyaltyRewardsMapper,
        loyaltyQuestionsAnswersMapper: LoyaltyQuestionsAndAnswersMapper,
        loyaltyAvailabilityCountersMapper: LoyaltyAvailabilityCountersMapper,
        loyaltyRewardsValidationResponseMapper: LoyaltyRewardsValidationResponseMapper,
        generateHandoffCodeMapper: GenerateHandoffCodeMapper,
    ): CommonLoyaltyProvider {
        return LoyaltyProviderImpl(
            provider,
            loyaltyPointsMapper,
            loyaltyDealsMapper,
            loyaltyNextStepMapper,
            loyaltyRewardsMapper,
            loyaltyQuestionsAnswersMapper,
            loyaltyAvailabilityCountersMapper,
            loyaltyRewardsValidationResponseMapper,
            generateHandoffCodeMapper,
        )
    }

    /**
     * Besides the provider and storage, this needs the deals release-flag use case. The three bare
     * get() calls in the use-case module resolve to these parameters by type.
     */
    private fun provideGetLoyaltyDealsUseCase(
        provider: LoyaltyProvider,
        storageInteractor: StorageInteractor,
        infoDealTypeReleaseFlagUseCase: InfoDealTypeReleaseFlagUseCase,
    ): GetLoyaltyDealsUseCase {
        return GetLoyaltyDealsUseCaseImpl(
            provider,
            storageInteractor,
            infoDealTypeReleaseFlagUseCase,
        )
    }

    private fun provideGetLoyaltyNextStepUseCase(
        provider: LoyaltyProvider,
        getInfoStoreUseCase: GetInfoStoreUseCase,
        storageInteractor: StorageInteractor,
    ): GetLoyaltyNextStepUseCase {
        // The next-step and rewards use cases take the same three dependencies, in the order
        // provider, store info, storage.
        return GetLoyaltyNextStepUseCaseImpl(provider, getInfoStoreUseCase, storageInteractor)
    }

    private fun provideGetLoyaltyRewardsUseCase(
        provider: LoyaltyProvider,
        getInfoStoreUseCase: GetInfoStoreUseCase,
        storageInteractor: StorageInteractor,
    ): GetLoyaltyRewardsUseCase {
        return GetLoyaltyRewardsUseCaseImpl(provider, getInfoStoreUseCase, storageInteractor)
    }

    private fun provideGetLoyaltyQuestionsAndAnswersUseCase(
        provider: LoyaltyProvider,
    ): GetLoyaltyQuestionsAndAnswersUseCase {
        return GetLoyaltyQuestionsAndAnswersUseCaseImpl(provider)
    }

    /**
     * Takes five dependencies: cart, customer info and the perks-enabled flag, in addition to the
     * provider and store info. The flag is the only one that comes from this file's own use-case
     * module.
     */
    private fun provideGetLoyaltyAvailabilityCountersUseCase(
        provider: LoyaltyProvider,
        getInfoStoreUseCase: GetInfoStoreUseCase,
        getCartUseCase: GetCartUseCase,
        customerInfoInteractor: CustomerInfoInteractor,
        loyaltyPerksEnabledReleaseFlagUseCase: MyPerksEnabledReleaseFlagUseCase,
    ): GetLoyaltyAvailabilityCountersUseCase {
        return GetLoyaltyAvailabilityCountersUseCaseImpl(
            provider,
            getInfoStoreUseCase,
            getCartUseCase,
            customerInfoInteractor,
            loyaltyPerksEnabledReleaseFlagUseCase,
        )
    }

    /**
     * Each release-flag use case in this file is built from the same pair, a FeatureFlagProvider
     * followed by a FeatureSettingsProvider. There are eight such use cases, and neither parameter
     * type is defined in this file.
     */
    private fun provideMyDealsAndRewardsGuestPageReleaseFlagUseCase(
        flagProvider: FeatureFlagProvider,
        settingsProvider: FeatureSettingsProvider,
    ): MyDealsAndRewardsGuestPageReleaseFlagUseCase {
        return MyDealsAndRewardsGuestPageReleaseFlagUseCaseImpl(flagProvider, settingsProvider)
    }

    private fun provideAvailableRewardsAndDealsCounterReleaseFlagUseCase(
        flagProvider: FeatureFlagProvider,
        settingsProvider: FeatureSettingsProvider,
    ): AvailableRewardsAndDealsCounterReleaseFlagUseCase {
        return AvailableRewardsAndDealsCounterReleaseFlagUseCaseImpl(flagProvider, settingsProvider)
    }

    /**
     * Receives only the StorageInteractor and no loyalty provider.
     */
    private fun provideBandJumperInitialUseCase(storageInteractor: StorageInteractor): BandJumperInitialUseCase {
        return BandJumperInitialUseCaseImpl(storageInteractor)
    }

    private fun provideLoyaltyRewardsValidationUseCase(
        loyaltyProvider: LoyaltyProvider,
        storageInteractor: StorageInteractor,
    ): LoyaltyRewardsValidationUseCase {
        // The validation use case is built from the loyalty provider and storage.
        return LoyaltyRewardsValidationUseCaseImpl(loyaltyProvider, storageInteractor)
    }

    private fun provideInfoDealTypeReleaseFlagUseCase(
        featureFlagProvider: FeatureFlagProvider,
        featureSettingsProvider: FeatureSettingsProvider,
    ): InfoDealTypeReleaseFlagUseCase {
        return InfoDealTypeReleaseFlagUseCaseImpl(featureFlagProvider, featureSettingsProvider)
    }

    private fun provideMyPerksEnabledReleaseFlagUseCase(
        featureFlagProvider: FeatureFlagProvider,
        featureSettingsProvider: FeatureSettingsProvider,
    ): MyPerksEnabledReleaseFlagUseCase {
        return MyPerksEnabledReleaseFlagUseCaseImpl(featureFlagProvider, featureSettingsProvider)
    }

    private fun provideGuestBannerReleaseFlagUseCase(
        featureFlagProvider: FeatureFlagProvider,
        featureSettingsProvider: FeatureSettingsProvider,
    ): GuestBannerReleaseFlagUseCase {
        return GuestBannerReleaseFlagUseCaseImpl(featureFlagProvider, featureSettingsProvider)
    }

    private fun provideEarlyAccessGuestPageReleaseFlagUseCase(
        featureFlagProvider: FeatureFlagProvider,
        featureSettingsProvider: FeatureSettingsProvider,
    ): EarlyAccessGuestPageReleaseFlagUseCase {
        return EarlyAccessGuestPageReleaseFlagUseCaseImpl(featureFlagProvider, featureSettingsProvider)
    }

    private fun provideGenerateHandoffCodeUseCase(
        provider: LoyaltyProvider,
    ): GenerateHandoffCodeUseCase {
        // The handoff-code use case receives only the loyalty provider. The ViewModel is its only
        // consumer in this file.
        return GenerateHandoffCodeUseCaseImpl(provider)
    }

    private fun provideMyPerksDefaultCardReleaseFlagUseCase(
        featureFlagProvider: FeatureFlagProvider,
        featureSettingsProvider: FeatureSettingsProvider,
    ): MyPerksDefaultCardReleaseFlagUseCase {
        return MyPerksDefaultCardReleaseFlagUseCaseImpl(featureFlagProvider, featureSettingsProvider)
    }

    private fun provideLoyaltyRewardsNewTagReleaseFlagUseCase(
        featureFlagProvider: FeatureFlagProvider,
        featureSettingsProvider: FeatureSettingsProvider,
    ): LoyaltyRewardsNewTagReleaseFlagUseCase {
        return LoyaltyRewardsNewTagReleaseFlagUseCaseImpl(featureFlagProvider, featureSettingsProvider)
    }

    /**
     * This parameter order is the contract for the get() list in the viewModel definition, not for
     * the LoyaltyViewModel constructor. The two orders differ, and the body maps between them.
     */
    private fun provideLoyaltyViewModel(
        getLoyaltyDealsUseCase: GetLoyaltyDealsUseCase,
        getLoyaltyRewardsUseCase: GetLoyaltyRewardsUseCase,
        getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase,
        getLoyaltyQuestionsAndAnswersUseCase: GetLoyaltyQuestionsAndAnswersUseCase,
        getLoyaltyAvailabilityCountersUseCase: GetLoyaltyAvailabilityCountersUseCase,
        loyaltyDealsUiModelMapper: LoyaltyDealsUiModelMapper,
        loyaltyPointsUiModelMapper: LoyaltyPointsUiModelMapper,
        loyaltyRewardsUiModelMapper: LoyaltyRewardsUiModelMapper,
        loyaltyQuestionsAndAnswersUiModelMapper: LoyaltyQuestionsAndAnswersUiModelMapper,
        cartInteractor: CartInteractor,
        verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase,
        dealValidationsUseCase: DealValidationsUseCase,
        addDealToCartUseCase: AddDealToCartUseCase,
        userLocationUseCase: UserLocationUseCase,
        analyticsInteractor: AnalyticsInteractor,
        mdrManager: MdrWalletManager,
        getLoyaltyNextStepUseCase: GetLoyaltyNextStepUseCase,
        bandJumperInitialUseCase: BandJumperInitialUseCase,
        removeConflictingDealsFromCartUseCase: RemoveConflictingDealsFromCartUseCase,
        myRewardsAndDealsCounterReleasedUseCase: AvailableRewardsAndDealsCounterReleaseFlagUseCase,
        loyaltyRewardsValidationUseCase: LoyaltyRewardsValidationUseCase,
        myDealsAndRewardsGuestPageReleaseFlagUseCase: MyDealsAndRewardsGuestPageReleaseFlagUseCase,
        getCartNavBarFlagUseCase: CartNavBarFlagUseCase,
        cmsMarketImageUseCase: CMSMarketImageUseCase,
        myPerksEnabledReleaseFlagUseCase: MyPerksEnabledReleaseFlagUseCase,
        generateHandoffCodeUseCase: GenerateHandoffCodeUseCase,
        guestBannerReleaseFlagUseCase: GuestBannerReleaseFlagUseCase,
        earlyAccessGuestPageReleaseFlagUseCase: EarlyAccessGuestPageReleaseFlagUseCase,
        myPerksDefaultCardReleaseFlagUseCase: MyPerksDefaultCardReleaseFlagUseCase,
        loyaltyRewardsNewTagReleaseFlagUseCase: LoyaltyRewardsNewTagReleaseFlagUseCase,
    ): LoyaltyViewModel {
        // The constructor order differs from the parameter list. generateHandoffCodeUseCase is
        // sixth, right after the counters use case, and the validation use case comes before the
        // counter flag use case. The first twenty-two arguments are positional and must follow the
        // constructor. The last eight are passed by name, so moving them does not change which
        // parameter they fill.
        return LoyaltyViewModel(
            getLoyaltyDealsUseCase,
            getLoyaltyRewardsUseCase,
            getLoyaltyPointsUseCase,
            getLoyaltyQuestionsAndAnswersUseCase,
            getLoyaltyAvailabilityCountersUseCase,
            generateHandoffCodeUseCase,
            loyaltyDealsUiModelMapper,
            loyaltyPointsUiModelMapper,
            loyaltyRewardsUiModelMapper,
            loyaltyQuestionsAndAnswersUiModelMapper,
            cartInteractor,
            verifyUserIsProfiledUseCase,
            dealValidationsUseCase,
            addDealToCartUseCase,
            userLocationUseCase,
            analyticsInteractor,
            mdrManager,
            getLoyaltyNextStepUseCase,
            bandJumperInitialUseCase,
            removeConflictingDealsFromCartUseCase,
            loyaltyRewardsValidationUseCase,
            myRewardsAndDealsCounterReleasedUseCase,
            myDealsAndRewardsGuestPageReleaseFlagUseCase = myDealsAndRewardsGuestPageReleaseFlagUseCase,
            myPerksEnabledReleaseFlagUseCase = myPerksEnabledReleaseFlagUseCase,
            guestBannerReleaseFlagUseCase = guestBannerReleaseFlagUseCase,
            earlyAccessGuestPageReleaseFlagUseCase = earlyAccessGuestPageReleaseFlagUseCase,
            cartNavBarFlagUseCase = getCartNavBarFlagUseCase,
            cmsMarketImageUseCase = cmsMarketImageUseCase,
            myPerksDefaultCardReleaseFlagUseCase = myPerksDefaultCardReleaseFlagUseCase,
            loyaltyRewardsNewTagReleaseFlagUseCase = loyaltyRewardsNewTagReleaseFlagUseCase,
        )
    }
    // endregion
}
