/*
 * Defines the login mutation. Email and password are required, rememberMe and recaptcha are
 * optional, and the reply carries the signed-in customer. In the document, email, password and
 * rememberMe are packed into one loginInput object, while recaptcha is a separate argument. The
 * customer's fields come from the customerInfo fragment, which pulls in addressFragment for each
 * address, so Customer holds only __typename and a CustomerInfo. Variables leave through the
 * variables adapter, and the reply returns through adapter().
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoginMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoginMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.selections.LoginMutationSelections

/**
 * If rememberMe or recaptcha stays Optional.Absent, that variable is omitted. Under GraphQL rules,
 * the matching input field or argument is then left unset instead of being set to null.
 */
public data class LoginMutation(
  public val email: String,
  public val password: String,
  public val rememberMe: Optional<Boolean?> = Optional.Absent,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<LoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // All four properties, including the password, are written into the variables JSON by the
    // variables adapter.
    LoginMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Reads the reply into Data. Both login and its customer may be null.
   */
  override fun adapter(): Adapter<Data> = LoginMutation_ResponseAdapter.Data.obj()

  /**
   * Mutation root named "data". LoginMutationSelections must match the selections and fragment
   * spread in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = LoginMutationSelections.__root)
  .build()

  /**
   * A null login means the data object has no login result, for example when only errors come
   * back.
   */
  public data class Data(
    public val login: Login?,
  ) : Mutation.Data

  public data class Login(
    public val customer: Customer?,
  )

  /**
   * __typename is non-null. Fragment fields are read from the same JSON object into customerInfo
   * rather than from a nested object.
   */
  public data class Customer(
    public val __typename: String,
    public val customerInfo: CustomerInfo,
  )

  public companion object {
    /**
     * Fixed string returned by id(). It is independent of OPERATION_DOCUMENT, so changing the
     * document does not change it.
     */
    public const val OPERATION_ID: String =
        "27f98611db069f030088cd153889e2009d45f94b3d7fa8636e6a3ab9e5cc6782"

    /**
     * The string holds the operation and then both fragment definitions it uses. Dropping either
     * fragment would leave the spread ...customerInfo or ...addressFragment undefined.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation Login(${'$'}email: String!, ${'$'}password: String!, ${'$'}rememberMe: Boolean, ${'$'}recaptcha: String) { login(loginInput: { email: ${'$'}email, password: ${'$'}password, rememberMe: ${'$'}rememberMe }, recaptcha: ${'$'}recaptcha) { customer { __typename ...customerInfo } } }  fragment customerInfo on Customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone phoneExtension smsOptIn customerID market loyalty { vestedPointBalance } addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } emailChangeWarning { notifyEmailChange title message okButton } __typename }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }"

    public const val OPERATION_NAME: String = "Login"
  }
}
