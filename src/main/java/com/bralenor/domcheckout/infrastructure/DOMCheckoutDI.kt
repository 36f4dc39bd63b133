/*
 * Wires the checkout feature into Koin. Four modules hold the mapper, provider, use-case and
 * view-model definitions, and `module` hands them out as one list for loading. Each definition
 * lambda calls a private provide function, which pulls its dependencies from the resolving Scope
 * with get(), so nothing is built until something first asks for it. Mappers all share the
 * declared type Mapper<*, *>, so they are told apart only by the string qualifiers built from
 * class names at the bottom of the file. Data flows from mappers and network-backed providers into
 * use cases, and CheckoutViewModel gathers the use cases.
 */
package com.bralenor.domcheckout.infrastructure

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcheckout.data.providers.BraintreeTokenProvider
import com.bralenor.domcheckout.data.providers.CheckoutProvider
import com.bralenor.domcheckout.data.providers.CreditCardProvider
import com.bralenor.domcheckout.data.providers.CreditCardProviderImpl
import com.bralenor.domcheckout.data.providers.CustomerInfoProvider
import com.bralenor.domcheckout.data.providers.GiftCardProvider
import com.bralenor.domcheckout.data.providers.PaymentProvider
import com.bralenor.domcheckout.data.providers.PointRedemptionVerificationCodeProvider
import com.bralenor.domcheckout.data.providers.StJudeRoundUpCheckoutDataProvider
import com.bralenor.domcheckout.data.providers.impl.BraintreeTokenProviderImpl
import com.bralenor.domcheckout.data.providers.impl.CheckoutProviderImpl
import com.bralenor.domcheckout.data.providers.impl.CustomerInfoProviderImpl
import com.bralenor.domcheckout.data.providers.impl.GiftCardProviderImpl
import com.bralenor.domcheckout.data.providers.impl.PaymentProviderImpl
import com.bralenor.domcheckout.data.providers.impl.PointRedemptionVerificationCodeProviderImpl
import com.bralenor.domcheckout.data.providers.impl.StJudeRoundUpCheckoutDataProviderImpl
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator
import com.bralenor.domcheckout.domain.cardvalidation.impl.CardValidatorImpl
import com.bralenor.domcheckout.domain.checkout.CopyAndPayProvider
import com.bralenor.domcheckout.domain.checkout.CreateCopyAndPaySessionUseCase
import com.bralenor.domcheckout.domain.checkout.CreateCopyAndPaySessionUseCaseImpl
import com.bralenor.domcheckout.domain.checkout.DisabledCopyAndPayProvider
import com.bralenor.domcheckout.domain.checkout.PlaceOrderUseCase
import com.bralenor.domcheckout.domain.checkout.PlaceOrderUseCaseImpl
import com.bralenor.domcheckout.domain.checkout.TokenizeCardUseCase
import com.bralenor.domcheckout.domain.checkout.TokenizeCardUseCaseImpl
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCase
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCaseImpl
import com.bralenor.domcheckout.domain.mappers.AutoClaimedOfferMapper
import com.bralenor.domcheckout.domain.mappers.CartEstimatedWaitMinutesMapper
import com.bralenor.domcheckout.domain.mappers.CheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.CopyAndPaySessionMapper
import com.bralenor.domcheckout.domain.mappers.CustomerCardsMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardAppliedListMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardBalanceAppliedMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardBalanceInquiryMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardListMapper
import com.bralenor.domcheckout.domain.mappers.OrderLoyaltyMapper
import com.bralenor.domcheckout.domain.mappers.OrderMapper
import com.bralenor.domcheckout.domain.mappers.SavedCustomerCardMapper
import com.bralenor.domcheckout.domain.mappers.StJudeRoundUpAddToCheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.StJudeRoundUpCheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.TipDataMapper
import com.bralenor.domcheckout.domain.mappers.TrackerDisplayCopyMapper
import com.bralenor.domcheckout.domain.mappers.VehicleOptionsMapper
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitUseCase
import com.bralenor.domcheckout.domain.paymentlimit.impl.PaymentLimitUseCaseImpl
import com.bralenor.domcheckout.domain.savedCard.SavedCardAdapter
import com.bralenor.domcheckout.domain.savedCard.SavedCardAdapterImpl
import com.bralenor.domcheckout.domain.stjude.StJudeRoundUpCheckoutUseCase
import com.bralenor.domcheckout.domain.stjude.StJudeRoundUpCheckoutUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.CashAppUseCase
import com.bralenor.domcheckout.domain.usecase.ChangeServiceMethodUseCase
import com.bralenor.domcheckout.domain.usecase.CheckPaymentIntentUseCase
import com.bralenor.domcheckout.domain.usecase.CheckoutDataUseCase
import com.bralenor.domcheckout.domain.usecase.CreateTipConfigUseCase
import com.bralenor.domcheckout.domain.usecase.DeleteCreditCardUseCase
import com.bralenor.domcheckout.domain.usecase.FetchBrainTreeTokenUseCase
import com.bralenor.domcheckout.domain.usecase.GetCustomerCardsUseCase
import com.bralenor.domcheckout.domain.usecase.GiftCardsFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.KountDataCollectorUseCase
import com.bralenor.domcheckout.domain.usecase.PaypalFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcheckout.domain.usecase.PointsRedemption2FAUseCase
import com.bralenor.domcheckout.domain.usecase.ShouldSendRecaptchaTokenUseCase
import com.bralenor.domcheckout.domain.usecase.UpdateCreditCardUseCase
import com.bralenor.domcheckout.domain.usecase.ValidatePaymentTypeForCartUseCase
import com.bralenor.domcheckout.domain.usecase.VenmoFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.VenmoUseCase
import com.bralenor.domcheckout.domain.usecase.impl.CashAppUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.ChangeServiceMethodUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.CheckPaymentIntentUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.CheckoutDataUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.CreateTipConfigUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.DeleteCreditCardUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.FetchBrainTreeTokenUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.GetCustomerCardsUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.GiftCardsFeatureUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.KountDataCollectorUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.PaypalFeatureUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.PaypalUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.PointsRedemption2FAUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.ShouldSendRecaptchaTokenUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.UpdateCreditCardUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.ValidatePaymentTypeForCartUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.VenmoFeatureUseCaseImpl
import com.bralenor.domcheckout.domain.usecase.impl.VenmoUseCaseImpl
import com.bralenor.domcheckout.featureFlag.BackendPaymentMethodsForFutureOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.BackendPaymentMethodsForFutureOrderFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.CheckoutWithStepsReleaseFlagUseCase
import com.bralenor.domcheckout.featureFlag.CheckoutWithStepsReleaseFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.CvvPreCheckFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.CvvPreCheckFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.FutureOrderChargeMessageFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.FutureOrderChargeMessageFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.HandleInvalidPaymentFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.HandleInvalidPaymentFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceKountFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceKountFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.PazeFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PazeFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.RecaptchaValidationFlagUseCase
import com.bralenor.domcheckout.featureFlag.RecaptchaValidationFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.SendPushOptInOnPlaceOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.SendPushOptInOnPlaceOrderFeatureFlagUseCaseImpl
import com.bralenor.domcheckout.featureFlag.StJudeCheckoutRoundUpReleaseFlagUseCase
import com.bralenor.domcheckout.featureFlag.StJudeCheckoutRoundUpReleaseFlagUseCaseImpl
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.intent.CheckIntentUseCase
import com.bralenor.domcommons.domain.intent.impl.CheckIntentUseCaseImpl
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.provider.intent.CheckIntentProvider
import com.bralenor.domcommons.domain.provider.intent.CheckIntentProviderImpl
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCaseImpl
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCaseImpl
import com.bralenor.domcommons.infrastructure.di.createCartResultMapperNamed
import com.bralenor.domcommons.infrastructure.di.storeProfileInfoMapper
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module as koinModule

/**
 * Kotlin runs the property initializers below once, top to bottom, the first time this object is
 * touched. The definition lambdas inside each module do not run then; they run later, each time
 * Koin resolves that definition.
 */
object DOMCheckoutDI {

    /**
     * The androidx viewModel DSL keeps each instance in the ViewModelStore of the owner that
     * requests it. A new CheckoutViewModel is built only when that store has none, so it survives
     * configuration changes like other view models.
     */
    private val viewModels = koinModule {
        viewModelsDefinitions()
    }

    private val useCases = koinModule {
        useCasesDefinitions()
    }

    /**
     * Despite the name, this module also registers three use cases. Placement does not limit
     * visibility, because every loaded module feeds one shared registry.
     */
    private val providers = koinModule {
        providersDefinitions()
    }

    private val mappers = koinModule {
        mappersDefinitions()
    }

    /**
     * This must stay below the four private vals, because object initializers run in textual
     * order; placed above them, the list would be built from properties not yet assigned. The
     * result holds four modules in the order mappers, providers, useCases, viewModels. Resolution
     * is lazy, so that order does not decide which definitions can see which.
     */
    val module = listOf(mappers, providers) + useCases + viewModels

    private fun Module.viewModelsDefinitions() {
        viewModel { provideCheckoutViewModel(this) }
    }

    /**
     * A single definition keeps its first built instance for the container's life, while a factory
     * builds a new one on every get. A single that depends on a factory therefore captures one
     * factory instance at creation and keeps it. For example, PlaceOrderUseCase holds one
     * PaymentProvider and one CopyAndPayProvider for as long as the container lives.
     */
    private fun Module.useCasesDefinitions() {
        single<CheckPaymentIntentUseCase> { provideCheckPaymentIntentUseCase(this) }
        single<ShouldSendRecaptchaTokenUseCase> { provideShouldSendRecaptchaTokenUseCase(this) }
        single<PlaceOrderUseCase> { providePlaceOrderUseCase(this) }
        single<LocalOrderUseCase> { provideLocalOrderUseCase(this) }
        single<CheckoutDataUseCase> { provideCheckoutDataUseCase(this) }
        single<TokenizeCardUseCase> { provideTokenizeCardUseCase(this) }
        // CardValidator and PaymentLimitUseCase take no dependencies, so their provide functions
        // ignore the scope and simply construct the implementations.
        single<CardValidator> { provideCardValidator() }
        single<GetCustomerCardsUseCase> { provideGetCustomerCardsUseCase(this) }
        single<CheckIntentUseCase> { provideCheckIntentUseCase(this) }
        single<PaymentLimitUseCase> { providePaymentLimitUseCase() }
        single<RecaptchaValidationFlagUseCase> { provideRecaptchaValidationFlagUseCase(this) }
        // Every lookup of GiftCardsUseCase builds a fresh object with a new GiftCardProvider and
        // new mappers. All of those objects still share the single GiftCardsFeatureUseCase.
        factory<GiftCardsUseCase> { provideGiftCardsUseCase(this) }
        single<GiftCardsFeatureUseCase> { provideGiftCardsFeatureUseCase(this) }
        factory<StJudeCheckoutRoundUpReleaseFlagUseCase> { provideStJudeCheckoutRoundUpReleaseFlagUseCase(this) }
        factory<SavedCardAdapter> { provideSavedCardAdapter() }
        factory<DeleteCreditCardUseCase> { provideDeleteCreditCardUseCase(this) }
        factory<UpdateCreditCardUseCase> { provideUpdateCreditCardUseCase(this) }
        factory<PaypalFeatureUseCase> { providePaypalFeatureUseCase(this) }
        factory<VenmoFeatureUseCase> { provideVenmoFeatureUseCase(this) }
        factory<PazeFeatureFlagUseCase> { providePazeFeatureFlagUseCase(this) }
        // BraintreeTokenProvider is a data-layer provider but is registered among the use cases.
        // Only FetchBrainTreeTokenUseCase in this file asks for it, and being a factory it gets a
        // new one each time.
        factory<BraintreeTokenProvider> { provideBraintreeTokenProvider(this) }
        // PaypalUseCase is a single built from the factory PaypalFeatureUseCase, so the feature
        // object it captures on first use is the one it keeps.
        single<PaypalUseCase> { providePaypalUseCase(this) }
        factory<FetchBrainTreeTokenUseCase> { provideFetchBrainTreeTokenUseCase(this) }
        factory<VenmoUseCase> { provideVenmoUseCase(this) }
        factory<CashAppUseCase> { provideCashAppUseCase(this) }
        factory<ChangeServiceMethodUseCase> { provideChangeServiceMethodUseCase(this) }
        single<PaymentRiskServiceKountFeatureFlagUseCase> { providePaymentRiskServiceKountFeatureFlagUseCase(this) }
        // KountDataCollectorUseCase and its flag use case on the line above are both singles. The
        // collector therefore holds the same flag instance that any other consumer of that type
        // receives.
        single<KountDataCollectorUseCase> { provideKountDataCollectorUseCase(this) }
        single<CheckoutWithStepsReleaseFlagUseCase> { provideCheckoutWithStepsReleaseFlagUseCase(this) }
        single<HandleInvalidPaymentFeatureFlagUseCase> { provideHandleInvalidPaymentFeatureFlagUseCase(this) }
        single<CvvPreCheckFeatureFlagUseCase> { provideCvvPreCheckFeatureFlagUseCase(this) }
        single<BackendPaymentMethodsForFutureOrderFeatureFlagUseCase> {
            provideBackendPaymentMethodsForFutureOrderFeatureFlagUseCase(this)
        }
        single<FutureOrderChargeMessageFeatureFlagUseCase> { provideFutureOrderChargeMessageFeatureFlagUseCase(this) }
        single<CreateTipConfigUseCase> { provideCreateTipConfigUseCase(this) }
        single<EnablePreSelectedPaymentFeatureFlagUseCase> { provideEnablePreSelectedPaymentFeatureFlagUseCase(this) }
        single<SendPushOptInOnPlaceOrderFeatureFlagUseCase> { provideSendPushOptInOnPlaceOrderFeatureFlagUseCase(this) }
        single<ValidatePaymentTypeForCartUseCase> { provideValidatePaymentTypeForCartUseCase(this) }
        // Each lookup returns a new DisabledCopyAndPayProvider. PlaceOrderUseCase and
        // CreateCopyAndPaySessionUseCase both resolve this one binding, so changing the
        // implementation here changes it for both.
        factory<CopyAndPayProvider> { provideCopyAndPayProvider() }
    }

    /**
     * Every entry here is a factory. Each use case that asks for a provider gets its own instance,
     * and a single use case keeps the one it received at creation.
     */
    private fun Module.providersDefinitions() {
        factory<CheckoutProvider> { provideCheckoutProvider(this) }
        factory<CustomerInfoProvider> { provideCustomerInfoProvider(this) }
        factory<CheckIntentProvider> { provideCheckIntentProvider(this) }
        factory<CreditCardProvider> { provideCreditCardProvider(this) }
        factory<StJudeRoundUpCheckoutDataProvider> { provideStJudeRoundUpCheckoutDataProvider(this) }
        // StJudeRoundUpCheckoutUseCase is registered in the providers module but resolves like any
        // other definition. Its two mappers are looked up with both their own type and a
        // qualifier.
        factory<StJudeRoundUpCheckoutUseCase> { provideStJudeRoundUpCheckoutUseCase(this) }
        factory<PaymentProvider> { providePaymentProvider(this) }
        factory<PointsRedemption2FAUseCase> { providePointsRedemption2FAUseCase(this) }
        factory<GiftCardProvider> { provideGiftCardProvider(this) }
        factory<PointRedemptionVerificationCodeProvider> { providePointRedemptionVerificationCodeProvider(this) }
        factory<CreateCopyAndPaySessionUseCase> { provideCreateCopyAndPaySessionUseCase(this) }
    }

    /**
     * Koin keys a definition by its class and qualifier. The generic arguments of Mapper are
     * erased, so a get for any Mapper type matches all of these definitions. The qualifier string
     * is the only thing that picks the right one, and two entries with the same name would clash.
     */
    private fun Module.mappersDefinitions() {
        factory<Mapper<*, *>>(named(vehicleOptionsMapperNamed)) { provideVehicleOptionsMapper() }
        factory<Mapper<*, *>>(named(savedCustomerCardMapperNamed)) { provideSavedCustomerCardMapper() }
        factory<Mapper<*, *>>(named(customerCardsMapperNamed)) { provideCustomerCardsMapper(this) }
        factory<Mapper<*, *>>(named(tipDataMapperNamed)) { provideTipDataMapper() }
        // This is the only single among the mappers. Every new CheckoutDataMapper built by the
        // factory below receives this same CartEstimatedWaitMinutesMapper instance.
        single<Mapper<*, *>>(named(cartEstimatedWaitMinutesMapper)) { provideCartEstimatedWaitMinutesMapper() }
        factory<Mapper<*, *>>(named(checkoutDataMapperNamed)) { provideCheckoutDataMapper(this) }
        factory<Mapper<*, *>>(named(orderMapperNamed)) { provideOrderMapper(this) }
        factory<StJudeRoundUpCheckoutDataMapper>(named(stJudeRoundUpCheckoutDataMapperNamed)) {
            provideStJudeRoundUpCheckoutDataMapper()
        }
        factory<StJudeRoundUpAddToCheckoutDataMapper>(named(stJudeRoundUpAddCheckoutDataMapperNamed)) {
            provideStJudeRoundUpAddToCheckoutDataMapper()
        }
        factory<Mapper<*, *>>(named(autoClaimedOfferMapperNamed)) { provideAutoClaimedOfferMapper() }
        factory<Mapper<*, *>>(named(orderLoyaltyMapperNamed)) { provideOrderLoyaltyMapper() }
        factory<Mapper<*, *>>(named(giftCardBalanceInquiryMapperNamed)) { provideGiftCardBalanceInquiryMapper(this) }
        factory<Mapper<*, *>>(named(giftCardListMapper)) { provideGiftCardListMapper() }
        factory<Mapper<*, *>>(named(giftCardAppliedListMapperNamed)) { provideGiftCardAppliedListMapper() }
        factory<Mapper<*, *>>(named(giftCardBalanceAppliedMapperNamed)) { provideGiftCardBalanceAppliedMapper(this) }
        factory<Mapper<*, *>>(named(trackerDisplayCopyMapper)) { provideTrackerDisplayCopyMapper() }
        factory<Mapper<*, *>>(named(copyAndPaySessionMapperNamed)) { provideCopyAndPaySessionMapper() }
    }

    private fun provideVehicleOptionsMapper(): Mapper<*, *> = VehicleOptionsMapper()

    private fun provideSavedCustomerCardMapper(): Mapper<*, *> = SavedCustomerCardMapper()

    /**
     * The SavedCustomerCardMapper is fetched by its qualifier, and the constructor parameter type
     * infers the requested class. Because both mappers are factories, each CustomerCardsMapper
     * gets its own inner mapper.
     */
    private fun provideCustomerCardsMapper(scope: Scope): Mapper<*, *> {
        return CustomerCardsMapper(scope.get(named(savedCustomerCardMapperNamed)))
    }

    private fun provideTipDataMapper(): Mapper<*, *> = TipDataMapper()

    private fun provideCartEstimatedWaitMinutesMapper(): Mapper<*, *> = CartEstimatedWaitMinutesMapper()

    /**
     * Four sub-mappers are resolved by qualifier, in the order the CheckoutDataMapper constructor
     * expects. storeProfileInfoMapper is a qualifier name imported from the commons DI package,
     * not one of the names declared below. The lookup throws if no definition under that name is
     * loaded.
     */
    private fun provideCheckoutDataMapper(scope: Scope): Mapper<*, *> {

        return CheckoutDataMapper(
            scope.get(named(cartEstimatedWaitMinutesMapper)),
            scope.get(named(storeProfileInfoMapper)),
            scope.get(named(vehicleOptionsMapperNamed)),
            scope.get(named(tipDataMapperNamed))
        )
    }

    /**
     * Builds OrderMapper from three factory mappers: the auto-claimed offer, order loyalty and
     * tracker display copy mappers, passed in that constructor order. Only PlaceOrderUseCase in
     * this file asks for this mapper.
     */
    private fun provideOrderMapper(scope: Scope): Mapper<*, *> {
        return OrderMapper(scope.get(named(autoClaimedOfferMapperNamed)), scope.get(named(orderLoyaltyMapperNamed)), scope.get(named(trackerDisplayCopyMapper)))
    }

    /**
     * This mapper and the next are registered under their own concrete types rather than Mapper<*,
     * *>. A lookup must therefore name that type together with the qualifier, as
     * provideStJudeRoundUpCheckoutUseCase does.
     */
    private fun provideStJudeRoundUpCheckoutDataMapper(): StJudeRoundUpCheckoutDataMapper {
        return StJudeRoundUpCheckoutDataMapper()
    }

    private fun provideStJudeRoundUpAddToCheckoutDataMapper(): StJudeRoundUpAddToCheckoutDataMapper {
        return StJudeRoundUpAddToCheckoutDataMapper()
    }

    private fun provideAutoClaimedOfferMapper(): Mapper<*, *> = AutoClaimedOfferMapper()

    private fun provideOrderLoyaltyMapper(): Mapper<*, *> = OrderLoyaltyMapper()

    /**
     * Wraps a new GiftCardListMapper, fetched by the giftCardListMapper qualifier string, inside
     * the balance inquiry mapper.
     */
    private fun provideGiftCardBalanceInquiryMapper(scope: Scope): Mapper<*, *> {
        return GiftCardBalanceInquiryMapper(scope.get(named(giftCardListMapper)))
    }

    private fun provideGiftCardListMapper(): Mapper<*, *> = GiftCardListMapper()

    private fun provideGiftCardAppliedListMapper(): Mapper<*, *> = GiftCardAppliedListMapper()

    /**
     * Wraps a new GiftCardAppliedListMapper inside the balance-applied mapper. GiftCardsUseCase
     * later receives both this mapper and the inquiry mapper above by qualifier.
     */
    private fun provideGiftCardBalanceAppliedMapper(scope: Scope): Mapper<*, *> {
        return GiftCardBalanceAppliedMapper(scope.get(named(giftCardAppliedListMapperNamed)))
    }

    private fun provideTrackerDisplayCopyMapper(): Mapper<*, *> {
        return TrackerDisplayCopyMapper()
    }

    private fun provideCopyAndPaySessionMapper(): Mapper<*, *> {
        return CopyAndPaySessionMapper()
    }

    /**
     * Collects the network provider, storage, store-info use case and an allergen-link release
     * flag, passing them positionally in the order CheckoutProviderImpl declares them.
     * CheckoutDataUseCase is the consumer of this provider in this file.
     */
    private fun provideCheckoutProvider(scope: Scope): CheckoutProvider {
        val networkProvider = scope.get<NetworkProvider>()
        val storageInteractor = scope.get<StorageInteractor>()
        val getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        return CheckoutProviderImpl(
            networkProvider,
            storageInteractor,
            getInfoStoreUseCase,
            scope.get<CAAllergenLinkReleaseFlagUseCase>()
        )
    }

    private fun provideCustomerInfoProvider(scope: Scope): CustomerInfoProvider {
        val networkProvider = scope.get<NetworkProvider>()
        return CustomerInfoProviderImpl(networkProvider)
    }

    /**
     * CheckIntentProviderImpl takes the same first three dependencies as the checkout provider,
     * without the release flag. Its only consumer here is CheckIntentUseCase.
     */
    private fun provideCheckIntentProvider(scope: Scope): CheckIntentProvider {
        val networkProvider = scope.get<NetworkProvider>()
        val storageInteractor = scope.get<StorageInteractor>()
        val getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        return CheckIntentProviderImpl(
            networkProvider,
            storageInteractor,
            getInfoStoreUseCase
        )
    }

    private fun provideCreditCardProvider(scope: Scope): CreditCardProvider {
        val networkProvider = scope.get<NetworkProvider>()
        return CreditCardProviderImpl(networkProvider)
    }

    private fun provideStJudeRoundUpCheckoutDataProvider(scope: Scope): StJudeRoundUpCheckoutDataProvider {
        val networkProvider = scope.get<NetworkProvider>()
        val storageInteractor = scope.get<StorageInteractor>()
        val getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        return StJudeRoundUpCheckoutDataProviderImpl(
            networkProvider,
            storageInteractor,
            getInfoStoreUseCase
        )
    }

    /**
     * The four untyped get() calls are resolved from the matching constructor parameter types, and
     * their positions must match the constructor. The two mappers carry explicit types and
     * qualifiers, because an unqualified lookup does not match a definition registered under a
     * qualifier.
     */
    private fun provideStJudeRoundUpCheckoutUseCase(scope: Scope): StJudeRoundUpCheckoutUseCase {
        return StJudeRoundUpCheckoutUseCaseImpl(
            scope.get(),
            scope.get(),
            scope.get<StJudeRoundUpCheckoutDataMapper>(named(stJudeRoundUpCheckoutDataMapperNamed)),
            scope.get<StJudeRoundUpAddToCheckoutDataMapper>(named(stJudeRoundUpAddCheckoutDataMapperNamed)),
            scope.get(),
            scope.get(),
        )
    }

    /**
     * PaymentProvider is a factory, so these seven lookups and the base URL read happen again for
     * every instance. PlaceOrderUseCase and TokenizeCardUseCase each build their own
     * PaymentProvider this way.
     */
    private fun providePaymentProvider(scope: Scope): PaymentProvider {
        val marketSpecConfig = scope.get<MarketSpecConfig>()
        val storageInteractor = scope.get<StorageInteractor>()
        val nw = scope.get<NetworkProvider>()
        val retrofitNetworkProvider = scope.get<RetrofitNetworkProvider>()
        val getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        val paymentTokenizeUseCase = scope.get<GetRecaptchaTokenUseCase>()
        val shouldSendRecaptchaTokenUseCase = scope.get<ShouldSendRecaptchaTokenUseCase>()

        // The URL is copied from the config at construction. A provider already held by a single
        // use case keeps the value read when it was built.
        val baseurl = marketSpecConfig.organizationUri

        // The arguments are positional, so their order must follow the PaymentProviderImpl
        // constructor. The recaptcha-token use case travels in the variable named
        // paymentTokenizeUseCase.
        return PaymentProviderImpl(
            nw, retrofitNetworkProvider, storageInteractor, getInfoStoreUseCase,
            paymentTokenizeUseCase, shouldSendRecaptchaTokenUseCase, baseurl
        )
    }

    /**
     * The single dependency is resolved from the constructor parameter type. The definition sits
     * in the providers module as a factory.
     */
    private fun providePointsRedemption2FAUseCase(scope: Scope): PointsRedemption2FAUseCase {
        return PointsRedemption2FAUseCaseImpl(scope.get())
    }

    private fun provideGiftCardProvider(scope: Scope): GiftCardProvider {
        val networkProvider = scope.get<NetworkProvider>()
        val getRecaptchaTokenUseCase = scope.get<GetRecaptchaTokenUseCase>()
        return GiftCardProviderImpl(networkProvider, getRecaptchaTokenUseCase)
    }

    private fun providePointRedemptionVerificationCodeProvider(scope: Scope): PointRedemptionVerificationCodeProvider {
        val networkProvider = scope.get<NetworkProvider>()
        return PointRedemptionVerificationCodeProviderImpl(networkProvider)
    }

    /**
     * The session mapper is selected by qualifier alone, with its type inferred from the
     * constructor. The CopyAndPayProvider comes from the factory binding in the use-case module.
     */
    private fun provideCreateCopyAndPaySessionUseCase(scope: Scope): CreateCopyAndPaySessionUseCase {
        val copyAndPayProvider = scope.get<CopyAndPayProvider>()
        return CreateCopyAndPaySessionUseCaseImpl(copyAndPayProvider, scope.get(qualifier = named(copyAndPaySessionMapperNamed)))
    }

    /**
     * Wraps the single CheckIntentUseCase. Both are singles, so they keep the same pairing for the
     * container's life.
     */
    private fun provideCheckPaymentIntentUseCase(scope: Scope): CheckPaymentIntentUseCase {
        val checkIntentUseCase = scope.get<CheckIntentUseCase>()
        return CheckPaymentIntentUseCaseImpl(checkIntentUseCase)
    }

    /**
     * Gets a new CustomerInfoProvider and a new CustomerCardsMapper. The mapper in turn carries
     * its own SavedCustomerCardMapper.
     */
    private fun provideGetCustomerCardsUseCase(scope: Scope): GetCustomerCardsUseCase {
        val customerInfoProvider = scope.get<CustomerInfoProvider>()
        return GetCustomerCardsUseCaseImpl(customerInfoProvider, scope.get(named(customerCardsMapperNamed)))
    }

    /**
     * The local variable is named checkoutProvider but holds a CheckIntentProvider, which is the
     * type the get call requests.
     */
    private fun provideCheckIntentUseCase(scope: Scope): CheckIntentUseCase {
        val checkoutProvider = scope.get<CheckIntentProvider>()
        return CheckIntentUseCaseImpl(checkoutProvider)
    }

    private fun providePaymentLimitUseCase(): PaymentLimitUseCase {
        return PaymentLimitUseCaseImpl()
    }

    /**
     * Both dependencies are resolved by the RecaptchaValidationFlagUseCaseImpl constructor
     * parameter types. Their order is therefore fixed by that constructor, not by anything in this
     * file.
     */
    private fun provideRecaptchaValidationFlagUseCase(scope: Scope): RecaptchaValidationFlagUseCase {
        return RecaptchaValidationFlagUseCaseImpl(scope.get(), scope.get())
    }

    /**
     * The feature use case is a single while the provider and both mappers are factories. The two
     * mappers, selected by qualifier, go in the order inquiry then balance-applied.
     */
    private fun provideGiftCardsUseCase(scope: Scope): GiftCardsUseCase {
        val giftCardsFeatureUseCase = scope.get<GiftCardsFeatureUseCase>()
        val giftCardProvider = scope.get<GiftCardProvider>()
        return GiftCardsUseCaseImpl(
            giftCardsFeatureUseCase, giftCardProvider,
            scope.get(qualifier = named(giftCardBalanceInquiryMapperNamed)), scope.get(qualifier = named(giftCardBalanceAppliedMapperNamed))
        )
    }

    private fun provideGiftCardsFeatureUseCase(scope: Scope): GiftCardsFeatureUseCase {
        return GiftCardsFeatureUseCaseImpl(scope.get(), scope.get())
    }

    /**
     * This is a factory, so every lookup builds a new flag object. Its two dependencies are
     * inferred from constructor types.
     */
    private fun provideStJudeCheckoutRoundUpReleaseFlagUseCase(scope: Scope): StJudeCheckoutRoundUpReleaseFlagUseCase {
        return StJudeCheckoutRoundUpReleaseFlagUseCaseImpl(scope.get(), scope.get())
    }


    private fun provideSavedCardAdapter(): SavedCardAdapter {
        return SavedCardAdapterImpl()
    }

    private fun provideDeleteCreditCardUseCase(scope: Scope): DeleteCreditCardUseCase {
        val creditCardProvider = scope.get<CreditCardProvider>()
        return DeleteCreditCardUseCaseImpl(creditCardProvider)
    }

    private fun provideUpdateCreditCardUseCase(scope: Scope): UpdateCreditCardUseCase {
        val creditCardProvider = scope.get<CreditCardProvider>()
        val getRecaptchaTokenUseCase = scope.get<GetRecaptchaTokenUseCase>()
        return UpdateCreditCardUseCaseImpl(creditCardProvider, getRecaptchaTokenUseCase)
    }

    /**
     * This provider pair, FeatureFlagProvider and FeatureSettingsProvider, repeats for most flag
     * use cases in this file. A change to either binding affects every one of them.
     */
    private fun providePaypalFeatureUseCase(scope: Scope): PaypalFeatureUseCase {
        return PaypalFeatureUseCaseImpl(
            scope.get<FeatureFlagProvider>(),
            scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideVenmoFeatureUseCase(scope: Scope): VenmoFeatureUseCase {
        return VenmoFeatureUseCaseImpl(
            scope.get<FeatureFlagProvider>(),
            scope.get<FeatureSettingsProvider>()
        )
    }

    private fun providePazeFeatureFlagUseCase(scope: Scope): PazeFeatureFlagUseCase {
        return PazeFeatureFlagUseCaseImpl(
            scope.get<FeatureFlagProvider>(),
            scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideBraintreeTokenProvider(scope: Scope): BraintreeTokenProvider {
        val networkProvider = scope.get<NetworkProvider>()
        val getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        return BraintreeTokenProviderImpl(networkProvider, getInfoStoreUseCase)
    }

    private fun providePaypalUseCase(scope: Scope): PaypalUseCase {
        val paypalFeatureUseCase = scope.get<PaypalFeatureUseCase>()
        return PaypalUseCaseImpl(paypalFeatureUseCase)
    }

    /**
     * Because both the use case and BraintreeTokenProvider are factories, every lookup creates a
     * new use case wrapping a new provider.
     */
    private fun provideFetchBrainTreeTokenUseCase(scope: Scope): FetchBrainTreeTokenUseCase {
        val braintreeTokenProvider = scope.get<BraintreeTokenProvider>()
        return FetchBrainTreeTokenUseCaseImpl(braintreeTokenProvider)
    }


    private fun provideVenmoUseCase(scope: Scope): VenmoUseCase {
        val venmoFeatureUseCase = scope.get<VenmoFeatureUseCase>()
        return VenmoUseCaseImpl(venmoFeatureUseCase)
    }

    /**
     * Both constructor dependencies are resolved by parameter type, so CashAppUseCaseImpl decides
     * what is injected.
     */
    private fun provideCashAppUseCase(scope: Scope): CashAppUseCase {
        return CashAppUseCaseImpl(scope.get(), scope.get())
    }

    /**
     * The cart result mapper is fetched with createCartResultMapperNamed from the commons DI
     * package. It is an untyped Mapper lookup, so that qualifier alone chooses the mapper.
     */
    private fun provideChangeServiceMethodUseCase(scope: Scope): ChangeServiceMethodUseCase {
        val cartDataProvider = scope.get<CartDataProvider>()
        val storageInteractor = scope.get<StorageInteractor>()

        return ChangeServiceMethodUseCaseImpl(
            cartDataProvider,
            storageInteractor,
            scope.get(qualifier = named(createCartResultMapperNamed))
        )
    }

    private fun providePaymentRiskServiceKountFeatureFlagUseCase(scope: Scope): PaymentRiskServiceKountFeatureFlagUseCase {
        return PaymentRiskServiceKountFeatureFlagUseCaseImpl(scope.get(), scope.get())
    }

    /**
     * The flag use case is requested by explicit type, and the other two dependencies are inferred
     * from constructor parameters. Since this is a single, all three are fixed at first creation.
     */
    private fun provideKountDataCollectorUseCase(scope: Scope): KountDataCollectorUseCase {
        val paymentRiskServiceKountFeatureFlagUseCase =
            scope.get<PaymentRiskServiceKountFeatureFlagUseCase>()
        return KountDataCollectorUseCaseImpl(paymentRiskServiceKountFeatureFlagUseCase, scope.get(), scope.get())
    }

    private fun provideCheckoutWithStepsReleaseFlagUseCase(scope: Scope): CheckoutWithStepsReleaseFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return CheckoutWithStepsReleaseFlagUseCaseImpl(
            featureFlagProvider,
            featureSettingsProvider
        )
    }

    private fun provideHandleInvalidPaymentFeatureFlagUseCase(scope: Scope): HandleInvalidPaymentFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return HandleInvalidPaymentFeatureFlagUseCaseImpl(
            featureFlagProvider,
            featureSettingsProvider
        )
    }

    private fun provideCvvPreCheckFeatureFlagUseCase(scope: Scope): CvvPreCheckFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return CvvPreCheckFeatureFlagUseCaseImpl(
            featureFlagProvider,
            featureSettingsProvider
        )
    }

    private fun provideBackendPaymentMethodsForFutureOrderFeatureFlagUseCase(
        scope: Scope
    ): BackendPaymentMethodsForFutureOrderFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return BackendPaymentMethodsForFutureOrderFeatureFlagUseCaseImpl(
            featureFlagProvider,
            featureSettingsProvider
        )
    }

    /**
     * Named arguments are used here, so swapping the two lines would not change which provider
     * goes where, unlike the positional calls above.
     */
    private fun provideFutureOrderChargeMessageFeatureFlagUseCase(scope: Scope): FutureOrderChargeMessageFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return FutureOrderChargeMessageFeatureFlagUseCaseImpl(
            featureFlagProvider = featureFlagProvider,
            featureSettingsProvider = featureSettingsProvider
        )
    }

    /**
     * Tip settings come from MarketConfigRepository, the same repository type the view model also
     * receives.
     */
    private fun provideCreateTipConfigUseCase(scope: Scope): CreateTipConfigUseCase {
        val marketConfigRepository = scope.get<MarketConfigRepository>()
        return CreateTipConfigUseCaseImpl(marketConfigRepository)
    }

    private fun provideEnablePreSelectedPaymentFeatureFlagUseCase(scope: Scope)
            : EnablePreSelectedPaymentFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return EnablePreSelectedPaymentFeatureFlagUseCaseImpl(
            featureFlagProvider,
            featureSettingsProvider
        )
    }

    private fun provideSendPushOptInOnPlaceOrderFeatureFlagUseCase(scope: Scope)
            : SendPushOptInOnPlaceOrderFeatureFlagUseCase {
        val featureFlagProvider = scope.get<FeatureFlagProvider>()
        val featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        return SendPushOptInOnPlaceOrderFeatureFlagUseCaseImpl(
            featureFlagProvider,
            featureSettingsProvider
        )
    }

    private fun provideValidatePaymentTypeForCartUseCase(scope: Scope):
            ValidatePaymentTypeForCartUseCase {
        return ValidatePaymentTypeForCartUseCaseImpl(scope.get())
    }

    /**
     * Built from UserSessionProvider. The factory PaymentProvider then requests this single on
     * every construction, so every payment provider shares this one instance.
     */
    private fun provideShouldSendRecaptchaTokenUseCase(scope: Scope):
            ShouldSendRecaptchaTokenUseCase {
        return ShouldSendRecaptchaTokenUseCaseImpl(scope.get<UserSessionProvider>())
    }

    /**
     * No scope is needed because DisabledCopyAndPayProvider is built with no arguments.
     */
    private fun provideCopyAndPayProvider(): CopyAndPayProvider = DisabledCopyAndPayProvider()

    /**
     * The orderMapperNamed qualifier selects OrderMapper among the Mapper definitions. Because
     * this use case is a single, the payment provider, copy-and-pay provider and mapper captured
     * here stay the same for all orders placed.
     */
    private fun providePlaceOrderUseCase(scope: Scope): PlaceOrderUseCase {
        val paymentProvider = scope.get<PaymentProvider>()
        val customerInfoInteractor = scope.get<CustomerInfoInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        val copyAndPayProvider = scope.get<CopyAndPayProvider>()
        return PlaceOrderUseCaseImpl(
            paymentProvider, customerInfoInteractor,
            analyticsInteractor, scope.get(qualifier = named(orderMapperNamed)), copyAndPayProvider
        )
    }

    /**
     * The one dependency is inferred from the LocalOrderUseCaseImpl constructor. The binding sits
     * in the use-case module as a single.
     */
    private fun provideLocalOrderUseCase(scope: Scope): LocalOrderUseCase =
        LocalOrderUseCaseImpl(scope.get())

    /**
     * Combines a CheckoutProvider, the CheckoutDataMapper selected by qualifier and a wait-minutes
     * saver. Being a single, it reuses that one mapper, and therefore the single
     * CartEstimatedWaitMinutesMapper, throughout.
     */
    private fun provideCheckoutDataUseCase(scope: Scope): CheckoutDataUseCase {
        val checkoutProvider = scope.get<CheckoutProvider>()
        val saveCartEstimatedWaitMinutesUseCase = scope.get<SaveCartEstimatedWaitMinutesUseCase>()
        return CheckoutDataUseCaseImpl(
            checkoutProvider, scope.get(qualifier = named(checkoutDataMapperNamed)), saveCartEstimatedWaitMinutesUseCase
        )
    }

    /**
     * TokenizeCardUseCase requests the same PaymentProvider type as PlaceOrderUseCase, but the
     * factory gives it a separate instance.
     */
    private fun provideTokenizeCardUseCase(scope: Scope): TokenizeCardUseCase {
        val paymentProvider = scope.get<PaymentProvider>()
        return TokenizeCardUseCaseImpl(paymentProvider)
    }

    private fun provideCardValidator(): CardValidator = CardValidatorImpl()

    /**
     * Every argument is named, so order does not matter, and each plain get() is resolved from
     * that parameter's type. Any type missing from the container makes the view model construction
     * throw, except tokenKey.
     */
    private fun provideCheckoutViewModel(scope: Scope) =
        CheckoutViewModel(
            application = scope.get(),
            checkoutDataUseCase = scope.get(),
            placeOrderUseCase = scope.get(),
            getInfoStoreUseCase = scope.get(),
            clearSessionUseCase = scope.get(),
            cartInteractor = scope.get(),
            addressInfoUseCase = scope.get(),
            tokenizeCardUseCase = scope.get(),
            cardValidator = scope.get(),
            getCustomerCardsUseCase = scope.get(),
            customerInfoInteractor = scope.get(),
            updateDispatchInfoUseCase = scope.get(),
            changeServiceMethodUseCase = scope.get(),
            signUpUseCase = scope.get(),
            localOrderUseCase = scope.get(),
            analyticsInteractor = scope.get(),
            paymentLimitUseCase = scope.get(),
            giftCardsUseCase = scope.get(),
            savedCardAdapter = scope.get(),
            deleteCreditCardUseCase = scope.get(),
            updateCreditCardUseCase = scope.get(),
            paypalUseCase = scope.get(),
            venmoUseCase = scope.get(),
            cashAppUseCase = scope.get(),
            fetchBrainTreeTokenUseCase = scope.get(),
            // Falls back to an empty token when none is registered in the root scope
            tokenKey = runCatching {
                // getKoin() resolves from the container's root scope rather than the requesting
                // scope, keyed by String plus this qualifier. runCatching also traps any other
                // Throwable thrown by that lookup.
                scope.getKoin().get<String>(named("push_token_key"))
            }.getOrDefault(""),
            autoTrackerOrderPageReleaseFlagUseCase = scope.get(),
            pointsRedemption2FAUseCase = scope.get(),
            checkPaymentIntentUseCase = scope.get(),
            stJudeRoundUpCheckoutUseCase = scope.get(),
            kountDataCollectorUseCase = scope.get(),
            estimatedWaitMinutesFlagUseCase = scope.get(),
            checkoutWithStepsReleaseFlagUseCase = scope.get(),
            orderSettingsFeatureFlagUseCase = scope.get(),
            handleInvalidPaymentFeatureFlagUseCase = scope.get(),
            cvvPreCheckFeatureFlagUseCase = scope.get(),
            pazeFeatureFlagUseCase = scope.get(),
            startPazeUseCase = scope.get(),
            cartCheckoutSavingsEnhancementsFlagUseCase = scope.get(),
            futureOrderChargeMessageFeatureFlagUseCase = scope.get(),
            backendPaymentMethodsForFutureOrderFeatureFlagUseCase = scope.get(),
            trackerSession = scope.get(),
            createTipConfigUseCase = scope.get(),
            marketConfigRepository = scope.get(),
            getPasswordPolicyUseCase = scope.get(),
            cmsMarketImageUseCase = scope.get(),
            removeDealUseCase = scope.get(),
            enablePreSelectedPaymentFeatureFlagUseCase = scope.get(),
            validatePaymentTypeForCartUseCase = scope.get(),
            formatPhoneNumberUseCase = scope.get(),
            googlePayEnabledUseCase = scope.get(),
            createCopyAndPaySessionUseCase = scope.get(),
            storageInteractor = scope.get(),
            sendPushOptInOnPlaceOrderFeatureFlagUseCase = scope.get()
        )

}

/**
 * Qualifier strings are fully qualified JVM class names. For example, this one is
 * com.bralenor.domcheckout.domain.mappers.VehicleOptionsMapper, so renaming or moving a mapper
 * class changes its key, and every get using the constant follows automatically. Being internal,
 * these names are visible throughout the Gradle module.
 */
internal val vehicleOptionsMapperNamed: String = VehicleOptionsMapper::class.java.name

internal val savedCustomerCardMapperNamed: String = SavedCustomerCardMapper::class.java.name

internal val customerCardsMapperNamed: String = CustomerCardsMapper::class.java.name

internal val tipDataMapperNamed: String = TipDataMapper::class.java.name

internal val checkoutDataMapperNamed: String = CheckoutDataMapper::class.java.name

internal val orderMapperNamed: String = OrderMapper::class.java.name

internal val autoClaimedOfferMapperNamed: String = AutoClaimedOfferMapper::class.java.name

/**
 * Although it lacks the Named suffix, this is a qualifier String like the others, not a mapper
 * instance.
 */
internal val cartEstimatedWaitMinutesMapper: String = CartEstimatedWaitMinutesMapper::class.java.name

internal val orderLoyaltyMapperNamed: String = OrderLoyaltyMapper::class.java.name

internal val stJudeRoundUpCheckoutDataMapperNamed: String = StJudeRoundUpCheckoutDataMapper::class.java.name

internal val stJudeRoundUpAddCheckoutDataMapperNamed: String = StJudeRoundUpAddToCheckoutDataMapper::class.java.name

internal val giftCardBalanceAppliedMapperNamed: String = GiftCardBalanceAppliedMapper::class.java.name

internal val giftCardAppliedListMapperNamed: String = GiftCardAppliedListMapper::class.java.name

internal val giftCardBalanceInquiryMapperNamed: String = GiftCardBalanceInquiryMapper::class.java.name

/**
 * This is a qualifier String, not a mapper; the GiftCardListMapper definition and the inquiry
 * mapper's lookup both use it.
 */
internal val giftCardListMapper: String = GiftCardListMapper::class.java.name

/**
 * This is also a qualifier String. OrderMapper finds its tracker display copy mapper through this
 * value.
 */
internal val trackerDisplayCopyMapper: String = TrackerDisplayCopyMapper::class.java.name

/**
 * This qualifier ties the copy-and-pay session mapper definition to its one lookup in
 * provideCreateCopyAndPaySessionUseCase.
 */
internal val copyAndPaySessionMapperNamed: String = CopyAndPaySessionMapper::class.java.name
