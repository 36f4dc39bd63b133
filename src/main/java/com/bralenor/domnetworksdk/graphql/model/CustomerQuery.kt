/*
 * Defines a query with no variables that fetches the customer profile through the customerInfo
 * fragment. That fragment in turn spreads addressFragment for saved addresses and for the
 * auto-assigned delivery address. The reply is parsed into Data, where Customer holds only
 * __typename and the fragment model.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CustomerQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.selections.CustomerQuerySelections

/**
 * Every instance is equal to every other and shares one hash code, because equality depends only
 * on the class; the query carries no state to compare.
 */
public class CustomerQuery : Query<CustomerQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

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

  override fun adapter(): Adapter<Data> = CustomerQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CustomerQuerySelections.__root)
  .build()

  /**
   * customer is non-null in Data, unlike most top-level fields in these operations.
   */
  public data class Data(
    public val customer: Customer,
  ) : Query.Data

  /**
   * Profile fields are read through customerInfo, not from this class. __typename is selected next
   * to the spread so the wrapper can be filled.
   */
  public data class Customer(
    public val __typename: String,
    public val customerInfo: CustomerInfo,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "244ed1f0acfd2b89f9f6866eff35406a5db84e10b9da8aa3113ff192486e9f0d"

    public val OPERATION_DOCUMENT: String
      get() = "query Customer { customer { __typename ...customerInfo } }  fragment customerInfo on Customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone phoneExtension smsOptIn customerID market loyalty { vestedPointBalance } addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } emailChangeWarning { notifyEmailChange title message okButton } __typename }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }"

    public const val OPERATION_NAME: String = "Customer"
  }
}
