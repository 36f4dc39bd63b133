/*
 * Describes one GraphQL mutation that updates a customer's contact details and returns the
 * customer's full profile. Callers build an instance with the input and an optional recaptcha
 * token. The Apollo runtime then reads id(), name() and document(), writes the variables through
 * serializeVariables, and decodes the reply with adapter() into Data, whose UpdateContactInfo
 * holds the CustomerInfo fragment. rootField() describes the same selection tree, rooted at the
 * data object.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateContactInfoMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateContactInfoMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.selections.UpdateContactInfoMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput

data class UpdateContactInfoMutation(
  val updateContactInfoInput: UpdateContactInfoInput,
  val recaptcha: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Mutation<UpdateContactInfoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands the whole instance to the generated variables adapter, which writes both variables
    // into writer; withDefaultValues is passed through unchanged.
    UpdateContactInfoMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateContactInfoMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val __field = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
        .selections(selections = UpdateContactInfoMutationSelections.__root)
        .build()
    return __field
  }

  data class Data(
    val updateContactInfo: UpdateContactInfo?,
  ) : com.apollographql.apollo.api.Mutation.Data

  data class UpdateContactInfo(
    val __typename: String,
    val customerInfo: CustomerInfo,
  )

  companion object {
    const val OPERATION_ID: String =
        "bc887120b949397a4ba5fee466e31221b51fc750e9bb9da1861b395b680fa3f4"

    /**
     * A getter that returns the same literal each time; the text holds the operation plus both
     * fragments it spreads, customerInfo and addressFragment, because the server needs them
     * together in one document.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateContactInfo(\$updateContactInfoInput: UpdateContactInfoInput!, \$recaptcha: String) { updateContactInfo(updateContactInfoInput: \$updateContactInfoInput, recaptcha: \$recaptcha) { __typename ...customerInfo } }  fragment addressFragment on CustomerAddress { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname }  fragment customerInfo on Customer { age13OrOlder agreeToTermsOfUse email emailOptIn firstName lastName phone phoneExtension smsOptIn customerID market loyalty { vestedPointBalance } addresses { __typename ...addressFragment } autoAssignStoreLocation { serviceMethod store deliveryAddress { __typename ...addressFragment } __typename } emailChangeWarning { notifyEmailChange title message okButton } __typename }"

    const val OPERATION_NAME: String = "UpdateContactInfo"
  }
}
