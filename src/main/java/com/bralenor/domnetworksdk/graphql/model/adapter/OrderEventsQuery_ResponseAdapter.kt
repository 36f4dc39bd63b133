/*
 * Converts between the JSON response of OrderEventsQuery and OrderEventsQuery.Data. Data reads the
 * orderEvents key and hands each list element to the OrderEvent adapter, which fills three
 * nullable strings. Because the list, its elements and every string are nullable, a missing or
 * null key gives a null value rather than an error.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery

internal object OrderEventsQuery_ResponseAdapter {

  @Suppress("UNCHECKED_CAST")
  object Data : Adapter<OrderEventsQuery.Data> {
    /**
     * selectName returns the position of a matched name in this list, and the when branches below
     * switch on that position, so reordering the names means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("orderEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderEventsQuery.Data {
      // Starts as null and is not checked with missingField, so a response without orderEvents
      // builds Data with a null list.
      var _orderEvents: List<OrderEventsQuery.OrderEvent?>? = null
      while (true) {
        // Any result other than 0 ends the loop, and the object is built from whatever was read up
        // to then.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element is an OrderEvent object or
          // null, and the list itself may be null. For example, [{"title":"A"},null] becomes
          // listOf(OrderEvent("A", null, null), null).
          0 -> _orderEvents =
              OrderEvent.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderEventsQuery.Data(
        _orderEvents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderEventsQuery.Data
    ) {

      // Only the name and value are written here; the enclosing object has to be open already in
      // the writer.
      writer.name("orderEvents")
      OrderEvent.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.orderEvents)
    }

  }

  @Suppress("UNCHECKED_CAST")
  object OrderEvent : Adapter<OrderEventsQuery.OrderEvent> {
    val RESPONSE_NAMES = listOf("title", "description", "eventAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderEventsQuery.OrderEvent {
      var _title: String? = null
      var _description: String? = null
      var _eventAt: String? = null
      // Keys may arrive in any order, because each branch only assigns its own variable; a key
      // that never appears leaves its field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _eventAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderEventsQuery.OrderEvent(
        _title,
        _description,
        _eventAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderEventsQuery.OrderEvent
    ) {

      // All three keys are always written, so a null field comes out as an explicit JSON null
      // rather than being left out.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("eventAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventAt)
    }

  }
}
