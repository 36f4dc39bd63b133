/*
 * Defines the GraphQL mutation that signs up a customer, with optional auto-login and recaptcha
 * settings. The constructor values become the $input, $rememberMeOnAutoLogin and $recaptcha
 * variables. The document passes input and recaptcha to signup, but passes rememberMeOnAutoLogin
 * to the nested autoLogin field. The response adapter builds Data, then Signup, which holds the
 * customer (through the customerInfo fragment), a claim message and a LoginStatus.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SignupMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SignupMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.selections.SignupMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.LoginStatus
import com.bralenor.domnetworksdk.graphql.model.type.SignupInput

/**
 * Only input is required. Both optional values default to Optional.Absent, which omits the
 * variable. For example, leaving out rememberMeOnAutoLogin means autoLogin(rememberMe:) receives
 * no value from the client.
 */
public data class SignupMutation(
  public val input: SignupInput,
  public val rememberMeOnAutoLogin: Optional<Boolean?> = Optional.Absent,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<SignupMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SignupMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SignupMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = SignupMutationSelections.__root)
  .build()

  public data class Data(
    public val signup: Signup?,
  ) : Mutation.Data

  /**
   * Each field except __typename is nullable. __typename is always selected in the document, so it
   * is non-null here.
   */
  public data class Signup(
    public val customer: Customer?,
    public val signupClaimMessage: SignupClaimMessage?,
    public val autoLogin: LoginStatus?,
    public val __typename: String,
  )

  /**
   * customerInfo is non-null because the fragment is declared on Customer. When a customer object
   * is present, the fragment's fields always apply to it.
   */
  public data class Customer(
    public val __typename: String,
    public val customerInfo: CustomerInfo,
  )

  /**
   * The three message strings are each nullable and independent, so any one of them may be missing
   * while the others are set.
   */
  public data class SignupClaimMessage(
    public val title: String?,
    public val congratulations: String?,
    public val enroll: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "676b7dceb22a1cc7d6e089a8af399c25c670024b57ebf107214928a71900dad7"

    /**
     * The text holds the operation plus the customerInfo and addressFragment fragments, each
     * separated by two spaces. customerInfo nests addressFragment twice, under addresses and under
     * deliveryAddress. Changing a fragment here changes what the fragment classes must parse.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation Signup(${'$'}input: SignupInput!, ${'$'}rememberMeOnAutoLogin: Boolean, ${'$'}recaptcha: String) { signup(input: ${'$'}input, recaptcha: ${'$'}recaptcha) { customer { __typename ...customerInfo } signupClaimMessage { title congratulations enroll } autoLogin(rememberMe: ${'$'}rememberMeOnAutoLogin) __typename } }  fragment customerInfo on Customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone phoneExtension smsOptIn customerID market loyalty { vestedPointBalance } addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } emailChangeWarning { notifyEmailChange title message okButton } __typename }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }"

    public const val OPERATION_NAME: String = "Signup"
  }
}
