/*
 * Builds the saveAddress mutation's selection tree: a nullable Customer field that takes
 * addressInput and recaptcha from same-named variables, and from which only the nullable ID field
 * customerID is selected.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object SaveAddressMutationSelections {
    /**
     * This is declared before __root because object properties initialize in source order. If it
     * were moved below, __root would read this list before it is set.
     */
    private val __saveAddress: List<CompiledSelection> = run {
        val type = GraphQLID.type
        listOf(CompiledField.Builder("customerID", type).build())
    }

    val __root: List<CompiledSelection> = run {
        val type = Customer.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__saveAddress_addressInput).value(CompiledVariable("addressInput")).build()
        val args1 = CompiledArgument.Builder(Mutation.__saveAddress_recaptcha).value(CompiledVariable("recaptcha")).build()
        listOf(CompiledField.Builder("saveAddress", type).arguments(listOf(args0, args1)).selections(SaveAddressMutationSelections.__saveAddress).build())
    }
}
