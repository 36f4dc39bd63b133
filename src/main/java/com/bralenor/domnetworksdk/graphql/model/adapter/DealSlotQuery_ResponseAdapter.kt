/*
 * Maps the deal-slot query response between JSON and DealSlotQuery.Data, which holds an optional
 * deal object carrying one required hasSlots flag. Data hands the "deal" object to Deal through
 * obj(false).nullable(), and Deal reads or writes only that boolean.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery

public object DealSlotQuery_ResponseAdapter {
  public object Data : Adapter<DealSlotQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deal")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealSlotQuery.Data {
      var _deal: DealSlotQuery.Deal? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null come back as a null deal, and obj(false) reads the object
          // in one streaming pass because Deal never rewinds.
          0 -> _deal = Deal.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "deal" never appears, _deal stays null and Data is still built, because the deal field
      // has no missingField check.
      return DealSlotQuery.Data(
        deal = _deal
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealSlotQuery.Data,
    ) {
      writer.name("deal")
      Deal.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.deal)
    }
  }

  public object Deal : Adapter<DealSlotQuery.Deal> {
    public val RESPONSE_NAMES: List<String> = listOf("hasSlots")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealSlotQuery.Deal {
      var _hasSlots: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasSlots = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasSlots is required: a response object without the key makes missingField throw rather
      // than defaulting to false.
      return DealSlotQuery.Deal(
        hasSlots = _hasSlots ?: missingField(reader, "hasSlots")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealSlotQuery.Deal,
    ) {
      writer.name("hasSlots")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.hasSlots)
    }
  }
}
