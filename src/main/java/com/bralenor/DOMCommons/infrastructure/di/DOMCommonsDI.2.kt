package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealMapper
import com.bralenor.domcommons.domain.mappers.cart.CartMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductFragmentMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductsMapper
import com.bralenor.domcommons.domain.mappers.cart.StepMapper
import com.bralenor.domcommons.domain.mappers.cart.StepUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductVariantMapper
import com.bralenor.domcommons.domain.mappers.cart.WaterfallUpsellProductMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingOptionToProductInstructionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedOptionsToOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedValueItemToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.presentation.mappers.CampaignTileUIModelMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToProductUpsellDataMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToStJudeDataMapper
import com.bralenor.domcommons.presentation.mappers.UpsellProductVariantToDonationOptionMapper
import com.bralenor.domcommons.presentation.mappers.WaterfallUpsellProductToProductUpsellCellUIModelMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DOMCommonsDI {

  // Registers the mapper definitions, each under the qualifier named by its top-level key.
  val mappers = module {
    // single: one shared instance is created on first use and reused for the module's lifetime.
    // The mapper must therefore not keep per-call state.
    single<CartMapper>(named(cartMapperNamed)) {
      CartMapper()
    }

    single<OrderUpsellToProductUpsellDataMapper>(named(orderUpsellToProductUpsellDataMapper)) {
      // resourceProvider is resolved by type, so a matching definition must exist in a module
      // loaded alongside this one, or creation fails on first use.
      OrderUpsellToProductUpsellDataMapper(resourceProvider = get())
    }

    single<WaterfallUpsellProductToProductUpsellCellUIModelMapper>(named(waterfallUpsellProductToProductUpsellCellUIModelMapper)) {
      WaterfallUpsellProductToProductUpsellCellUIModelMapper(
        resourceProvider = get()
      )
    }

    single<UpsellProductVariantToDonationOptionMapper>(named(upsellProductVariantToDonationOptionMapper)) {
      UpsellProductVariantToDonationOptionMapper(
        resourceProvider = get()
      )
    }

    single<OrderUpsellToStJudeDataMapper>(named(orderUpsellToStJudeDataMapper)) {
      OrderUpsellToStJudeDataMapper(
        resourceProvider = get()
      )
    }

    // Declared as Mapper<*, *>, so Koin binds it only under that type plus this qualifier.
    // Requesting CartDealProductMapper by its concrete type will not find it.
    factory<Mapper<*, *>>(named(cartDealProductMapper)) {
      CartDealProductMapper()
    }

    factory<Mapper<*, *>>(named(cartUpsellDealProductMapper)) {
      CartUpsellDealProductMapper()
    }

    single<CartUpsellDealMapper>(named(cartUpsellDealMapperNamed)) {
      CartUpsellDealMapper()
    }

    factory<Mapper<*, *>>(named(cartDealMapper)) {
      CartDealMapper()
    }

    factory<Mapper<*, *>>(named(surchargesMapperNamed)) {
      SurchargeMapper()
    }

    factory<Mapper<*, *>>(named(orderSummaryDetailMapper)) {
      OrderSummaryDetailMapper()
    }

    // Koin resolves dependencies when the instance is created, not when it is declared, so this
    // definition may appear before or after the one it depends on.
    factory<Mapper<*, *>>(named(orderSummaryMapper)) {
      // Resolves the detail mapper through the same qualifier it is registered under. Because this
      // is a factory, each OrderSummaryMapper receives its own fresh detail mapper.
      OrderSummaryMapper(
        orderSummaryDetailMapper = get(named(orderSummaryDetailMapper))
      )
    }

    factory<Mapper<*, *>>(named(orderChargesMapper)) {
      OrderChargesMapper()
    }

    // factory: a new instance is created on every request, so keeping per-call state in the mapper
    // is acceptable here.
    factory<CartProductsMapper>(named(cartProductsMapper)) {
      CartProductsMapper()
    }

    factory<Mapper<*, *>>(named(sideMapperNamed)) {
      CartProductSideMapper()
    }

    // Declared as a single while most Mapper<*, *> entries here are factories. Every consumer of
    // this qualifier shares the one InlineUpsellMapper instance.
    single<Mapper<*, *>>(named(inlineUpsellMapperNamed)) {
      InlineUpsellMapper()
    }

    factory<Mapper<*, *>>(named(regularRenderedProductMapper)) {
      RegularProductMapper()
    }

    factory<Mapper<*, *>>(named(nutritionMapperNamed)) {
      NutritionMapper()
    }

    single<StepUpsellMapper>(named(stepUpsellMapperNamed)) {
      StepUpsellMapper()
    }

    single<StepMapper>(named(stepMapperNamed)) {
      StepMapper()
    }

    single<UpsellProductMapper>(named(upsellProductMapperNamed)) {
      UpsellProductMapper()
    }

    factory<Mapper<*, *>>(named(createCartResultMapperNamed)) {
      CreateCartResultMapper()
    }

    factory<Mapper<*, *>>(named(cartPaymentOptionsMapperNamed)) {
      PaymentOptionsMapper()
    }

    factory<Mapper<*, *>>(named(cartOptInMapperNamed)) {
      // Bound as a Mapper under the cart opt-in qualifier, so it is reachable only through that
      // qualifier and the Mapper type.
      OptHelper()
    }

    factory<Mapper<*, *>>(named(cartTimingMapperNamed)) {
      TimingHelper()
    }

    single<UpsellForOrderMapper>(named(upsellForOrderMapperNamed)) {
      UpsellForOrderMapper()
    }

    single<WaterfallUpsellProductMapper>(named(waterfallUpsellProductMapperNamed)) {
      WaterfallUpsellProductMapper()
    }

    single<UpsellProductVariantMapper>(named(upsellProductVariantMapperNamed)) {
      UpsellProductVariantMapper()
    }

    single<CartProductFragmentMapper>(named(cartProductFragmentMapper)) {
      CartProductFragmentMapper()
    }

    factory<Mapper<*, *>>(named(acceptableCreditCardMapper)) {
      CreditCardsMapper()
    }

    factory<Mapper<*, *>>(named(acceptablePaymentTypeMapper)) {
      AcceptablePaymentTypeMapper()
    }

    factory<Mapper<*, *>>(named(storeProfileInfoMapper)) {
      StoreProfileInfoMapper()
    }

    factory<Mapper<*, *>>(named(signUpMapper)) {
      SignUpMapper()
    }

    factory<Mapper<*, *>>(named(customerSignUpMapper)) {
      CustomerSignUpMapper()
    }

    factory<Mapper<*, *>>(named(loyaltySignUpMapperNamed)) {
      LoyaltySignUpMapper()
    }

    factory<Mapper<*, *>>(named(emailChangeWarningMapperNamed)) {
      EmailChangeWarningMapper()
    }

    factory<Mapper<*, *>>(named(customerInfoMapper)) {
      CustomerInfoMapper()
    }

    factory<Mapper<*, *>>(
      named(signUpClaimMessageMapperNamed)
    ) {
      SignUpClaimMessageMapper()
    }

    factory<Mapper<*, *>>(named(autoAssignStoreLocationMapper)) {
      AutoAssignStoreLocationMapper()
    }

    factory<Mapper<*, *>>(named(storeCoordinateMapperNamed)) {
      StoreCoordinateMapper()
    }

    // Bound under its concrete type, so callers must request StoreInfoFromStoreQueryMapper
    // together with this qualifier; asking for Mapper<*, *> will not match.
    factory<StoreInfoFromStoreQueryMapper>(named(
      storeInfoFromStoreQueryMapper)) {
      StoreInfoFromStoreQueryMapper()
    }

    factory<Mapper<*, *>>(named(addressMapperNamed)) {
      AddressMapper()
    }

    factory<Mapper<*, *>>(named(addressListMapperNamed)) {
      AddressListMapper()
    }

    factory<Mapper<*, *>>(named(tagDataMapperNamed)) {
      TagDataMapper()
    }

    // Shared single instance, bound only as Mapper<*, *> under this qualifier.
    single<Mapper<*, *>>(named(stJudeDonationTrackerMapperNamed)) {
      StJudeTrackerDataMapper()
    }

    factory<SelectedOptionsToOptionInputMapper>(named(selectedOptionsToOptionInputMapper)) {
      SelectedOptionsToOptionInputMapper()
    }

    factory<SelectedCookingOptionToProductInstructionInputMapper>(named(selectedCookingOptionToProductInstructionInputMapper)) {
      SelectedCookingOptionToProductInstructionInputMapper()
    }

    factory<SelectedSideOptionsToSideOptionInputMapper>(named(selectedSideOptionsToSideOptionInputMapper)) {
      SelectedSideOptionsToSideOptionInputMapper()
    }

    factory<SelectedValueItemToSideOptionInputMapper>(named(selectedValueItemToSideOptionInputMapper)) {
      SelectedValueItemToSideOptionInputMapper(
        selectedOptionsToOptionInputMapper = get(
          qualifier = named(selectedOptionsToOptionInputMapper)
        )
      )
    }

    // Registered without a qualifier, so callers must request AddToCartMappers by type alone. Each
    // argument is resolved by its parameter type with no qualifier, so every input mapper must
    // also have an unqualified definition; the named definitions in this module do not satisfy
    // these lookups.
    factory<AddToCartMappers> {
      AddToCartMappers(
        createCartMapperInput = get(),
        createCartMapperOptionsInput = get(),
        createCartMapperSidesInput = get(),
        createCartMapperPreoptionInput = get(),
        createCartMapperUpsellInput = get(),
      )
    }

    // No qualifier, unlike most entries, so it is looked up by type alone. A second unqualified
    // CampaignTileUIModelMapper definition in another loaded module would clash with this one.
    single<CampaignTileUIModelMapper> {
      CampaignTileUIModelMapper(
        resourceProvider = get()
      )
    }
  }
}
