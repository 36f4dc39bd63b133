/*
 * Defines the mutation that exchanges a refresh token for the signed-in customer's details. It has
 * one required variable and sends it as the refreshToken argument. The reply is read into Data,
 * then a nullable loginRefreshToken, then a nullable customer, whose fields come from the shared
 * customerInfo fragment. The customer reply shape is the same as for the other two login
 * mutations, so code that takes a CustomerInfo can serve all three.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoginRefreshTokenMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoginRefreshTokenMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.selections.LoginRefreshTokenMutationSelections

/**
 * refreshToken is the only variable and has no default, so every instance carries a token.
 */
public data class LoginRefreshTokenMutation(
  public val refreshToken: String,
) : Mutation<LoginRefreshTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes refreshToken as a single required String.
    LoginRefreshTokenMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Reads the reply into Data. Each level above CustomerInfo may be null.
   */
  override fun adapter(): Adapter<Data> = LoginRefreshTokenMutation_ResponseAdapter.Data.obj()

  /**
   * Mutation root named "data". The selections must stay in step with the customer and fragment
   * spread in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = LoginRefreshTokenMutationSelections.__root)
  .build()

  /**
   * A null loginRefreshToken gives the caller no customer to read.
   */
  public data class Data(
    public val loginRefreshToken: LoginRefreshToken?,
  ) : Mutation.Data

  /**
   * Holds only the customer. Unlike the one-time-code result, no __typename is selected at this
   * level.
   */
  public data class LoginRefreshToken(
    public val customer: Customer?,
  )

  /**
   * __typename and the customerInfo fragment fields are both read from the customer's JSON object.
   */
  public data class Customer(
    public val __typename: String,
    public val customerInfo: CustomerInfo,
  )

  public companion object {
    /**
     * Fixed string returned by id(). It does not change when OPERATION_DOCUMENT is edited.
     */
    public const val OPERATION_ID: String =
        "4559c5ee8ff57b53f8730047f0e7cbcc54157d726758e70201489836d08064e7"

    /**
     * The operation is followed by the customerInfo and addressFragment definitions. Both must
     * stay in the string for the spreads to resolve.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation LoginRefreshToken(${'$'}refreshToken: String!) { loginRefreshToken(refreshToken: ${'$'}refreshToken) { customer { __typename ...customerInfo } } }  fragment customerInfo on Customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone phoneExtension smsOptIn customerID market loyalty { vestedPointBalance } addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } emailChangeWarning { notifyEmailChange title message okButton } __typename }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }"

    public const val OPERATION_NAME: String = "LoginRefreshToken"
  }
}
