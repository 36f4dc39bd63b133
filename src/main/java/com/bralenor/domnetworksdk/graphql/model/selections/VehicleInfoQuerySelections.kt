/*
 * Declares the selection for the vehicleOptions query, which takes no arguments. __root reads the
 * vehicleOptions object, and __vehicleOptions delegates its fields to
 * VehicleOptionFragmentSelections.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.VehicleOptionFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.VehicleOptions

/**
 * @see VehicleOptions
 */
object VehicleInfoQuerySelections {
    /**
     * __typename is selected so the VehicleOptions fragment's type condition can be tested against
     * the returned object before the fragment's fields apply.
     */
    private val __vehicleOptions: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VehicleOptions", listOf("VehicleOptions")).selections(VehicleOptionFragmentSelections.__root).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("vehicleOptions", VehicleOptions.type).selections(__vehicleOptions).build()
    )
}
