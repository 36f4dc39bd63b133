package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
/**
 * Each nested object reads and writes one level of the query's response, and each level's field
 * names are kept in its own RESPONSE_NAMES list.
 */
object GiftCardBalanceApplySuggestionQuery_ResponseAdapter {
  object Data : a<GiftCardBalanceApplySuggestionQuery.Data> {
    override fun fromJson(reader: f, customScalarAdapters: o): GiftCardBalanceApplySuggestionQuery.Data {
      var _giftCardBalanceApplySuggestion: GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion? = null
      loop@while (true) {
        // The index returned here is a position in RESPONSE_NAMES, so the when branches only stay
        // right while that list keeps its order. Any other result ends the loop.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _giftCardBalanceApplySuggestion = c.c(GiftCardBalanceApplySuggestion, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the loop ended without setting the field, the elvis passes the reader and the field
      // name to E instead of building Data with a null.
      return GiftCardBalanceApplySuggestionQuery.Data(
        giftCardBalanceApplySuggestion = _giftCardBalanceApplySuggestion ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "giftCardBalanceApplySuggestion")
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: GiftCardBalanceApplySuggestionQuery.Data) {
      writer.L("giftCardBalanceApplySuggestion")
      c.c(GiftCardBalanceApplySuggestion, false).toJson(writer, customScalarAdapters, value.giftCardBalanceApplySuggestion)
    }

    /**
     * Order matters: index 0 must stay "giftCardBalanceApplySuggestion" to match the branch in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("giftCardBalanceApplySuggestion")
  }

  object GiftCardBalanceApplySuggestion : a<GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion> {
    override fun fromJson(reader: f, customScalarAdapters: o): GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion {
      var _originalCartBalanceDue: Double? = null
      var _remainingCartBalanceDue: Double? = null
      var _giftCards: List<GiftCardBalanceApplySuggestionQuery.GiftCard>? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _originalCartBalanceDue = c.c.fromJson(reader, customScalarAdapters)
          1 -> _remainingCartBalanceDue = c.c.fromJson(reader, customScalarAdapters)
          // The list adapter is read through member a here but written through member c in toJson,
          // so change the two sides together.
          2 -> _giftCards = c.a(c.c(GiftCard, false)).a(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required. Any of them left null after the loop goes to E with that
      // field's name, in the order listed.
      return GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion(
        originalCartBalanceDue = _originalCartBalanceDue ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "originalCartBalanceDue"),
        remainingCartBalanceDue = _remainingCartBalanceDue ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "remainingCartBalanceDue"),
        giftCards = _giftCards ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "giftCards")
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, so a round trip through fromJson lines
     * up branch for branch.
     */
    override fun toJson(writer: g, customScalarAdapters: o, value: GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion) {
      writer.L("originalCartBalanceDue")
      c.c.toJson(writer, customScalarAdapters, value.originalCartBalanceDue)
      writer.L("remainingCartBalanceDue")
      c.c.toJson(writer, customScalarAdapters, value.remainingCartBalanceDue)
      writer.L("giftCards")
      c.a(c.c(GiftCard, false)).c(writer, customScalarAdapters, value.giftCards)
    }

    /**
     * Indices 0 to 2 are fixed by the when branches above. Inserting a name shifts every later
     * branch onto the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("originalCartBalanceDue", "remainingCartBalanceDue", "giftCards")
  }

  object GiftCard : a<GiftCardBalanceApplySuggestionQuery.GiftCard> {
    override fun fromJson(reader: f, customScalarAdapters: o): GiftCardBalanceApplySuggestionQuery.GiftCard {
      var _number: String? = null
      var _pin: String? = null
      var _balance: Double? = null
      var _amountApplied: Double? = null
      var _remainingBalance: Double? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _number = c.a.fromJson(reader, customScalarAdapters)
          1 -> _pin = c.a.fromJson(reader, customScalarAdapters)
          2 -> _balance = c.c.fromJson(reader, customScalarAdapters)
          3 -> _amountApplied = c.c.fromJson(reader, customScalarAdapters)
          4 -> _remainingBalance = c.c.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The pin is read and written like every other field, so it appears in any JSON this adapter
      // produces.
      return GiftCardBalanceApplySuggestionQuery.GiftCard(
        number = _number ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "number"),
        pin = _pin ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "pin"),
        balance = _balance ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "balance"),
        amountApplied = _amountApplied ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "amountApplied"),
        remainingBalance = _remainingBalance ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "remainingBalance")
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: GiftCardBalanceApplySuggestionQuery.GiftCard) {
      writer.L("number")
      c.a.toJson(writer, customScalarAdapters, value.number)
      writer.L("pin")
      c.a.toJson(writer, customScalarAdapters, value.pin)
      writer.L("balance")
      c.c.toJson(writer, customScalarAdapters, value.balance)
      writer.L("amountApplied")
      c.c.toJson(writer, customScalarAdapters, value.amountApplied)
      writer.L("remainingBalance")
      c.c.toJson(writer, customScalarAdapters, value.remainingBalance)
    }

    /**
     * Positions 0 to 4 line up with the five branches in fromJson, and amountApplied sits between
     * balance and remainingBalance.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "pin", "balance", "amountApplied", "remainingBalance")
  }
}
