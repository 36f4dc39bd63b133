/*
 * Gives the compiled selection tree for requestOneTimeCode, which returns a nullable Boolean and
 * takes email, recaptcha and type from same-named variables.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object RequestOneTimeCodeMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__requestOneTimeCode_email).value(CompiledVariable("email")).build()
        val args1 = CompiledArgument.Builder(Mutation.__requestOneTimeCode_recaptcha).value(CompiledVariable("recaptcha")).build()
        // The variable name type is only a string here and does not clash with the local val type
        // that holds GraphQLBoolean.
        val args2 = CompiledArgument.Builder(Mutation.__requestOneTimeCode_type).value(CompiledVariable("type")).build()
        // Arguments go in alphabetical order, as in the other selection objects.
        listOf(CompiledField.Builder("requestOneTimeCode", type).arguments(listOf(args0, args1, args2)).build())
    }
}
