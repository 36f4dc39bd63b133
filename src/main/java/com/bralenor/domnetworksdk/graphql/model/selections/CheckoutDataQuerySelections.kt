/*
 * Builds the compiled selection tree for one checkout-data query that fetches four root fields
 * together: the cart, the store profile, vehicle options and tip data. Cart fields are listed
 * inline, while store, vehicle options and tip data each pull their subfields from a shared
 * fragment paired with __typename. Two fields are gated by boolean variables through
 * CompiledCondition, so the same query can drop allergenDescription or vehicleOptions per request.
 * The storeId variable feeds both getCart and the store filter.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StoreFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.VehicleOptionFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreProfile
import com.bralenor.domnetworksdk.graphql.model.type.TipData
import com.bralenor.domnetworksdk.graphql.model.type.VehicleOptions

object CheckoutDataQuerySelections {
    private val __getCart = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("oloPowerOrderId", GraphQLString.type).build(),
        CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build(),
        CompiledField.Builder("allergenWarning", GraphQLString.type).build(),
        CompiledField.Builder("allergenDescription", GraphQLString.type).condition(listOf(CompiledCondition("isCAAllergenLinkEnabled", false))).build(),
        CompiledField.Builder("cardChargeDateDisclaimer", GraphQLString.type).build()
    )

    /**
     * This list and the two after it share one pattern: __typename plus a fragment whose single
     * possible type equals the field's own type, so the fragment selections apply whenever the
     * object is present.
     */
    private val __store = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("StoreProfile", listOf("StoreProfile")).selections(StoreFragmentSelections.__root).build()
    )

    /**
     * The shouldFetch variable in __root gates vehicleOptions as a whole, not just this
     * subselection. When that variable is false the field is left out and this list goes unused.
     */
    private val __vehicleOptions = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VehicleOptions", listOf("VehicleOptions")).selections(VehicleOptionFragmentSelections.__root).build()
    )

    private val __tipDataV2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("TipData", listOf("TipData")).selections(TipDataFragmentSelections.__root).build()
    )

    /**
     * These four root fields travel in one request. getCart takes cartId and storeId as two
     * CompiledArgument entries, and store takes one CompiledArgument for filter. vehicleOptions
     * alone is tied to CompiledCondition("shouldFetch"), while tipDataV2 takes no arguments. Every
     * nested list above must be declared before this one.
     */
    val __root: List<CompiledSelection> = listOf(
        // arguments: cartId, storeId
        CompiledField.Builder("getCart", Cart.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__getCart_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__getCart_cartId).value(CompiledVariable("cartId")).build())).selections(__getCart).build(),
        // argument: filter, shaped as { byStoreId: { storeId } }
        CompiledField.Builder("store", StoreProfile.type).arguments(listOf(CompiledArgument.Builder(Query.__store_filter).value(mapOf("byStoreId" to mapOf("storeId" to CompiledVariable("storeId")))).build())).selections(__store).build(),
        CompiledField.Builder("vehicleOptions", VehicleOptions.type).condition(listOf(CompiledCondition("shouldFetch", false))).selections(__vehicleOptions).build(),
        CompiledField.Builder("tipDataV2", TipData.type).selections(__tipDataV2).build()
    )
}
