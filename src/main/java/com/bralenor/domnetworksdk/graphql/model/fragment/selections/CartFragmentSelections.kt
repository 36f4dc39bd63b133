/*
 * Describes, as Apollo Kotlin CompiledSelection trees, which fields a cart selection asks for,
 * along with each field's GraphQL type and nullability. Lists for the innermost objects are built
 * first: sides, nutrition, detail lines, surcharges, images, upsell products and timing. Lists for
 * their parent objects wrap them, until __root ties everything together under the cart's top-level
 * fields. A Kotlin object initializes its properties in textual order, so every list must be
 * declared above any list that names it. Side and nutrition fields are not spelled out here;
 * type-conditioned fragments delegate them to SideFragmentSelections and
 * NutritionFragmentSelections.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.CartDeal
import com.bralenor.domnetworksdk.graphql.model.type.CartDealAddMoreProducts
import com.bralenor.domnetworksdk.graphql.model.type.CartProduct
import com.bralenor.domnetworksdk.graphql.model.type.Charges
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.LeviedSurcharge
import com.bralenor.domnetworksdk.graphql.model.type.OptIn
import com.bralenor.domnetworksdk.graphql.model.type.PaymentOption
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.ProductNutrition
import com.bralenor.domnetworksdk.graphql.model.type.ProductSide
import com.bralenor.domnetworksdk.graphql.model.type.Step
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsell
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.SummaryCharges
import com.bralenor.domnetworksdk.graphql.model.type.SummaryChargesDetails
import com.bralenor.domnetworksdk.graphql.model.type.Timing
import com.bralenor.domnetworksdk.graphql.model.type.UpsellProduct

/**
 * Holds only read-only lists, built once when the object is first accessed. The sole public member
 * is __root, so the private lists are reachable from outside only through it.
 */
public object CartFragmentSelections {
  /**
   * Selection for each element of the top-level products' sides. __typename is fetched next to the
   * fragment so the object's type can be checked against it. With typeCondition and possibleTypes
   * both set to ProductSide, SideFragmentSelections.__root applies only when __typename is
   * ProductSide. Its contents match __sides1 and __sides2, but each is a separate list, so editing
   * one leaves the other two nesting points unchanged.
   */
  private val __sides: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductSide",
        possibleTypes = listOf("ProductSide")
      ).selections(
        selections = SideFragmentSelections.__root
      ).build()
    )

  /**
   * Same pattern as __sides, for the single nullable nutrition object of a top-level product. The
   * actual field list lives in NutritionFragmentSelections.__root, so a field added there reaches
   * all three nutrition lists at once.
   */
  private val __nutrition: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductNutrition",
        possibleTypes = listOf("ProductNutrition")
      ).selections(
        selections = NutritionFragmentSelections.__root
      ).build()
    )

  /**
   * Fields read for each entry in the cart's top-level products list. Only quantity, sku and id
   * are non-null; every other field may come back null. Unlike __regularRenderedProducts and
   * __products1, this list has no tileType, so these entries carry no tileType value. It names
   * __sides and __nutrition, which is why those are declared above it.
   */
  private val __products: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "sku",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "freeProductLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "specialInstructions",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sides",
        type = ProductSide.type.list()
      ).selections(
        selections = __sides
      ).build(),
      CompiledField.Builder(
        name = "nutrition",
        type = ProductNutrition.type
      ).selections(
        selections = __nutrition
      ).build(),
      CompiledField.Builder(
        name = "sodiumWarningEnabled",
        type = GraphQLBoolean.type
      ).build()
    )

  /**
   * Fields read for each payment option. type and enabled are the only required data fields, so a
   * response giving null for either does not fit this selection. minimumAmount and maximumAmount
   * are independent nullable Floats: an option sent with only a maximumAmount of 50.0 is read with
   * minimumAmount null.
   */
  private val __paymentOptions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "type",
        type = PaymentType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "minimumAmount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "maximumAmount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "enabled",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "warningMessage",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Every data field of an opt-in is nullable, including optedIn, so a missing flag is read as
   * null rather than false. Only __typename is required. Whether the list itself may be null is
   * decided where optIns is placed in __root, not here.
   */
  private val __optIns: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "heading",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "optedIn",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "control",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "disclaimer",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Copy of the side selection used under regularRenderedProducts. It must stay above
   * __regularRenderedProducts, which names it.
   */
  private val __sides1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductSide",
        possibleTypes = listOf("ProductSide")
      ).selections(
        selections = SideFragmentSelections.__root
      ).build()
    )

  /**
   * Copy of the nutrition selection used under regularRenderedProducts, again delegating its
   * fields to NutritionFragmentSelections.
   */
  private val __nutrition1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductNutrition",
        possibleTypes = listOf("ProductNutrition")
      ).selections(
        selections = NutritionFragmentSelections.__root
      ).build()
    )

  /**
   * Uses the same CartProduct type as the top-level products list, but adds tileType and lists the
   * fields in a different order. A field meant for all cart product lists has to be added here, in
   * __products and in __products1 separately.
   */
  private val __regularRenderedProducts: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "sku",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "tileType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "freeProductLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "specialInstructions",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sides",
        type = ProductSide.type.list()
      ).selections(
        selections = __sides1
      ).build(),
      CompiledField.Builder(
        name = "nutrition",
        type = ProductNutrition.type
      ).selections(
        selections = __nutrition1
      ).build(),
      CompiledField.Builder(
        name = "sodiumWarningEnabled",
        type = GraphQLBoolean.type
      ).build()
    )

  /**
   * Fields read for a deal's prompt to add more products. Every data field is nullable. action is
   * typed by the DealAction enum rather than a string, while progress is read as a plain string,
   * not a number.
   */
  private val __addMoreProducts: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "action",
        type = DealAction.type
      ).build(),
      CompiledField.Builder(
        name = "actionId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "actionLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "progress",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "slotCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Third copy of the side selection, reached through cartDeals, then products, then sides.
   */
  private val __sides2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductSide",
        possibleTypes = listOf("ProductSide")
      ).selections(
        selections = SideFragmentSelections.__root
      ).build()
    )

  /**
   * Third copy of the nutrition selection, reached through cartDeals, then products, then
   * nutrition.
   */
  private val __nutrition2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductNutrition",
        possibleTypes = listOf("ProductNutrition")
      ).selections(
        selections = NutritionFragmentSelections.__root
      ).build()
    )

  /**
   * Fields read for each product inside a deal. The field set is the same as
   * __regularRenderedProducts, including tileType, but in a different order. It names __sides2 and
   * __nutrition2, so those must stay above it.
   */
  private val __products1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "sku",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "tileType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "freeProductLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "specialInstructions",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sides",
        type = ProductSide.type.list()
      ).selections(
        selections = __sides2
      ).build(),
      CompiledField.Builder(
        name = "nutrition",
        type = ProductNutrition.type
      ).selections(
        selections = __nutrition2
      ).build(),
      CompiledField.Builder(
        name = "sodiumWarningEnabled",
        type = GraphQLBoolean.type
      ).build()
    )

  /**
   * Fields read for each deal applied to the cart. code is the only required field, so a deal may
   * have no name, no products and no add-more prompt. This list depends on __addMoreProducts and
   * __products1, which is why it follows both.
   */
  private val __cartDeals: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "addMoreProducts",
        type = CartDealAddMoreProducts.type
      ).selections(
        selections = __addMoreProducts
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "products",
        type = CartProduct.type.list()
      ).selections(
        selections = __products1
      ).build(),
      CompiledField.Builder(
        name = "wholeCart",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "national",
        type = GraphQLBoolean.type
      ).build()
    )

  /**
   * One line of the charge summary. value is a required Float and name is nullable, so an entry
   * with name null and value 2.5 fits the selection.
   */
  private val __details: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "value",
        type = GraphQLFloat.type.notNull()
      ).build()
    )

  /**
   * total is required here, while the details list and youSaved may be null. This differs from
   * __charges, whose total is nullable. A response with total 20.0, details null and youSaved null
   * therefore fits.
   */
  private val __summaryCharges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "total",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "details",
        type = SummaryChargesDetails.type.list()
      ).selections(
        selections = __details
      ).build(),
      CompiledField.Builder(
        name = "youSaved",
        type = GraphQLFloat.type
      ).build()
    )

  /**
   * Each levied surcharge contributes only its nullable price. No name or __typename is fetched
   * for it.
   */
  private val __surcharges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build()
    )

  /**
   * All four charge fields are nullable, so a cart may report, for example, tax 1.2 and subtotal
   * 10.0 with total null. The surcharges entries use __surcharges, which must stay above this
   * list.
   */
  private val __charges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "total",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "tax",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "subtotal",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "surcharges",
        type = LeviedSurcharge.type.list()
      ).selections(
        selections = __surcharges
      ).build()
    )

  /**
   * url and both focal point coordinates are nullable Ints and strings. A null focal point is read
   * as null, not as 0.
   */
  private val __imageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "focalPointX",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "focalPointY",
        type = GraphQLInt.type
      ).build()
    )

  /**
   * Every field of an upsell product is nullable, including code and productId, so none of them
   * can be assumed present. imageBase nests the __imageBase list, and imageUrl is fetched
   * separately alongside it.
   */
  private val __upsellProducts: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "tileType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageBase",
        type = ImageBase.type
      ).selections(
        selections = __imageBase
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "upsellQuantity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productInstanceId",
        type = GraphQLString.type
      ).build()
    )

  /**
   * Each step pairs a StepType enum value with its own list of upsell products. Both may be null,
   * and the list's entries may be null too, since list() is applied to a nullable element type.
   */
  private val __steps: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "stepType",
        type = StepType.type
      ).build(),
      CompiledField.Builder(
        name = "upsellProducts",
        type = UpsellProduct.type.list()
      ).selections(
        selections = __upsellProducts
      ).build()
    )

  /**
   * Top of the upsell chain, which runs from stepUpsell to steps, then upsellProducts, then
   * imageBase. The four lists must stay declared in that reverse order: __imageBase,
   * __upsellProducts, __steps, then this one.
   */
  private val __stepUpsell: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "stepUpsellType",
        type = StepUpsellType.type
      ).build(),
      CompiledField.Builder(
        name = "steps",
        type = Step.type.list()
      ).selections(
        selections = __steps
      ).build()
    )

  /**
   * Both timing strings are nullable, although __root marks the timing object itself as non-null.
   * A cart can therefore carry a timing object whose type and timeWanted are both null.
   */
  private val __timing: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeWanted",
        type = GraphQLString.type
      ).build()
    )

  /**
   * Declared last because it names every private list above. The non-null fields here are id,
   * optIns (the list only), summaryCharges and timing; products, deals, charges, stepUpsell and
   * etaMinutes may all be absent. For optIns, list().notNull() wraps the list rather than its
   * items, so [null, {...}] fits but a null list does not. products uses list() alone, so both a
   * null list and null entries fit.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "products",
        type = CartProduct.type.list()
      ).selections(
        selections = __products
      ).build(),
      CompiledField.Builder(
        name = "paymentOptions",
        type = PaymentOption.type.list()
      ).selections(
        selections = __paymentOptions
      ).build(),
      CompiledField.Builder(
        name = "optIns",
        type = OptIn.type.list().notNull()
      ).selections(
        selections = __optIns
      ).build(),
      CompiledField.Builder(
        name = "regularRenderedProducts",
        type = CartProduct.type.list()
      ).selections(
        selections = __regularRenderedProducts
      ).build(),
      CompiledField.Builder(
        name = "cartDeals",
        type = CartDeal.type.list()
      ).selections(
        selections = __cartDeals
      ).build(),
      CompiledField.Builder(
        name = "summaryCharges",
        type = SummaryCharges.type.notNull()
      ).selections(
        selections = __summaryCharges
      ).build(),
      CompiledField.Builder(
        name = "charges",
        type = Charges.type
      ).selections(
        selections = __charges
      ).build(),
      CompiledField.Builder(
        name = "stepUpsell",
        type = StepUpsell.type
      ).selections(
        selections = __stepUpsell
      ).build(),
      CompiledField.Builder(
        name = "etaMinutes",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "isProp65WarningRequired",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "prop65WarningMessage",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timing",
        type = Timing.type.notNull()
      ).selections(
        selections = __timing
      ).build()
    )
}
