/*
 * Parses and writes the response of the bounce-back offer terms query. Data reads one optional
 * object field and passes it to BounceBackOfferTermsAndConditions, which reads one optional
 * string. Neither level requires __typename or any other key, so an absent key yields null rather
 * than an error. The toJson methods write keys without opening or closing the surrounding object;
 * obj() or the caller does that.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery

public object BounceBackOfferTermsAndConditionsQuery_ResponseAdapter {
  public object Data : Adapter<BounceBackOfferTermsAndConditionsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
    "bounceBackOfferTermsAndConditions",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BounceBackOfferTermsAndConditionsQuery.Data {
      var _bounceBackOfferTermsAndConditions:
          BounceBackOfferTermsAndConditionsQuery.BounceBackOfferTermsAndConditions? = null

      // Loops until selectName reports no further listed key. An absent or null
      // bounceBackOfferTermsAndConditions leaves Data holding null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bounceBackOfferTermsAndConditions =
              BounceBackOfferTermsAndConditionsQuery_ResponseAdapter.BounceBackOfferTermsAndConditions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return BounceBackOfferTermsAndConditionsQuery.Data(
      bounceBackOfferTermsAndConditions = _bounceBackOfferTermsAndConditions)
    }

    /**
     * Writes the field even when it is null, through the nullable wrapper, while obj() supplies
     * the braces of the nested object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BounceBackOfferTermsAndConditionsQuery.Data,
    ) {
      writer.name("bounceBackOfferTermsAndConditions")
      BounceBackOfferTermsAndConditionsQuery_ResponseAdapter.BounceBackOfferTermsAndConditions.obj().nullable().toJson(writer,
          customScalarAdapters, value.bounceBackOfferTermsAndConditions)
    }
  }

  public object BounceBackOfferTermsAndConditions :
      Adapter<BounceBackOfferTermsAndConditionsQuery.BounceBackOfferTermsAndConditions> {
    public val RESPONSE_NAMES: List<String> = listOf(
    "termsAndConditions",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BounceBackOfferTermsAndConditionsQuery.BounceBackOfferTermsAndConditions {
      var termsAndConditions: String? = null
      // An empty object {} ends the loop at once and gives termsAndConditions = null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BounceBackOfferTermsAndConditionsQuery.BounceBackOfferTermsAndConditions(
          termsAndConditions = termsAndConditions
      )
    }

    /**
     * Expects the caller, here the obj() wrapper used by Data, to have opened the object before
     * this name is written.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BounceBackOfferTermsAndConditionsQuery.BounceBackOfferTermsAndConditions,
    ) {
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.termsAndConditions)
    }
  }
}
