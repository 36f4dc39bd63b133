package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.domain.mappers.CartUpsellDealMapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealProductMapper
import com.bralenor.domcommons.domain.mappers.TagDataMapper
import com.bralenor.domcommons.domain.mappers.cart.CartMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductsMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderChargesMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderSummaryDetailMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderSummaryMapper
import com.bralenor.domcommons.domain.mappers.cart.SideMapper
import com.bralenor.domcommons.domain.mappers.cart.SurchargesMapper
import com.bralenor.domcommons.domain.mappers.cartDeal.CartDealMapper
import com.bralenor.domcommons.domain.mappers.cartDeal.CartDealProductMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingOptionToProductInstructionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedOptionsToOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedValueItemToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.profile.AddressListMapper
import com.bralenor.domcommons.domain.mappers.profile.AddressMapper
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.domain.mappers.stJude.StJudeDonationTrackerMapper
import com.bralenor.domcommons.presentation.mappers.CampaignTileUIModelMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToProductUpsellDataMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToStJudeDataMapper
import com.bralenor.domcommons.presentation.mappers.UpsellProductVariantToDonationOptionMapper
import com.bralenor.domcommons.presentation.mappers.WaterfallUpsellProductToProductUpsellCellUIModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Private factory functions that build the Koin mappers for the cart, upsell, profile and product builder.
internal object DOMCommonsDI {

    /**
     * Koin resolves the coordinate mapper by its string qualifier, so a definition must exist
     * under that exact name or resolution fails at runtime; the price use case is taken by type
     * alone.
     */
    private fun Scope.createStoreInfoFromStoreQueryMapper(it: ParametersHolder) =
        StoreInfoFromStoreQueryMapper(
            storeCoordinateMapper = get(named(storeCoordinateMapperNamed)),
            formatPriceUseCase = get()
        )

    private fun Scope.createAddressMapper(it: ParametersHolder) = AddressMapper()

    private fun Scope.createAddressListMapper(it: ParametersHolder) = AddressListMapper(
        addressMapper = get(named(addressMapperNamed))
    )

    private fun Scope.createTagDataMapper(it: ParametersHolder) = TagDataMapper()

    private fun Scope.createStJudeDonationTrackerMapper(it: ParametersHolder) = StJudeDonationTrackerMapper()

    private fun Scope.createSelectedOptionsToOptionInputMapper(it: ParametersHolder) =
        SelectedOptionsToOptionInputMapper()

    private fun Scope.createSelectedCookingOptionToProductInstructionInputMapper(it: ParametersHolder) =
        SelectedCookingOptionToProductInstructionInputMapper()

    private fun Scope.createSelectedSideOptionsToSideOptionInputMapper(it: ParametersHolder) =
        SelectedSideOptionsToSideOptionInputMapper()

    private fun Scope.createSelectedValueItemToSideOptionInputMapper(it: ParametersHolder) =
        SelectedValueItemToSideOptionInputMapper()

    /**
     * The four builder mappers are looked up by qualifier, not by type. If two qualifiers are
     * swapped, this still compiles but hands the wrong mapper to a parameter whenever the types
     * match, so keep each name paired with its own parameter.
     */
    private fun Scope.createAddToCartMappers(it: ParametersHolder) = AddToCartMappers(
        addToCartOptionsMapper = get(named(selectedOptionsToOptionInputMapper)),
        addToCartProductInstructionsMapper = get(named(selectedCookingOptionToProductInstructionInputMapper)),
        addToCartSidesSelectedValuesMapper = get(named(selectedValueItemToSideOptionInputMapper)),
        addToSidesOptionsMapper = get(named(selectedSideOptionsToSideOptionInputMapper))
    )

    private fun Scope.createCampaignTileUIModelMapper(it: ParametersHolder) = CampaignTileUIModelMapper(
        marketConfigRepository = get()
    )

    /**
     * This mapper depends on the most other definitions, and every one of them is resolved by its
     * own qualifier when it is created. A single missing qualified definition fails the whole cart
     * mapper at resolution time, not at startup. The two slice sauce use cases are resolved by
     * type, so exactly one binding of each type must be visible from this scope.
     */
    private fun Scope.createCartMapper(it: ParametersHolder) = CartMapper(
        cartProductsMapper = get(named(cartProductsMapper)),
        cartDealMapper = get(named(cartDealMapper)),
        orderSummaryMapper = get(named(orderSummaryMapper)),
        orderChargesMapper = get(named(orderChargesMapper)),
        regularRenderedProductMapper = get(named(regularRenderedProductMapper)),
        stepUpsellMapper = get(named(stepUpsellMapperNamed)),
        cartPaymentOptionsMapper = get(named(cartPaymentOptionsMapperNamed)),
        cartOptInMapper = get(named(cartOptInMapperNamed)),
        cartTimingMapper = get(named(cartTimingMapperNamed)),
        cartUpsellDealMapper = get(named(cartUpsellDealMapperNamed)),
        sliceSauceMenuPriceUseCase = get(),
        sliceSauceMenuPriceDescriptionUseCase = get(),
    )

    /**
     * The dependency is passed by position. If the mapper's constructor gains a parameter or its
     * order changes, this call must change with it.
     */
    private fun Scope.createOrderUpsellToProductUpsellDataMapper(it: ParametersHolder) =
        OrderUpsellToProductUpsellDataMapper(
            get(named(waterfallUpsellProductToProductUpsellCellUIModelMapper))
        )

    private fun Scope.createWaterfallUpsellProductToProductUpsellCellUIModelMapper(it: ParametersHolder) =
        WaterfallUpsellProductToProductUpsellCellUIModelMapper()

    private fun Scope.createUpsellProductVariantToDonationOptionMapper(it: ParametersHolder) =
        UpsellProductVariantToDonationOptionMapper()

    private fun Scope.createOrderUpsellToStJudeDataMapper(it: ParametersHolder) =
        OrderUpsellToStJudeDataMapper(
            upsellProductVariantToDonationOptionMapper = get(named(upsellProductVariantToDonationOptionMapper))
        )

    /**
     * This mapper shares the cart product fragment qualifier with the cart products mapper below,
     * so both resolve the same definition; whether that yields one instance or two depends on how
     * that definition is declared.
     */
    private fun Scope.createCartDealProductMapper(it: ParametersHolder) =
        CartDealProductMapper(
            cartProductFragmentMapper = get(named(cartProductFragmentMapper))
        )

    private fun Scope.createCartUpsellDealProductMapper(it: ParametersHolder) = CartUpsellDealProductMapper()

    /**
     * The dependency is passed by position under the deal product qualifier; a change to the
     * constructor order needs a matching change here.
     */
    private fun Scope.createCartUpsellDealMapper(it: ParametersHolder) = CartUpsellDealMapper(
        get(named(cartUpsellDealProductMapper))
    )

    /**
     * The inline upsell qualifier has no factory in this object, so it has to be registered
     * elsewhere in the same Koin graph before this mapper is resolved.
     */
    private fun Scope.createCartDealMapper(it: ParametersHolder) = CartDealMapper(
        cartDealProductMapper = get(named(cartDealProductMapper)),
        inlineUpsellMapper = get(named(inlineUpsellMapperNamed))
    )

    private fun Scope.createSurchargesMapper(it: ParametersHolder) = SurchargesMapper()

    private fun Scope.createOrderSummaryDetailMapper(it: ParametersHolder) = OrderSummaryDetailMapper()

    private fun Scope.createOrderSummaryMapper(it: ParametersHolder) =
        OrderSummaryMapper(orderSummaryDetailMapper = get(named(orderSummaryDetailMapper)))

    private fun Scope.createOrderChargesMapper(it: ParametersHolder) =
        OrderChargesMapper(surchargesMapper = get(named(surchargesMapperNamed)))

    private fun Scope.createCartProductsMapper(it: ParametersHolder) =
        CartProductsMapper(cartProductFragmentMapper = get(named(cartProductFragmentMapper)))

    /**
     * The nutrition mapper is resolved only by qualifier and has no factory here, so it must be
     * registered elsewhere in the graph.
     */
    private fun Scope.createSideMapper(it: ParametersHolder) =
        SideMapper(nutritionMapper = get(named(nutritionMapperNamed)))

}
