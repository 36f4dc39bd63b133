/*
 * Converts the JSON result of the claim bounce back offer mutation into
 * ClaimBounceBackOfferMutation.Data and back. Data.fromJson reads the single claimBounceBackOffer
 * key and hands its object to the ClaimBounceBackOffer adapter, which reads four required strings.
 * toJson writes the same two levels in the same order. No fragment is involved, so each object is
 * read in one pass through obj(false), with no buffering or rewinding.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "DEPRECATION", "DeprecatedCallableAddReplaceWith", "MemberVisibilityCanBePrivate")

package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation

public object ClaimBounceBackOfferMutation_ResponseAdapter {
  public object Data : Adapter<ClaimBounceBackOfferMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("claimBounceBackOffer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimBounceBackOfferMutation.Data {
      // Stays null when the key is absent or its value is JSON null. Unlike the inner fields, it
      // gets no missingField check afterwards, so a null offer is a valid result.
      var claimBounceBackOffer: ClaimBounceBackOfferMutation.ClaimBounceBackOffer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null before the object adapter sees it.
          0 -> claimBounceBackOffer = ClaimBounceBackOffer.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ClaimBounceBackOfferMutation.Data(
        claimBounceBackOffer = claimBounceBackOffer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimBounceBackOfferMutation.Data,
    ) {
      writer.name("claimBounceBackOffer")
      // Writes JSON null for claimBounceBackOffer when the value is null.
      ClaimBounceBackOffer.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.claimBounceBackOffer)
    }
  }

  public object ClaimBounceBackOffer : Adapter<ClaimBounceBackOfferMutation.ClaimBounceBackOffer> {
    /**
     * The indices 0 to 3 in fromJson follow the order of this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "promoCode", "email")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimBounceBackOfferMutation.ClaimBounceBackOffer {
      var startDate: String? = null
      var endDate: String? = null
      var promoCode: String? = null
      var email: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> promoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required and are checked in list order. missingField throws, so only
      // the first absent field is reported; for example, startDate is reported when both startDate
      // and email are missing. As a result, the constructor below always receives non-null values.
      if (startDate == null) {
        missingField(reader, "startDate")
      }
      if (endDate == null) {
        missingField(reader, "endDate")
      }
      if (promoCode == null) {
        missingField(reader, "promoCode")
      }
      if (email == null) {
        missingField(reader, "email")
      }
      return ClaimBounceBackOfferMutation.ClaimBounceBackOffer(
        startDate = startDate,
        endDate = endDate,
        promoCode = promoCode,
        email = email
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimBounceBackOfferMutation.ClaimBounceBackOffer,
    ) {
      // Every field is written, in the same order as RESPONSE_NAMES.
      writer.name("startDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("promoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.promoCode)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
