/*
 * Describes the autoAddOrPromptForStJudeRoundUpAtCheckout mutation response for the Apollo runtime
 * as three nested levels. The root field takes cart id and store id; its result reports whether a
 * donation is already in the cart and may carry a prompt object, which in turn lists eight string
 * fields. The lists are built innermost first, __prompt, then the middle list, then __root,
 * because each level reads the one below while the object initializes.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.AutoAddOrPromptForStJudeRoundUpAtCheckout
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.StJudeRoundUpPrompt

public object AutoAddOrPromptForStJudeRoundUpAtCheckoutMutationSelections {
  /**
   * Every text field here is nullable, so any of them may be absent; only __typename is marked
   * notNull.
   */
  private val __prompt: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "heading",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "roundUpTodayCTA",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "roundUpAlwaysCTA",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "alsacDisclosure",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "readMoreCTA",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "readLessCTA",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The prompt field is itself nullable, so a response can hold the cart flag with no prompt at
   * all; __typename is requested again at this level, separately from the prompt's own.
   */
  private val __autoAddOrPromptForStJudeRoundUpAtCheckout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isStJudeDonationInCart",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "prompt",
      type = StJudeRoundUpPrompt.type
    )
    .selections(__prompt)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autoAddOrPromptForStJudeRoundUpAtCheckout",
      type = AutoAddOrPromptForStJudeRoundUpAtCheckout.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__autoAddOrPromptForStJudeRoundUpAtCheckout_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__autoAddOrPromptForStJudeRoundUpAtCheckout_storeId)
        .build()
      )
    )
    .selections(__autoAddOrPromptForStJudeRoundUpAtCheckout)
    .build()
  )
}
