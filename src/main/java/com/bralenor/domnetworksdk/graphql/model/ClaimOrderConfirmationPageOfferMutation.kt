/*
 * Defines an Apollo Kotlin mutation that claims an order confirmation page offer from one required
 * input object and returns the offer's details with nested CMS text. The runtime calls
 * serializeVariables to write ocpOfferClaimInput into the request variables, sends the document
 * text or its id, and decodes the reply through adapter(). rootField() gives the field tree for
 * that reply. Data, ClaimOrderConfirmationPageOffer and CmsContent mirror the selection set field
 * for field, so every value is nullable. A change to the document must be matched in these
 * classes, the selections and the response adapter.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ClaimOrderConfirmationPageOfferMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ClaimOrderConfirmationPageOfferMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ClaimOrderConfirmationPageOfferMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OcpOfferClaimInput

/**
 * Holds the only variable. Its non-null type matches the OcpOfferClaimInput! declaration in the
 * document, so a claim cannot be built without it.
 */
data class ClaimOrderConfirmationPageOfferMutation(
  val ocpOfferClaimInput: OcpOfferClaimInput
) : com.apollographql.apollo.api.Mutation<ClaimOrderConfirmationPageOfferMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Roots the tree at a field named data of the schema's Mutation type, with its children taken
   * from the generated selections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Mutation.type
    )
    .selections(selections =
        ClaimOrderConfirmationPageOfferMutationSelections.__root)
    .build()
  }

  /**
   * The false argument leaves the object unbuffered, so fields are read in stream order.
   */
  override fun adapter(): Adapter<Data> = ClaimOrderConfirmationPageOfferMutation_ResponseAdapter.Data.obj(
      false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance so the variables adapter can read ocpOfferClaimInput. withDefaultValues
    // decides whether unset input fields that have schema defaults are written.
    ClaimOrderConfirmationPageOfferMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Null when the server sends null for the mutation's result field.
   */
  data class Data(
    val claimOrderConfirmationPageOffer: ClaimOrderConfirmationPageOffer?
  ) : com.apollographql.apollo.api.Mutation.Data

  /**
   * Every field is a string, including startsOn and expiresOn, so callers must parse any dates
   * themselves.
   */
  data class ClaimOrderConfirmationPageOffer(
    val pulseOrderGuid: String?,
    val email: String?,
    val claimedOfferId: String?,
    val offerType: String?,
    val promoCode: String?,
    val startsOn: String?,
    val expiresOn: String?,
    val cmsContent: CmsContent?
  )

  /**
   * Field order follows the selection order inside cmsContent in the document.
   */
  data class CmsContent(
    val claimCtaText: String?,
    val claimInstructions: String?,
    val confirmationCtaText: String?,
    val confirmationDisclaimer: String?,
    val description: String?,
    val minimumAmountWarning: String?,
    val heading: String?,
    val offerConfirmationBody: String?,
    val offerDisclaimer: String?,
    val offerPanelBody: String?,
    val primaryImageUrl: String?,
    val serviceMethod: String?,
    val subHeading: String?,
    val templateId: String?,
    val termsAndConditions: String?,
    val title: String?
  )

  companion object {
    /**
     * Returned by id(). The runtime can send it in place of the full document when persisted
     * queries are in use.
     */
    const val OPERATION_ID: String =
        "032cae9986f75a003747785b32df263dd14e326af0b871dac2b021dfa8999886"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * mutation claimOrderConfirmationPageOffer($ocpOfferClaimInput: OcpOfferClaimInput!) {
     *   claimOrderConfirmationPageOffer(ocpOfferClaimInput: $ocpOfferClaimInput) {
     *     pulseOrderGuid
     *     email
     *     claimedOfferId
     *     offerType
     *     promoCode
     *     startsOn
     *     expiresOn
     *     cmsContent {
     *       claimCtaText
     *       claimInstructions
     *       confirmationCtaText
     *       confirmationDisclaimer
     *       description
     *       minimumAmountWarning
     *       heading
     *       offerConfirmationBody
     *       offerDisclaimer
     *       offerPanelBody
     *       primaryImageUrl
     *       serviceMethod
     *       subHeading
     *       templateId
     *       termsAndConditions
     *       title
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation claimOrderConfirmationPageOffer(${'$'}ocpOfferClaimInput: OcpOfferClaimInput!) { claimOrderConfirmationPageOffer(ocpOfferClaimInput: ${'$'}ocpOfferClaimInput) { pulseOrderGuid email claimedOfferId offerType promoCode startsOn expiresOn cmsContent { claimCtaText claimInstructions confirmationCtaText confirmationDisclaimer description minimumAmountWarning heading offerConfirmationBody offerDisclaimer offerPanelBody primaryImageUrl serviceMethod subHeading templateId termsAndConditions title } } }"

    /**
     * Reported by name(), and it equals the operation name written in the document text above.
     */
    const val OPERATION_NAME: String = "claimOrderConfirmationPageOffer"
  }
}
