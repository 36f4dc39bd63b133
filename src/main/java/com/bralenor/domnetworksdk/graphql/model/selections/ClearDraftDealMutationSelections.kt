package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The three CompiledArgument entries match cartId, dealCode and storeId. Nothing nests under
 * clearDraftDeals.
 */
object ClearDraftDealMutationSelections {
    // arguments: cartId, dealCode, storeId
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder("clearDraftDeals", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Mutation.__clearDraftDeals_cartId).value(CompiledVariable("cartId")).build(), CompiledArgument.Builder(Mutation.__clearDraftDeals_dealCode).value(CompiledVariable("dealCode")).build(), CompiledArgument.Builder(Mutation.__clearDraftDeals_storeId).value(CompiledVariable("storeId")).build())).build())
}
