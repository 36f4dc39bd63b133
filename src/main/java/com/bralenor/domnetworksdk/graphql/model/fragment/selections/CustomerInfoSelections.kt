/*
 * Describes the customer profile fields fetched in one selection tree: contact and consent flags,
 * the loyalty balance, saved addresses, an auto-assigned store location and an email-change
 * warning. Address fields are not listed here. Both the addresses list and the nested delivery
 * address spread AddressFragmentSelections.__root under a CustomerAddress type condition. Each
 * nested list is a private property initialized before __root, which embeds them.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.AutoAssignStoreLocation
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddress
import com.bralenor.domnetworksdk.graphql.model.type.EmailChangeWarning
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Loyalty
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

public object CustomerInfoSelections {
  /**
   * Only vestedPointBalance is read from the loyalty object, as a nullable int.
   */
  private val __loyalty: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "vestedPointBalance",
        type = GraphQLInt.type
      ).build(),
  )

  /**
   * Applies to each element of the addresses list. __typename is required so the CustomerAddress
   * fragment can be matched per item before the shared address fields are read.
   */
  private val __addresses: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CustomerAddress",
        possibleTypes = listOf("CustomerAddress")
      ).selections(AddressFragmentSelections.__root)
      .build(),
  )

  /**
   * Has the same content as __addresses but is used for the single deliveryAddress inside
   * autoAssignStoreLocation. Both address spots stay in step through AddressFragmentSelections.
   */
  private val __deliveryAddress: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CustomerAddress",
        possibleTypes = listOf("CustomerAddress")
      ).selections(AddressFragmentSelections.__root)
      .build(),
  )

  /**
   * serviceMethod and store have no sub-selection, so they are leaf values. deliveryAddress nests
   * __deliveryAddress, so that list must be declared above this one. __typename is the only
   * notNull field in this object.
   */
  private val __autoAssignStoreLocation: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "serviceMethod",
        type = ServiceMethod.type
      ).build(),
      CompiledField.Builder(
        name = "store",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "deliveryAddress",
        type = CustomerAddress.type
      ).selections(__deliveryAddress)
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
  )

  /**
   * notifyEmailChange is the only notNull field, so a response must carry it whenever
   * emailChangeWarning itself is present. The three text fields may be null.
   */
  private val __emailChangeWarning: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "notifyEmailChange",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "message",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "okButton",
        type = GraphQLString.type
      ).build(),
  )

  /**
   * customerID uses GraphQLID rather than a string type, and addresses is a nullable list of
   * nullable CustomerAddress items. Apart from __typename, every field here is nullable, so a
   * partial profile, such as one with only email set, still fits this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "age13OrOlder",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "agreeToTermsOfUse",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "email",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "emailOptIn",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lastName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "phoneExtension",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "smsOptIn",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "customerID",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "market",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "loyalty",
        type = Loyalty.type
      ).selections(__loyalty)
      .build(),
      CompiledField.Builder(
        name = "addresses",
        type = CustomerAddress.type.list()
      ).selections(__addresses)
      .build(),
      CompiledField.Builder(
        name = "autoAssignStoreLocation",
        type = AutoAssignStoreLocation.type
      ).selections(__autoAssignStoreLocation)
      .build(),
      CompiledField.Builder(
        name = "emailChangeWarning",
        type = EmailChangeWarning.type
      ).selections(__emailChangeWarning)
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
  )
}
