package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.component.SelectionFactory
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StoreFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.VehicleOptionFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.StoreProfile
import com.bralenor.domnetworksdk.graphql.model.type.TipData
import com.bralenor.domnetworksdk.graphql.model.type.VehicleOptions
import com.github.jasminb.jsonapi.models.errors.a

/**
 * Selection sets for the deprecated checkout query; each nested list describes the fields
 * requested under one parent field.
 */
object CheckoutDataDeprecatedQuerySelections {
  private val __getCart: List<com.jalvafen.api.analytics.utils.a> =
      listOf(
          k("id", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
          k("estimatedWaitMinutes", GraphQLString.type, emptyList(), emptyList(), emptyList()),
          k("allergenWarning", GraphQLString.type, emptyList(), emptyList(), emptyList()),
      )

  /**
   * Nested objects ask for __typename alongside the fragment so the result can be matched to the
   * fragment's type condition.
   */
  private val __store: List<com.jalvafen.api.analytics.utils.a> =
      listOf(
          k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
          SelectionFactory.buildFragment("selections", StoreFragmentSelections.__root, "StoreProfile", listOf("StoreProfile"), StoreFragmentSelections.__root),
      )

  private val __vehicleOptions: List<com.jalvafen.api.analytics.utils.a> =
      listOf(
          k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
          SelectionFactory.buildFragment("selections", VehicleOptionFragmentSelections.__root, "VehicleOptions", listOf("VehicleOptions"), VehicleOptionFragmentSelections.__root),
      )

  private val __tipDataV2: List<com.jalvafen.api.analytics.utils.a> =
      listOf(
          k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
          SelectionFactory.buildFragment("selections", TipDataFragmentSelections.__root, "TipData", listOf("TipData"), TipDataFragmentSelections.__root),
      )

  /**
   * Top-level fields of the query: getCart takes two arguments, store takes one, vehicleOptions is
   * gated by the "shouldFetch" condition.
   */
  val __root: List<com.jalvafen.api.analytics.utils.a> =
      listOf(
          k("getCart", a.b(Cart.type), emptyList(), listOf(h(), h()), __getCart),
          k(
              "store",
              StoreProfile.type,
              emptyList(),
              run {
                // The filter value map is built but not passed to the argument.
                mapOf("byStoreId" to mapOf("storeId" to h()))
                // Only this list is returned from the block and used as the store arguments; the
                // map above is discarded.
                listOf(h())
              },
              __store,
          ),
          k("vehicleOptions", VehicleOptions.type, listOf(j("shouldFetch")), emptyList(), __vehicleOptions),
          k("tipDataV2", TipData.type, emptyList(), emptyList(), __tipDataV2),
      )
}
