package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import androidx.work.impl.model.f
import coil3.network.g
import com.apollographql.apollo.api.j
import com.bralenor.activities.ToStringFormatter
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.AddressFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.AutoAssignStoreLocation
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddress
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Login
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * Selection tree for the refreshToken mutation, built leaf-first so each list exists before the
 * field that nests it. Field names must match the mutation's query text, or parsed responses will
 * miss fields.
 */
object RefreshTokenMutationSelections {
  /**
   * Each customer address selects __typename plus the shared AddressFragment fields. Keeping
   * __typename lets the fragment be matched on the CustomerAddress type.
   */
  private val __addresses = listOf(
    j("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    // AddressFragment selections on the CustomerAddress type
    ToStringFormatter.buildFragment(
      AddressFragmentSelections.__root,
      "selections",
      "CustomerAddress",
      a.z("CustomerAddress"),
      AddressFragmentSelections.__root
    )
  )

  /**
   * Same shape as the addresses list, kept as its own value for the nested deliveryAddress object.
   */
  private val __deliveryAddress = listOf(
    j("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    // AddressFragment selections on the CustomerAddress type
    ToStringFormatter.buildFragment(
      AddressFragmentSelections.__root,
      "selections",
      "CustomerAddress",
      a.z("CustomerAddress"),
      AddressFragmentSelections.__root
    )
  )

  /**
   * Store assignment fields. deliveryAddress reuses the AddressFragment selection through
   * __deliveryAddress.
   */
  private val __autoAssignStoreLocation = listOf(
    j("serviceMethod", ServiceMethod.type, emptyList(), emptyList(), emptyList()),
    j("store", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    j("deliveryAddress", CustomerAddress.type, emptyList(), emptyList(), __deliveryAddress),
    j("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
  )

  /**
   * Customer fields returned after a token refresh. Only addresses and autoAssignStoreLocation
   * carry sub-selections; the rest are scalars.
   */
  private val __customer = listOf(
    j("age13OrOlder", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    j("agreeToTermsOfUse", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    j("email", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    j("emailOptIn", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    j("firstName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    j("lastName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    j("phone", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    j("smsOptIn", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    j("customerID", GraphQLID.type, emptyList(), emptyList(), emptyList()),
    j("market", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    j("addresses", f.a(CustomerAddress.type), emptyList(), emptyList(), __addresses),
    j("autoAssignStoreLocation", AutoAssignStoreLocation.type, emptyList(), emptyList(), __autoAssignStoreLocation),
  )

  /**
   * The Login result selects only the customer object.
   */
  private val __refreshToken = a.z(
    j("customer", Customer.type, emptyList(), emptyList(), __customer)
  )

  /**
   * Root entry point: the single refreshToken field of type Login.
   */
  val __root: List<g> = a.z(
    j("refreshToken", Login.type, emptyList(), emptyList(), __refreshToken)
  )
}
