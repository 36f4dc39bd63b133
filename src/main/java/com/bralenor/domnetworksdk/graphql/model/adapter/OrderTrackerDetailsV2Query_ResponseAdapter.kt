/*
 * Converts the JSON response of the order tracker details query to and from the query's Kotlin
 * model classes, with one Apollo Adapter object for each selected object type. Reading starts at
 * Data, which passes the nested orderTrackerDetailsV2 object to OrderTrackerDetailsV2. That
 * adapter hands each nested object field to Address, CurrentLocation, PreviousLocation,
 * DeliveryLocation, CarsideOrder or TrackerTheme, and each scalar to Apollo's nullable built-in
 * adapters or the ServiceMethod enum adapter. Each fromJson loops over field names matched against
 * its RESPONSE_NAMES list, fills local nullable holders, and builds the model after the loop. Each
 * toJson writes every field in a fixed order. Within this file the nested adapters are reached
 * only through obj(false).nullable(), which opens and closes the JSON object and handles a JSON
 * null, so their own methods deal with fields only.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "unused",
  "USELESS_CAST",
  "USELESS_IS_CHECK",
  "CAST_NEVER_SUCCEEDS",
)

package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query

/**
 * Holds the adapters as nested singletons, so sibling adapters refer to each other by short names
 * such as Address or TrackerTheme. No mutable state is kept, only constant name lists.
 */
object OrderTrackerDetailsV2Query_ResponseAdapter {

  /**
   * Adapter for the query's root data, which selects the single field orderTrackerDetailsV2. Its
   * fromJson and toJson never begin or end a JSON object themselves, so the caller is responsible
   * for the surrounding object boundaries.
   */
  object Data : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.Data> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.Data {
      // Stays null when the key is absent or its value is JSON null, and the Data constructor
      // receives that null unchanged.
      var _orderTrackerDetailsV2: OrderTrackerDetailsV2Query.OrderTrackerDetailsV2? = null

      // Each pass consumes one key and its value. The loop ends on the first selectName result
      // that has no branch, and a repeated orderTrackerDetailsV2 key overwrites the earlier value.
      while (true) {
        // selectName gives the position of the key in RESPONSE_NAMES, so the branch numbers depend
        // on the list order. Here index 0 is "orderTrackerDetailsV2".
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) adds the object begin and end handling, and nullable() turns a JSON null
          // into a Kotlin null. As a result, OrderTrackerDetailsV2.fromJson only ever sees the
          // field names inside the object.
          0 -> _orderTrackerDetailsV2 =
              OrderTrackerDetailsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built after the loop, so the constructor receives the value from the last matching key, or
      // null if no key matched.
      return OrderTrackerDetailsV2Query.Data(
        orderTrackerDetailsV2 = _orderTrackerDetailsV2
      )
    }

    /**
     * Writes only the name and value pair. The key string must match RESPONSE_NAMES so that output
     * read back by fromJson lands in branch 0.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.Data) {
      writer.name("orderTrackerDetailsV2")
      // A null orderTrackerDetailsV2 is written as JSON null by the nullable wrapper rather than
      // being skipped, so the key is always present in the output.
      OrderTrackerDetailsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderTrackerDetailsV2)
    }

    /**
     * Position in this list is the contract with the when in fromJson. Reordering or inserting
     * names without renumbering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("orderTrackerDetailsV2")
  }

  /**
   * Adapter for the main tracking payload with 25 selected fields. Nested objects go to the
   * sibling adapters, serviceMethod goes to the generated enum adapter, and every other field goes
   * to Apollo's nullable String, Int, Double or Boolean adapter.
   */
  object OrderTrackerDetailsV2 : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.OrderTrackerDetailsV2> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.OrderTrackerDetailsV2 {
      // One nullable holder for each selected field. Any field the response omits keeps its null,
      // so an empty JSON object yields a model with every property null.
      var _address: OrderTrackerDetailsV2Query.Address? = null
      var _advancedOrderTime: String? = null
      var _orderStatus: String? = null
      var _driverId: String? = null
      var _driverName: String? = null
      var _stopNumber: Int? = null
      var _deliveryStatus: String? = null
      var _currentLocation: OrderTrackerDetailsV2Query.CurrentLocation? = null
      var _previousLocation: OrderTrackerDetailsV2Query.PreviousLocation? = null
      var _deliveryLocation: OrderTrackerDetailsV2Query.DeliveryLocation? = null
      var _carsideOrder: OrderTrackerDetailsV2Query.CarsideOrder? = null
      // Read through NullableIntAdapter, so the model receives the raw number the response
      // carries. No default or unit conversion is applied here.
      var _pollingIntervalMilliseconds: Int? = null
      var _actionTrack: String? = null
      var _currentEstimatedWaitMinutesMessage: String? = null
      var _majorStatusMessage: String? = null
      var _minorStatusMessage: String? = null
      // The only enum-typed field. Its mapping from JSON comes from ServiceMethod_ResponseAdapter
      // rather than from a built-in scalar adapter.
      var _serviceMethod: com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod? = null
      var _statusUpdatedAtTime: String? = null
      var _lowerEstimatedWaitTime: String? = null
      var _upperEstimatedWaitTime: String? = null
      // The only Double holder, while the location coordinates in the nested adapters are held as
      // strings.
      var _percentDistanceCompleted: Double? = null
      var _trackerTheme: OrderTrackerDetailsV2Query.TrackerTheme? = null
      var _driverPhoneNumber: String? = null
      var _isExternalDelivery: Boolean? = null
      var _externalDeliveryProvider: String? = null

      // Fields may be filled in any sequence the reader presents them. Only the branch index
      // decides which holder a value goes into.
      while (true) {
        // For example, with {"stopNumber": 3, "driverName": null}, selectName returns 5 and
        // NullableIntAdapter stores 3 in _stopNumber. It then returns 4, so _driverName stays
        // null, and the other 23 holders also stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nested objects go through obj(false).nullable(), so Address.fromJson never handles the
          // braces or a null address itself.
          0 -> _address =
              Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _advancedOrderTime = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _orderStatus = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _driverId = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _driverName = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _stopNumber = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _deliveryStatus = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _currentLocation =
              CurrentLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          8 -> _previousLocation =
              PreviousLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          9 -> _deliveryLocation =
              DeliveryLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          10 -> _carsideOrder =
              CarsideOrder.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Like the other scalar fields, a JSON null here leaves the holder null rather than
          // failing the whole object.
          11 -> _pollingIntervalMilliseconds =
              com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _actionTrack = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _currentEstimatedWaitMinutesMessage = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _majorStatusMessage = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _minorStatusMessage = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapped in nullable(), so a JSON null gives a null _serviceMethod. The conversion of a
          // string into a ServiceMethod value happens inside ServiceMethod_ResponseAdapter.
          16 -> _serviceMethod =
              com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          17 -> _statusUpdatedAtTime = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> _lowerEstimatedWaitTime = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> _upperEstimatedWaitTime = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _percentDistanceCompleted =
              com.apollographql.apollo.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // TrackerTheme is reached through the same wrapping, so a null trackerTheme and a theme
          // whose name is null are different outcomes.
          21 -> _trackerTheme =
              TrackerTheme.obj(false).nullable().fromJson(reader, customScalarAdapters)
          22 -> _driverPhoneNumber = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _isExternalDelivery = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> _externalDeliveryProvider = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each property is passed by name from its holder. Adding a field therefore means a new
      // holder, a branch with the next index, a RESPONSE_NAMES entry, a constructor argument and a
      // toJson pair, all kept in step.
      return OrderTrackerDetailsV2Query.OrderTrackerDetailsV2(
        address = _address,
        advancedOrderTime = _advancedOrderTime,
        orderStatus = _orderStatus,
        driverId = _driverId,
        driverName = _driverName,
        stopNumber = _stopNumber,
        deliveryStatus = _deliveryStatus,
        currentLocation = _currentLocation,
        previousLocation = _previousLocation,
        deliveryLocation = _deliveryLocation,
        carsideOrder = _carsideOrder,
        pollingIntervalMilliseconds = _pollingIntervalMilliseconds,
        actionTrack = _actionTrack,
        currentEstimatedWaitMinutesMessage = _currentEstimatedWaitMinutesMessage,
        majorStatusMessage = _majorStatusMessage,
        minorStatusMessage = _minorStatusMessage,
        serviceMethod = _serviceMethod,
        statusUpdatedAtTime = _statusUpdatedAtTime,
        lowerEstimatedWaitTime = _lowerEstimatedWaitTime,
        upperEstimatedWaitTime = _upperEstimatedWaitTime,
        percentDistanceCompleted = _percentDistanceCompleted,
        trackerTheme = _trackerTheme,
        driverPhoneNumber = _driverPhoneNumber,
        isExternalDelivery = _isExternalDelivery,
        externalDeliveryProvider = _externalDeliveryProvider
      )
    }

    /**
     * Emits all 25 fields in RESPONSE_NAMES order, including nulls. Feeding this output back into
     * fromJson hits branches 0 to 24 in sequence and rebuilds the same field values.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.OrderTrackerDetailsV2) {
      // Each name() call is paired with exactly one value write from the matching adapter, and the
      // key strings repeat the RESPONSE_NAMES entries. Renaming one place without the other breaks
      // the round trip.
      writer.name("address")
      Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("advancedOrderTime")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.advancedOrderTime)
      writer.name("orderStatus")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
      writer.name("driverId")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverId)
      writer.name("driverName")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverName)
      writer.name("stopNumber")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.stopNumber)
      writer.name("deliveryStatus")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryStatus)
      writer.name("currentLocation")
      CurrentLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentLocation)
      writer.name("previousLocation")
      PreviousLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.previousLocation)
      writer.name("deliveryLocation")
      DeliveryLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.deliveryLocation)
      writer.name("carsideOrder")
      CarsideOrder.obj(false).nullable().toJson(writer, customScalarAdapters, value.carsideOrder)
      writer.name("pollingIntervalMilliseconds")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.pollingIntervalMilliseconds)
      writer.name("actionTrack")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionTrack)
      writer.name("currentEstimatedWaitMinutesMessage")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentEstimatedWaitMinutesMessage)
      writer.name("majorStatusMessage")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.majorStatusMessage)
      writer.name("minorStatusMessage")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.minorStatusMessage)
      writer.name("serviceMethod")
      // Uses the same nullable-wrapped enum adapter as fromJson, so a null serviceMethod is
      // written as JSON null.
      com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceMethod)
      writer.name("statusUpdatedAtTime")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusUpdatedAtTime)
      writer.name("lowerEstimatedWaitTime")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lowerEstimatedWaitTime)
      writer.name("upperEstimatedWaitTime")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.upperEstimatedWaitTime)
      writer.name("percentDistanceCompleted")
      com.apollographql.apollo.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percentDistanceCompleted)
      writer.name("trackerTheme")
      TrackerTheme.obj(false).nullable().toJson(writer, customScalarAdapters, value.trackerTheme)
      writer.name("driverPhoneNumber")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverPhoneNumber)
      writer.name("isExternalDelivery")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExternalDelivery)
      writer.name("externalDeliveryProvider")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalDeliveryProvider)
    }

    /**
     * Index order here fixes the branch numbers in fromJson. "address" is 0 and
     * "externalDeliveryProvider" is 24, matching the 25 holders declared above.
     */
    val RESPONSE_NAMES: List<String> = listOf("address", "advancedOrderTime", "orderStatus", "driverId",
        "driverName", "stopNumber", "deliveryStatus", "currentLocation", "previousLocation",
        "deliveryLocation", "carsideOrder", "pollingIntervalMilliseconds", "actionTrack",
        "currentEstimatedWaitMinutesMessage", "majorStatusMessage", "minorStatusMessage",
        "serviceMethod", "statusUpdatedAtTime", "lowerEstimatedWaitTime", "upperEstimatedWaitTime",
        "percentDistanceCompleted", "trackerTheme", "driverPhoneNumber", "isExternalDelivery",
        "externalDeliveryProvider")
  }

  /**
   * Adapter for the address object. All six fields are read and written with
   * NullableStringAdapter, and none is required.
   */
  object Address : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.Address> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.Address {
      var _addressLine2: String? = null
      var _city: String? = null
      var _postalCode: String? = null
      var _region: String? = null
      var _street: String? = null
      var _unitNumber: String? = null

      // Keys found in RESPONSE_NAMES fill holders 0 to 5, and the loop stops on the first result
      // that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addressLine2 = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _postalCode = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _region = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _street = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _unitNumber = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields absent from the response arrive as null, so callers cannot rely on city, street or
      // postalCode being set.
      return OrderTrackerDetailsV2Query.Address(
        addressLine2 = _addressLine2,
        city = _city,
        postalCode = _postalCode,
        region = _region,
        street = _street,
        unitNumber = _unitNumber
      )
    }

    /**
     * Called through obj(false).nullable() from OrderTrackerDetailsV2.toJson, which writes the
     * braces and handles a null address before this method runs.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.Address) {
      writer.name("addressLine2")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("city")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("postalCode")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("region")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("street")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("unitNumber")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitNumber)
    }

    /**
     * Positions 0 to 5 correspond to the branches in fromJson, from addressLine2 at 0 to
     * unitNumber at 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("addressLine2", "city", "postalCode", "region", "street",
        "unitNumber")
  }

  /**
   * Reads a position as latitude and longitude strings plus an Int bearing. Any conversion of the
   * coordinates to numbers happens outside this adapter.
   */
  object CurrentLocation : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.CurrentLocation> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.CurrentLocation {
      var _latitude: String? = null
      var _longitude: String? = null
      var _bearing: Int? = null

      // For {"latitude": "1.5", "bearing": 90}, selectName returns 0 and then 2, which sets
      // _latitude and _bearing and leaves _longitude null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latitude = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _bearing = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderTrackerDetailsV2Query.CurrentLocation(
        latitude = _latitude,
        longitude = _longitude,
        bearing = _bearing
      )
    }

    /**
     * Writes all three keys in list order, so a null bearing still appears as "bearing": null.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.CurrentLocation) {
      writer.name("latitude")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("bearing")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.bearing)
    }

    val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude", "bearing")
  }

  /**
   * Same fields and code as CurrentLocation but bound to the PreviousLocation model type, so the
   * two adapters cannot stand in for each other even though their JSON shape matches.
   */
  object PreviousLocation : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.PreviousLocation> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.PreviousLocation {
      var _latitude: String? = null
      var _longitude: String? = null
      var _bearing: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latitude = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _bearing = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built from the holders after the loop, with null for any of latitude, longitude or bearing
      // that did not appear.
      return OrderTrackerDetailsV2Query.PreviousLocation(
        latitude = _latitude,
        longitude = _longitude,
        bearing = _bearing
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.PreviousLocation) {
      writer.name("latitude")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("bearing")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.bearing)
    }

    val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude", "bearing")
  }

  /**
   * Like the other location adapters but without bearing. RESPONSE_NAMES has two entries, and a
   * bearing key in the response fills no holder.
   */
  object DeliveryLocation : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.DeliveryLocation> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.DeliveryLocation {
      var _latitude: String? = null
      var _longitude: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latitude = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderTrackerDetailsV2Query.DeliveryLocation(
        latitude = _latitude,
        longitude = _longitude
      )
    }

    /**
     * Writes only latitude and longitude, so a round trip through this adapter never produces a
     * bearing key.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.DeliveryLocation) {
      writer.name("latitude")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude")
  }

  /**
   * Two strings and three Booleans. The Boolean holders stay null when absent, so callers see
   * null, false and true as three distinct values.
   */
  object CarsideOrder : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.CarsideOrder> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.CarsideOrder {
      var _status: String? = null
      var _orderPlacement: String? = null
      var _autoCheckedIn: Boolean? = null
      var _autoCheckInEnabled: Boolean? = null
      var _customerStillWaiting: Boolean? = null

      // Indices 0 and 1 are read as strings and 2 to 4 as Booleans. Moving a Boolean name to a
      // string position in RESPONSE_NAMES would send it to the wrong adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _orderPlacement = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _autoCheckedIn = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _autoCheckInEnabled = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _customerStillWaiting = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderTrackerDetailsV2Query.CarsideOrder(
        status = _status,
        orderPlacement = _orderPlacement,
        autoCheckedIn = _autoCheckedIn,
        autoCheckInEnabled = _autoCheckInEnabled,
        customerStillWaiting = _customerStillWaiting
      )
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order, and a null Boolean is written as JSON null
     * rather than false.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.CarsideOrder) {
      writer.name("status")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("orderPlacement")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPlacement)
      writer.name("autoCheckedIn")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoCheckedIn)
      writer.name("autoCheckInEnabled")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoCheckInEnabled)
      writer.name("customerStillWaiting")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.customerStillWaiting)
    }

    val RESPONSE_NAMES: List<String> = listOf("status", "orderPlacement", "autoCheckedIn",
        "autoCheckInEnabled", "customerStillWaiting")
  }

  /**
   * Single-field adapter. An object with no name key and {"name": null} both yield a TrackerTheme
   * whose name is null.
   */
  object TrackerTheme : com.apollographql.apollo.api.Adapter<OrderTrackerDetailsV2Query.TrackerTheme> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        OrderTrackerDetailsV2Query.TrackerTheme {
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderTrackerDetailsV2Query.TrackerTheme(
        name = _name
      )
    }

    /**
     * Writes the name key even when null. Together with the outer nullable wrapper, this keeps a
     * missing theme ("trackerTheme": null) apart from a theme without a name.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value:
        OrderTrackerDetailsV2Query.TrackerTheme) {
      writer.name("name")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * The single entry at index 0 matches the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("name")
  }
}
