/*
 * Holds immutable cart data read through a GraphQL fragment, and implements Apollo's Fragment.Data
 * so instances can be used as fragment data. The outer class carries fields for the whole cart,
 * and nested classes model line items, deals, payment options, opt-ins, charges and upsell steps.
 * The Side and Nutrition variants each wrap the shared SideFragment or NutritionFragment next to a
 * __typename. Behaviour is limited to what Kotlin data classes provide: equality, copy and
 * toString.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType

/**
 * Only id, optIns, summaryCharges and timing are non-null, so callers must treat a null list,
 * which means the value is absent, differently from an empty one.
 */
data class CartFragment(
	val id: String,
	val products: List<Product>?,
	val paymentOptions: List<PaymentOption>?,
	val optIns: List<OptIn>,
	val regularRenderedProducts: List<RegularRenderedProduct>?,
	val cartDeals: List<CartDeal>?,
	val summaryCharges: SummaryCharges,
	val charges: Charges?,
	val stepUpsell: StepUpsell?,
	val etaMinutes: Int?,
	val isProp65WarningRequired: Boolean?,
	val prop65WarningMessage: String?,
	val timing: Timing
) : Fragment.Data {
	/**
	 * A top-level cart line item, with sides typed as Side and nutrition typed as Nutrition,
	 * unlike the parallel RegularRenderedProduct and Product1.
	 */
	data class Product(
		val quantity: Int,
		val sku: String,
		val name: String?,
		val productCode: String?,
		val productType: String?,
		val description: String?,
		val imageUrl: String?,
		val id: String,
		val price: Double?,
		val freeProductLabel: String?,
		val specialInstructions: String?,
		val sides: List<Side>?,
		val nutrition: Nutrition?,
		val sodiumWarningEnabled: Boolean?
	)

	data class Side(
		val __typename: String,
		val sideFragment: SideFragment
	)

	data class PaymentOption(
		val type: PaymentType,
		val minimumAmount: Double?,
		val maximumAmount: Double?,
		val enabled: Boolean,
		val warningMessage: String?,
		val __typename: String
	)

	data class ImageBase(
		val url: String?,
		val focalPointX: Int?,
		val focalPointY: Int?
	)

	/**
	 * A StepUpsell is walked as StepUpsell, then steps, then upsellProducts, and any level may be
	 * null.
	 */
	data class Step(
		val stepType: StepType?,
		val upsellProducts: List<UpsellProduct>?
	)

	data class StepUpsell(
		val stepUpsellType: StepUpsellType?,
		val steps: List<Step>?
	)

	data class OptIn(
		val type: String?,
		val heading: String?,
		val optedIn: Boolean?,
		val control: String?,
		val disclaimer: String?,
		val imageUrl: String?,
		val __typename: String
	)

	data class RegularRenderedProduct(
		val quantity: Int,
		val sku: String,
		val name: String?,
		val description: String?,
		val imageUrl: String?,
		val tileType: String?,
		val id: String,
		val price: Double?,
		val freeProductLabel: String?,
		val specialInstructions: String?,
		val productCode: String?,
		val productType: String?,
		val sides: List<Side1>?,
		val nutrition: Nutrition1?,
		val sodiumWarningEnabled: Boolean?
	)

	/**
	 * Every field here is nullable, whereas SummaryCharges below guarantees a total.
	 */
	data class Charges(
		val total: Double?,
		val tax: Double?,
		val subtotal: Double?,
		val surcharges: List<Surcharge>?
	)

	data class Surcharge(
		val price: Double?
	)

	data class AddMoreProducts(
		val action: DealAction?,
		val actionId: String?,
		val actionLabel: String?,
		val progress: String?,
		val slotCode: String?,
		val __typename: String
	)

	/**
	 * Deal products use Product1, which matches Product's fields and also has tileType.
	 */
	data class CartDeal(
		val code: String,
		val addMoreProducts: AddMoreProducts?,
		val name: String?,
		val description: String?,
		val products: List<Product1>?,
		val wholeCart: Boolean?,
		val national: Boolean?,
	)

	/**
	 * The total is always present, while each Detail pairs an optional name with a non-null
	 * amount.
	 */
	data class SummaryCharges(
		val total: Double,
		val details: List<Detail>?,
		val youSaved: Double?
	)

	data class Timing(
		val type: String?,
		val timeWanted: String?,
	)

	data class UpsellProduct(
		val code: String?,
		val name: String?,
		val imageCode: String?,
		val tileType: String?,
		val imageBase: ImageBase?,
		val imageUrl: String?,
		val upsellQuantity: Int?,
		val productId: String?,
		val productInstanceId: String?
	)

	data class Detail(
		val name: String?,
		val value: Double,
	)

	/**
	 * Side, Side1 and Side2 have the same shape but are distinct types, so a value of one cannot
	 * be passed where another is expected without mapping.
	 */
	data class Side2(
		val __typename: String,
		val sideFragment: SideFragment
	)

	data class Product1(
		val quantity: Int,
		val sku: String,
		val name: String?,
		val productCode: String?,
		val productType: String?,
		val description: String?,
		val imageUrl: String?,
		val tileType: String?,
		val id: String,
		val price: Double?,
		val freeProductLabel: String?,
		val specialInstructions: String?,
		val sides: List<Side2>?,
		val nutrition: Nutrition2?,
		val sodiumWarningEnabled: Boolean?
	)

	data class Side1(
		val __typename: String,
		val sideFragment: SideFragment
	)

	/**
	 * Nutrition, Nutrition1 and Nutrition2 are likewise separate types that wrap the same
	 * NutritionFragment.
	 */
	data class Nutrition(
		val __typename: String,
		val nutritionFragment: NutritionFragment
	)

	data class Nutrition1(
		val __typename: String,
		val nutritionFragment: NutritionFragment
	)

	data class Nutrition2(
		val __typename: String,
		val nutritionFragment: NutritionFragment
	)
}
