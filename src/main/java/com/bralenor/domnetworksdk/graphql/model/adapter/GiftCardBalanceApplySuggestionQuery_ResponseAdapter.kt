/*
 * Turns the JSON response of the gift-card apply-suggestion query into
 * GiftCardBalanceApplySuggestionQuery model objects and writes those objects back out as JSON.
 * Data reads its one field through GiftCardBalanceApplySuggestion, which reads its giftCards list
 * through GiftCard, so parsing descends object by object and each level returns a fully built
 * model. Each adapter keeps a RESPONSE_NAMES list whose positions are the branch numbers in its
 * when. Every field at every level is required.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object GiftCardBalanceApplySuggestionQuery_ResponseAdapter {
  /**
   * Reads the top-level data object, whose only expected key is giftCardBalanceApplySuggestion.
   */
  object Data : Adapter<GiftCardBalanceApplySuggestionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceApplySuggestionQuery.Data {
      var _giftCardBalanceApplySuggestion: GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion? = null
      // Each pass asks selectName for the position of the next key in RESPONSE_NAMES. Position 0
      // reads the nested object, and any other result ends the loop. If the key comes twice, the
      // later value overwrites the earlier one.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the braces of the nested object are opened and
          // closed around its fromJson, which itself only reads keys.
          0 -> _giftCardBalanceApplySuggestion = GiftCardBalanceApplySuggestion.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the loop ended without setting the field, the elvis passes the reader and the field
      // name to missingField instead of building Data with a null.
      return GiftCardBalanceApplySuggestionQuery.Data(
        giftCardBalanceApplySuggestion = _giftCardBalanceApplySuggestion ?: missingField(reader, "giftCardBalanceApplySuggestion")
      )
    }

    /**
     * Writes only a name and its value, with no beginObject or endObject, so the enclosing object
     * must already be open when this is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceApplySuggestionQuery.Data) {
      writer.name("giftCardBalanceApplySuggestion")
      GiftCardBalanceApplySuggestion.obj().toJson(writer, customScalarAdapters, value.giftCardBalanceApplySuggestion)
    }

    /**
     * The position of each name here is the number matched in fromJson's when, so adding or
     * reordering names means renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("giftCardBalanceApplySuggestion")
  }

  object GiftCardBalanceApplySuggestion : Adapter<GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion {
      // Each field starts as null, so a null after the loop means that key never arrived.
      var _originalCartBalanceDue: Double? = null
      var _remainingCartBalanceDue: Double? = null
      var _giftCards: List<GiftCardBalanceApplySuggestionQuery.GiftCard>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _originalCartBalanceDue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _remainingCartBalanceDue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The list adapter is read through fromJson here but written through its toJson in
          // toJson, so change the two sides together.
          2 -> _giftCards = GiftCard.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required. Any of them left null after the loop goes to missingField with that
      // field's name, in the order listed.
      return GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion(
        originalCartBalanceDue = _originalCartBalanceDue ?: missingField(reader, "originalCartBalanceDue"),
        remainingCartBalanceDue = _remainingCartBalanceDue ?: missingField(reader, "remainingCartBalanceDue"),
        giftCards = _giftCards ?: missingField(reader, "giftCards")
      )
    }

    /**
     * Writes the three keys in a fixed order, whatever order they arrived in when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceApplySuggestionQuery.GiftCardBalanceApplySuggestion) {
      writer.name("originalCartBalanceDue")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.originalCartBalanceDue)
      writer.name("remainingCartBalanceDue")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingCartBalanceDue)
      writer.name("giftCards")
      GiftCard.obj().list().toJson(writer, customScalarAdapters, value.giftCards)
    }

    /**
     * Positions 0, 1 and 2 match the branches that fill originalCartBalanceDue,
     * remainingCartBalanceDue and giftCards.
     */
    val RESPONSE_NAMES: List<String> = listOf("originalCartBalanceDue", "remainingCartBalanceDue", "giftCards")
  }

  /**
   * Reads one element of the giftCards list, and list() calls it once per array entry. The list's
   * element type allows no null card, because the elements are not wrapped in nullable().
   */
  object GiftCard : Adapter<GiftCardBalanceApplySuggestionQuery.GiftCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceApplySuggestionQuery.GiftCard {
      var _number: String? = null
      var _pin: String? = null
      var _balance: Double? = null
      var _amountApplied: Double? = null
      var _remainingBalance: Double? = null
      // For an object holding only number and balance, the loop fills _number and _balance and
      // leaves the other three null. The build below then stops at pin, the first null field in
      // argument order, because missingField does not return.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pin = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _amountApplied = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _remainingBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GiftCardBalanceApplySuggestionQuery.GiftCard(
        number = _number ?: missingField(reader, "number"),
        pin = _pin ?: missingField(reader, "pin"),
        balance = _balance ?: missingField(reader, "balance"),
        amountApplied = _amountApplied ?: missingField(reader, "amountApplied"),
        remainingBalance = _remainingBalance ?: missingField(reader, "remainingBalance")
      )
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order, so a round trip through fromJson and toJson
     * keeps the values but not the order the keys arrived in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceApplySuggestionQuery.GiftCard) {
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("pin")
      StringAdapter.toJson(writer, customScalarAdapters, value.pin)
      writer.name("balance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("amountApplied")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountApplied)
      writer.name("remainingBalance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingBalance)
    }

    /**
     * Positions 0 to 4 match the branches for number, pin, balance, amountApplied and
     * remainingBalance.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "pin", "balance", "amountApplied", "remainingBalance")
  }
}
