/*
 * Converts the JSON response of DealsQuery into DealsQuery.Data and back, with one adapter object
 * for each nested level. Data reads the deals array and hands each element to Deal, which passes
 * its price and tileImageBase objects to Price and TileImageBase. Each fromJson matches keys with
 * selectName against its RESPONSE_NAMES, keeps the values in local nullable variables and builds
 * the model only at the end. Each toJson writes every field back in a fixed order, null ones
 * included.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.DealsQuery

object DealsQuery_ResponseAdapter {
  /**
   * fromJson starts with selectName and toJson with writer.name, so both expect the reader or
   * writer to be inside the enclosing JSON object already. For nested levels, the obj() wrapper
   * opens and closes that object.
   */
  object Data : Adapter<DealsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsQuery.Data {
      var deals: List<DealsQuery.Deal?>? = null

      // Reading stops when selectName returns an index outside RESPONSE_NAMES, so an absent "deals" key
      // leaves the list null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain accepts a null value, or else an array whose items may each be null, with
          // each item an object parsed by Deal. For example, "deals": [null, {...}] gives a
          // two-item list whose first item is null, and "deals": null gives null.
          0 -> deals = Deal.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return DealsQuery.Data(
        deals = deals
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsQuery.Data) {
      writer.name("deals")
      // Mirrors the reading chain, so a null list and null items are written as JSON null, not
      // left out.
      Deal.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.deals)
    }
  }

  object Deal : Adapter<DealsQuery.Deal> {
    /**
     * The position of each name is the index that selectName returns and that the matching when
     * branch handles. Reordering or inserting a name means renumbering the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "shortDescription", "ribbon", "termsAndConditions", "hasSlots", "national", "price", "tileImageBase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsQuery.Deal {
      var code: String? = null
      var name: String? = null
      var shortDescription: String? = null
      var ribbon: String? = null
      var termsAndConditions: String? = null
      var hasSlots: Boolean? = null
      var national: Boolean? = null
      var price: DealsQuery.Price? = null
      var tileImageBase: DealsQuery.TileImageBase? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> ribbon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasSlots = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> national = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // price is the only nested object allowed to be null. tileImageBase, read next, is not,
          // and if it is missing that shows up at its !! when the Deal is built.
          7 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> tileImageBase = TileImageBase.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Required fields are checked only here, after the whole object has been read. If code,
      // name, hasSlots, national or tileImageBase never appeared, its variable is still null and
      // the !! throws NullPointerException. The three description strings and price may stay null.
      return DealsQuery.Deal(
        code = code!!,
        name = name!!,
        shortDescription = shortDescription,
        ribbon = ribbon,
        termsAndConditions = termsAndConditions,
        hasSlots = hasSlots!!,
        national = national!!,
        price = price,
        tileImageBase = tileImageBase!!
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order, nulls included; unlike the variables adapter, it
     * never leaves a field out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsQuery.Deal) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("ribbon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ribbon)
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
      writer.name("hasSlots")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSlots)
      writer.name("national")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.national)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("tileImageBase")
      TileImageBase.obj().toJson(writer, customScalarAdapters, value.tileImageBase)
    }
  }

  /**
   * Amounts stay as strings, with dollars and cents in separate fields:
   * {"dollars":"9","cents":"99",...} keeps "9" and "99" as text, and no arithmetic is done here.
   */
  object Price : Adapter<DealsQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf("cents", "dollars", "label", "quantifier", "symbol")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsQuery.Price {
      var cents: String? = null
      var dollars: String? = null
      var label: String? = null
      var quantifier: String? = null
      var symbol: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cents = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> dollars = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> quantifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // cents, dollars, label and symbol are required, and a missing one makes its !! throw. Only
      // quantifier may be absent.
      return DealsQuery.Price(
        cents = cents!!,
        dollars = dollars!!,
        label = label!!,
        quantifier = quantifier,
        symbol = symbol!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsQuery.Price) {
      writer.name("cents")
      StringAdapter.toJson(writer, customScalarAdapters, value.cents)
      writer.name("dollars")
      StringAdapter.toJson(writer, customScalarAdapters, value.dollars)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("quantifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantifier)
      writer.name("symbol")
      StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    }
  }

  object TileImageBase : Adapter<DealsQuery.TileImageBase> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsQuery.TileImageBase {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is nullable, so a tile image object with no url key, or a null url, still builds.
          // Deal requires only the surrounding object.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return DealsQuery.TileImageBase(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsQuery.TileImageBase) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
