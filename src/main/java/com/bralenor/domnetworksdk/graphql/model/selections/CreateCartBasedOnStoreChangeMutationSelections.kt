package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

/**
 * Selection tree for the createCartBasedOnStoreChange mutation. Its shape and field names must
 * match the mutation document and the server schema, or responses will not map onto the model.
 */
object CreateCartBasedOnStoreChangeMutationSelections {
    /**
     * Sub-selection of the returned Cart. The same three fields as CreateCartMutationSelections,
     * so keep both lists in step if the cart model is shared.
     */
    private val createCartBasedOnStoreChange: List<a> = listOf(
            CompiledField("id",
                    f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("isMissingProducts",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
            CompiledField("isMissingDeals",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList())
    )

    // Single root field taking one argument
    private val rootSelections : List<a> = StateHelpers.singleFieldList("createCartBasedOnStoreChange",
                    Cart.type,
                    emptyList(),
                    listOf(CompiledArgument()),
                    createCartBasedOnStoreChange)

    /**
     * Exposes the prebuilt list. The getter returns the same instance each time and builds nothing
     * per call.
     */
    val __root: List<a>
        get() = rootSelections
}
