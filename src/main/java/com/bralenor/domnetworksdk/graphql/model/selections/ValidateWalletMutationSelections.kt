package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.WalletValidationResponse

/**
 * @see WalletValidationResponse
 */
object ValidateWalletMutationSelections {
    /**
     * expiresAt and epochTimestamp use the schema's Long type rather than GraphQLInt, which holds
     * values only up to 32 bits.
     */
    private val __validateWallet: List<a> = listOf(
        k("merchantSessionIdentifier", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("expiresAt", com.bralenor.domnetworksdk.graphql.model.type.Long.type, emptyList(), emptyList(), emptyList()),
        k("merchantIdentifier", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("domainName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("displayName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("signature", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("nonce", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("operationalAnalyticsIdentifier", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("epochTimestamp", com.bralenor.domnetworksdk.graphql.model.type.Long.type, emptyList(), emptyList(), emptyList()),
        k("retries", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        k("pspId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("tokenType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("sessionId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("authToken", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The one argument is placeOrderInput; the object result is read with __validateWallet.
     */
    val __root: List<a> = StateHelpers.singleObjectField(
        "validateWallet",
        WalletValidationResponse.type,
        emptyList(),
        listOf(
            h() // placeOrderInput
        ),
        __validateWallet
    )
}
