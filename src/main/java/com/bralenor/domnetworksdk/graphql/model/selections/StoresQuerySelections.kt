/*
 * Builds the Apollo selection tree for a stores query. __root selects a nullable list of stores,
 * filtered through the query's filter variable. Each store nests a nullable availability block,
 * which nests five non-null service methods that each carry one isAvailable flag. Apollo walks
 * this tree to read a response, so each field's name and nullability here decide what is parsed
 * and what may come back null. estimatedWaitMinutes is read only when the withEstimatedWait
 * variable is true.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.Store
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability

object StoresQuerySelections {
  /**
   * The five service-method lists each select only isAvailable. Like every child list here, they
   * are declared above the list that nests them, because object properties initialize top to
   * bottom and a child must exist before its parent's builder takes it.
   */
  private val __carryout =
      listOf(
          CompiledField.Builder("isAvailable", GraphQLBoolean.type).build(),
      )

  private val __carside =
      listOf(
          CompiledField.Builder("isAvailable", GraphQLBoolean.type).build(),
      )

  private val __deliverToMe =
      listOf(
          CompiledField.Builder("isAvailable", GraphQLBoolean.type).build(),
      )

  private val __pickup =
      listOf(
          CompiledField.Builder("isAvailable", GraphQLBoolean.type).build(),
      )

  private val __hotspot =
      listOf(
          CompiledField.Builder("isAvailable", GraphQLBoolean.type).build(),
      )

  /**
   * Every service method entry is wrapped in notNull(), so an absent entry breaks parsing rather than
   * arriving as null.
   */
  private val __serviceMethodAvailability =
      listOf(
          CompiledField.Builder("carryout", ServiceMethodProperties.type.notNull()).selections(__carryout).build(),
          CompiledField.Builder("carside", ServiceMethodProperties.type.notNull()).selections(__carside).build(),
          CompiledField.Builder("deliverToMe", ServiceMethodProperties.type.notNull()).selections(__deliverToMe).build(),
          CompiledField.Builder("pickup", ServiceMethodProperties.type.notNull()).selections(__pickup).build(),
          CompiledField.Builder("hotspot", ServiceMethodProperties.type.notNull()).selections(__hotspot).build(),
      )

  /**
   * Only timeZoneCode and serviceMethodAvailability are non-null here, and the open and close
   * times arrive as plain strings. Because storeAvailability is itself nullable on a store, this
   * whole block may be absent.
   */
  private val __storeAvailability =
      listOf(
          CompiledField.Builder("isNextOpenTimeWithinFutureOrderLimit", GraphQLBoolean.type).build(),
          CompiledField.Builder("nextOpenDateTime", GraphQLString.type).build(),
          CompiledField.Builder("nextCloseDateTime", GraphQLString.type).build(),
          CompiledField.Builder("timeZoneCode", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("serviceMethodAvailability", ServiceMethodAvailability.type.notNull()).selections(__serviceMethodAvailability).build(),
      )

  /**
   * Fields selected on each store; those wrapped in notNull() are read as non-null, the rest may come
   * back null.
   */
  private val __stores =
      listOf(
          CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
          CompiledField.Builder("etaMinutes", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).condition(listOf(
                  CompiledCondition("withEstimatedWait", false),
              )).build(),
          CompiledField.Builder("address", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("phone", GraphQLString.type).build(),
          CompiledField.Builder("city", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("region", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("street", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("postalCode", GraphQLString.type).build(),
          CompiledField.Builder("openLabel", GraphQLString.type).build(),
          CompiledField.Builder("isOpen", GraphQLBoolean.type.notNull()).build(),
          CompiledField.Builder("storeAvailability", StoreAvailability.type).selections(__storeAvailability).build(),
      )

  /**
   * This is the only public list. stores is a nullable list of nullable Store items, and its
   * filter argument is bound to a variable named filter, so the operation must declare that
   * variable.
   */
  val __root =
      listOf(
          CompiledField.Builder("stores", Store.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__stores_filter).value(CompiledVariable("filter")).build())).selections(__stores).build(),
      )
}
