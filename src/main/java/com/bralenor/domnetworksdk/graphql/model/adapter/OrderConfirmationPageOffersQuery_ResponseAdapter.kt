/*
 * Maps the order confirmation page offers query response onto OrderConfirmationPageOffersQuery's
 * Data, OrderConfirmationPageOffer and CmsContent classes, and serializes them back. Data holds a
 * nullable list of nullable offers. Each offer carries six string fields plus a nested CmsContent
 * object, and CmsContent is sixteen nullable strings. Parsing descends from Data to
 * OrderConfirmationPageOffer to CmsContent, and each level is reached through obj(), so its
 * fromJson sees only the fields inside its object. No field is required: keys that never appear
 * leave their properties null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "unused", "USELESS_CAST")
object OrderConfirmationPageOffersQuery_ResponseAdapter {
  object Data : Adapter<OrderConfirmationPageOffersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("orderConfirmationPageOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderConfirmationPageOffersQuery.Data {
      var _orderConfirmationPageOffers:
          List<OrderConfirmationPageOffersQuery.OrderConfirmationPageOffer?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element is an offer object that may
          // be null, the elements form a list, and the list itself may be null. For example,
          // [null, {"id":"a"}] yields a two-element list whose first entry is null and whose
          // second has id "a" with every other property null. A JSON null here yields a null list.
          0 -> _orderConfirmationPageOffers =
              OrderConfirmationPageOffer.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderConfirmationPageOffersQuery.Data(
        orderConfirmationPageOffers = _orderConfirmationPageOffers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderConfirmationPageOffersQuery.Data,
    ) {
      writer.name("orderConfirmationPageOffers")
      // Serializing uses the same chain as parsing. A null list becomes JSON null, and null
      // elements become null entries instead of being dropped.
      OrderConfirmationPageOffer.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orderConfirmationPageOffers)
    }
  }

  object OrderConfirmationPageOffer : Adapter<OrderConfirmationPageOffersQuery.OrderConfirmationPageOffer> {
    /**
     * Seven names, indexed 0 to 6. Only cmsContent, at index 6, is an object; all the others are
     * read as nullable strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "description",
        "category", "termsAndConditions", "cmsContent")

    /**
     * Reads one offer object's fields; the surrounding braces are handled by the obj() wrapper
     * that calls it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderConfirmationPageOffersQuery.OrderConfirmationPageOffer {
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _description: String? = null
      var _category: String? = null
      var _termsAndConditions: String? = null
      var _cmsContent: OrderConfirmationPageOffersQuery.CmsContent? = null
      // Ends when selectName returns a value with no branch here, such as an index outside 0 to 6.
      // Repeated keys overwrite earlier values, since each branch only reassigns its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _termsAndConditions =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Going through obj() gives the CmsContent adapter a reader already inside the nested
          // object. Going through nullable() turns a JSON null here into a null cmsContent.
          6 -> _cmsContent = CmsContent.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every argument may be null, so an empty object {} gives an offer whose seven properties
      // are all null.
      return OrderConfirmationPageOffersQuery.OrderConfirmationPageOffer(
        id = _id,
        type = _type,
        title = _title,
        description = _description,
        category = _category,
        termsAndConditions = _termsAndConditions,
        cmsContent = _cmsContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderConfirmationPageOffersQuery.OrderConfirmationPageOffer,
    ) {
      // Writes all seven keys in RESPONSE_NAMES order, including those whose value is null, so the
      // output always has the full set of keys.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.termsAndConditions)
      writer.name("cmsContent")
      CmsContent.obj().nullable().toJson(writer, customScalarAdapters,
          value.cmsContent)
    }
  }

  object CmsContent : Adapter<OrderConfirmationPageOffersQuery.CmsContent> {
    /**
     * Sixteen names, indexed 0 to 15, all strings. description, termsAndConditions and title also
     * appear in the offer's own list, but this list is separate, so those keys fill CmsContent
     * here, not the offer.
     */
    val RESPONSE_NAMES: List<String> = listOf("claimCtaText", "claimInstructions",
        "confirmationCtaText", "confirmationDisclaimer", "description", "minimumAmountWarning",
        "heading", "offerConfirmationBody", "offerDisclaimer", "offerPanelBody", "primaryImageUrl",
        "serviceMethod", "subHeading", "templateId", "termsAndConditions", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderConfirmationPageOffersQuery.CmsContent {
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
      while (true) {
        // Branches are numbered by position in RESPONSE_NAMES. For example, templateId is at
        // position 13, so selectName returns 13 for it and _templateId receives the string.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _claimCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _claimInstructions =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _confirmationCtaText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _confirmationDisclaimer =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _minimumAmountWarning =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _offerConfirmationBody =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _offerDisclaimer =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _offerPanelBody =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _primaryImageUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _serviceMethod =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _subHeading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _templateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _termsAndConditions =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All sixteen properties are passed by name, so the constructor's parameter order need not
      // match RESPONSE_NAMES.
      return OrderConfirmationPageOffersQuery.CmsContent(
        claimCtaText = _claimCtaText,
        claimInstructions = _claimInstructions,
        confirmationCtaText = _confirmationCtaText,
        confirmationDisclaimer = _confirmationDisclaimer,
        description = _description,
        minimumAmountWarning = _minimumAmountWarning,
        heading = _heading,
        offerConfirmationBody = _offerConfirmationBody,
        offerDisclaimer = _offerDisclaimer,
        offerPanelBody = _offerPanelBody,
        primaryImageUrl = _primaryImageUrl,
        serviceMethod = _serviceMethod,
        subHeading = _subHeading,
        templateId = _templateId,
        termsAndConditions = _termsAndConditions,
        title = _title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderConfirmationPageOffersQuery.CmsContent,
    ) {
      // Keys are written in RESPONSE_NAMES order, each name followed by its value. A null property
      // becomes an explicit JSON null rather than a missing key.
      writer.name("claimCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimCtaText)
      writer.name("claimInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimInstructions)
      writer.name("confirmationCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.confirmationCtaText)
      writer.name("confirmationDisclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.confirmationDisclaimer)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("minimumAmountWarning")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.minimumAmountWarning)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("offerConfirmationBody")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.offerConfirmationBody)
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
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.termsAndConditions)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
