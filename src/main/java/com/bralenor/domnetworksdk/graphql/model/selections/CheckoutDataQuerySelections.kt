package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StoreFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.VehicleOptionFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.StoreProfile
import com.bralenor.domnetworksdk.graphql.model.type.TipData
import com.bralenor.domnetworksdk.graphql.model.type.VehicleOptions
import org.slf4j.helpers.f

object CheckoutDataQuerySelections {
    /**
     * allergenDescription carries j("isCAAllergenLinkEnabled"), so it depends on that variable.
     * The other cart fields carry no such entry and are always in the selection.
     */
    private val __getCart = listOf(
        k("id", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("oloPowerOrderId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("estimatedWaitMinutes", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("allergenWarning", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("allergenDescription", GraphQLString.type, listOf(j("isCAAllergenLinkEnabled")), emptyList(), emptyList()),
        k("cardChargeDateDisclaimer", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The same StoreFragmentSelections.__root is passed twice, so both uses change together.
     * __typename is selected next to the StoreProfile fragment.
     */
    private val __store = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "StoreProfile", StoreFragmentSelections.__root,listOf("StoreProfile") , StoreFragmentSelections.__root)
    )

    /**
     * The same shape as __store, but built from VehicleOptionFragmentSelections.__root under the
     * VehicleOptions type.
     */
    private val __vehicleOptions = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "VehicleOptions", VehicleOptionFragmentSelections.__root,listOf("VehicleOptions") , VehicleOptionFragmentSelections.__root)
    )

    private val __tipDataV2 = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "TipData", TipDataFragmentSelections.__root,listOf("TipData") , TipDataFragmentSelections.__root)
    )

    /**
     * These four root fields travel in one request. getCart takes cartId and storeId as two h()
     * entries, and store takes one h() for filter. vehicleOptions alone is tied to
     * j("shouldFetch"), while tipDataV2 takes no arguments. Every nested list above must be
     * declared before this one.
     */
    val __root: List<a> = listOf(
        // arguments: cartId, storeId
        k("getCart", f.b(Cart.type), emptyList(), listOf(h(), h()), __getCart),
        // argument: filter, shaped as { byStoreId: { storeId } }
        k("store", StoreProfile.type, emptyList(), run {
            mapOf("byStoreId" to mapOf("storeId" to h()))
            listOf(h())
        }, __store),
        k("vehicleOptions", VehicleOptions.type, listOf(j("shouldFetch")), emptyList(), __vehicleOptions),
        k("tipDataV2", TipData.type, emptyList(), emptyList(), __tipDataV2)
    )
}
