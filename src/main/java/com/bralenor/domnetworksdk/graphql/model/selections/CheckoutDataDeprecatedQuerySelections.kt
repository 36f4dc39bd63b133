/*
 * Describes, as a compiled selection tree, which fields one GraphQL query asks for: a cart, a
 * store, vehicle options and tip data. __root is the entry list, and each nested field points at
 * one of the private lists; three of those lists hand their fields over to shared fragment
 * selection objects. The storeId variable feeds both getCart and store, while cartId goes only to
 * getCart.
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

object CheckoutDataDeprecatedQuerySelections {
  /**
   * Cart fields: id is declared non-null, so a response without it is invalid, while the wait time
   * and allergen text may be null.
   */
  private val __getCart: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build(),
          CompiledField.Builder("allergenWarning", GraphQLString.type).build(),
      )

  /**
   * Requests __typename alongside the StoreProfile fragment so the response type can be matched
   * against the fragment's type condition before its fields, taken from StoreFragmentSelections,
   * are read. The two lists below follow the same pattern for their fragments.
   */
  private val __store: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("StoreProfile", listOf("StoreProfile")).selections(StoreFragmentSelections.__root).build(),
      )

  private val __vehicleOptions: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("VehicleOptions", listOf("VehicleOptions")).selections(VehicleOptionFragmentSelections.__root).build(),
      )

  private val __tipDataV2: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("TipData", listOf("TipData")).selections(TipDataFragmentSelections.__root).build(),
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("getCart", Cart.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__getCart_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__getCart_cartId).value(CompiledVariable("cartId")).build())).selections(__getCart).build(),
          CompiledField.Builder("store", StoreProfile.type).arguments(listOf(CompiledArgument.Builder(Query.__store_filter).value(mapOf("byStoreId" to mapOf("storeId" to CompiledVariable("storeId")))).build())).selections(__store).build(),
          CompiledField.Builder("vehicleOptions", VehicleOptions.type).condition(listOf(CompiledCondition("shouldFetch", false))).selections(__vehicleOptions).build(),
          CompiledField.Builder("tipDataV2", TipData.type).selections(__tipDataV2).build(),
      )
}
