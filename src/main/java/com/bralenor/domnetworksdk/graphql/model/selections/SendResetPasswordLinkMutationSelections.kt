package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for sendResetPasswordLink, a Boolean field taking only an email argument.
 */
object SendResetPasswordLinkMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // The argument definition is read before the argument is created.
        // The single argument is wrapped in a list because the builder expects a list of
        // arguments.
        val args0 = listOf(CompiledArgument.Builder(Mutation.__sendResetPasswordLink_email).value(CompiledVariable("email")).build())
        listOf(CompiledField.Builder("sendResetPasswordLink", type).arguments(args0).build())
    }
}
