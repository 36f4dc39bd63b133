/*
 * Describes, as a fixed tree of Apollo compiled selections, which fields the upsellForOrder query
 * requests at each level, for the runtime to walk when it reads or normalizes a response. Each
 * private list is the child set of one object or list field and is hung under it through
 * selections(). __root is the public entry and binds the query arguments cartId and storeId to the
 * operation's variables. Object properties initialize top to bottom, so each list is declared
 * above the lists that use it.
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
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StJudeDonationTrackerFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StJudeDonationTracker
import com.bralenor.domnetworksdk.graphql.model.type.UpsellForOrder
import com.bralenor.domnetworksdk.graphql.model.type.UpsellProductVariant
import com.bralenor.domnetworksdk.graphql.model.type.WaterfallUpsellProduct

public object UpsellForOrderV2QuerySelections {
  /**
   * Same shape as __componentImagesConfig and __stJudeDonationTracker: a non-null __typename plus
   * a fragment whose type condition and sole possible type are one name, so the shared fragment's
   * selections apply when the returned object has that type.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CategoryTags",
      possibleTypes = listOf("CategoryTags")
    ).selections(TagsFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of the componentImagesConfig list, since a list field's selections
   * describe a single item.
   */
  private val __componentImagesConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ComponentImageConfig",
      possibleTypes = listOf("ComponentImageConfig")
    ).selections(ComponentImagesConfigFragmentSelections.__root).build()
  )

  /**
   * Leaf selections for one variant; price is selected as a nullable GraphQL String, not as a
   * number.
   */
  private val __variants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Selections for each WaterfallUpsellProduct in upsellProducts; the variants list nests one
   * level deeper through __variants, giving upsellForOrder, then upsellProducts, then variants.
   */
  private val __upsellProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "callout",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "calloutInProgress",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "variants",
      type = UpsellProductVariant.type.list()
    ).selections(__variants).build()
  )

  /**
   * Fragment wrapper for the single StJudeDonationTracker object, following the __tags pattern.
   */
  private val __stJudeDonationTracker: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StJudeDonationTracker",
      possibleTypes = listOf("StJudeDonationTracker")
    ).selections(StJudeDonationTrackerFragmentSelections.__root).build()
  )

  /**
   * Sixteen fields: eleven strings, then tags, the componentImagesConfig list, one more string,
   * the upsellProducts list and stJudeDonationTracker. None is wrapped in notNull, so any of them,
   * and any list element, may come back null.
   */
  private val __upsellForOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upsellType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "headerTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "donationDescriptionMd",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "donationDescriptionBreakdownMd",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "descriptionMd",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "callout",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "calloutInProgress",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "negativeCallout",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = CategoryTags.type
    ).selections(__tags).build(),
    CompiledField.Builder(
      name = "componentImagesConfig",
      type = ComponentImageConfig.type.list()
    ).selections(__componentImagesConfig).build(),
    CompiledField.Builder(
      name = "componentImagesConfigDescriptionMd",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "upsellProducts",
      type = WaterfallUpsellProduct.type.list()
    ).selections(__upsellProducts).build(),
    CompiledField.Builder(
      name = "stJudeDonationTracker",
      type = StJudeDonationTracker.type
    ).selections(__stJudeDonationTracker).build()
  )

  /**
   * upsellForOrder itself is nullable. Its arguments are matched to variables by name, so listing
   * cartId before storeId, unlike the adapter's write order, has no effect.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upsellForOrder",
      type = UpsellForOrder.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__upsellForOrder_cartId).value(CompiledVariable("cartId")).build(),
      CompiledArgument.Builder(Query.__upsellForOrder_storeId).value(CompiledVariable("storeId")).build()
    )).selections(__upsellForOrder).build()
  )
}
