/*
 * Describes the createCopyAndPaySession mutation's response shape as Apollo compiled selections: a
 * non-null CopyAndPaySession root field requesting sdkUrl, checkoutId and fraudDetectionEnabled.
 * It has three arguments, and each one takes its value from the operation variable of the same
 * name: cartId, storeId or placeOrderInput.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.CopyAndPaySession
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selection tree for createCopyAndPaySession.
 */
object CreateCopyAndPaySessionMutationSelections {
    /**
     * This must precede rootSelections because object properties initialize in declaration order;
     * all three fields here are marked notNull.
     */
    private val createCopyAndPaySession: List<CompiledSelection> = listOf(
            CompiledField.Builder("sdkUrl", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("checkoutId", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("fraudDetectionEnabled", GraphQLBoolean.type.notNull()).build()
    )

    // Arguments: cartId, placeOrderInput, storeId
    private val rootSelections : List<CompiledSelection> = listOf(
            CompiledField.Builder("createCopyAndPaySession", CopyAndPaySession.type.notNull()).arguments(listOf(CompiledArgument.Builder(Mutation.__createCopyAndPaySession_cartId).value(CompiledVariable("cartId")).build(), CompiledArgument.Builder(Mutation.__createCopyAndPaySession_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Mutation.__createCopyAndPaySession_placeOrderInput).value(CompiledVariable("placeOrderInput")).build())).selections(createCopyAndPaySession).build()
    )

    /**
     * Returns the same root list every time.
     */
    val __root: List<CompiledSelection>
        get() = rootSelections
}
