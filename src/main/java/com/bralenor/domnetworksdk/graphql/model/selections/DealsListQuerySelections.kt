/*
 * Describes the deals-list query as Apollo compiled selections. It has one dealsList field on
 * Query that returns a list of deals. Each deal carries tile-level fields plus nested price, tile
 * image, lockup and component image configs. Each private list is a nested selection set attached
 * to its parent field with selections(...). The lists are declared before the parent because
 * object properties initialize in textual order, and an earlier reference would capture null.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.Deal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Lockup
import com.bralenor.domnetworksdk.graphql.model.type.Price
import com.bralenor.domnetworksdk.graphql.model.type.Query

public object DealsListQuerySelections {
  /**
   * The same five price fields as the deal query's price selection. quantifier is the only
   * nullable one, and amounts are typed as strings.
   */
  private val __price: List<CompiledSelection> = listOf(
      CompiledField.Builder("cents", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("dollars", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("quantifier", GraphQLString.type).build(),
      CompiledField.Builder("symbol", GraphQLString.type.notNull()).build()
  )

  /**
   * A single nullable url under the tileImageBase field, which is typed non-null.
   */
  private val __tileImageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * Four nullable string parts of the lockup, which is itself a nullable field.
   */
  private val __lockup: List<CompiledSelection> = listOf(
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("horizontal", GraphQLString.type).build(),
      CompiledField.Builder("main", GraphQLString.type).build(),
      CompiledField.Builder("vertical", GraphQLString.type).build()
  )

  /**
   * __typename sits beside the fragment so the response type can be matched to the fragment's
   * possible types before the shared ComponentImagesConfigFragmentSelections fields are applied.
   */
  private val __componentImagesConfig: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig"))
          .selections(ComponentImagesConfigFragmentSelections.__root).build()
  )

  /**
   * Per-deal fields for each list entry. code, name, hasSlots, national and tileImageBase are
   * typed non-null. tileType is an Int on Deal here, unlike the String tileType on CartProduct in
   * the deal query. No slot or product-group fields are selected.
   */
  private val __dealsList: List<CompiledSelection> = listOf(
      CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("tileSubtitle", GraphQLString.type).build(),
      CompiledField.Builder("shortDescription", GraphQLString.type).build(),
      CompiledField.Builder("disclaimer", GraphQLString.type).build(),
      CompiledField.Builder("ribbon", GraphQLString.type).build(),
      CompiledField.Builder("termsAndConditions", GraphQLString.type).build(),
      CompiledField.Builder("tagDescriptionMarkdown", GraphQLString.type).build(),
      CompiledField.Builder("hasSlots", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("national", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("price", Price.type).selections(__price).build(),
      CompiledField.Builder("tileImageBase", ImageBase.type.notNull())
          .selections(__tileImageBase).build(),
      CompiledField.Builder("lockup", Lockup.type).selections(__lockup).build(),
      CompiledField.Builder("tileType", GraphQLInt.type).build(),
      CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list())
          .selections(__componentImagesConfig).build(),
      CompiledField.Builder("legalDescription", GraphQLString.type).build(),
      CompiledField.Builder("minimumCustomerAmount", GraphQLFloat.type).build()
  )

  /**
   * dealsList is Deal.type.list() with no notNull, that is [Deal], so both the list and its
   * entries may be null. All four arguments, including serviceMethod and tilesComponent, are
   * declared without values.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("dealsList", Deal.type.list()).arguments(listOf(
          CompiledArgument.Builder(Query.__dealsList_componentImagesType).build(),
          CompiledArgument.Builder(Query.__dealsList_serviceMethod).build(),
          CompiledArgument.Builder(Query.__dealsList_storeId).build(),
          CompiledArgument.Builder(Query.__dealsList_tilesComponent).build()
      )).selections(__dealsList).build()
  )
}
