/*
 * Describes the submitRatingAnswer mutation as a single field that returns a nullable
 * GraphQLBoolean and has no sub-selections. Its one argument is bound by name to the operation
 * variable ratingAnswerInput, so that name must match the variable the operation declares.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

@Suppress("UnnecessaryVariable", "unused")
object SubmitRatingAnswerMutationSelections {
        

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("submitRatingAnswer", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Mutation.__submitRatingAnswer_ratingAnswerInput).value(CompiledVariable("ratingAnswerInput")).build())).build())
    }
