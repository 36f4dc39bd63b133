/*
 * Defines a GraphQL query that fetches one cart by store id and cart id, together with Kotlin data
 * classes mirroring the shape of its response. The query object hands the Apollo runtime a fixed
 * id, the full document text and the operation name. Variables go out through a generated
 * variables adapter, and the response comes back through a response adapter that builds Data.
 * Nested classes follow the document's selection set field by field, and their nullability follows
 * the selections: for example, id, optIns, summaryCharges and timing are non-null on GetCart.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CartByIdDeprecatedQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CartByIdDeprecatedQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment
import com.bralenor.domnetworksdk.graphql.model.selections.CartByIdDeprecatedQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType

/**
 * storeId and cartId fill $storeId and $cartId in the document, where both are declared String!,
 * so neither can be omitted.
 */
data class CartByIdDeprecatedQuery(
  val storeId: String,
  val cartId: String
) : com.apollographql.apollo.api.Query<CartByIdDeprecatedQuery.Data> {
  /**
   * Returns the fixed hash in OPERATION_ID, which is paired with OPERATION_DOCUMENT. Editing the
   * document text without also changing this id would leave the two out of step.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes storeId and cartId as JSON variables, passing customScalarAdapters and
    // withDefaultValues through unchanged.
    CartByIdDeprecatedQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object; that object is
   * the response's data payload, turned into Data.
   */
  override fun adapter(): Adapter<Data> = CartByIdDeprecatedQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root as a field named "data" of the schema's Query type. Its selection tree
   * comes from CartByIdDeprecatedQuerySelections.__root and has to match the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
  .selections(selections = CartByIdDeprecatedQuerySelections.__root)
  .build()

  /**
   * getCart is non-null here, so a response whose getCart is null cannot be read into Data.
   */
  data class Data(
    val getCart: GetCart
  ) : com.apollographql.apollo.api.Query.Data

  data class GetCart(
    val id: String,
    val products: List<Product>?,
    val paymentOptions: List<PaymentOption>?,
    val optIns: List<OptIn>,
    val regularRenderedProducts: List<RegularRenderedProduct>?,
    val cartDeals: List<CartDeal>?,
    val summaryCharges: SummaryCharges,
    val charges: Charges?,
    val stepUpsell: StepUpsell?,
    val estimatedWaitMinutes: String?,
    val isProp65WarningRequired: Boolean?,
    val prop65WarningMessage: String?,
    val allergenWarning: String?,
    val timing: Timing,
    val disclaimerDescriptions: List<DisclaimerDescription>?
  )

  /**
   * Each product keeps its __typename, and the fields selected by the cartProductFragment spread
   * are held in a separate CartProductFragment object.
   */
  data class Product(
    val __typename: String,
    val cartProductFragment: CartProductFragment
  )

  data class PaymentOption(
    val type: PaymentType,
    val minimumAmount: Double?,
    val maximumAmount: Double?,
    val enabled: Boolean,
    val warningMessage: String?,
    val __typename: String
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

  /**
   * Same fragment as Product, plus tileType and the round-up checkbox control selected alongside
   * it.
   */
  data class RegularRenderedProduct(
    val __typename: String,
    val tileType: String?,
    val customerProfileFlagControl: CustomerProfileFlagControl?,
    val cartProductFragment: CartProductFragment
  )

  /**
   * The deal's products select tileType and isEditable on top of the fragment, so they use
   * Product1 rather than Product.
   */
  data class CartDeal(
    val code: String,
    val addMoreProducts: AddMoreProducts?,
    val name: String?,
    val description: String?,
    val products: List<Product1>?,
    val inlineUpsell: InlineUpsell?,
    val isBundle: Boolean?,
    val isEditable: Boolean?,
    val wholeCart: Boolean?,
    val national: Boolean?
  )

  /**
   * The fragment class has the same simple name as this wrapper, so its type is written fully
   * qualified.
   */
  data class InlineUpsell(
    val __typename: String,
    val inlineUpsell: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell
  )

  /**
   * total and each Detail.value are non-null, whereas youSaved and details may be absent.
   */
  data class SummaryCharges(
    val total: Double,
    val details: List<Detail>?,
    val youSaved: Double?
  )

  data class Charges(
    val total: Double?,
    val tax: Double?,
    val subtotal: Double?,
    val surcharges: List<Surcharge>?
  )

  data class StepUpsell(
    val stepUpsellType: StepUpsellType?,
    val steps: List<Step>?
  )

  data class Timing(
    val type: String?,
    val timeWanted: String?
  )

  data class DisclaimerDescription(
    val id: String?,
    val descriptionMarkdown: String?
  )

  /**
   * The numeric suffix keeps this deal-product shape apart from the top-level Product. The two
   * differ only in the extra tileType and isEditable fields.
   */
  data class Product1(
    val __typename: String,
    val tileType: String?,
    val isEditable: Boolean?,
    val cartProductFragment: CartProductFragment
  )

  data class AddMoreProducts(
    val action: DealAction?,
    val actionId: String?,
    val actionLabel: String?,
    val progress: String?,
    val slotCode: String?,
    val __typename: String
  )

  data class CustomerProfileFlagControl(
    val stJudeRoundUp: Boolean?,
    val checkBoxLabel: String?
  )

  data class Detail(
    val name: String?,
    val value: Double
  )

  data class Surcharge(
    val price: Double?
  )

  /**
   * stepType and upsellProducts are both nullable, so a step can arrive with neither.
   */
  data class Step(
    val stepType: StepType?,
    val upsellProducts: List<UpsellProduct>?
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

  data class ImageBase(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?
  )

  companion object {
    const val OPERATION_ID: String =
        "80333c50de51b77964e7087a3d3affbf118ec1888d529f296b1c6de76a93067c"

    /**
     * Holds the query followed by each fragment it uses, including fragments nested inside other
     * fragments. \$ escapes Kotlin string templates, so the text keeps literal $storeId and
     * $cartId.
     */
    val OPERATION_DOCUMENT: String =
        "query CartByIdDeprecated(\$storeId: String!, \$cartId: String!) { getCart(storeId: \$storeId, cartId: \$cartId) { id products { __typename ...cartProductFragment } paymentOptions { type minimumAmount maximumAmount enabled warningMessage __typename } optIns { type heading optedIn control disclaimer imageUrl __typename } regularRenderedProducts { __typename ...cartProductFragment tileType customerProfileFlagControl { stJudeRoundUp checkBoxLabel } } cartDeals { code addMoreProducts { action actionId actionLabel progress slotCode __typename } name description products { __typename ...cartProductFragment tileType isEditable } inlineUpsell { __typename ...inlineUpsell } isBundle isEditable wholeCart national } summaryCharges { total details { name value } youSaved } charges { total tax subtotal surcharges { price } } stepUpsell { stepUpsellType steps { stepType upsellProducts { code name imageCode tileType imageBase { url focalPointX focalPointY } imageUrl upsellQuantity productId productInstanceId } } } estimatedWaitMinutes isProp65WarningRequired prop65WarningMessage allergenWarning timing { type timeWanted } disclaimerDescriptions { id descriptionMarkdown } } }  fragment nutritionFragment on ProductNutrition { calories }  fragment sideFragment on ProductSide { name code quantity nutrition { __typename ...nutritionFragment } disclaimerIcons { id } }  fragment inlineUpsell on InlineUpsell { upsellType messageKey message priceInfo productId dealCode actionDetails { dealAction { action dealCode newDealCode } productAction { action productId newProductSku name } } }  fragment cartProductFragment on CartProduct { quantity sku name productCode productType description imageUrl id price freeProductLabel specialInstructions sides { __typename ...sideFragment } nutrition { __typename ...nutritionFragment } sodiumWarningEnabled inlineUpsell { __typename ...inlineUpsell } disclaimerIcons { id } }"

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "CartByIdDeprecated"
  }
}
