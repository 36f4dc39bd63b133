package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object GiftCardBalanceInquiryQuery_ResponseAdapter {
  object Data : a<GiftCardBalanceInquiryQuery.Data> {
    override fun fromJson(reader: f, customScalarAdapters: o): GiftCardBalanceInquiryQuery.Data {
      var _giftCardBalanceInquiry: GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Unlike the apply-suggestion query, this field is wrapped in c.b, and Data takes the
          // raw value with no elvis. A response without the field therefore gives Data a null
          // inquiry rather than calling E.
          0 -> _giftCardBalanceInquiry = c.b(c.c(GiftCardBalanceInquiry, false)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GiftCardBalanceInquiryQuery.Data(
        giftCardBalanceInquiry = _giftCardBalanceInquiry
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: GiftCardBalanceInquiryQuery.Data) {
      writer.L("giftCardBalanceInquiry")
      c.b(c.c(GiftCardBalanceInquiry, false)).toJson(writer, customScalarAdapters, value.giftCardBalanceInquiry)
    }

    /**
     * Order must match the single branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("giftCardBalanceInquiry")
  }

  object GiftCardBalanceInquiry : a<GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry> {
    override fun fromJson(reader: f, customScalarAdapters: o): GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry {
      var _status: String? = null
      var _giftCards: List<GiftCardBalanceInquiryQuery.GiftCard>? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _status = c.a.fromJson(reader, customScalarAdapters)
          // The list is wrapped in c.b, and giftCards is passed through without a check, so only
          // status is required at this level.
          1 -> _giftCards = c.b(c.a(c.c(GiftCard, false))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Status is required here and a missing one goes to E. giftCards may stay null.
      return GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry(
        status = _status ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "status"),
        giftCards = _giftCards
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: GiftCardBalanceInquiryQuery.GiftCardBalanceInquiry) {
      writer.L("status")
      c.a.toJson(writer, customScalarAdapters, value.status)
      writer.L("giftCards")
      c.b(c.a(c.c(GiftCard, false))).toJson(writer, customScalarAdapters, value.giftCards)
    }

    /**
     * Index 0 is status and index 1 is giftCards, matching the branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "giftCards")
  }

  object GiftCard : a<GiftCardBalanceInquiryQuery.GiftCard> {
    override fun fromJson(reader: f, customScalarAdapters: o): GiftCardBalanceInquiryQuery.GiftCard {
      var _number: String? = null
      var _pin: String? = null
      var _balance: Double? = null
      var _status: String? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _number = c.a.fromJson(reader, customScalarAdapters)
          1 -> _pin = c.a.fromJson(reader, customScalarAdapters)
          2 -> _balance = c.c.fromJson(reader, customScalarAdapters)
          3 -> _status = c.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four card fields are required, and a missing one goes to E with its name.
      return GiftCardBalanceInquiryQuery.GiftCard(
        number = _number ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "number"),
        pin = _pin ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "pin"),
        balance = _balance ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "balance"),
        status = _status ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "status")
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: GiftCardBalanceInquiryQuery.GiftCard) {
      writer.L("number")
      c.a.toJson(writer, customScalarAdapters, value.number)
      writer.L("pin")
      c.a.toJson(writer, customScalarAdapters, value.pin)
      writer.L("balance")
      c.c.toJson(writer, customScalarAdapters, value.balance)
      writer.L("status")
      c.a.toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * Four names for four branches, where the apply-suggestion card has five. Status takes index 3
     * here.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "pin", "balance", "status")
  }
}
