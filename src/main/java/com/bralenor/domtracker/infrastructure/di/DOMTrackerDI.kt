/*
 * Wires the order-tracker feature into Koin. Five modules (mappers, providers, use cases, view
 * models and sessions) are built once when the object initializes and are exposed together through
 * `module`. Each definition lambda hands its scope to a private build function, which pulls
 * constructor arguments from that scope, so dependencies are looked up only when an instance is
 * first requested, not when the module is declared. Every mapper is registered under the erased
 * type `Mapper<*, *>` and is told apart only by a string qualifier derived from its class name, so
 * mapper arguments are always fetched with the matching `named(...)`. Types such as
 * FeatureFlagProvider, MarketSpecConfig and MarketConfigRepository are requested here but
 * registered nowhere in this object, so the Koin modules that define them must be loaded at the
 * same time.
 */
package com.bralenor.domtracker.infrastructure.di

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.usecase.tracker.TrackerDetailsUseCase
import com.bralenor.domcommons.infrastructure.di.stJudeDonationTrackerMapperNamed
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.data.AutoClaimTilesProvider
import com.bralenor.domtracker.data.BounceBackOfferProvider
import com.bralenor.domtracker.data.NotifyStoreProvider
import com.bralenor.domtracker.data.OrderRatingProvider
import com.bralenor.domtracker.data.PostOrderPushProvider
import com.bralenor.domtracker.data.RealTimeUpdatesProvider
import com.bralenor.domtracker.data.StJudeTrackerTileProvider
import com.bralenor.domtracker.data.SurveyInfoProvider
import com.bralenor.domtracker.data.TrackerProvider
import com.bralenor.domtracker.data.impl.AutoClaimTilesProviderImpl
import com.bralenor.domtracker.data.impl.BounceBackOfferProviderImpl
import com.bralenor.domtracker.data.impl.NotifyStoreProviderImpl
import com.bralenor.domtracker.data.impl.OrderRatingProviderImpl
import com.bralenor.domtracker.data.impl.PostOrderPushProviderImpl
import com.bralenor.domtracker.data.impl.RealTimeUpdatesProviderImpl
import com.bralenor.domtracker.data.impl.StJudeTrackerTileProviderImpl
import com.bralenor.domtracker.data.impl.SurveyInfoProviderImpl
import com.bralenor.domtracker.data.impl.TrackerProviderImpl
import com.bralenor.domtracker.domain.featureFlag.BounceBackOfferFeatureUseCase
import com.bralenor.domtracker.domain.featureFlag.COT3OfferUseCase
import com.bralenor.domtracker.domain.featureFlag.CarProgressBarFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.CarsideDeliveryViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DeliveryInsuranceGuaranteeFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DigOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationPageOffersFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderNumberOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderSummaryChargesFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderTrackerDetailsV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.PushNotificationOcpTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RealTimeUpdateFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.TrackerViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RecenterButtonFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ReviewTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StJudeTrackerTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StayConnectedTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.TextDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ThirdPartyPhoneNumberFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.impl.BounceBackOfferFeatureUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.COT3OfferUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.CarProgressBarFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.CarsideDeliveryViewV2FeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.DeliveryInsuranceGuaranteeFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.DigOnTrackerFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.OrderConfirmationPageOffersFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.OrderNumberOnTrackerFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.OrderSummaryChargesFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.OrderTrackerDetailsV2FeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.PushNotificationOcpTileFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.RealTimeUpdateFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.TrackerViewV2FeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.RecenterButtonFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.ReviewTileFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.StJudeTrackerTileFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.StayConnectedTileFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.TextDriverFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.featureFlag.impl.ThirdPartyPhoneNumberFeatureFlagUseCaseImpl
import com.bralenor.domtracker.domain.mappers.COTAutoClaimTilesMapper
import com.bralenor.domtracker.domain.mappers.CarsideOrderMapper
import com.bralenor.domtracker.domain.mappers.CarsideOrderMapperV2
import com.bralenor.domtracker.domain.mappers.OrderEventsMapper
import com.bralenor.domtracker.domain.mappers.OrderTrackerDetailsMapper
import com.bralenor.domtracker.domain.mappers.OrderTrackerDetailsV2Mapper
import com.bralenor.domtracker.domain.mappers.OrderTrackerInfoMapper
import com.bralenor.domtracker.domain.mappers.StJudeTrackerTileMapper
import com.bralenor.domtracker.domain.mappers.SurveyInfoMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.BounceBackOfferTermsConditionsMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.CheckBounceBackOfferMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.ClaimBounceBackOfferMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.ClaimOrderConfirmationPageOfferMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.OrderConfirmationPageOffersMapper
import com.bralenor.domtracker.domain.mappers.orderRating.RatingCommentMapper
import com.bralenor.domtracker.domain.mappers.orderRating.RatingQuestionMapper
import com.bralenor.domtracker.domain.mappers.orderRating.RatingQuestionsMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.IngredientPartMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.OrderStateProductMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.TrackerOrderSummaryMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.TrackerProductPartMapper
import com.bralenor.domtracker.domain.usecase.BounceBackOfferTermsAndConditionsUseCase
import com.bralenor.domtracker.domain.usecase.CheckBounceBackOfferEligibilityUseCase
import com.bralenor.domtracker.domain.usecase.ClaimBounceBackOfferUseCase
import com.bralenor.domtracker.domain.usecase.EnrollRealTimeUpdatesUseCase
import com.bralenor.domtracker.domain.usecase.GetFallbackLocationUseCase
import com.bralenor.domtracker.domain.usecase.GetRatingQuestionsUseCase
import com.bralenor.domtracker.domain.usecase.NotifyStoreUseCase
import com.bralenor.domtracker.domain.usecase.OrderEventsUseCase
import com.bralenor.domtracker.domain.usecase.ShouldShowMapOverlayUseCase
import com.bralenor.domtracker.domain.usecase.StJudeTrackerTileDataUseCase
import com.bralenor.domtracker.domain.usecase.SubmitRatingAnswerUseCase
import com.bralenor.domtracker.domain.usecase.SubscribePostOrderPushUseCase
import com.bralenor.domtracker.domain.usecase.SurveyInfoUseCase
import com.bralenor.domtracker.domain.usecase.TrackerInfoUseCase
import com.bralenor.domtracker.domain.usecase.TrackerOrderSummaryUseCase
import com.bralenor.domtracker.domain.usecase.impl.BounceBackOfferTermsAndConditionsUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.CheckBounceBackOfferEligibilityUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.ClaimBounceBackOfferUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.EnrollRealTimeUpdatesUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.GetFallbackLocationUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.GetRatingQuestionsUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.NotifyStoreUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.OrderEventsUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.ShouldShowMapOverlayUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.StJudeTrackerTileDataUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.SubmitRatingAnswerUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.SubscribePostOrderPushUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.SurveyInfoUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.TrackerDetailsUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.TrackerInfoUseCaseImpl
import com.bralenor.domtracker.domain.usecase.impl.TrackerOrderSummaryUseCaseImpl
import com.bralenor.domtracker.domain.usecase.releaseFlag.EAPacksTileFlagUseCase
import com.bralenor.domtracker.domain.usecase.releaseFlag.EAPacksTileFlagUseCaseImpl
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.bralenor.domtracker.presentation.viewModel.TrackerThemeViewModel
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel
import com.bralenor.domtracker.session.TrackerSession
import com.bralenor.domtracker.session.TrackerSessionImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module as koinModule

/**
 * Only `module` is public. The five private modules are built during object initialization, and
 * every `named(...)` argument in the define functions is evaluated then, reading the top-level
 * qualifier strings at the end of the file, while the definition lambdas themselves run only on
 * lookup.
 */
@Suppress("unused")
object DOMTrackerDI {
    /**
     * Holds all 21 mapper definitions. Because every one shares the erased type `Mapper<*, *>`,
     * the class-name qualifier is the only thing that picks one definition over another.
     */
    private val mappers = koinModule { defineMappers(this) }
    /**
     * Every provider here is a factory, so each lookup builds a fresh provider instance rather
     * than reusing one.
     */
    private val providers = koinModule { defineProviders(this) }
    /**
     * Most use cases here are singles. A single keeps the factory-built mappers and providers it
     * received at creation, so those dependencies are effectively shared for as long as the single
     * lives.
     */
    private val useCases = koinModule { defineUseCases(this) }
    /**
     * Declared with the androidx `viewModel` DSL, so instances are kept per ViewModel owner
     * instead of in the container-wide singleton registry.
     */
    private val viewModels = koinModule { defineViewModels(this) }
    /**
     * Holds the two session bindings, which resolve to one shared object; see
     * buildCommonTrackerSession.
     */
    private val others = koinModule { defineOthers(this) }
    /**
     * `listOf(mappers, providers)` yields a List<Module>, and each `+` appends one more module,
     * giving five in the order mappers, providers, use cases, view models, others. Koin resolves
     * definitions at lookup time, so this order does not limit which definition may depend on
     * which.
     */
    val module = listOf(mappers, providers) + useCases + viewModels + others

    /**
     * Every build function takes the Koin definition's receiver scope (`this`) and its
     * ParametersHolder (`it`). Each bare `scope.get()` infers the requested type from the
     * constructor parameter it fills.
     */
    private fun buildSurveyInfoProvider(
            scope: Scope,
            params: ParametersHolder
    ): SurveyInfoProvider = SurveyInfoProviderImpl(scope.get())

    /**
     * Registered as a single, so both arguments are resolved once, on the first request, and then
     * kept.
     */
    private fun buildEAPacksTileFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): EAPacksTileFlagUseCase = EAPacksTileFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    /**
     * Registered as a single; both arguments are resolved by type on the first request only.
     */
    private fun buildReviewTileFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): ReviewTileFeatureFlagUseCase = ReviewTileFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    /**
     * Wraps the mapper registered under `stJudeDonationTrackerMapperNamed`, a qualifier imported
     * from the commons module, so that definition has to be loaded as well. This is the only
     * mapper declared as a single, so it and the mapper it wraps are created just once.
     */
    private fun buildStJudeTrackerTileMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = StJudeTrackerTileMapper(scope.get(named(stJudeDonationTrackerMapperNamed)))

    /**
     * Fetches the tile mapper by `stJudeTrackerTileMapperNamed`. The chain runs use case →
     * StJudeTrackerTileMapper (single) → donation mapper, so every consumer of that qualifier
     * shares this one mapper object.
     */
    private fun buildStJudeTrackerTileDataUseCase(
            scope: Scope,
            params: ParametersHolder
    ): StJudeTrackerTileDataUseCase = StJudeTrackerTileDataUseCaseImpl(
            scope.get(),
            scope.get(named(stJudeTrackerTileMapperNamed)),
    )

    /**
     * The trailing lambda gives the use case a way to read the push token rather than the token
     * itself. The lookup therefore runs each time the implementation invokes the lambda, not when
     * this single is created.
     */
    private fun buildSubscribePostOrderPushUseCase(
        scope: Scope,
        params: ParametersHolder
    ): SubscribePostOrderPushUseCase = SubscribePostOrderPushUseCaseImpl(
        scope.get()
    ) { readPushToken(scope) }

    private fun buildClaimBounceBackOfferMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = ClaimBounceBackOfferMapper()

    /**
     * Registered as a single; its two by-type arguments are resolved on the first request.
     */
    private fun buildOrderSummaryChargesFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): OrderSummaryChargesFeatureFlagUseCase = OrderSummaryChargesFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    private fun buildStayConnectedTileFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): StayConnectedTileFeatureFlagUseCase = StayConnectedTileFeatureFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    /**
     * Takes no dependencies; it is registered as a factory, so each lookup returns a new instance.
     */
    private fun buildBounceBackOfferTermsConditionsMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = BounceBackOfferTermsConditionsMapper()

    private fun buildRealTimeUpdatesProvider(
            scope: Scope,
            params: ParametersHolder
    ): RealTimeUpdatesProvider = RealTimeUpdatesProviderImpl(scope.get())

    private fun buildPostOrderPushProvider(
        scope: Scope,
        params: ParametersHolder
    ): PostOrderPushProvider = PostOrderPushProviderImpl(scope.get())

    /**
     * SurveyInfoMapper is a factory, but this use case is a single, so the one mapper built for it
     * stays in use for the use case's whole lifetime.
     */
    private fun buildSurveyInfoUseCase(
            scope: Scope,
            params: ParametersHolder
    ): SurveyInfoUseCase = SurveyInfoUseCaseImpl(
            scope.get(),
            scope.get(named(surveyInfoMapperNamed))
    )

    private fun buildAutoClaimTilesProvider(
            scope: Scope,
            params: ParametersHolder
    ): AutoClaimTilesProvider = AutoClaimTilesProviderImpl(scope.get())

    private fun buildSurveyInfoMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = SurveyInfoMapper()

    /**
     * Resolving `ratingQuestionsMapperNamed` builds a RatingQuestionsMapper, which resolves two
     * more factory mappers in turn, so building this use case creates three mapper objects.
     */
    private fun buildGetRatingQuestionsUseCase(
            scope: Scope,
            params: ParametersHolder
    ): GetRatingQuestionsUseCase = GetRatingQuestionsUseCaseImpl(
            scope.get(),
            scope.get(named(ratingQuestionsMapperNamed))
    )

    /**
     * Built once through the single in defineOthers. This instance is what both the local and the
     * commons TrackerSession bindings return.
     */
    private fun buildTrackerSession(
            scope: Scope,
            params: ParametersHolder
    ): TrackerSession = TrackerSessionImpl(
            scope.get(),
            scope.get(),
            scope.get()
    )

    /**
     * Resolving the summary mapper walks a four-level factory chain: TrackerOrderSummaryMapper
     * needs OrderStateProductMapper, which needs TrackerProductPartMapper, which needs
     * IngredientPartMapper. This use case is itself a factory, so every lookup builds all four
     * mappers anew, and a bad qualifier at any level only fails when that lookup happens.
     */
    private fun buildTrackerOrderSummaryUseCase(
            scope: Scope,
            params: ParametersHolder
    ): TrackerOrderSummaryUseCase = TrackerOrderSummaryUseCaseImpl(
            scope.get(),
            scope.get(named(trackerOrderSummaryMapperNamed))
    )

    /**
     * The terms-and-conditions mapper is chosen by its qualifier; the first argument is resolved
     * by type.
     */
    private fun buildBounceBackOfferTermsAndConditionsUseCase(
            scope: Scope,
            params: ParametersHolder
    ): BounceBackOfferTermsAndConditionsUseCase = BounceBackOfferTermsAndConditionsUseCaseImpl(
            scope.get(),
            scope.get(named(bounceBackOfferTermsConditionsMapperNamed))
    )

    private fun buildRealTimeUpdateFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): RealTimeUpdateFeatureFlagUseCase = RealTimeUpdateFeatureFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    private fun buildNotifyStoreUseCase(
        scope: Scope,
        params: ParametersHolder
    ): NotifyStoreUseCase = NotifyStoreUseCaseImpl(scope.get())

    /**
     * The mapper is fetched with the top-level string `orderTrackerInfoMapper`, not the class; the
     * first and third arguments are resolved by type alone.
     */
    private fun buildTrackerInfoUseCase(
        scope: Scope,
        params: ParametersHolder
    ): TrackerInfoUseCase = TrackerInfoUseCaseImpl(
            scope.get(),
            scope.get(named(orderTrackerInfoMapper)),
            scope.get()
    )

    private fun buildOrderRatingProvider(
            scope: Scope,
            params: ParametersHolder
    ): OrderRatingProvider = OrderRatingProviderImpl(scope.get())

    /**
     * Takes six arguments. Positions three and four are the v1 and v2 detail mappers, each
     * wrapping its own carside mapper. Swapping the two qualifiers would still compile, because
     * lookups go by the erased Mapper class and the cast to the generic parameter type is
     * unchecked. The error would surface only when the wrong mapper is used.
     */
    private fun buildTrackerDetailsUseCase(
            scope: Scope,
            params: ParametersHolder
    ): TrackerDetailsUseCase = TrackerDetailsUseCaseImpl(
            scope.get(),
            scope.get(),
            scope.get(named(oderTrackerDetailsMapper)),
            scope.get(named(oderTrackerDetailsV2Mapper)),
            scope.get(),
            scope.get()
    )

    /**
     * Registered as a single that takes one by-type dependency.
     */
    private fun buildEnrollRealTimeUpdatesUseCase(
            scope: Scope,
            params: ParametersHolder
    ): EnrollRealTimeUpdatesUseCase = EnrollRealTimeUpdatesUseCaseImpl(scope.get())

    /**
     * Factory: every TrackerProvider request, including those made while building the use cases,
     * gets a new instance.
     */
    private fun buildTrackerProvider(
            scope: Scope,
            params: ParametersHolder
    ): TrackerProvider = TrackerProviderImpl(scope.get())

    private fun buildTrackerTrayViewModel(
        scope: Scope,
        params: ParametersHolder
    ): TrackerTrayViewModel = TrackerTrayViewModel(scope.get())

    /**
     * The two named mappers go in a fixed order: check-offer first, then order-confirmation-page
     * offers. Because their qualifiers sit behind the same erased type, keeping the positional
     * pairing right is what keeps the mappers matched to the constructor parameters.
     */
    private fun buildCheckBounceBackOfferEligibilityUseCase(
            scope: Scope,
            params: ParametersHolder
    ): CheckBounceBackOfferEligibilityUseCase = CheckBounceBackOfferEligibilityUseCaseImpl(
            scope.get(),
            scope.get(named(checkBounceBackOfferMapperNamed)),
            scope.get(named(orderConfirmationPageOffersMapperNamed)),
            scope.get(),
    )

    /**
     * Mirrors the eligibility builder. The claim-offer mapper comes second and the
     * claim-order-confirmation-page mapper third, each selected only by its qualifier.
     */
    private fun buildClaimBounceBackOfferUseCase(
            scope: Scope,
            params: ParametersHolder
    ): ClaimBounceBackOfferUseCase = ClaimBounceBackOfferUseCaseImpl(
            scope.get(),
            scope.get(named(claimBounceBackOfferMapperNamed)),
            scope.get(named(claimOrderConfirmationPageOfferMapperNamed)),
            scope.get(),
    )

    /**
     * FeatureFlagProvider is fetched with an explicit type argument before construction and passed
     * second. The first argument's type is inferred from the constructor.
     */
    private fun buildStJudeTrackerTileFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): StJudeTrackerTileFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        return StJudeTrackerTileFeatureFlagUseCaseImpl(
            scope.get(),
            featureFlagProvider
        )
    }

    /**
     * Returns the singleton registered as the tracker-local TrackerSession. Code that asks for the
     * commons type and code that asks for the local type therefore share one object and its state.
     * This compiles only because the local interface is a subtype of the commons one.
     */
    private fun buildCommonTrackerSession(
        scope: Scope,
        params: ParametersHolder
    ): com.bralenor.domcommons.common.tracker.TrackerSession =
            scope.get<TrackerSession>()

    /**
     * No dependencies; a new instance is made for every lookup of
     * `orderConfirmationPageOffersMapperNamed`.
     */
    private fun buildOrderConfirmationPageOffersMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = OrderConfirmationPageOffersMapper()

    /**
     * Takes the single-question mapper first and the comment mapper second. Both are factories, so
     * each RatingQuestionsMapper gets its own pair.
     */
    private fun buildRatingQuestionsMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = RatingQuestionsMapper(
            scope.get(named(ratingQuestionMapperNamed)),
            scope.get(named(ratingCommentMapperNamed))
    )

    /**
     * Registered as a single with two by-type arguments.
     */
    private fun buildThirdPartyPhoneNumberFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): ThirdPartyPhoneNumberFeatureFlagUseCase = ThirdPartyPhoneNumberFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    private fun buildDigOnTrackerFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): DigOnTrackerFeatureFlagUseCase = DigOnTrackerFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    /**
     * Registered as a single with two by-type arguments, resolved on first request.
     */
    private fun buildCarsideDeliveryViewV2FeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): CarsideDeliveryViewV2FeatureFlagUseCase = CarsideDeliveryViewV2FeatureFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    /**
     * Named arguments tie each resolved dependency to its parameter by name, so reordering the
     * constructor's parameters needs no change here. Only `marketConfigRepository` is resolved
     * with an explicit type argument; every other type comes from its parameter. Use cases
     * registered as singles are shared by every instance of this view model, while factory-defined
     * dependencies are built fresh for each one.
     */
    private fun buildTrackerPageViewModel(
            scope: Scope,
            params: ParametersHolder
    ): TrackerPageViewModel = TrackerPageViewModel(
            cartInteractor = scope.get(),
            notifyStoreUseCase = scope.get(),
            trackerSession = scope.get(),
            localOrderUseCase = scope.get(),
            shouldShowMapOverlayUseCase = scope.get(),
            cot3OfferUseCase = scope.get(),
            storeProfileUseCase = scope.get(),
            reviewTileFeatureFlagUseCase = scope.get(),
            bounceBackOfferFeatureUseCase = scope.get(),
            analyticsInteractor = scope.get(),
            claimBounceBackOfferUseCase = scope.get(),
            checkBounceBackOfferEligibilityUseCase = scope.get(),
            bounceBackOfferTermsAndConditionsUseCase = scope.get(),
            deliveryInsuranceGuaranteeFeatureFlagUseCase = scope.get(),
            carsideDeliveryViewV2FeatureFlagUseCase = scope.get(),
            trackerViewV2FeatureFlagUseCase = scope.get(),
            stJudeTrackerTileFeatureFlagUseCase = scope.get(),
            stJudeTrackerTileDataUseCase = scope.get(),
            ratingQuestionsUseCase = scope.get(),
            submitRatingAnswerUseCase = scope.get(),
            carProgressBarFeatureFlagUseCase = scope.get(),
            realTimeUpdateUseCase = scope.get(),
            recenterButtonUseCase = scope.get(),
            stayConnectedTileFeatureFlagUseCase = scope.get(),
            enrollRealTimeUpdatesUseCase = scope.get(),
            orderNumberOnTrackerFeatureFlagUseCase = scope.get(),
            orderSummaryChargesFeatureFlagUseCase = scope.get(),
            digOnTrackerFeatureFlagUseCase = scope.get(),
            resolveTrackerActiveThemeUseCase = scope.get(),
            subscribePostOrderPushUseCase = scope.get(),
            pushNotificationOcpTileFeatureFlagUseCase = scope.get(),
            notificationsPermissionUseCase = scope.get(),
                marketSpecConfig = scope.get(),
            eaPacksTileFlagUseCase = scope.get(),
            getCampaignTilesByLocationUseCase = scope.get(),
            customerInfoInteractor = scope.get(),
            storageInteractor = scope.get(),
            thirdPartyPhoneNumberFeatureFlagUseCase = scope.get(),
            textDriverFeatureFlagUseCase = scope.get(),
            surveyInfoUseCase = scope.get(),
            techTestersExperimentUseCase = scope.get(),
                cmsMarketImageUseCase = scope.get(),
            marketConfigRepository = scope.get<MarketConfigRepository>(),
                getFallbackLocationUseCase = scope.get()
    )

    /**
     * All seven arguments are resolved by type and position only. If the constructor gained a
     * second parameter of an already-used type, both would receive the same definition unless a
     * qualifier were added.
     */
    private fun buildTrackerViewModel(
            scope: Scope,
            params: ParametersHolder
    ): TrackerViewModel = TrackerViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
    )

    private fun buildOrderNumberOnTrackerFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): OrderNumberOnTrackerFeatureFlagUseCase = OrderNumberOnTrackerFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    /**
     * Factory around one by-type dependency; the bounce-back offer use cases hold whichever
     * instance they received when they were built.
     */
    private fun buildBounceBackOfferProvider(
            scope: Scope,
            params: ParametersHolder
    ): BounceBackOfferProvider = BounceBackOfferProviderImpl(scope.get())

    /**
     * No dependencies. It is reached only through OrderTrackerDetailsV2Mapper via
     * `carsideOrderMapperV2`.
     */
    private fun buildCarsideOrderMapperV2(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = CarsideOrderMapperV2()

    private fun buildStJudeTrackerTileProvider(
            scope: Scope,
            params: ParametersHolder
    ): StJudeTrackerTileProvider = StJudeTrackerTileProviderImpl(scope.get())

    /**
     * No dependencies; OrderEventsUseCase looks it up through the `orderEventsMapper` string.
     */
    private fun buildOrderEventsMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = OrderEventsMapper()

    private fun buildOrderConfirmationPageOffersFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): OrderConfirmationPageOffersFeatureFlagUseCase = OrderConfirmationPageOffersFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    private fun buildBounceBackOfferFeatureUseCase(
            scope: Scope,
            params: ParametersHolder
    ): BounceBackOfferFeatureUseCase = BounceBackOfferFeatureUseCaseImpl(
            scope.get(),
            scope.get()
    )

    private fun buildCheckBounceBackOfferMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = CheckBounceBackOfferMapper()

    /**
     * Second link of the summary chain: it wraps the mapper found under `productPartMapperNamed`.
     */
    private fun buildOrderStateProductMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = OrderStateProductMapper(scope.get(named(productPartMapperNamed)))

    /**
     * The v1 details mapper wraps CarsideOrderMapper, while the v2 one below wraps
     * CarsideOrderMapperV2. The two chains share no mapper instance.
     */
    private fun buildOrderTrackerDetailsMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = OrderTrackerDetailsMapper(
            scope.get(named(carsideOrderMapper))
    )

    private fun buildOrderTrackerDetailsV2Mapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = OrderTrackerDetailsV2Mapper(
            scope.get(named(carsideOrderMapperV2))
    )

    /**
     * Three arguments are resolved by type, and the auto-claim tiles mapper comes fourth by
     * qualifier. This use case is a factory, so each request builds a new use case together with a
     * new mapper.
     */
    private fun buildCOT3OfferUseCase(
            scope: Scope,
            params: ParametersHolder
    ): COT3OfferUseCase = COT3OfferUseCaseImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named(cotAutoClaimTilesMapperNamed))
    )

    private fun buildCarProgressBarFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): CarProgressBarFeatureFlagUseCase = CarProgressBarFeatureFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    /**
     * No dependencies; each OrderTrackerDetailsMapper gets its own instance.
     */
    private fun buildCarsideOrderMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = CarsideOrderMapper()

    /**
     * Third link of the summary chain: it wraps the IngredientPartMapper, which ends the chain and
     * takes no dependencies.
     */
    private fun buildTrackerProductPartMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = TrackerProductPartMapper(scope.get(named(ingredientPartMapperNamed)))

    /**
     * A single, so its by-type first argument and its events mapper are resolved once.
     */
    private fun buildOrderEventsUseCase(
            scope: Scope,
            params: ParametersHolder
    ): OrderEventsUseCase = OrderEventsUseCaseImpl(
            scope.get(),
            scope.get(named(orderEventsMapper))
    )

    private fun buildIngredientPartMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = IngredientPartMapper()

    private fun buildOrderTrackerInfoMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = OrderTrackerInfoMapper()

    /**
     * Reads `organizationUri` from MarketSpecConfig every time this factory runs, so each new
     * provider carries the value current at that moment. A provider already held by another object
     * keeps the URI it was built with.
     */
    private fun buildNotifyStoreProvider(
        scope: Scope,
        params: ParametersHolder
    ): NotifyStoreProvider {
        val config = scope.get<MarketSpecConfig>()
        return NotifyStoreProviderImpl(scope.get(), config.organizationUri)
    }

    private fun buildRatingQuestionMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = RatingQuestionMapper()

    /**
     * Registered as a single, so the fallback-location logic uses one by-type dependency for its
     * lifetime.
     */
    private fun buildGetFallbackLocationUseCase(
        scope: Scope,
        params: ParametersHolder
    ): GetFallbackLocationUseCase = GetFallbackLocationUseCaseImpl(scope.get())

    private fun buildClaimOrderConfirmationPageOfferMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = ClaimOrderConfirmationPageOfferMapper()

    private fun buildRatingCommentMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = RatingCommentMapper()

    /**
     * Registered as a single with two by-type arguments.
     */
    private fun buildRecenterButtonFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): RecenterButtonFeatureFlagUseCase = RecenterButtonFeatureFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    private fun buildTextDriverFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): TextDriverFeatureFlagUseCase = TextDriverFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    /**
     * ShouldShowMapOverlayUseCaseImpl takes no arguments; it is registered as a single, so every
     * consumer shares one instance.
     */
    private fun buildShouldShowMapOverlayUseCase(
            scope: Scope,
            params: ParametersHolder
    ): ShouldShowMapOverlayUseCase = ShouldShowMapOverlayUseCaseImpl()

    /**
     * First link of the summary chain: it wraps the mapper found under `orderStateMapperNamed`.
     */
    private fun buildTrackerOrderSummaryMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = TrackerOrderSummaryMapper(scope.get(named(orderStateMapperNamed)))

    private fun buildPushNotificationOcpTileFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): PushNotificationOcpTileFeatureFlagUseCase = PushNotificationOcpTileFeatureFlagUseCaseImpl(
        scope.get(),
        scope.get()
    )

    /**
     * Registered as a single with two by-type arguments.
     */
    private fun buildOrderTrackerDetailsV2FeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): OrderTrackerDetailsV2FeatureFlagUseCase = OrderTrackerDetailsV2FeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    private fun buildCOTAutoClaimTilesMapper(
            scope: Scope,
            params: ParametersHolder
    ): Mapper<*, *> = COTAutoClaimTilesMapper()

    /**
     * Registered as a single with one by-type dependency.
     */
    private fun buildSubmitRatingAnswerUseCase(
            scope: Scope,
            params: ParametersHolder
    ): SubmitRatingAnswerUseCase = SubmitRatingAnswerUseCaseImpl(scope.get())

    private fun buildDeliveryInsuranceGuaranteeFeatureFlagUseCase(
            scope: Scope,
            params: ParametersHolder
    ): DeliveryInsuranceGuaranteeFeatureFlagUseCase = DeliveryInsuranceGuaranteeFeatureFlagUseCaseImpl(
            scope.get(),
            scope.get()
    )

    // Reads the push token from the root scope; empty when it is missing or cannot be resolved.
    private fun readPushToken(scope: Scope): String =
        runCatching { scope.getKoin().get<String>(named("push_token_key")) }.getOrNull() ?: ""

    /**
     * Each line pairs a class-name qualifier with a build function. The qualifier is evaluated
     * now, while the lambda runs on lookup. Every entry except the StJudeTrackerTileMapper one is
     * a factory, so each resolution builds a new mapper, together with any mappers nested inside
     * it.
     */
    private fun defineMappers(module: Module) {
        module.factory<Mapper<*, *>>(named(carsideOrderMapper)) { buildCarsideOrderMapper(this, it) }
        module.factory<Mapper<*, *>>(named(carsideOrderMapperV2)) { buildCarsideOrderMapperV2(this, it) }
        module.factory<Mapper<*, *>>(named(orderTrackerInfoMapper)) { buildOrderTrackerInfoMapper(this, it) }
        module.factory<Mapper<*, *>>(named(bounceBackOfferTermsConditionsMapperNamed)) {
            buildBounceBackOfferTermsConditionsMapper(this, it)
        }
        module.factory<Mapper<*, *>>(named(claimBounceBackOfferMapperNamed)) { buildClaimBounceBackOfferMapper(this, it) }
        module.factory<Mapper<*, *>>(named(claimOrderConfirmationPageOfferMapperNamed)) {
            buildClaimOrderConfirmationPageOfferMapper(this, it)
        }
        module.factory<Mapper<*, *>>(named(checkBounceBackOfferMapperNamed)) { buildCheckBounceBackOfferMapper(this, it) }
        module.factory<Mapper<*, *>>(named(orderConfirmationPageOffersMapperNamed)) {
            buildOrderConfirmationPageOffersMapper(this, it)
        }
        // The registration strings here are the `oder…` values, and buildTrackerDetailsUseCase
        // looks the mappers up with the same two values, so the pairing holds.
        module.factory<Mapper<*, *>>(named(oderTrackerDetailsMapper)) { buildOrderTrackerDetailsMapper(this, it) }
        module.factory<Mapper<*, *>>(named(oderTrackerDetailsV2Mapper)) { buildOrderTrackerDetailsV2Mapper(this, it) }
        module.factory<Mapper<*, *>>(named(trackerOrderSummaryMapperNamed)) { buildTrackerOrderSummaryMapper(this, it) }
        module.factory<Mapper<*, *>>(named(orderStateMapperNamed)) { buildOrderStateProductMapper(this, it) }
        module.factory<Mapper<*, *>>(named(productPartMapperNamed)) { buildTrackerProductPartMapper(this, it) }
        module.factory<Mapper<*, *>>(named(ingredientPartMapperNamed)) { buildIngredientPartMapper(this, it) }
        module.factory<Mapper<*, *>>(named(cotAutoClaimTilesMapperNamed)) { buildCOTAutoClaimTilesMapper(this, it) }
        module.factory<Mapper<*, *>>(named(orderEventsMapper)) { buildOrderEventsMapper(this, it) }
        // The only single among the mappers, so it and the donation mapper it wraps exist once per
        // container.
        module.single<Mapper<*, *>>(named(stJudeTrackerTileMapperNamed)) { buildStJudeTrackerTileMapper(this, it) }
        module.factory<Mapper<*, *>>(named(ratingQuestionMapperNamed)) { buildRatingQuestionMapper(this, it) }
        module.factory<Mapper<*, *>>(named(ratingCommentMapperNamed)) { buildRatingCommentMapper(this, it) }
        module.factory<Mapper<*, *>>(named(ratingQuestionsMapperNamed)) { buildRatingQuestionsMapper(this, it) }
        module.factory<Mapper<*, *>>(named(surveyInfoMapperNamed)) { buildSurveyInfoMapper(this, it) }
    }

    /**
     * All nine providers are factories with no qualifiers; each is keyed by its interface type
     * alone.
     */
    private fun defineProviders(module: Module) {
        module.factory<TrackerProvider> { buildTrackerProvider(this, it) }
        module.factory<NotifyStoreProvider> { buildNotifyStoreProvider(this, it) }
        module.factory<AutoClaimTilesProvider> { buildAutoClaimTilesProvider(this, it) }
        module.factory<BounceBackOfferProvider> { buildBounceBackOfferProvider(this, it) }
        module.factory<StJudeTrackerTileProvider> { buildStJudeTrackerTileProvider(this, it) }
        module.factory<OrderRatingProvider> { buildOrderRatingProvider(this, it) }
        module.factory<RealTimeUpdatesProvider> { buildRealTimeUpdatesProvider(this, it) }
        module.factory<PostOrderPushProvider> { buildPostOrderPushProvider(this, it) }
        module.factory<SurveyInfoProvider> { buildSurveyInfoProvider(this, it) }
    }

    /**
     * Only COT3OfferUseCase, NotifyStoreUseCase and TrackerOrderSummaryUseCase are factories here.
     * Every other use case is a single, built on its first request and reused afterwards.
     */
    private fun defineUseCases(module: Module) {
        module.factory<COT3OfferUseCase> { buildCOT3OfferUseCase(this, it) }
        module.factory<NotifyStoreUseCase> { buildNotifyStoreUseCase(this, it) }
        module.factory<TrackerOrderSummaryUseCase> { buildTrackerOrderSummaryUseCase(this, it) }
        module.single<ShouldShowMapOverlayUseCase> { buildShouldShowMapOverlayUseCase(this, it) }
        module.single<TrackerDetailsUseCase> { buildTrackerDetailsUseCase(this, it) }
        module.single<TrackerInfoUseCase> { buildTrackerInfoUseCase(this, it) }
        module.single<ReviewTileFeatureFlagUseCase> { buildReviewTileFeatureFlagUseCase(this, it) }
        module.single<BounceBackOfferFeatureUseCase> { buildBounceBackOfferFeatureUseCase(this, it) }
        module.single<OrderConfirmationPageOffersFeatureFlagUseCase> {
            buildOrderConfirmationPageOffersFeatureFlagUseCase(this, it)
        }
        module.single<CheckBounceBackOfferEligibilityUseCase> { buildCheckBounceBackOfferEligibilityUseCase(this, it) }
        module.single<ClaimBounceBackOfferUseCase> { buildClaimBounceBackOfferUseCase(this, it) }
        module.single<BounceBackOfferTermsAndConditionsUseCase> {
            buildBounceBackOfferTermsAndConditionsUseCase(this, it)
        }
        module.single<OrderEventsUseCase> { buildOrderEventsUseCase(this, it) }
        module.single<GetRatingQuestionsUseCase> { buildGetRatingQuestionsUseCase(this, it) }
        module.single<SubmitRatingAnswerUseCase> { buildSubmitRatingAnswerUseCase(this, it) }
        module.single<DeliveryInsuranceGuaranteeFeatureFlagUseCase> {
            buildDeliveryInsuranceGuaranteeFeatureFlagUseCase(this, it)
        }
        module.single<CarsideDeliveryViewV2FeatureFlagUseCase> {
            buildCarsideDeliveryViewV2FeatureFlagUseCase(this, it)
        }
        module.single<CarProgressBarFeatureFlagUseCase> { buildCarProgressBarFeatureFlagUseCase(this, it) }
        module.single<StJudeTrackerTileFeatureFlagUseCase> { buildStJudeTrackerTileFeatureFlagUseCase(this, it) }
        module.single<StJudeTrackerTileDataUseCase> { buildStJudeTrackerTileDataUseCase(this, it) }
        module.single<RealTimeUpdateFeatureFlagUseCase> { buildRealTimeUpdateFeatureFlagUseCase(this, it) }
        // Constructed inline instead of through a build function. Inside the lambda, `get()` runs
        // on the lambda's receiver scope, the same scope the build functions receive as `this`.
        module.single<TrackerViewV2FeatureFlagUseCase> { TrackerViewV2FeatureFlagUseCaseImpl(get(), get()) }
        module.single<RecenterButtonFeatureFlagUseCase> { buildRecenterButtonFeatureFlagUseCase(this, it) }
        module.single<StayConnectedTileFeatureFlagUseCase> { buildStayConnectedTileFeatureFlagUseCase(this, it) }
        module.single<EnrollRealTimeUpdatesUseCase> { buildEnrollRealTimeUpdatesUseCase(this, it) }
        // The single keeps the scope its token lambda captured. readPushToken reaches the root
        // Koin from that scope, so the token lookup goes to the root container whichever scope
        // created the single.
        module.single<SubscribePostOrderPushUseCase> { buildSubscribePostOrderPushUseCase(this, it) }
        module.single<EAPacksTileFlagUseCase> { buildEAPacksTileFlagUseCase(this, it) }
        module.single<OrderNumberOnTrackerFeatureFlagUseCase> { buildOrderNumberOnTrackerFeatureFlagUseCase(this, it) }
        module.single<OrderSummaryChargesFeatureFlagUseCase> { buildOrderSummaryChargesFeatureFlagUseCase(this, it) }
        module.single<DigOnTrackerFeatureFlagUseCase> { buildDigOnTrackerFeatureFlagUseCase(this, it) }
        module.single<PushNotificationOcpTileFeatureFlagUseCase> {
            buildPushNotificationOcpTileFeatureFlagUseCase(this, it)
        }
        module.single<ThirdPartyPhoneNumberFeatureFlagUseCase> {
            buildThirdPartyPhoneNumberFeatureFlagUseCase(this, it)
        }
        module.single<TextDriverFeatureFlagUseCase> { buildTextDriverFeatureFlagUseCase(this, it) }
        module.single<OrderTrackerDetailsV2FeatureFlagUseCase> {
            buildOrderTrackerDetailsV2FeatureFlagUseCase(this, it)
        }
        module.single<SurveyInfoUseCase> { buildSurveyInfoUseCase(this, it) }
        module.single<GetFallbackLocationUseCase> { buildGetFallbackLocationUseCase(this, it) }
    }

    /**
     * View models are built per owner, so each owner gets its own TrackerPageViewModel while
     * sharing the single use cases underneath.
     */
    private fun defineViewModels(module: Module) {
        module.viewModel<TrackerPageViewModel> { buildTrackerPageViewModel(this, it) }
        module.viewModel<TrackerViewModel> { buildTrackerViewModel(this, it) }
        module.viewModel<TrackerTrayViewModel> { buildTrackerTrayViewModel(this, it) }
        // Constructed inline with three by-type arguments.
        module.viewModel<TrackerThemeViewModel> { TrackerThemeViewModel(get(), get(), get()) }
    }

    private fun defineOthers(module: Module) {
        // This must be a single. buildCommonTrackerSession returns this binding, and if it were a
        // factory, the local and commons session types would hand out different objects.
        module.single<TrackerSession> { buildTrackerSession(this, it) }
        module.single<com.bralenor.domcommons.common.tracker.TrackerSession> { buildCommonTrackerSession(this, it) }
    }
}

/**
 * Each qualifier is the fully qualified JVM name of a mapper class. For example,
 * `carsideOrderMapper` is "com.bralenor.domtracker.domain.mappers.CarsideOrderMapper", taken from
 * its import. Registration and lookup read the same val, so renaming or moving a mapper class
 * changes its qualifier on both sides at once.
 */
val oderTrackerDetailsMapper = OrderTrackerDetailsMapper::class.java.name
val oderTrackerDetailsV2Mapper = OrderTrackerDetailsV2Mapper::class.java.name
/**
 * These are public top-level vals, so other files in the program can resolve the same mapper
 * definitions by importing these strings.
 */
val orderTrackerInfoMapper = OrderTrackerInfoMapper::class.java.name
val carsideOrderMapper = CarsideOrderMapper::class.java.name
val carsideOrderMapperV2 = CarsideOrderMapperV2::class.java.name
val trackerOrderSummaryMapperNamed = TrackerOrderSummaryMapper::class.java.name
val orderStateMapperNamed = OrderStateProductMapper::class.java.name
val productPartMapperNamed = TrackerProductPartMapper::class.java.name
val ingredientPartMapperNamed = IngredientPartMapper::class.java.name
val bounceBackOfferTermsConditionsMapperNamed = BounceBackOfferTermsConditionsMapper::class.java.name
val checkBounceBackOfferMapperNamed = CheckBounceBackOfferMapper::class.java.name
val orderConfirmationPageOffersMapperNamed = OrderConfirmationPageOffersMapper::class.java.name
val claimBounceBackOfferMapperNamed = ClaimBounceBackOfferMapper::class.java.name
val claimOrderConfirmationPageOfferMapperNamed = ClaimOrderConfirmationPageOfferMapper::class.java.name
val cotAutoClaimTilesMapperNamed = COTAutoClaimTilesMapper::class.java.name
/**
 * Used both to register OrderEventsMapper and to look it up in buildOrderEventsUseCase.
 */
val orderEventsMapper = OrderEventsMapper::class.java.name
/**
 * Used both by the single mapper definition and by buildStJudeTrackerTileDataUseCase.
 */
val stJudeTrackerTileMapperNamed = StJudeTrackerTileMapper::class.java.name
val ratingQuestionMapperNamed = RatingQuestionMapper::class.java.name
val ratingCommentMapperNamed = RatingCommentMapper::class.java.name
val ratingQuestionsMapperNamed = RatingQuestionsMapper::class.java.name
/**
 * Used both to register SurveyInfoMapper and by buildSurveyInfoUseCase.
 */
val surveyInfoMapperNamed = SurveyInfoMapper::class.java.name
