package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * Holds the fields of a customer GraphQL fragment; every field but __typename is nullable, so
 * callers must handle any of them being absent. __typename is always present and names the
 * concrete schema type returned.
 */
data class CustomerInfo(
  /**
   * The customer's age is 13 or over
   */
  val age13OrOlder: Boolean?,
  /**
   * Customer has agreed to the Terms of Use
   */
  val agreeToTermsOfUse: Boolean?,
  /**
   * The customer's email address
   */
  val email: String?,
  /**
   * Customer has opted in to email
   */
  val emailOptIn: Boolean?,
  /**
   * The customer's first name
   */
  val firstName: String?,
  /**
   * The customer's last name
   */
  val lastName: String?,
  /**
   * The customer's phone number
   */
  val phone: String?,
  /**
   * Extension digits for the customer's phone number
   */
  val phoneExtension: String?,
  /**
   * Customer has opted in to SMS
   */
  val smsOptIn: Boolean?,
  /**
   * Unique id
   */
  val customerID: String?,
  /**
   * The customer's market identifier
   */
  val market: String?,
  /**
   * Details relating to customer's loyalty
   */
  val loyalty: Loyalty?,
  /**
   * The customer's addresses
   */
  val addresses: List<Address?>?,
  /**
   * Store location assigned to the customer
   */
  val autoAssignStoreLocation: AutoAssignStoreLocation?,
  /**
   * Email change warning data
   */
  val emailChangeWarning: EmailChangeWarning?,
  val __typename: String
) : Fragment.Data {
  data class Loyalty(
    /**
     * The customer's vested loyalty point balance
     */
    val vestedPointBalance: Int?
  )

  data class AutoAssignStoreLocation(
    /**
     * The customer's service method
     */
    val serviceMethod: ServiceMethod?,
    /**
     * If the Customer assigned a store, its id
     */
    val store: String?,
    /**
     * If the Customer assigned a store for Delivery, the address to deliver to
     */
    val deliveryAddress: DeliveryAddress?,
    val __typename: String
  )

  data class DeliveryAddress(
    val __typename: String,
    val addressFragment: AddressFragment
  )

  /**
   * Address and DeliveryAddress share the same AddressFragment shape but stay separate types, one
   * per selection in the fragment; addresses may also contain null entries.
   */
  data class Address(
    val __typename: String,
    val addressFragment: AddressFragment
  )

  /**
   * Unlike the other fields here, notifyEmailChange is non-null, while the title, message and
   * button text may each be absent.
   */
  data class EmailChangeWarning(
    val notifyEmailChange: Boolean,
    val title: String?,
    val message: String?,
    val okButton: String?
  )
}
