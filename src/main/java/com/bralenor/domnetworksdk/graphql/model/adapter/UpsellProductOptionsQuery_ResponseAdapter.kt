/*
 * Converts the upsell product options query response between JSON and model objects, using one
 * adapter per nesting level: Data holds a list of UpsellProductOption, and each option may hold
 * one ImageBase. fromJson reads top-down, each adapter handing nested values to the next through
 * obj, nullable and list wrappers, and toJson mirrors that path. The adapters keep no state
 * between calls; all parse state lives in locals of one fromJson call.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery

object UpsellProductOptionsQuery_ResponseAdapter {

  object Data : Adapter<UpsellProductOptionsQuery.Data> {

    /**
     * The position of each name here is the number selectName returns, so this list and the when
     * branches below must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("upsellProductOptions")


    /**
     * Loops until selectName returns anything but 0. A missing key leaves the list null, and a
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellProductOptionsQuery.Data {
      var _upsellProductOptions: List<UpsellProductOptionsQuery.UpsellProductOption?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: obj reads one option object, nullable allows a
          // null element, list reads the array, and the outer nullable allows the whole field to
          // be null. For example, [null, {"title":"A"}] gives a two-element list whose first
          // element is null.
          0 -> _upsellProductOptions = UpsellProductOption.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UpsellProductOptionsQuery.Data(
        upsellProductOptions = _upsellProductOptions
      )
    }

    /**
     * Writes only the name and value. Opening and closing the enclosing JSON object is left to the
     * caller, and a null list is written as JSON null, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsellProductOptionsQuery.Data) {
      writer.name("upsellProductOptions")
      UpsellProductOption.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.upsellProductOptions)
    }
  }

  object UpsellProductOption : Adapter<UpsellProductOptionsQuery.UpsellProductOption> {

    /**
     * Maps six names to indexes 0 to 5. Reordering them without matching the branches in fromJson
     * would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "message", "acceptMessage", "denyMessage", "upsellIds", "imageBase")


    /**
     * Each field starts null and stays null if its key never appears, so an option can come back
     * with any mix of absent fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellProductOptionsQuery.UpsellProductOption {
      var _title: String? = null
      var _message: String? = null
      var _acceptMessage: String? = null
      var _denyMessage: String? = null
      var _upsellIds: List<String?>? = null
      var _imageBase: UpsellProductOptionsQuery.ImageBase? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _acceptMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _denyMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a nullable array of nullable strings, so ["a", null] becomes a two-item list
          // whose second item is null.
          4 -> _upsellIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // obj handles the braces of the nested image object around ImageBase.fromJson, which
          // reads only the keys inside it.
          5 -> _imageBase = ImageBase.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UpsellProductOptionsQuery.UpsellProductOption(
          title = _title,
          message = _message,
          acceptMessage = _acceptMessage,
          denyMessage = _denyMessage,
          upsellIds = _upsellIds,
          imageBase = _imageBase
      )
    }

    /**
     * Writes all six fields in the order of RESPONSE_NAMES, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsellProductOptionsQuery.UpsellProductOption) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("acceptMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.acceptMessage)
      writer.name("denyMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.denyMessage)
      writer.name("upsellIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.upsellIds)
      writer.name("imageBase")
      ImageBase.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageBase)
    }
  }

  object ImageBase : Adapter<UpsellProductOptionsQuery.ImageBase> {

    val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")


    /**
     * Uses the same loop: url at index 0 and the two integer focal points at 1 and 2. Any key not
     * found leaves its field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellProductOptionsQuery.ImageBase {
      var _url: String? = null
      var _focalPointX: Int? = null
      var _focalPointY: Int? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UpsellProductOptionsQuery.ImageBase(
          url = _url,
          focalPointX = _focalPointX,
          focalPointY = _focalPointY
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsellProductOptionsQuery.ImageBase) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
    }
  }
}
