/*
 * Describes the fields fetched for one product in a cart as a static Apollo selection tree.
 * Scalars sit directly in __root. The sides, nutrition and inlineUpsell fields each point to a
 * private list that selects __typename and then a single-type fragment whose fields come from
 * another selection object's __root. The private lists must stay above __root: object properties
 * initialize top to bottom, so __root can only embed lists that already exist.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerIcons
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsell
import com.bralenor.domnetworksdk.graphql.model.type.ProductNutrition
import com.bralenor.domnetworksdk.graphql.model.type.ProductSide

public object CartProductFragmentSelections {
  /**
   * Selects __typename as notNull next to the ProductSide fragment so Apollo can match the
   * returned type name against possibleTypes. With only ProductSide listed, the side fields apply
   * only when __typename is ProductSide.
   */
  private val __sides: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductSide",
        possibleTypes = listOf("ProductSide")
      ).selections(SideFragmentSelections.__root)
      .build(),
  )

  /**
   * Uses the same pattern as __sides for ProductNutrition and takes its single calories field from
   * NutritionFragmentSelections.
   */
  private val __nutrition: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductNutrition",
        possibleTypes = listOf("ProductNutrition")
      ).selections(NutritionFragmentSelections.__root)
      .build(),
  )

  /**
   * Uses the same pattern for InlineUpsell. The nested dealAction and productAction objects are
   * defined in InlineUpsellSelections, not here.
   */
  private val __inlineUpsell: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "InlineUpsell",
        possibleTypes = listOf("InlineUpsell")
      ).selections(InlineUpsellSelections.__root)
      .build(),
  )

  /**
   * Unlike the three lists above, icons get no __typename or fragment, and only their nullable id
   * is read.
   */
  private val __disclaimerIcons: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
  )

  /**
   * Only quantity, sku and id are notNull, and every other field may be null. The sides and
   * disclaimerIcons fields use list() without notNull, so both the list and each item may be null;
   * for example, sides = [null, {...}] still fits.
   */
  public val __root: List<CompiledSelection> = listOf(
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
      ).selections(__sides)
      .build(),
      CompiledField.Builder(
        name = "nutrition",
        type = ProductNutrition.type
      ).selections(__nutrition)
      .build(),
      CompiledField.Builder(
        name = "sodiumWarningEnabled",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "inlineUpsell",
        type = InlineUpsell.type
      ).selections(__inlineUpsell)
      .build(),
      CompiledField.Builder(
        name = "disclaimerIcons",
        type = DisclaimerIcons.type.list()
      ).selections(__disclaimerIcons)
      .build(),
  )
}
