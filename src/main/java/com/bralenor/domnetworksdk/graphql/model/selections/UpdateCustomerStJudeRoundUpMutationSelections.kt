/*
 * Builds the updateCustomerStJudeRoundUp mutation as one nullable Boolean root field. Its only
 * argument reads the stJudeRoundUp variable, and because the field is a scalar it has no selection
 * set.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object UpdateCustomerStJudeRoundUpMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("updateCustomerStJudeRoundUp", GraphQLBoolean.type).arguments(// the argument's definition is read before the argument is built
        listOf(CompiledArgument.Builder(Mutation.__updateCustomerStJudeRoundUp_stJudeRoundUp).value(CompiledVariable("stJudeRoundUp")).build())).build())
}
