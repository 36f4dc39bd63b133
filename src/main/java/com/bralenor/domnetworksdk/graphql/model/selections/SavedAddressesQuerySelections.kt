package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddress
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

/**
 * Selections for the savedAddresses query: customer, then its addresses, then fifteen String
 * fields.
 */
object SavedAddressesQuerySelections {
    /**
     * Each address field is a String scalar with no arguments and no sub-selections.
     */
    private val __addresses: List<a> = run {
        val type = GraphQLString.type
        val selections0 = emptyList<a>()
        val type1 = GraphQLString.type
        val selections1 = emptyList<a>()
        val type2 = GraphQLString.type
        val selections2 = emptyList<a>()
        val type3 = GraphQLString.type
        val selections3 = emptyList<a>()
        val type4 = GraphQLString.type
        val selections4 = emptyList<a>()
        val type5 = GraphQLString.type
        val selections5 = emptyList<a>()
        val type6 = GraphQLString.type
        val selections6 = emptyList<a>()
        val type7 = GraphQLString.type
        val selections7 = emptyList<a>()
        val type8 = GraphQLString.type
        val selections8 = emptyList<a>()
        val type9 = GraphQLString.type
        val selections9 = emptyList<a>()
        val type10 = GraphQLString.type
        val selections10 = emptyList<a>()
        val type11 = GraphQLString.type
        val selections11 = emptyList<a>()
        val type12 = GraphQLString.type
        val selections12 = emptyList<a>()
        val type13 = GraphQLString.type
        val selections13 = emptyList<a>()
        val type14 = GraphQLString.type
        val selections14 = emptyList<a>()
        // The fifteen fields are listed in this order, and each one is paired with the type and
        // selection list of the same index.
        listOf(
            k("addressType", type, emptyList(), emptyList(), selections0),
            k("streetAddress", type1, emptyList(), emptyList(), selections1),
            k("zipCode", type2, emptyList(), emptyList(), selections2),
            k("city", type3, emptyList(), emptyList(), selections3),
            k("state", type4, emptyList(), emptyList(), selections4),
            k("suiteApt", type5, emptyList(), emptyList(), selections5),
            k("apartmentName", type6, emptyList(), emptyList(), selections6),
            k("hotelName", type7, emptyList(), emptyList(), selections7),
            k("businessName", type8, emptyList(), emptyList(), selections8),
            k("roomNumber", type9, emptyList(), emptyList(), selections9),
            k("unitNumber", type10, emptyList(), emptyList(), selections10),
            k("dormBuilding", type11, emptyList(), emptyList(), selections11),
            k("campusId", type12, emptyList(), emptyList(), selections12),
            k("nickname", type13, emptyList(), emptyList(), selections13),
            k("storeId", type14, emptyList(), emptyList(), selections14)
        )
    }

    /**
     * The addresses field is wrapped by f.a around CustomerAddress, and its items use the address
     * field list above.
     */
    private val __customer: List<a> = run {
        val type0 = f.a(CustomerAddress.type)
        val selections0 = SavedAddressesQuerySelections.__addresses
        listOf(
            k("addresses", type0, emptyList(), emptyList(), selections0)
        )
    }

    /**
     * The customer field is wrapped by f.b around Customer and takes no arguments.
     */
    val __root: List<a> = run {
        // This wrapper differs from the f.a used for addresses.
        val type0 = f.b(Customer.type)
        val selections = SavedAddressesQuerySelections.__customer
        listOf(
            k("customer", type0, emptyList(), emptyList(), selections)
        )
    }
}
