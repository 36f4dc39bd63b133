/*
 * Holds the compiled selection for requestDataPrivacyDeletion: a nullable Boolean field with two
 * arguments, dataPrivacyInput and recaptcha, each taken from the operation variable of the same
 * name when the mutation runs.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object RequestDataPrivacyDeletionMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__requestDataPrivacyDeletion_dataPrivacyInput).value(CompiledVariable("dataPrivacyInput")).build()
        val args1 = CompiledArgument.Builder(Mutation.__requestDataPrivacyDeletion_recaptcha).value(CompiledVariable("recaptcha")).build()
        // Only the two arguments are attached, because a scalar result has no child fields.
        listOf(CompiledField.Builder("requestDataPrivacyDeletion", type).arguments(listOf(args0, args1)).build())
    }
}
