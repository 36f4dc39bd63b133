/*
 * Converts the JSON response of the claim-order-confirmation-page-offer mutation to and from
 * Kotlin objects, using one adapter for each level of nesting. Data holds the
 * claimOrderConfirmationPageOffer object, which in turn holds cmsContent. Each fromJson reads the
 * names of one JSON object and matches each name by its position in its own RESPONSE_NAMES, then
 * builds the model once the object has no more names. Each toJson writes every field back in a
 * fixed order. Nested objects go through obj(false).nullable(), which opens and closes the JSON
 * object around the inner adapter and lets a JSON null stand for the whole object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation

object ClaimOrderConfirmationPageOfferMutation_ResponseAdapter {
  object Data : Adapter<ClaimOrderConfirmationPageOfferMutation.Data> {
    /**
     * The position of each name in this list is the number selectName returns for it, so this list
     * and the branches in fromJson must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "claimOrderConfirmationPageOffer"
    )

    /**
     * Expects the reader to be positioned inside the JSON object already, because the wrapping
     * obj(false) opens and closes it; a key that never appears leaves its field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimOrderConfirmationPageOfferMutation.Data {
      var _claimOrderConfirmationPageOffer: ClaimOrderConfirmationPageOfferMutation.ClaimOrderConfirmationPageOffer?
          = null
      // selectName skips names that are not in RESPONSE_NAMES and returns -1 once the object has
      // no more names, which ends the loop through the else branch.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null offer, and an object is handed to the nested adapter. If
          // the key repeats, the later value overwrites the earlier one.
          0 -> _claimOrderConfirmationPageOffer =
              ClaimOrderConfirmationPageOffer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ClaimOrderConfirmationPageOfferMutation.Data(
        _claimOrderConfirmationPageOffer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimOrderConfirmationPageOfferMutation.Data,
    ) {
      // No braces are written here, so this must run inside an object that the caller has already
      // begun.
      writer.name("claimOrderConfirmationPageOffer")
      // A null offer is written as a JSON null rather than left out, so the key is present in
      // every output.
      ClaimOrderConfirmationPageOffer.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.claimOrderConfirmationPageOffer)
    }
  }

  object ClaimOrderConfirmationPageOffer : Adapter<ClaimOrderConfirmationPageOfferMutation.ClaimOrderConfirmationPageOffer> {
    /**
     * Indices 0 to 7 line up with the branches 0 to 7 in fromJson; for example, a key "promoCode"
     * yields 4 and fills _promoCode.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "pulseOrderGuid",
      "email",
      "claimedOfferId",
      "offerType",
      "promoCode",
      "startsOn",
      "expiresOn",
      "cmsContent"
    )

    /**
     * None of the eight fields is required, so an empty object {} yields an offer with every field
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimOrderConfirmationPageOfferMutation.ClaimOrderConfirmationPageOffer {
      var _pulseOrderGuid: String? = null
      var _email: String? = null
      var _claimedOfferId: String? = null
      var _offerType: String? = null
      var _promoCode: String? = null
      var _startsOn: String? = null
      var _expiresOn: String? = null
      var _cmsContent: ClaimOrderConfirmationPageOfferMutation.CmsContent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null as well as a string, so an explicit null and
          // an absent key end in the same state.
          0 -> _pulseOrderGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _claimedOfferId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _offerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _promoCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _startsOn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _expiresOn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // cmsContent is the only nested object at this level and uses the same
          // obj(false).nullable() wrapping as the offer itself.
          7 -> _cmsContent =
              CmsContent.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Arguments are passed by position, so they must follow the order of the model's constructor
      // parameters.
      return ClaimOrderConfirmationPageOfferMutation.ClaimOrderConfirmationPageOffer(_pulseOrderGuid,
          _email, _claimedOfferId, _offerType, _promoCode, _startsOn, _expiresOn, _cmsContent)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimOrderConfirmationPageOfferMutation.ClaimOrderConfirmationPageOffer,
    ) {
      // Keys are written in RESPONSE_NAMES order and null values are written as JSON null, so
      // fromJson can read this output back into an equal set of fields.
      writer.name("pulseOrderGuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pulseOrderGuid)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("claimedOfferId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimedOfferId)
      writer.name("offerType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerType)
      writer.name("promoCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promoCode)
      writer.name("startsOn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startsOn)
      writer.name("expiresOn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiresOn)
      writer.name("cmsContent")
      // cmsContent is written as a nested object with its own braces from obj, or as a JSON null.
      CmsContent.obj(false).nullable().toJson(writer, customScalarAdapters, value.cmsContent)
    }
  }

  object CmsContent : Adapter<ClaimOrderConfirmationPageOfferMutation.CmsContent> {
    /**
     * Sixteen names with indices 0 to 15; for example, "templateId" is index 13 and fills
     * _templateId.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "claimCtaText",
      "claimInstructions",
      "confirmationCtaText",
      "confirmationDisclaimer",
      "description",
      "minimumAmountWarning",
      "heading",
      "offerConfirmationBody",
      "offerDisclaimer",
      "offerPanelBody",
      "primaryImageUrl",
      "serviceMethod",
      "subHeading",
      "templateId",
      "termsAndConditions",
      "title"
    )

    /**
     * This adapter has no nested objects: all sixteen values are read as nullable strings, and any
     * key that is absent stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimOrderConfirmationPageOfferMutation.CmsContent {
      var _claimCtaText: String? = null
      var _claimInstructions: String? = null
      var _confirmationCtaText: String? = null
      var _confirmationDisclaimer: String? = null
      var _description: String? = null
      var _minimumAmountWarning: String? = null
      var _heading: String? = null
      var _offerConfirmationBody: String? = null
      var _offerDisclaimer: String? = null
      var _offerPanelBody: String? = null
      var _primaryImageUrl: String? = null
      var _serviceMethod: String? = null
      var _subHeading: String? = null
      var _templateId: String? = null
      var _termsAndConditions: String? = null
      var _title: String? = null
      // Same loop as in the other adapters: the matching branch assigns the value for its name,
      // and -1 from selectName ends the reading.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _claimCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _claimInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _confirmationCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _confirmationDisclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _minimumAmountWarning = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _offerConfirmationBody = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _offerDisclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _offerPanelBody = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _primaryImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _serviceMethod = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _subHeading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _templateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Sixteen positional arguments. Adding a field means changing RESPONSE_NAMES, the when
      // branches, this call and toJson together.
      return ClaimOrderConfirmationPageOfferMutation.CmsContent(_claimCtaText, _claimInstructions,
          _confirmationCtaText, _confirmationDisclaimer, _description, _minimumAmountWarning,
          _heading, _offerConfirmationBody, _offerDisclaimer, _offerPanelBody, _primaryImageUrl,
          _serviceMethod, _subHeading, _templateId, _termsAndConditions, _title)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimOrderConfirmationPageOfferMutation.CmsContent,
    ) {
      // Every key is written even when its value is null, so the output always contains all
      // sixteen names.
      writer.name("claimCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimCtaText)
      writer.name("claimInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimInstructions)
      writer.name("confirmationCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmationCtaText)
      writer.name("confirmationDisclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmationDisclaimer)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("minimumAmountWarning")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.minimumAmountWarning)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("offerConfirmationBody")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerConfirmationBody)
      writer.name("offerDisclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerDisclaimer)
      writer.name("offerPanelBody")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerPanelBody)
      writer.name("primaryImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryImageUrl)
      writer.name("serviceMethod")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
      writer.name("subHeading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeading)
      writer.name("templateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateId)
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
