/*
 * Describes a GraphQL mutation with no variables, sent as refreshToken, whose reply carries the
 * customer's profile, saved addresses and auto-assigned store location. The class holds no state,
 * and its equals and hashCode are written by hand so that all instances compare equal.
 * serializeVariables writes nothing, and adapter() decodes the reply into the nested classes
 * below. Both the addresses and the delivery address are read through the addressFragment spread,
 * so Address and DeliveryAddress each wrap an AddressFragment next to the __typename.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment
import com.bralenor.domnetworksdk.graphql.model.selections.RefreshTokenMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * A plain class rather than a data class, because a Kotlin data class needs at least one
 * constructor property.
 */
public class RefreshTokenMutation : Mutation<RefreshTokenMutation.Data> {
  /**
   * Equality depends only on the runtime class, so any two RefreshTokenMutation instances are
   * equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Consistent with equals: every instance returns the class's hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = RefreshTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = RefreshTokenMutationSelections.__root)
  .build()

  public data class Data(
    public val refreshToken: RefreshToken?,
  ) : Mutation.Data

  /**
   * customer is nullable, so a reply can carry a RefreshToken without a customer.
   */
  public data class RefreshToken(
    public val customer: Customer?,
  )

  /**
   * Every field is nullable, including addresses and its entries, so each needs a null check.
   */
  public data class Customer(
    public val age13OrOlder: Boolean?,
    public val agreeToTermsOfUse: Boolean?,
    public val email: String?,
    public val emailOptIn: Boolean?,
    public val firstName: String?,
    public val lastName: String?,
    public val phone: String?,
    public val smsOptIn: Boolean?,
    public val customerID: String?,
    public val market: String?,
    public val addresses: List<Address?>?,
    public val autoAssignStoreLocation: AutoAssignStoreLocation?,
  )

  public data class Address(
    public val __typename: String,
    public val addressFragment: AddressFragment,
  )

  /**
   * __typename is selected explicitly in the document and is the only non-null field here.
   * serviceMethod uses the schema's ServiceMethod type.
   */
  public data class AutoAssignStoreLocation(
    public val serviceMethod: ServiceMethod?,
    public val store: String?,
    public val deliveryAddress: DeliveryAddress?,
    public val __typename: String,
  )

  public data class DeliveryAddress(
    public val __typename: String,
    public val addressFragment: AddressFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c53b8aff91ea1a7ce3cc3133097ae9db3f1a64f6362dcf71f105f50944a9db49"

    /**
     * The addressFragment definition follows the operation and is shared by both spreads. A field
     * added to the fragment appears in both Address and DeliveryAddress through AddressFragment.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RefreshToken { refreshToken { customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone smsOptIn customerID market addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } } } }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }"

    public const val OPERATION_NAME: String = "RefreshToken"
  }
}
