/*
 * Describes the order tracker info query for the Apollo runtime as a tree of selections. The root
 * field orderTrackerInfo takes four arguments, each bound to an operation variable, and every
 * element of its result is read for six fields. The child list is declared before __root because
 * object properties are initialized in declaration order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderTrackerInfo
import com.bralenor.domnetworksdk.graphql.model.type.Query

object OrderTrackerInfoQuerySelections {
  /**
   * All six fields are nullable strings, and no __typename is requested for these elements.
   */
  private val __orderTrackerInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("storeId", GraphQLString.type).build(), CompiledField.Builder("storeOrderId", GraphQLString.type).build(), CompiledField.Builder("orderDescription", GraphQLString.type).build(), CompiledField.Builder("orderTakeCompleteTime", GraphQLString.type).build(), CompiledField.Builder("advancedOrderTime", GraphQLString.type).build(), CompiledField.Builder("actionTrack", GraphQLString.type).build()
  )

  /**
   * list().notNull() makes the list itself non-null but leaves its elements nullable. The variable
   * names locale, market, phoneNumber and phoneExtension must match the operation's variable
   * definitions.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("orderTrackerInfo", OrderTrackerInfo.type.list().notNull()).arguments(listOf(CompiledArgument.Builder(Query.__orderTrackerInfo_locale).value(CompiledVariable("locale")).build(), CompiledArgument.Builder(Query.__orderTrackerInfo_market).value(CompiledVariable("market")).build(), CompiledArgument.Builder(Query.__orderTrackerInfo_phoneNumber).value(CompiledVariable("phoneNumber")).build(), CompiledArgument.Builder(Query.__orderTrackerInfo_phoneExtension).value(CompiledVariable("phoneExtension")).build())).selections(__orderTrackerInfo).build()
  )
}
