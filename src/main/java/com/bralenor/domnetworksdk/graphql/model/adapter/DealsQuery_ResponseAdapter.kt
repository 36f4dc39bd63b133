package com.bralenor.domnetworksdk.graphql.model.adapter

import androidx.work.impl.v

import com.apollographql.apollo3.api.a
import com.apollographql.apollo3.api.c
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.m
import com.bralenor.domnetworksdk.graphql.model.DealsQuery

import kotlin.collections.q

/**
 * Adapters for the deals query response; each reads fields by their index in RESPONSE_NAMES and
 * writes them back in that same order.
 */
object DealsQuery_ResponseAdapter {
  object Data : a<DealsQuery.Data> {
    val RESPONSE_NAMES: List<String> = v.B("deals")

    override fun fromJson(reader: f, customScalarAdapters: m): DealsQuery.Data {
      var deals: List<DealsQuery.Deal?>? = null

      // Reading stops when t0 returns an index outside RESPONSE_NAMES, so an absent "deals" key
      // leaves the list null.
      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The deals list itself and each entry in it may be null; each non-null entry is parsed
          // by Deal.
          0 -> deals = c.b(c.a(c.b(c.c(Deal, false)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return DealsQuery.Data(
        deals = deals
      )
    }

    override fun toJson(writer: g, customScalarAdapters: m, value: DealsQuery.Data) {
      writer.D0("deals")
      c.b(c.a(c.b(c.c(Deal, false)))).toJson(writer, customScalarAdapters, value.deals)
    }
  }

  object Deal : a<DealsQuery.Deal> {
    /**
     * Index order here must match the when branches in fromJson; reordering this list would assign
     * values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = q.R(arrayOf("code", "name", "shortDescription", "ribbon", "termsAndConditions", "hasSlots", "national", "price", "tileImageBase"))

    override fun fromJson(reader: f, customScalarAdapters: m): DealsQuery.Deal {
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
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> code = c.a.fromJson(reader, customScalarAdapters)
          1 -> name = c.a.fromJson(reader, customScalarAdapters)
          2 -> shortDescription = c.f.fromJson(reader, customScalarAdapters)
          3 -> ribbon = c.f.fromJson(reader, customScalarAdapters)
          4 -> termsAndConditions = c.f.fromJson(reader, customScalarAdapters)
          5 -> hasSlots = c.d.fromJson(reader, customScalarAdapters)
          6 -> national = c.d.fromJson(reader, customScalarAdapters)
          // Price may be null, unlike tileImageBase at index 8, which is required in the data
          // class.
          7 -> price = c.b(c.c(Price, false)).fromJson(reader, customScalarAdapters)
          8 -> tileImageBase = c.c(TileImageBase, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing code, name, hasSlots, national or tileImageBase throws NullPointerException here
      // through the !! casts; the other fields may stay null.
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
     * Fields are written in RESPONSE_NAMES order, including nulls for the optional string fields.
     */
    override fun toJson(writer: g, customScalarAdapters: m, value: DealsQuery.Deal) {
      writer.D0("code")
      c.a.toJson(writer, customScalarAdapters, value.code)
      writer.D0("name")
      c.a.toJson(writer, customScalarAdapters, value.name)
      writer.D0("shortDescription")
      c.f.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.D0("ribbon")
      c.f.toJson(writer, customScalarAdapters, value.ribbon)
      writer.D0("termsAndConditions")
      c.f.toJson(writer, customScalarAdapters, value.termsAndConditions)
      writer.D0("hasSlots")
      c.d.toJson(writer, customScalarAdapters, value.hasSlots)
      writer.D0("national")
      c.d.toJson(writer, customScalarAdapters, value.national)
      writer.D0("price")
      c.b(c.c(Price, false)).toJson(writer, customScalarAdapters, value.price)
      writer.D0("tileImageBase")
      c.c(TileImageBase, false).toJson(writer, customScalarAdapters, value.tileImageBase)
    }
  }

  object Price : a<DealsQuery.Price> {
    val RESPONSE_NAMES: List<String> = q.R(arrayOf("cents", "dollars", "label", "quantifier", "symbol"))

    override fun fromJson(reader: f, customScalarAdapters: m): DealsQuery.Price {
      // Cents and dollars are kept as strings, not numbers, exactly as the response gives them.
      var cents: String? = null
      var dollars: String? = null
      var label: String? = null
      var quantifier: String? = null
      var symbol: String? = null

      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> cents = c.a.fromJson(reader, customScalarAdapters)
          1 -> dollars = c.a.fromJson(reader, customScalarAdapters)
          2 -> label = c.a.fromJson(reader, customScalarAdapters)
          3 -> quantifier = c.f.fromJson(reader, customScalarAdapters)
          4 -> symbol = c.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only quantifier is optional; cents, dollars, label and symbol must all be present or the
      // !! casts throw.
      return DealsQuery.Price(
        cents = cents!!,
        dollars = dollars!!,
        label = label!!,
        quantifier = quantifier,
        symbol = symbol!!
      )
    }

    override fun toJson(writer: g, customScalarAdapters: m, value: DealsQuery.Price) {
      writer.D0("cents")
      c.a.toJson(writer, customScalarAdapters, value.cents)
      writer.D0("dollars")
      c.a.toJson(writer, customScalarAdapters, value.dollars)
      writer.D0("label")
      c.a.toJson(writer, customScalarAdapters, value.label)
      writer.D0("quantifier")
      c.f.toJson(writer, customScalarAdapters, value.quantifier)
      writer.D0("symbol")
      c.a.toJson(writer, customScalarAdapters, value.symbol)
    }
  }

  object TileImageBase : a<DealsQuery.TileImageBase> {
    val RESPONSE_NAMES: List<String> = v.B("url")

    override fun fromJson(reader: f, customScalarAdapters: m): DealsQuery.TileImageBase {
      var url: String? = null

      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> url = c.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A tile image with no "url" key still yields an object, with url left null.
      return DealsQuery.TileImageBase(
        url = url
      )
    }

    override fun toJson(writer: g, customScalarAdapters: m, value: DealsQuery.TileImageBase) {
      writer.D0("url")
      c.f.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
