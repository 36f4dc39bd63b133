package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object SubmitRatingAnswerMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "submitRatingAnswer",
        type = GraphQLBoolean.type
      ).arguments(listOf(
        CompiledArgument.Builder(Mutation.__submitRatingAnswer_ratingAnswerInput).value(CompiledVariable("ratingAnswerInput")).build()
      ))
      .build()
      )
}
