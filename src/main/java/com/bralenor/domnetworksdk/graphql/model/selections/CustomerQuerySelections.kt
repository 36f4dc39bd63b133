package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.CompiledField
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CustomerInfoSelections
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

/**
 * Selection tree for the customer query. The customer fields come from the CustomerInfo fragment
 * selections instead of being listed here.
 */
object CustomerQuerySelections {
    /**
     * __typename is selected next to the fragment, which is given the type condition "Customer"
     * and the possible type list ["Customer"].
     */
    private val customer: List<a> = listOf<a>(
            CompiledField("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            // Fragment on Customer reusing the CustomerInfo selections
            StateHelpers.fragment(
                "selections",
                "Customer",
                CustomerInfoSelections.__root,
                listOf("Customer"),
                CustomerInfoSelections.__root)

    )

    /**
     * The root customer field has no arguments and nests the fragment-based selection.
     */
    private val rootSelections : List<a> = listOf(
            CompiledField("customer",
                    f.b(Customer.type),
                    emptyList(), emptyList(),
                    customer)
    )

    /**
     * Returns the list built once on first use.
     */
    val __root: List<a>
        get() = rootSelections
}
