package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.VehicleOptionFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.VehicleOptions
import org.slf4j.helpers.f

/**
 * @see VehicleOptions
 */
object VehicleInfoQuerySelections {
    /**
     * Only __typename is selected directly; the other fields come from the VehicleOptions
     * fragment.
     */
    private val __vehicleOptions: List<a> = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation(
            "selections",
            "VehicleOptions",
            VehicleOptionFragmentSelections.__root,
            listOf("VehicleOptions"),
            VehicleOptionFragmentSelections.__root
        )
    )

    /**
     * vehicleOptions takes no arguments, so the argument list is empty.
     */
    val __root: List<a> = listOf(
        k(
            "vehicleOptions",
            VehicleOptions.type,
            emptyList(),
            emptyList(),
            __vehicleOptions
        )
    )
}
