/*
 * Turns the gift-card balance inquiry response into GiftCardBalanceInquiryQuery models and writes
 * them back as JSON. Data reads an optional inquiry object through GiftCardBalanceInquiry, which
 * reads a required status and an optional list of cards through GiftCard. Nullability comes in
 * layers. The inquiry and the list may be null or absent, and list entries may be null. A card
 * that is present must carry all four of its fields. Each RESPONSE_NAMES list gives, by position,
 * the branch numbers of its adapter's when.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object GiftCardBalanceInquiryQuery_ResponseAdapter {
  object Data : Adapter<GiftCardBalanceInquiryQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceInquiryQuery.Data {
      var _giftCardBalanceInquiry: GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the apply-suggestion query, this field is wrapped in nullable(), and Data takes the
          // raw value with no elvis. A response without the field therefore gives Data a null
          // inquiry rather than calling missingField.
          0 -> _giftCardBalanceInquiry = GiftCardBalanceInquiry.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GiftCardBalanceInquiryQuery.Data(
        giftCardBalanceInquiry = _giftCardBalanceInquiry
      )
    }

    /**
     * nullable() lets toJson write a JSON null for a null inquiry instead of passing the null to
     * the object adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceInquiryQuery.Data) {
      writer.name("giftCardBalanceInquiry")
      GiftCardBalanceInquiry.obj().nullable().toJson(writer, customScalarAdapters, value.giftCardBalanceInquiry)
    }

    val RESPONSE_NAMES: List<String> = listOf("giftCardBalanceInquiry")
  }

  object GiftCardBalanceInquiry : Adapter<GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry {
      var _status: String? = null
      // The type List<GiftCard?>? mirrors the adapter chain. The outer nullable() lets the whole
      // list be null, and the inner one lets entries be null. For example, "giftCards": [null,
      // {card}] gives a two-element list whose first entry is null, and "giftCards": null leaves
      // this variable at null.
      var _giftCards: List<GiftCardBalanceInquiryQuery.GiftCard?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list is wrapped in nullable(), and giftCards is passed through without a check, so only
          // status is required at this level.
          1 -> _giftCards = GiftCard.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Status is required here and a missing one goes to missingField. giftCards may stay null.
      return GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry(
        status = _status ?: missingField(reader, "status"),
        giftCards = _giftCards
      )
    }

    /**
     * Writes status and then giftCards through the same nullable chain as the read, so a null list
     * or a null entry goes out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry) {
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("giftCards")
      GiftCard.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.giftCards)
    }

    val RESPONSE_NAMES: List<String> = listOf("status", "giftCards")
  }

  /**
   * Reads one non-null entry of the list, because the inner nullable() returns null for a null
   * entry without calling this adapter. The card's status key is separate from the inquiry-level
   * status read above.
   */
  object GiftCard : Adapter<GiftCardBalanceInquiryQuery.GiftCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceInquiryQuery.GiftCard {
      var _number: String? = null
      var _pin: String? = null
      var _balance: Double? = null
      var _status: String? = null
      // Besides number, pin and balance, each card carries its own status. Unlike the
      // apply-suggestion card, it has no branch for amountApplied or remainingBalance, so such
      // keys fill no field here.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pin = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four card fields are required, and a missing one goes to missingField with its name.
      return GiftCardBalanceInquiryQuery.GiftCard(
        number = _number ?: missingField(reader, "number"),
        pin = _pin ?: missingField(reader, "pin"),
        balance = _balance ?: missingField(reader, "balance"),
        status = _status ?: missingField(reader, "status")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceInquiryQuery.GiftCard) {
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("pin")
      StringAdapter.toJson(writer, customScalarAdapters, value.pin)
      writer.name("balance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * Positions 0 to 3 match the branches for number, pin, balance and status.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "pin", "balance", "status")
  }
}
