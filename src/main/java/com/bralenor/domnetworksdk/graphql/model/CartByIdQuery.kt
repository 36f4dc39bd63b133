/*
 * Describes one GraphQL query that loads a cart by store and cart ID for the Apollo Kotlin
 * runtime, along with the Kotlin types its response is parsed into. The runtime reads id(),
 * document() and name() to build the request, and calls serializeVariables to write the four
 * constructor values as variables. It then parses the JSON reply through adapter() into a Data
 * tree, and rootField() gives the selection set that tree follows. The nested data classes match
 * the shape of the query text in OPERATION_DOCUMENT field for field, so changing either one means
 * changing the other.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CartByIdQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CartByIdQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.CartByIdQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType

/**
 * Being a data class, two queries with the same variables compare equal. Optional.Absent and
 * Optional.Present(false) are not equal, even though the server ends up using false in both cases.
 */
data class CartByIdQuery(
    val storeId: String,
    val cartId: String,
    val isCAAllergenLinkEnabled: Optional<Boolean> = Optional.Absent,
    val includeMinSpend: Optional<Boolean> = Optional.Absent
) : com.apollographql.apollo.api.Query<CartByIdQuery.Data> {
    /**
     * Returns the fixed OPERATION_ID string, so the request can name this operation by ID and not
     * only by its full text.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Returns the full query text with every fragment it uses appended.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Hands writing to the generated variables adapter. With the Optional defaults, an Absent flag
     * can be left out of the output, and the document's default of false then applies.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = CartByIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Turns the generated Data adapter into an object adapter; the false argument asks for one
     * that is not buffered.
     */
    override fun adapter(): Adapter<Data> = CartByIdQuery_ResponseAdapter.Data.obj(false)

    /**
     * The root field is named "data" and has type Query. Its child selections come from
     * CartByIdQuerySelections.__root, which must stay in step with OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = CartByIdQuerySelections.__root)
    .build()

    /**
     * getCart is non-null, so a response whose getCart is null cannot be parsed into this class.
     */
    data class Data(
        val getCart: GetCart
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * Most fields are nullable, but optIns, summaryCharges and timing are not; parsing expects
     * them in every reply. allergenDescription is only requested when isCAAllergenLinkEnabled is
     * true, so it is null otherwise.
     */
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
        val allergenDescription: String?,
        val timing: Timing,
        val disclaimerDescriptions: List<DisclaimerDescription>?,
        val cartUpsellDeal: CartUpsellDeal?,
        val cartUpsellProduct: CartUpsellProduct?,
        val defaultPaymentType: String?
    )

    /**
     * The fields of cartProductFragment are read into the fragment object, and __typename is kept
     * next to it.
     */
    data class Product(
        val __typename: String,
        val cartProductFragment: CartProductFragment
    )

    /**
     * type is parsed into the PaymentType enum, while minimumAmount and maximumAmount are optional
     * numbers.
     */
    data class PaymentOption(
        val type: PaymentType,
        val minimumAmount: Double?,
        val maximumAmount: Double?,
        val enabled: Boolean,
        val warningMessage: String?,
        val isFutureOrderAllowed: Boolean?,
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
     * Holds the same product fragment as Product, plus tileType and a nested flag control that
     * this selection alone asks for.
     */
    data class RegularRenderedProduct(
        val __typename: String,
        val tileType: String?,
        val customerProfileFlagControl: CustomerProfileFlagControl?,
        val cartProductFragment: CartProductFragment
    )

    /**
     * code is the only field that is not null. minSpend is filled only when the query ran with
     * includeMinSpend set to true.
     */
    data class CartDeal(
        val code: String,
        val image: String?,
        val addMoreProducts: AddMoreProducts?,
        val name: String?,
        val description: String?,
        val products: List<Product1>?,
        val inlineUpsell: InlineUpsell?,
        val isBundle: Boolean?,
        val isEditable: Boolean?,
        val wholeCart: Boolean?,
        val national: Boolean?,
        val style: String?,
        val descriptionMd: String?,
        val shouldShowQuantityText: Boolean?,
        val minSpend: MinSpend?,
        val requiredPaymentType: String?
    )

    /**
     * total and every Detail value are non-null, unlike the matching fields in Charges, which are
     * all nullable.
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

    /**
     * A null steps list and an empty one are distinct cases that callers must handle.
     */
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
     * product uses Product2 because this selection asks for name, price and nutrition rather than
     * the cart product fragment.
     */
    data class CartUpsellDeal(
        val code: String?,
        val name: String?,
        val description: String?,
        val descriptionMd: String?,
        val ctaLabel: String?,
        val image: String?,
        val style: String?,
        val product: Product2?
    )

    data class CartUpsellProduct(
        val productCode: String?,
        val title: String?,
        val name: String?,
        val price: Double?,
        val image: String?,
        val button: String?,
        val style: String?,
        val quantity: Int?,
        val description: String?
    )

    data class CustomerProfileFlagControl(
        val stJudeRoundUp: Boolean?,
        val checkBoxLabel: String?
    )

    /**
     * This is a third product shape: the fragment plus tileType and isEditable, as selected inside
     * cartDeals.
     */
    data class Product1(
        val __typename: String,
        val tileType: String?,
        val isEditable: Boolean?,
        val cartProductFragment: CartProductFragment
    )

    /**
     * The nested field takes the fully qualified fragment type because this wrapper class already
     * uses the name InlineUpsell.
     */
    data class InlineUpsell(
        val __typename: String,
        val inlineUpsell: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell
    )

    /**
     * Every field is nullable. The whole object is absent unless includeMinSpend is true.
     */
    data class MinSpend(
        val minimumCustomerAmount: Double?,
        val progressPercentage: Double?,
        val iconName: String?,
        val text: String?,
        val discountValue: Double?,
        val isLocked: Boolean?
    )

    /**
     * action is parsed into the DealAction enum.
     */
    data class AddMoreProducts(
        val action: DealAction?,
        val actionId: String?,
        val actionLabel: String?,
        val progress: String?,
        val slotCode: String?,
        val __typename: String
    )

    data class Detail(
        val name: String?,
        val value: Double
    )

    data class Surcharge(
        val price: Double?,
        val code: String?
    )

    /**
     * stepType is parsed into the StepType enum, and upsellProducts can be null.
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
        val productInstanceId: String?,
        val tags: Tags?
    )

    data class Product2(
        val name: String?,
        val price: Double?,
        val nutrition: Nutrition?
    )

    /**
     * tagsFragment holds the text and style fields that the CategoryTags fragment selects.
     */
    data class Tags(
        val __typename: String,
        val tagsFragment: TagsFragment
    )

    /**
     * Holds the url together with optional integer focal point coordinates.
     */
    data class ImageBase(
        val url: String?,
        val focalPointX: Int?,
        val focalPointY: Int?
    )

    data class Nutrition(
        val calories: String?
    )

    companion object {
        // Returned as-is by id().
        const val OPERATION_ID: String = "c2e14f36def172c64283642a3f0951d4b684344e7249537b34a15745a8052617"

        // Declared as a getter and not as a const. Every dollar sign is escaped so that Kotlin
        // keeps variable names like $storeId as literal text and does not treat them as string
        // templates. The two flags are declared Boolean! with default false, which is why Absent
        // on the Kotlin side still gives the server a value.
        val OPERATION_DOCUMENT: String
            get() = "query CartById(\$storeId: String!, \$cartId: String!, \$isCAAllergenLinkEnabled: Boolean! = false , \$includeMinSpend: Boolean! = false ) { getCart(storeId: \$storeId, cartId: \$cartId) { id products { __typename ...cartProductFragment } paymentOptions { type minimumAmount maximumAmount enabled warningMessage isFutureOrderAllowed __typename } optIns { type heading optedIn control disclaimer imageUrl __typename } regularRenderedProducts { __typename ...cartProductFragment tileType customerProfileFlagControl { stJudeRoundUp checkBoxLabel } } cartDeals { code image addMoreProducts { action actionId actionLabel progress slotCode __typename } name description products { __typename ...cartProductFragment tileType isEditable } inlineUpsell { __typename ...inlineUpsell } isBundle isEditable wholeCart national style descriptionMd shouldShowQuantityText minSpend @include(if: \$includeMinSpend) { minimumCustomerAmount progressPercentage iconName text discountValue isLocked } requiredPaymentType } summaryCharges { total details { name value } youSaved } charges { total tax subtotal surcharges { price code } } stepUpsell { stepUpsellType steps { stepType upsellProducts { code name imageCode tileType imageBase { url focalPointX focalPointY } imageUrl upsellQuantity productId productInstanceId tags { __typename ...tagsFragment } } } } estimatedWaitMinutes isProp65WarningRequired prop65WarningMessage allergenWarning allergenDescription @include(if: \$isCAAllergenLinkEnabled) timing { type timeWanted } disclaimerDescriptions { id descriptionMarkdown } cartUpsellDeal { code name description descriptionMd ctaLabel image style product { name price nutrition { calories } } } cartUpsellProduct { productCode title name price image button style quantity description } defaultPaymentType } }  fragment nutritionFragment on ProductNutrition { calories }  fragment sideFragment on ProductSide { name code quantity nutrition { __typename ...nutritionFragment } disclaimerIcons { id } }  fragment inlineUpsell on InlineUpsell { upsellType messageKey message priceInfo productId dealCode actionDetails { dealAction { action dealCode newDealCode } productAction { action productId newProductSku name } } }  fragment cartProductFragment on CartProduct { quantity sku name productCode productType description imageUrl id price freeProductLabel specialInstructions sides { __typename ...sideFragment } nutrition { __typename ...nutritionFragment } sodiumWarningEnabled inlineUpsell { __typename ...inlineUpsell } disclaimerIcons { id } }  fragment tagsFragment on CategoryTags { text style }"

        // Returned by name(), and matches the operation name written in OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "CartById"
    }
}
