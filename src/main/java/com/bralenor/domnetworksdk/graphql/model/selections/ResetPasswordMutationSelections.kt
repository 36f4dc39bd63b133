/*
 * Compiles the resetPassword mutation into one nullable Boolean field whose password and token
 * arguments are bound to variables of the same names, resolved from the operation's variables when
 * it runs.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object ResetPasswordMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__resetPassword_password).value(CompiledVariable("password")).build()
        val args1 = CompiledArgument.Builder(Mutation.__resetPassword_token).value(CompiledVariable("token")).build()
        // No sub-selections are added because the result is a scalar.
        listOf(CompiledField.Builder("resetPassword", type).arguments(listOf(args0, args1)).build())
    }
}
