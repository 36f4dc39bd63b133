/*
 * Describes, in Apollo's compiled-selection form, which fields the refreshToken mutation asks for:
 * the returned Login's customer, with profile fields, saved addresses and auto-assigned store
 * location. The lists are built leaf-first, so each private list only refers to lists declared
 * above it. __root is the single public entry that chains them together. Both address lists pull
 * in the shared AddressFragment selections rather than naming address fields here.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.AddressFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.AutoAssignStoreLocation
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddress
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Login
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

object RefreshTokenMutationSelections {
  /**
   * Each addresses element selects __typename first, then the AddressFragment fields, applied
   * under a CustomerAddress type condition.
   */
  private val __addresses = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    // AddressFragment selections on the CustomerAddress type
    CompiledFragment.Builder("CustomerAddress", listOf("CustomerAddress")).selections(AddressFragmentSelections.__root).build()
  )

  /**
   * Same contents as __addresses, kept as its own list for the deliveryAddress field under
   * autoAssignStoreLocation.
   */
  private val __deliveryAddress = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    // AddressFragment selections on the CustomerAddress type
    CompiledFragment.Builder("CustomerAddress", listOf("CustomerAddress")).selections(AddressFragmentSelections.__root).build()
  )

  /**
   * Only __typename is non-null here; serviceMethod, store and deliveryAddress may come back null.
   */
  private val __autoAssignStoreLocation = listOf(
    CompiledField.Builder("serviceMethod", ServiceMethod.type).build(),
    CompiledField.Builder("store", GraphQLString.type).build(),
    CompiledField.Builder("deliveryAddress", CustomerAddress.type).selections(__deliveryAddress).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  )

  /**
   * Every customer field is nullable; addresses uses list() without notNull, so both the list and
   * its entries may be null.
   */
  private val __customer = listOf(
    CompiledField.Builder("age13OrOlder", GraphQLBoolean.type).build(),
    CompiledField.Builder("agreeToTermsOfUse", GraphQLBoolean.type).build(),
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("emailOptIn", GraphQLBoolean.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("phone", GraphQLString.type).build(),
    CompiledField.Builder("smsOptIn", GraphQLBoolean.type).build(),
    CompiledField.Builder("customerID", GraphQLID.type).build(),
    CompiledField.Builder("market", GraphQLString.type).build(),
    CompiledField.Builder("addresses", CustomerAddress.type.list()).selections(__addresses).build(),
    CompiledField.Builder("autoAssignStoreLocation", AutoAssignStoreLocation.type).selections(__autoAssignStoreLocation).build(),
  )

  private val __refreshToken = listOf(
    CompiledField.Builder("customer", Customer.type).selections(__customer).build()
  )

  /**
   * Callers reach every nested list through this refreshToken field of type Login.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("refreshToken", Login.type).selections(__refreshToken).build()
  )
}
