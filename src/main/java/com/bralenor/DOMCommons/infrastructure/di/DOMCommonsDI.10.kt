package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.domain.mappers.AcceptableCreditCardMapper
import com.bralenor.domcommons.domain.mappers.AcceptablePaymentTypeMapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealMapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealProductMapper
import com.bralenor.domcommons.domain.mappers.StoreCoordinateMapper
import com.bralenor.domcommons.domain.mappers.StoreProfileInfoMapper
import com.bralenor.domcommons.domain.mappers.TagDataMapper
import com.bralenor.domcommons.domain.mappers.cart.CartMapper
import com.bralenor.domcommons.domain.mappers.cart.CartOptInMapper
import com.bralenor.domcommons.domain.mappers.cart.CartPaymentOptionsMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductFragmentMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductsMapper
import com.bralenor.domcommons.domain.mappers.cart.CartTimingMapper
import com.bralenor.domcommons.domain.mappers.cart.CreateCartResultMapper
import com.bralenor.domcommons.domain.mappers.cart.InlineUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.NutritionMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderChargesMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderSummaryDetailMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderSummaryMapper
import com.bralenor.domcommons.domain.mappers.cart.RegularRenderedProductMapper
import com.bralenor.domcommons.domain.mappers.cart.SideMapper
import com.bralenor.domcommons.domain.mappers.cart.StepMapper
import com.bralenor.domcommons.domain.mappers.cart.StepUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.SurchargesMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductVariantMapper
import com.bralenor.domcommons.domain.mappers.cart.WaterfallUpsellProductMapper
import com.bralenor.domcommons.domain.mappers.cartDeal.CartDealMapper
import com.bralenor.domcommons.domain.mappers.cartDeal.CartDealProductMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingOptionToProductInstructionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedOptionsToOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedValueItemToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.profile.AddressListMapper
import com.bralenor.domcommons.domain.mappers.profile.AddressMapper
import com.bralenor.domcommons.domain.mappers.profile.AutoAssignStoreLocationMapper
import com.bralenor.domcommons.domain.mappers.profile.CustomerInfoMapper
import com.bralenor.domcommons.domain.mappers.profile.CustomerSignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.EmailChangeWarningMapper
import com.bralenor.domcommons.domain.mappers.profile.LoyaltySignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.SignUpClaimMessageMapper
import com.bralenor.domcommons.domain.mappers.profile.SignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.domain.mappers.stJude.StJudeDonationTrackerMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToProductUpsellDataMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToStJudeDataMapper
import com.bralenor.domcommons.presentation.mappers.UpsellProductVariantToDonationOptionMapper
import com.bralenor.domcommons.presentation.mappers.WaterfallUpsellProductToProductUpsellCellUIModelMapper

/**
 * Public key name for storing the push token; renaming it breaks lookups of a value already saved
 * under the old key.
 */
const val PUSH_TOKEN_KEY = "push_token_key"
/**
 * Permit count of one, so at most one holder of the permit at a time.
 */
private const val SINGLE_PERMIT = 1

/**
 * Each qualifier below is the mapper's fully qualified JVM class name, so a binding and its lookup
 * always agree without hand-typed strings; renaming or moving a mapper class changes the qualifier
 * on both sides together.
 */
internal val storeCoordinateMapperNamed = StoreCoordinateMapper::class.java.name

internal val cartMapperNamed = CartMapper::class.java.name

internal val cartUpsellDealMapperNamed = CartUpsellDealMapper::class.java.name

/**
 * Unlike most neighbours this name has no "Named" suffix, yet it still holds a class-name string
 * used as a qualifier, not a mapper instance.
 */
internal val cartProductsMapper = CartProductsMapper::class.java.name

internal val cartDealMapper = CartDealMapper::class.java.name

internal val orderSummaryMapper = OrderSummaryMapper::class.java.name

internal val orderSummaryDetailMapper = OrderSummaryDetailMapper::class.java.name

internal val cartDealProductMapper = CartDealProductMapper::class.java.name

internal val cartUpsellDealProductMapper = CartUpsellDealProductMapper::class.java.name

/**
 * Public rather than internal, so modules outside this one can use it as a qualifier; making it
 * internal would hide it from them.
 */
val storeProfileInfoMapper = StoreProfileInfoMapper::class.java.name
internal val acceptableCreditCardMapper = AcceptableCreditCardMapper::class.java.name

internal val acceptablePaymentTypeMapper = AcceptablePaymentTypeMapper::class.java.name

internal val orderChargesMapper = OrderChargesMapper::class.java.name

internal val nutritionMapperNamed = NutritionMapper::class.java.name

internal val sideMapperNamed = SideMapper::class.java.name

internal val inlineUpsellMapperNamed = InlineUpsellMapper::class.java.name

internal val regularRenderedProductMapper = RegularRenderedProductMapper::class.java.name

internal val signUpMapper = SignUpMapper::class.java.name

internal val customerSignUpMapper = CustomerSignUpMapper::class.java.name

/**
 * Public so consumers outside this module can resolve the customer info mapper by the same
 * qualifier.
 */
val customerInfoMapper = CustomerInfoMapper::class.java.name

val autoAssignStoreLocationMapper = AutoAssignStoreLocationMapper::class.java.name

internal val storeInfoFromStoreQueryMapper = StoreInfoFromStoreQueryMapper::class.java.name

/**
 * Public; changing its visibility affects callers outside this module.
 */
val addressMapperNamed = AddressMapper::class.java.name

internal val addressListMapperNamed = AddressListMapper::class.java.name

internal val stepUpsellMapperNamed = StepUpsellMapper::class.java.name

internal val stepMapperNamed = StepMapper::class.java.name

internal val upsellProductMapperNamed = UpsellProductMapper::class.java.name

internal val surchargesMapperNamed = SurchargesMapper::class.java.name

/**
 * Public qualifier; callers outside this module depend on this exact string.
 */
val createCartResultMapperNamed = CreateCartResultMapper::class.java.name

internal val cartPaymentOptionsMapperNamed = CartPaymentOptionsMapper::class.java.name

internal val cartOptInMapperNamed = CartOptInMapper::class.java.name

internal val cartTimingMapperNamed = CartTimingMapper::class.java.name

/**
 * The upsell-related qualifiers below are public so other modules can request these mappers by the
 * same qualifier.
 */
val upsellForOrderMapperNamed = UpsellForOrderMapper::class.java.name

val upsellProductVariantMapperNamed = UpsellProductVariantMapper::class.java.name

val waterfallUpsellProductMapperNamed = WaterfallUpsellProductMapper::class.java.name

internal val signUpClaimMessageMapperNamed = SignUpClaimMessageMapper::class.java.name

internal val loyaltySignUpMapperNamed = LoyaltySignUpMapper::class.java.name

val tagDataMapperNamed = TagDataMapper::class.java.name

val stJudeDonationTrackerMapperNamed = StJudeDonationTrackerMapper::class.java.name

/**
 * Product builder mappers are keyed the same way; two bindings of one type stay apart only because
 * their qualifier strings differ.
 */
internal val selectedCookingOptionToProductInstructionInputMapper = SelectedCookingOptionToProductInstructionInputMapper::class.java.name

internal val selectedSideOptionsToSideOptionInputMapper = SelectedSideOptionsToSideOptionInputMapper::class.java.name

internal val selectedValueItemToSideOptionInputMapper = SelectedValueItemToSideOptionInputMapper::class.java.name

internal val selectedOptionsToOptionInputMapper = SelectedOptionsToOptionInputMapper::class.java.name

/**
 * Presentation-layer mappers share the class-name scheme, so a domain and a presentation mapper
 * never collide while their class names differ.
 */
internal val orderUpsellToProductUpsellDataMapper = OrderUpsellToProductUpsellDataMapper::class.java.name

internal val waterfallUpsellProductToProductUpsellCellUIModelMapper = WaterfallUpsellProductToProductUpsellCellUIModelMapper::class.java.name

internal val upsellProductVariantToDonationOptionMapper = UpsellProductVariantToDonationOptionMapper::class.java.name

internal val orderUpsellToStJudeDataMapper = OrderUpsellToStJudeDataMapper::class.java.name

/**
 * Keyed like the others; the qualifier changes only if the class is renamed or moved.
 */
internal val emailChangeWarningMapperNamed =  EmailChangeWarningMapper::class.java.name

internal val cartProductFragmentMapper = CartProductFragmentMapper::class.java.name
