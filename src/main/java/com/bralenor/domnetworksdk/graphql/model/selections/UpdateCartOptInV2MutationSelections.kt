/*
 * Builds the updateCartOptInV2 mutation as a single nullable Boolean root field with no selection
 * set, since a scalar has no fields to pick. Its one argument is filled from the
 * extendedCartOptInInput variable.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object UpdateCartOptInV2MutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("updateCartOptInV2", GraphQLBoolean.type).arguments(// the argument's definition is read before the argument is built
        listOf(CompiledArgument.Builder(Mutation.__updateCartOptInV2_extendedCartOptInInput).value(CompiledVariable("extendedCartOptInInput")).build())).build())
}
