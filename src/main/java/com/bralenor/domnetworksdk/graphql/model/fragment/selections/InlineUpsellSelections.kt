/*
 * Describes the inline upsell data: a type, message text, price info and the product or deal it
 * refers to, plus actionDetails holding a deal action and a product action.
 * CartProductFragmentSelections reaches this list through its InlineUpsell fragment. No level here
 * selects __typename or uses fragments, so each nested object's fields are read directly. The
 * private lists are declared bottom-up so each exists before a later one embeds it.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.Action
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellActionDetails
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellDealAction
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellProductAction
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellType

public object InlineUpsellSelections {
  /**
   * dealCode and newDealCode sit beside an Action-typed leaf, and all three are nullable.
   */
  private val __dealAction: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "action",
        type = Action.type
      ).build(),
      CompiledField.Builder(
        name = "dealCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "newDealCode",
        type = GraphQLString.type
      ).build(),
  )

  /**
   * Mirrors __dealAction for products, using productId and newProductSku plus name.
   */
  private val __productAction: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "action",
        type = Action.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "newProductSku",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
  )

  /**
   * Both actions are nullable objects, so either, both or neither may be present. This list must
   * come after __dealAction and __productAction.
   */
  private val __actionDetails: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "dealAction",
        type = InlineUpsellDealAction.type
      ).selections(__dealAction)
      .build(),
      CompiledField.Builder(
        name = "productAction",
        type = InlineUpsellProductAction.type
      ).selections(__productAction)
      .build(),
  )

  /**
   * productId and dealCode also appear at this top level, separate from the fields inside
   * actionDetails. All seven fields are nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "upsellType",
        type = InlineUpsellType.type
      ).build(),
      CompiledField.Builder(
        name = "messageKey",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "message",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "priceInfo",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "dealCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "actionDetails",
        type = InlineUpsellActionDetails.type
      ).selections(__actionDetails)
      .build(),
  )
}
