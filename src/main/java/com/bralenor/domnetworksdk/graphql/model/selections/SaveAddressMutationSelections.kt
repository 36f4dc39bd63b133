package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for saveAddress, which returns a Customer and reads back only its ID.
 */
object SaveAddressMutationSelections {
    /**
     * Only customerID is selected from the returned Customer; it takes no arguments and has no
     * sub-selections.
     */
    private val __saveAddress: List<a> = run {
        val type = GraphQLID.type
        StateHelpers.createFieldListWithNullables(
            "customerID",
            type,
            emptyList(),
            emptyList(),
            emptyList()
        )
    }

    val __root: List<a> = run {
        val type = Customer.type
        // Each argument definition is read before its argument is created.
        Mutation.__saveAddress_addressInput
        val args0 = h()
        Mutation.__saveAddress_recaptcha
        val args1 = h()
        // The Customer result needs sub-selections, so the private customerID list is passed as
        // its selection set.
        StateHelpers.createFieldListWithCustomType(
            "saveAddress",
            type,
            emptyList(),
            listOf(args0, args1),
            SaveAddressMutationSelections.__saveAddress
        )
    }
}
