/*
 * Compiles sendVerificationCode as one nullable Boolean field with no arguments and no
 * sub-selections, so it needs no variables.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

object SendVerificationCodeMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        listOf(CompiledField.Builder("sendVerificationCode", type).build())
    }
}
