/*
 * Describes, as Apollo compiled selections, the full field tree that the deal query fetches. The
 * root is one deal field on Query, keyed by cart, deal code and store. Under it sit nested objects
 * for price, images, slots and their selected products, product groups, image configs, popup
 * upsell and slot redirection. Each private list is the selection set of one nested object and is
 * attached to its parent field with selections(...), so together they form a tree rooted at
 * __root. The lists are declared bottom-up because object properties initialize in textual order,
 * and a parent that referenced a later list would capture null.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.CartProduct
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.Deal
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.DealPopupUpsell
import com.bralenor.domnetworksdk.graphql.model.type.DealProductGroup
import com.bralenor.domnetworksdk.graphql.model.type.DealRedirection
import com.bralenor.domnetworksdk.graphql.model.type.DealSlot
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotAction
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotSection
import com.bralenor.domnetworksdk.graphql.model.type.DealType
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerIcons
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Price
import com.bralenor.domnetworksdk.graphql.model.type.ProductSide
import com.bralenor.domnetworksdk.graphql.model.type.Query

public object DealQuerySelections {
  /**
   * Selection for a deal's price. Amounts are typed as strings rather than numbers, with dollars
   * and cents as separate String! fields. Only quantifier may be null.
   */
  private val __price: List<CompiledSelection> = listOf(
      CompiledField.Builder("cents", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("dollars", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("quantifier", GraphQLString.type).build(),
      CompiledField.Builder("symbol", GraphQLString.type.notNull()).build()
  )

  /**
   * Has the same single url field as __imageBase but stays a separate list, because each nested
   * field owns its selection set. Here it backs detailImageBase, which is non-null, while url
   * itself is nullable.
   */
  private val __detailImageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  private val __imageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * Only the nullable id of each icon is requested.
   */
  private val __disclaimerIcons: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLString.type).build()
  )

  /**
   * Sides of a selected product. name and quantity are typed non-null. disclaimerIcons is list()
   * with no notNull, that is [DisclaimerIcons], so both the list and any entry may be null.
   */
  private val __sides: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("quantity", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("disclaimerIcons", DisclaimerIcons.type.list())
          .selections(__disclaimerIcons).build()
  )

  /**
   * The product chosen for a slot. Only quantity and id are non-null, and tileType is selected as
   * a String on this CartProduct type.
   */
  private val __selectedProduct: List<CompiledSelection> = listOf(
      CompiledField.Builder("quantity", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("productCode", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("imageBase", ImageBase.type).selections(__imageBase).build(),
      CompiledField.Builder("tileType", GraphQLString.type).build(),
      CompiledField.Builder("sides", ProductSide.type.list()).selections(__sides).build()
  )

  /**
   * One entry per deal slot. action and dealSlotSection have no sub-selection, so they are leaf
   * values. disabled, canEdit and canRemove are non-null Booleans. selectedProduct is nullable, so
   * a slot can carry null there.
   */
  private val __slots: List<CompiledSelection> = listOf(
      CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("action", DealSlotAction.type).build(),
      CompiledField.Builder("actionId", GraphQLString.type).build(),
      CompiledField.Builder("actionLabel", GraphQLString.type).build(),
      CompiledField.Builder("callout", GraphQLString.type).build(),
      CompiledField.Builder("dealSlotSection", DealSlotSection.type).build(),
      CompiledField.Builder("disabled", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("canEdit", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("canRemove", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("upsellDealImage", GraphQLString.type).build(),
      CompiledField.Builder("selectedProduct", CartProduct.type)
          .selections(__selectedProduct).build()
  )

  /**
   * Quantity rules of a product group. code, requiredQty and matchCode are non-null, while
   * maximumQty and includedOptionQty are nullable Ints.
   */
  private val __productGroups: List<CompiledSelection> = listOf(
      CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("requiredQty", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("maximumQty", GraphQLInt.type).build(),
      CompiledField.Builder("includedOptionQty", GraphQLInt.type).build(),
      CompiledField.Builder("matchCode", GraphQLString.type.notNull()).build()
  )

  /**
   * __typename is selected next to the fragment so the concrete type can be matched against the
   * fragment's possible types, here only ComponentImageConfig. The shared fragment fields are then
   * applied.
   */
  private val __componentImagesConfig: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig"))
          .selections(ComponentImagesConfigFragmentSelections.__root).build()
  )

  /**
   * Only the upsell's code is requested.
   */
  private val __dealPopupUpsell: List<CompiledSelection> = listOf(
      CompiledField.Builder("code", GraphQLString.type.notNull()).build()
  )

  /**
   * Carries the same action fields as __slots under slot-prefixed names: slotCode is non-null and
   * the other three are nullable.
   */
  private val __dealSlotRedirection: List<CompiledSelection> = listOf(
      CompiledField.Builder("slotCode", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("slotAction", DealSlotAction.type).build(),
      CompiledField.Builder("actionId", GraphQLString.type).build(),
      CompiledField.Builder("actionLabel", GraphQLString.type).build()
  )

  /**
   * Selection set of the deal itself, so it must come after every list it references.
   * productGroups is list().notNull(), that is [DealProductGroup]!, so the list is non-null but
   * its elements are not. slots is list() alone, [DealSlot], and is nullable at both levels.
   */
  private val __deal: List<CompiledSelection> = listOf(
      CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("virtualCode", GraphQLString.type).build(),
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("minimumCustomerAmount", GraphQLFloat.type).build(),
      CompiledField.Builder("action", DealAction.type.notNull()).build(),
      CompiledField.Builder("actionId", GraphQLString.type).build(),
      CompiledField.Builder("actionLabel", GraphQLString.type).build(),
      CompiledField.Builder("callout", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("price", Price.type).selections(__price).build(),
      CompiledField.Builder("detailImageBase", ImageBase.type.notNull())
          .selections(__detailImageBase).build(),
      CompiledField.Builder("legalCopy", GraphQLString.type).build(),
      CompiledField.Builder("termsAndConditions", GraphQLString.type).build(),
      CompiledField.Builder("hasSlots", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("slotsDescription", GraphQLString.type).build(),
      CompiledField.Builder("slotsProgress", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("slotCode", GraphQLString.type).build(),
      CompiledField.Builder("slots", DealSlot.type.list()).selections(__slots).build(),
      CompiledField.Builder("productGroups", DealProductGroup.type.list().notNull())
          .selections(__productGroups).build(),
      CompiledField.Builder("national", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("categoryDisclaimer", GraphQLString.type).build(),
      CompiledField.Builder("dealType", DealType.type.notNull()).build(),
      CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list())
          .selections(__componentImagesConfig).build(),
      CompiledField.Builder("dealPopupUpsell", DealPopupUpsell.type)
          .selections(__dealPopupUpsell).build(),
      CompiledField.Builder("dealSlotRedirection", DealRedirection.type)
          .selections(__dealSlotRedirection).build()
  )

  /**
   * Entry point: the single deal field on Query. cartId, dealCode and storeId are bound through
   * CompiledVariable to operation variables of the same names, so their values come from the
   * variables the query runs with. componentImagesType is declared with no value here.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("deal", Deal.type).arguments(listOf(
          CompiledArgument.Builder(Query.__deal_cartId).value(CompiledVariable("cartId")).build(),
          CompiledArgument.Builder(Query.__deal_componentImagesType).build(),
          CompiledArgument.Builder(Query.__deal_dealCode).value(CompiledVariable("dealCode")).build(),
          CompiledArgument.Builder(Query.__deal_storeId).value(CompiledVariable("storeId")).build()
      )).selections(__deal).build()
  )
}
