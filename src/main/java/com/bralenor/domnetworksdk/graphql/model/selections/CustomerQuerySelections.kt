/*
 * Describes the customer query's response shape as Apollo compiled selections: a non-null customer
 * root field whose selections are __typename plus a fragment that pulls in
 * CustomerInfoSelections.__root.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CustomerInfoSelections
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

object CustomerQuerySelections {
    /**
     * __typename is requested beside the fragment so that the object's concrete type can be
     * compared with the fragment's condition, Customer, which is also its only listed possible
     * type.
     */
    private val customer: List<CompiledSelection> = listOf<CompiledSelection>(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            // Fragment on Customer reusing the CustomerInfo selections
            CompiledFragment.Builder("Customer", listOf("Customer")).selections(CustomerInfoSelections.__root).build()

    )

    private val rootSelections : List<CompiledSelection> = listOf(
            CompiledField.Builder("customer", Customer.type.notNull()).selections(customer).build()
    )

    val __root: List<CompiledSelection>
        get() = rootSelections
}
