/*
 * Describes the customer query's response shape as three nested selection lists: the non-null
 * customer field, its addresses list of CustomerAddress items, and fifteen nullable String fields
 * read for each address. Each level is a property built once in a run block, and each parent takes
 * its child list by reference. The properties must therefore stay in their current order: object
 * properties initialize top to bottom, and a parent placed above its child would read the child
 * before it is set. No field in the tree takes arguments.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddress
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

object SavedAddressesQuerySelections {
    /**
     * Every address field is a nullable String scalar, so each one gets an empty selection list,
     * and a separate type and selections pair is made for each field.
     */
    private val __addresses: List<CompiledSelection> = run {
        val type = GraphQLString.type
        val selections0 = emptyList<CompiledSelection>()
        val type1 = GraphQLString.type
        val selections1 = emptyList<CompiledSelection>()
        val type2 = GraphQLString.type
        val selections2 = emptyList<CompiledSelection>()
        val type3 = GraphQLString.type
        val selections3 = emptyList<CompiledSelection>()
        val type4 = GraphQLString.type
        val selections4 = emptyList<CompiledSelection>()
        val type5 = GraphQLString.type
        val selections5 = emptyList<CompiledSelection>()
        val type6 = GraphQLString.type
        val selections6 = emptyList<CompiledSelection>()
        val type7 = GraphQLString.type
        val selections7 = emptyList<CompiledSelection>()
        val type8 = GraphQLString.type
        val selections8 = emptyList<CompiledSelection>()
        val type9 = GraphQLString.type
        val selections9 = emptyList<CompiledSelection>()
        val type10 = GraphQLString.type
        val selections10 = emptyList<CompiledSelection>()
        val type11 = GraphQLString.type
        val selections11 = emptyList<CompiledSelection>()
        val type12 = GraphQLString.type
        val selections12 = emptyList<CompiledSelection>()
        val type13 = GraphQLString.type
        val selections13 = emptyList<CompiledSelection>()
        val type14 = GraphQLString.type
        val selections14 = emptyList<CompiledSelection>()
        // These are fifteen leaf fields, addressType through storeId, and the order here is the
        // order they appear in the compiled tree. Adding an address field means adding a type and
        // selections pair above and an entry here.
        listOf(
            CompiledField.Builder("addressType", type).selections(selections0).build(),
            CompiledField.Builder("streetAddress", type1).selections(selections1).build(),
            CompiledField.Builder("zipCode", type2).selections(selections2).build(),
            CompiledField.Builder("city", type3).selections(selections3).build(),
            CompiledField.Builder("state", type4).selections(selections4).build(),
            CompiledField.Builder("suiteApt", type5).selections(selections5).build(),
            CompiledField.Builder("apartmentName", type6).selections(selections6).build(),
            CompiledField.Builder("hotelName", type7).selections(selections7).build(),
            CompiledField.Builder("businessName", type8).selections(selections8).build(),
            CompiledField.Builder("roomNumber", type9).selections(selections9).build(),
            CompiledField.Builder("unitNumber", type10).selections(selections10).build(),
            CompiledField.Builder("dormBuilding", type11).selections(selections11).build(),
            CompiledField.Builder("campusId", type12).selections(selections12).build(),
            CompiledField.Builder("nickname", type13).selections(selections13).build(),
            CompiledField.Builder("storeId", type14).selections(selections14).build()
        )
    }

    /**
     * The addresses field is wrapped by list() around CustomerAddress, and its items use the address
     * field list above.
     */
    private val __customer: List<CompiledSelection> = run {
        // Neither the list nor its CustomerAddress items have notNull() applied, so both stay
        // nullable.
        val type0 = CustomerAddress.type.list()
        // Each item of the addresses list is read with the fifteen fields above, taken from
        // __addresses, which is already initialized at this point.
        val selections0 = SavedAddressesQuerySelections.__addresses
        listOf(
            CompiledField.Builder("addresses", type0).selections(selections0).build()
        )
    }

    /**
     * The customer field is wrapped by notNull() around Customer and takes no arguments.
     */
    val __root: List<CompiledSelection> = run {
        // This wrapper differs from the list() used for addresses.
        val type0 = Customer.type.notNull()
        // Nests the addresses field under customer, giving the full path customer, then addresses,
        // then the address fields.
        val selections = SavedAddressesQuerySelections.__customer
        listOf(
            CompiledField.Builder("customer", type0).selections(selections).build()
        )
    }
}
