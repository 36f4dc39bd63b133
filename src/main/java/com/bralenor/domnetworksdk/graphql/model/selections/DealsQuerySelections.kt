/*
 * Describes the DealsQuery selection set as a tree of CompiledField values: __root holds deals
 * with its three arguments, __deals lists the fields picked on each deal, and __price and the
 * tileImageBase lists hold the nested fields. Fields wrapped in notNull() are exactly the ones the
 * response adapter reads with non-null adapters and !!.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Deal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Price
import com.bralenor.domnetworksdk.graphql.model.type.Query

object DealsQuerySelections {
  /**
   * Only quantifier lacks the notNull() wrapper on its type; the other four price fields are marked with
   * it, matching the !! casts in the response adapter.
   */
  private val __price = listOf(CompiledField.Builder("cents", GraphQLString.type.notNull()).build(), CompiledField.Builder("dollars", GraphQLString.type.notNull()).build(), CompiledField.Builder("label", GraphQLString.type.notNull()).build(), CompiledField.Builder("quantifier", GraphQLString.type).build(), CompiledField.Builder("symbol", GraphQLString.type.notNull()).build())

  private val __tileImageBase = listOf(CompiledField.Builder("url", GraphQLString.type).build())

  private val __tileImageBase1 = listOf(CompiledField.Builder("url", GraphQLString.type).build())

  /**
   * tileImageBase is listed twice, each entry with its own selection list, and both lists select
   * only the nullable url.
   */
  private val __deals = listOf(CompiledField.Builder("code", GraphQLString.type.notNull()).build(), CompiledField.Builder("name", GraphQLString.type.notNull()).build(), CompiledField.Builder("shortDescription", GraphQLString.type).build(), CompiledField.Builder("ribbon", GraphQLString.type).build(), CompiledField.Builder("termsAndConditions", GraphQLString.type).build(), CompiledField.Builder("hasSlots", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("national", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("price", Price.type).selections(__price).build(), CompiledField.Builder("tileImageBase", ImageBase.type.notNull()).selections(__tileImageBase).build(), CompiledField.Builder("tileImageBase", ImageBase.type.notNull()).selections(__tileImageBase1).build())

  /**
   * Neither the deals list nor its items carry notNull(), which matches
   * nullable().list().nullable() in the response adapter. Each argument binds one of Query's
   * argument definitions to a CompiledVariable with the same name as the key the variables adapter
   * writes.
   */
  val __root = listOf(CompiledField.Builder("deals", Deal.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__deals_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__deals_isFeatured).value(CompiledVariable("isFeatured")).build(), CompiledArgument.Builder(Query.__deals_serviceMethod).value(CompiledVariable("serviceMethod")).build())).selections(__deals).build())
}
