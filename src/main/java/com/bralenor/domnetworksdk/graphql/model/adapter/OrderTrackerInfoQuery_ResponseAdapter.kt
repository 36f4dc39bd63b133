/*
 * Converts between the JSON response of OrderTrackerInfoQuery and OrderTrackerInfoQuery.Data. Data
 * reads the orderTrackerInfo list and passes each element to the OrderTrackerInfo adapter, which
 * fills six nullable strings. Unlike its elements, the list itself is required: if it is missing,
 * reading stops with missingField. When writing, every key is emitted, including those holding
 * null.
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
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery

internal object OrderTrackerInfoQuery_ResponseAdapter {

  @Suppress("UNCHECKED_CAST")
  object Data : Adapter<OrderTrackerInfoQuery.Data> {
    /**
     * The when below switches on the position that selectName returns for a name in this list.
     */
    val RESPONSE_NAMES = listOf("orderTrackerInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderTrackerInfoQuery.Data {
      // Stays null only if the key never appears. In that case missingField fires below, because
      // the list is not wrapped in nullable().
      var _orderTrackerInfo: List<OrderTrackerInfoQuery.OrderTrackerInfo?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements may be null but the list may not. For example, [null,{"storeId":"7"}] gives
          // listOf(null, OrderTrackerInfo("7", null, null, null, null, null)).
          0 -> _orderTrackerInfo =
              OrderTrackerInfo.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a response without orderTrackerInfo throws here instead
      // of producing Data.
      return OrderTrackerInfoQuery.Data(
        _orderTrackerInfo ?: missingField(reader, "orderTrackerInfo")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderTrackerInfoQuery.Data
    ) {

      // Written without a null wrapper, matching the non-null list that fromJson requires.
      writer.name("orderTrackerInfo")
      OrderTrackerInfo.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.orderTrackerInfo)
    }

  }

  @Suppress("UNCHECKED_CAST")
  object OrderTrackerInfo : Adapter<OrderTrackerInfoQuery.OrderTrackerInfo> {
    /**
     * Positions 0 to 5 line up with the branches in fromJson. For example, "actionTrack" at index
     * 5 fills _actionTrack. Adding a name means adding a matching branch.
     */
    val RESPONSE_NAMES = listOf("storeId", "storeOrderId", "orderDescription", "orderTakeCompleteTime",
        "advancedOrderTime", "actionTrack")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderTrackerInfoQuery.OrderTrackerInfo {
      var _storeId: String? = null
      var _storeOrderId: String? = null
      var _orderDescription: String? = null
      var _orderTakeCompleteTime: String? = null
      var _advancedOrderTime: String? = null
      var _actionTrack: String? = null
      // Each field keeps the last value read for its key; keys that never appear stay null,
      // because none of these six are checked with missingField.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _storeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _storeOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _orderDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _orderTakeCompleteTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _advancedOrderTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _actionTrack = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so their order has to match the constructor of
      // OrderTrackerInfoQuery.OrderTrackerInfo.
      return OrderTrackerInfoQuery.OrderTrackerInfo(
        _storeId,
        _storeOrderId,
        _orderDescription,
        _orderTakeCompleteTime,
        _advancedOrderTime,
        _actionTrack
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderTrackerInfoQuery.OrderTrackerInfo
    ) {

      // All six keys are written every time, and null values are sent as JSON null.
      writer.name("storeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)

      writer.name("storeOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)

      writer.name("orderDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderDescription)

      writer.name("orderTakeCompleteTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderTakeCompleteTime)

      writer.name("advancedOrderTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advancedOrderTime)

      writer.name("actionTrack")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionTrack)
    }

  }
}
