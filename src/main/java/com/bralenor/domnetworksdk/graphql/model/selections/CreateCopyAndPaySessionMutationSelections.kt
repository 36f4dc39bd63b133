package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.bralenor.domnetworksdk.graphql.model.type.CopyAndPaySession
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

/**
 * Selection tree for createCopyAndPaySession. It differs from the cart mutations by declaring its
 * root field inline rather than through StateHelpers.
 */
object CreateCopyAndPaySessionMutationSelections {
    /**
     * Session fields read from the response. Their order follows the declared selection set.
     */
    private val createCopyAndPaySession: List<a> = listOf(
            CompiledField("sdkUrl",
                    f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("checkoutId",
                    f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("fraudDetectionEnabled",
                    f.b(GraphQLBoolean.type), emptyList(), emptyList(), emptyList())
    )

    // Arguments: cartId, placeOrderInput, storeId
    private val rootSelections : List<a> = listOf(
            CompiledField("createCopyAndPaySession",
                    f.b(CopyAndPaySession.type),
                    emptyList(),
                    listOf(
                            CompiledArgument(),
                            CompiledArgument(),
                            CompiledArgument()),
                    createCopyAndPaySession)
    )

    /**
     * Same list instance on every access.
     */
    val __root: List<a>
        get() = rootSelections
}
