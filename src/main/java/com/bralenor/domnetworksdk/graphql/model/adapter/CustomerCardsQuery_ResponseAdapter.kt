/*
 * Converts the customer-cards query response to and from CustomerCardsQuery.Data through three
 * levels of adapters. Data reads customerCardsV2, CustomerCardsV2 reads the cards array and
 * needPassword, and Card reads the sixteen fields of each card. Each level is reached through
 * obj(false), which opens and closes the nested JSON object around the inner adapter's fromJson or
 * toJson. The cards list is required, but each element passes through nullable(), so a JSON null
 * entry becomes a null element. A required field missing from any single card throws from
 * missingField and aborts the whole response rather than dropping that card.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CardType_ResponseAdapter

object CustomerCardsQuery_ResponseAdapter {
  object Data : Adapter<CustomerCardsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "customerCardsV2"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerCardsQuery.Data {
      var customerCardsV2: CustomerCardsQuery.CustomerCardsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // customerCardsV2 has no nullable() wrapper, so a JSON null here does not become a null
          // result, and an absent field reaches missingField below.
          0 -> customerCardsV2 = CustomerCardsV2.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CustomerCardsQuery.Data(
        customerCardsV2 = customerCardsV2 ?: missingField(reader,"customerCardsV2")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerCardsQuery.Data
    ) {
      writer.name("customerCardsV2")
      CustomerCardsV2.obj(false).toJson(writer, customScalarAdapters,
          value.customerCardsV2)
    }
  }

  object CustomerCardsV2 : Adapter<CustomerCardsQuery.CustomerCardsV2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cards",
      "needPassword"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerCardsQuery.CustomerCardsV2 {
      var cards: List<CustomerCardsQuery.Card?>? = null
      var needPassword: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in: list() expects a JSON array, nullable() maps each
          // null element to null, and obj(false) parses each other element as a card object. For
          // example, [null, {card}] gives a two-element list whose first entry is null.
          0 -> cards = Card.obj(false).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> needPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array gives an empty list and passes this check. An absent cards field leaves the
      // variable null and throws here, while needPassword may stay null.
      return CustomerCardsQuery.CustomerCardsV2(
        cards = cards ?: missingField(reader,"cards"),
        needPassword = needPassword
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerCardsQuery.CustomerCardsV2
    ) {
      writer.name("cards")
      // Writing uses the same chain as reading, so null elements in value.cards come out as JSON
      // null inside the array.
      Card.obj(false).nullable().list().toJson(writer,
          customScalarAdapters, value.cards)
      writer.name("needPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.needPassword)
    }
  }

  object Card : Adapter<CustomerCardsQuery.Card> {
    /**
     * These sixteen names sit at positions 0 to 15, which are the branch numbers in fromJson.
     * Inserting a name anywhere but the end shifts every later index, so the branches must be
     * renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "billingZip",
      "cardType",
      "customerId",
      "expirationMonth",
      "expirationYear",
      "id",
      "isDefault",
      "isExpired",
      "lastFour",
      "lastUpdated",
      "nameOnCard",
      "nickName",
      "timesCharged",
      "timesChargedIsValid",
      "provider",
      "accountType"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerCardsQuery.Card {
      var billingZip: String? = null
      var cardType: CardType? = null
      var customerId: String? = null
      var expirationMonth: Int? = null
      var expirationYear: Int? = null
      var id: String? = null
      var isDefault: Boolean? = null
      var isExpired: Boolean? = null
      var lastFour: String? = null
      var lastUpdated: String? = null
      var nameOnCard: String? = null
      var nickName: String? = null
      var timesCharged: Int? = null
      var timesChargedIsValid: Boolean? = null
      var provider: String? = null
      var accountType: String? = null
      while (true) {
        // Each field is matched by name, so fields may arrive in any order; for example, "id"
        // matches index 5 wherever it appears in the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> billingZip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardType = CardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> customerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // expirationMonth and expirationYear use the non-null IntAdapter and are both required
          // below, while timesCharged uses NullableIntAdapter and may stay null.
          3 -> expirationMonth = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> expirationYear = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // isExpired is required, but isDefault and timesChargedIsValid are not, so swapping the
          // two kinds of Boolean adapter would change which responses parse.
          7 -> isExpired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> lastFour = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> lastUpdated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> nameOnCard = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> nickName = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> timesCharged = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> timesChargedIsValid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> accountType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven fields are enforced here: cardType, expirationMonth, expirationYear, id, isExpired,
      // lastFour and nickName. The other nine pass through as null when absent. A card missing
      // nickName, for instance, throws from missingField even when every other field is present.
      return CustomerCardsQuery.Card(
        billingZip = billingZip,
        cardType = cardType ?: missingField(reader,"cardType"),
        customerId = customerId,
        expirationMonth = expirationMonth ?: missingField(reader,"expirationMonth"),
        expirationYear = expirationYear ?: missingField(reader,"expirationYear"),
        id = id ?: missingField(reader,"id"),
        isDefault = isDefault,
        isExpired = isExpired ?: missingField(reader,"isExpired"),
        lastFour = lastFour ?: missingField(reader,"lastFour"),
        lastUpdated = lastUpdated,
        nameOnCard = nameOnCard,
        nickName = nickName ?: missingField(reader,"nickName"),
        timesCharged = timesCharged,
        timesChargedIsValid = timesChargedIsValid,
        provider = provider,
        accountType = accountType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerCardsQuery.Card
    ) {
      // Every field is written, and nullable ones with null values become JSON null. The order
      // matches RESPONSE_NAMES, so reading this output back sets each variable exactly once.
      writer.name("billingZip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingZip)
      writer.name("cardType")
      CardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cardType)
      writer.name("customerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerId)
      writer.name("expirationMonth")
      IntAdapter.toJson(writer, customScalarAdapters, value.expirationMonth)
      writer.name("expirationYear")
      IntAdapter.toJson(writer, customScalarAdapters, value.expirationYear)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isDefault")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      writer.name("isExpired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
      writer.name("lastFour")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastFour)
      writer.name("lastUpdated")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastUpdated)
      writer.name("nameOnCard")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameOnCard)
      writer.name("nickName")
      StringAdapter.toJson(writer, customScalarAdapters, value.nickName)
      writer.name("timesCharged")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.timesCharged)
      writer.name("timesChargedIsValid")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.timesChargedIsValid)
      writer.name("provider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("accountType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountType)
    }
  }
}
