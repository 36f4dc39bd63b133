/*
 * Defines the mutation that signs a customer in with an email and a one-time code. Required
 * variables are email, oneTimeCode and a SendType; rememberMe and recaptcha are optional. The
 * document wraps email, oneTimeCode, rememberMe and type in one loginOneTimeCode input object and
 * passes recaptcha beside it. The reply shape matches the password login: a nullable customer read
 * through the customerInfo fragment, plus a non-null __typename on the result itself.
 * serializeVariables, adapter() and rootField() play the same parts as in the other operations.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoginOneTimeCodeMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoginOneTimeCodeMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.selections.LoginOneTimeCodeMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.SendType

/**
 * type comes after the defaulted rememberMe in the parameter list. Callers therefore usually name
 * their arguments, since positional calls must also pass rememberMe.
 */
public data class LoginOneTimeCodeMutation(
  public val email: String,
  public val oneTimeCode: String,
  public val rememberMe: Optional<Boolean?> = Optional.Absent,
  public val type: SendType,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<LoginOneTimeCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes email, oneTimeCode and type, and it writes rememberMe and
    // recaptcha only when they are Present.
    LoginOneTimeCodeMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parsing fills loginOneTimeCode, whose own __typename must be present when the object is.
   */
  override fun adapter(): Adapter<Data> = LoginOneTimeCodeMutation_ResponseAdapter.Data.obj()

  /**
   * Root field "data" on the Mutation type. Its selections include the extra __typename that the
   * document asks for on loginOneTimeCode.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = LoginOneTimeCodeMutationSelections.__root)
  .build()

  /**
   * loginOneTimeCode is nullable, so a missing result must be handled before its customer is
   * reached.
   */
  public data class Data(
    public val loginOneTimeCode: LoginOneTimeCode?,
  ) : Mutation.Data

  /**
   * Unlike the password and refresh-token results, this object also carries __typename, because
   * the document selects it here.
   */
  public data class LoginOneTimeCode(
    public val customer: Customer?,
    public val __typename: String,
  )

  /**
   * The customer fields are read from the same JSON object as __typename, through the customerInfo
   * fragment.
   */
  public data class Customer(
    public val __typename: String,
    public val customerInfo: CustomerInfo,
  )

  public companion object {
    /**
     * Fixed string returned by id(). It is kept apart from the document text.
     */
    public const val OPERATION_ID: String =
        "bc2b598ac47df3a547c197f04cf2f1a07ed74fbbf9ed2c836291a2ec21ad10fa"

    /**
     * The $type variable is declared SendType!, so the enum value must be one the server's
     * SendType accepts. The two fragment definitions follow the operation in the same string.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation LoginOneTimeCode(${'$'}email: String!, ${'$'}oneTimeCode: String!, ${'$'}rememberMe: Boolean, ${'$'}type: SendType!, ${'$'}recaptcha: String) { loginOneTimeCode(loginOneTimeCode: { email: ${'$'}email, oneTimeCode: ${'$'}oneTimeCode, rememberMe: ${'$'}rememberMe, type: ${'$'}type }, recaptcha: ${'$'}recaptcha) { customer { __typename ...customerInfo } __typename } }  fragment customerInfo on Customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone phoneExtension smsOptIn customerID market loyalty { vestedPointBalance } addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } emailChangeWarning { notifyEmailChange title message okButton } __typename }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }"

    public const val OPERATION_NAME: String = "LoginOneTimeCode"
  }
}
