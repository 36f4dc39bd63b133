/*
 * Declares the selection for the validateWallet mutation. __validateWallet lists the
 * WalletValidationResponse fields read back, and __root attaches them under validateWallet,
 * binding its placeOrderInput argument to the variable of that name. Object properties initialize
 * in order, so __validateWallet must stay declared above __root.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.WalletValidationResponse

/**
 * @see WalletValidationResponse
 */
object ValidateWalletMutationSelections {
    /**
     * All fields are nullable, and retries is a nullable Int. expiresAt and epochTimestamp use the
     * SDK's own Long scalar type, written fully qualified because a plain Long here would name
     * kotlin.Long.
     */
    private val __validateWallet: List<CompiledSelection> = listOf(
        CompiledField.Builder("merchantSessionIdentifier", GraphQLString.type).build(),
        CompiledField.Builder("expiresAt", com.bralenor.domnetworksdk.graphql.model.type.Long.type).build(),
        CompiledField.Builder("merchantIdentifier", GraphQLString.type).build(),
        CompiledField.Builder("domainName", GraphQLString.type).build(),
        CompiledField.Builder("displayName", GraphQLString.type).build(),
        CompiledField.Builder("signature", GraphQLString.type).build(),
        CompiledField.Builder("nonce", GraphQLString.type).build(),
        CompiledField.Builder("operationalAnalyticsIdentifier", GraphQLString.type).build(),
        CompiledField.Builder("epochTimestamp", com.bralenor.domnetworksdk.graphql.model.type.Long.type).build(),
        CompiledField.Builder("retries", GraphQLInt.type).build(),
        CompiledField.Builder("pspId", GraphQLString.type).build(),
        CompiledField.Builder("tokenType", GraphQLString.type).build(),
        CompiledField.Builder("sessionId", GraphQLString.type).build(),
        CompiledField.Builder("authToken", GraphQLString.type).build()
    )

    /**
     * The response is a single WalletValidationResponse object, not a list, and its only argument
     * comes from the "placeOrderInput" variable.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("validateWallet", WalletValidationResponse.type).arguments(listOf(CompiledArgument.Builder(Mutation.__validateWallet_placeOrderInput).value(CompiledVariable("placeOrderInput")).build())).selections(__validateWallet).build())
}
