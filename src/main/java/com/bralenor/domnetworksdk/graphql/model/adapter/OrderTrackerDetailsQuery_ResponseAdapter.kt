/*
 * Converts the JSON of the order tracker details query response into its Kotlin model objects and
 * writes them back out. Data is the entry adapter: it reads its one field through
 * OrderTrackerDetails, which hands each nested object field to the Address, CurrentLocation,
 * PreviousLocation, DeliveryLocation, CarsideOrder or TrackerTheme adapter, wrapped in obj(false)
 * and, below Data, in nullable(). Every fromJson follows one pattern: it starts each field as a
 * null local, fills fields in a selectName loop over RESPONSE_NAMES, and then calls the model
 * constructor. Every toJson writes the same keys in list order. The adapters hold no mutable
 * state; their only other members are the constant name lists.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

/**
 * Groups one Adapter per model type of the query, so the nested adapters can refer to each other
 * by their short names, such as Address or TrackerTheme.
 */
public object OrderTrackerDetailsQuery_ResponseAdapter {
  /**
   * Reads and writes the body of an address object only; the obj(false) wrapper applied by
   * OrderTrackerDetails opens and closes the surrounding JSON object.
   */
  public object Address : Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Address> {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches of the when below; a new field has to be added in both places at the same index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addressLine2", "city", "postalCode", "region",
        "street", "unitNumber")


    /**
     * All six fields are optional strings, so a response that carries only some of the keys still
     * yields an Address. For example, {"city":"A","street":"B"} matches indices 1 and 4 and leaves
     * the other four fields null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Address {
      // Locals start as null so that a key absent from the JSON reaches the constructor as null
      // rather than failing.
      var addressLine2: String? = null
      var city: String? = null
      var postalCode: String? = null
      var region: String? = null
      var street: String? = null
      var unitNumber: String? = null

      // Keys can arrive in any order. If a key appears twice, the later value overwrites the
      // earlier one, because each match simply reassigns the local.
      while (true) {
        // Any result other than a listed index takes the else branch and ends the loop, which is
        // how the end of the object's recognised fields is detected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> unitNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked for presence here, so this adapter never reports a missing field;
      // compare Data, which does.
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Address(
          addressLine2 = addressLine2,
          city = city,
          postalCode = postalCode,
          region = region,
          street = street,
          unitNumber = unitNumber
      )
    }

    /**
     * Writes all six keys every time. A null property goes through NullableStringAdapter, so it is
     * written as a JSON null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Address,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, so a round trip through fromJson and
      // toJson keeps the field order.
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("unitNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitNumber)
    }
  }

  /**
   * Handles the carside order object, mixing two string fields with three Boolean flags.
   */
  public object CarsideOrder :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CarsideOrder> {
    /**
     * The indices are status 0, orderPlacement 1, autoCheckedIn 2, autoCheckInEnabled 3 and
     * customerStillWaiting 4; the when branches below rely on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status", "orderPlacement", "autoCheckedIn",
        "autoCheckInEnabled", "customerStillWaiting")


    /**
     * Each flag stays null unless its key is present, so a caller has to treat null as distinct
     * from false.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CarsideOrder {
      var status: String? = null
      var orderPlacement: String? = null
      var autoCheckedIn: Boolean? = null
      var autoCheckInEnabled: Boolean? = null
      var customerStillWaiting: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderPlacement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Indices 2 to 4 go through NullableBooleanAdapter, so a JSON null there yields a null
          // flag rather than false.
          2 -> autoCheckedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> autoCheckInEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> customerStillWaiting = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CarsideOrder(
          status = status,
          orderPlacement = orderPlacement,
          autoCheckedIn = autoCheckedIn,
          autoCheckInEnabled = autoCheckInEnabled,
          customerStillWaiting = customerStillWaiting
      )
    }

    /**
     * Writes the three flags through the same nullable Boolean adapter, so a null flag goes back
     * out as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CarsideOrder,
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("orderPlacement")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPlacement)
      writer.name("autoCheckedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoCheckedIn)
      writer.name("autoCheckInEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoCheckInEnabled)
      writer.name("customerStillWaiting")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.customerStillWaiting)
    }
  }

  /**
   * Handles the current position object, whose layout matches PreviousLocation field for field;
   * the two are separate adapters because they build different model types.
   */
  public object CurrentLocation :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CurrentLocation> {
    /**
     * bearing at index 2 is the only field not read as a string.
     */
    public val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude", "bearing")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CurrentLocation {
      // Latitude and longitude are held as strings rather than numbers, so any numeric use needs a
      // conversion by the caller.
      var latitude: String? = null
      var longitude: String? = null
      var bearing: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // bearing is read as a nullable Int, so a missing or null bearing stays null.
          2 -> bearing = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CurrentLocation(
          latitude = latitude,
          longitude = longitude,
          bearing = bearing
      )
    }

    /**
     * Writes latitude and longitude as strings and bearing as an integer, in list order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CurrentLocation,
    ) {
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("bearing")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bearing)
    }
  }

  /**
   * Top-level adapter for the query's data object, and the only one here that enforces a required
   * field.
   */
  public object Data :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("orderTrackerDetails")

    /**
     * The loop has a single index, 0; any other result from selectName takes the else branch and
     * ends it.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Data {
      // The local is nullable only so the loop can start empty; the model field it feeds is filled
      // from it or the read fails.
      var orderTrackerDetails: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.OrderTrackerDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, unlike the object fields of OrderTrackerDetails,
          // so the value is read as a JSON object.
          0 -> orderTrackerDetails =
              OrderTrackerDetails.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, missingField is called with the reader and the field name
      // instead of building a Data with a null field, so the whole read fails at this point.
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Data(
          orderTrackerDetails = orderTrackerDetails ?: missingField(reader, "orderTrackerDetails")
      )
    }

    /**
     * Writes the single required field. obj(false) lets the nested adapter write its fields inside
     * a JSON object that the wrapper opens and closes.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Data,
    ) {
      writer.name("orderTrackerDetails")
      // value.orderTrackerDetails is passed straight through, with no null handling, because the
      // Data model holds it as a required value.
      OrderTrackerDetails.obj(false).toJson(writer, customScalarAdapters,
          value.orderTrackerDetails)
    }
  }

  /**
   * Handles the delivery destination object, with only latitude and longitude and no bearing,
   * unlike CurrentLocation and PreviousLocation.
   */
  public object DeliveryLocation :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.DeliveryLocation> {
    /**
     * Index 0 is latitude and index 1 is longitude; the branches below must keep this mapping.
     */
    public val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.DeliveryLocation {
      var latitude: String? = null
      var longitude: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both coordinates stay null if their keys are absent; no presence check is made.
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.DeliveryLocation(
          latitude = latitude,
          longitude = longitude
      )
    }

    /**
     * Writes both coordinates as strings, with a null written as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.DeliveryLocation,
    ) {
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Adapter for the main tracker payload. It reads 25 fields, all optional, and delegates six of
   * them to other adapters: five nested objects and the ServiceMethod field.
   */
  public object OrderTrackerDetails :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.OrderTrackerDetails> {
    /**
     * The 25 names map to indices 0 through 24 in this order. The when branches and the order of
     * toJson depend on it, so a name must not be inserted in the middle without renumbering every
     * later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("address", "advancedOrderTime", "orderStatus",
        "driverId", "driverName", "stopNumber", "deliveryStatus", "currentLocation",
        "previousLocation", "deliveryLocation", "carsideOrder", "pollingIntervalMilliseconds",
        "actionTrack", "currentEstimatedWaitMinutesMessage", "majorStatusMessage",
        "minorStatusMessage", "serviceMethod", "statusUpdatedAtTime", "lowerEstimatedWaitTime",
        "upperEstimatedWaitTime", "percentDistanceCompleted", "trackerTheme", "driverPhoneNumber",
        "isExternalDelivery", "externalDeliveryProvider")

    /**
     * Fills the 25 locals in whatever order the keys arrive and then builds the model. Because no
     * field goes through missingField, an empty object yields an OrderTrackerDetails whose fields
     * are all null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.OrderTrackerDetails {
      // Nested object fields start as null like the scalar fields and stay null if the key is
      // absent or the JSON value is null.
      var address:
          com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.Address? = null
      var advancedOrderTime: String? = null
      var orderStatus: String? = null
      var driverId: String? = null
      var driverName: String? = null
      var stopNumber: Int? = null
      var deliveryStatus: String? = null
      var currentLocation:
          com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CurrentLocation? = null
      var previousLocation:
          com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.PreviousLocation? = null
      var deliveryLocation:
          com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.DeliveryLocation? = null
      var carsideOrder:
          com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.CarsideOrder? = null
      var pollingIntervalMilliseconds: Int? = null
      var actionTrack: String? = null
      var currentEstimatedWaitMinutesMessage: String? = null
      var majorStatusMessage: String? = null
      var minorStatusMessage: String? = null
      var serviceMethod: ServiceMethod? = null
      var statusUpdatedAtTime: String? = null
      var lowerEstimatedWaitTime: String? = null
      var upperEstimatedWaitTime: String? = null
      var percentDistanceCompleted: Double? = null
      var trackerTheme:
          com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.TrackerTheme? = null
      var driverPhoneNumber: String? = null
      var isExternalDelivery: Boolean? = null
      var externalDeliveryProvider: String? = null

      // Each branch picks the adapter that matches the field's type: string, Int, Double or
      // Boolean for scalars, and a wrapped nested adapter for objects.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null produce a null address, and obj(false) frames the JSON
          // object around the fields that Address reads.
          0 -> address = Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> advancedOrderTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> driverId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> driverName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> stopNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> deliveryStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> currentLocation = CurrentLocation.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          8 -> previousLocation = PreviousLocation.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          9 -> deliveryLocation = DeliveryLocation.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          10 -> carsideOrder = CarsideOrder.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          11 -> pollingIntervalMilliseconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> actionTrack = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> currentEstimatedWaitMinutesMessage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> majorStatusMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> minorStatusMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // serviceMethod is read through ServiceMethod_ResponseAdapter, wrapped in nullable() so
          // that a JSON null gives a null ServiceMethod.
          16 -> serviceMethod = ServiceMethod_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          17 -> statusUpdatedAtTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> lowerEstimatedWaitTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> upperEstimatedWaitTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // percentDistanceCompleted is the only Double field; stopNumber and
          // pollingIntervalMilliseconds are read as Int.
          20 -> percentDistanceCompleted = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // trackerTheme follows the same nullable obj(false) pattern as the other nested objects.
          21 -> trackerTheme = TrackerTheme.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          22 -> driverPhoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> isExternalDelivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> externalDeliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every local is passed through unchanged by name, so a null for any of them is accepted
      // here.
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.OrderTrackerDetails(
          address = address,
          advancedOrderTime = advancedOrderTime,
          orderStatus = orderStatus,
          driverId = driverId,
          driverName = driverName,
          stopNumber = stopNumber,
          deliveryStatus = deliveryStatus,
          currentLocation = currentLocation,
          previousLocation = previousLocation,
          deliveryLocation = deliveryLocation,
          carsideOrder = carsideOrder,
          pollingIntervalMilliseconds = pollingIntervalMilliseconds,
          actionTrack = actionTrack,
          currentEstimatedWaitMinutesMessage = currentEstimatedWaitMinutesMessage,
          majorStatusMessage = majorStatusMessage,
          minorStatusMessage = minorStatusMessage,
          serviceMethod = serviceMethod,
          statusUpdatedAtTime = statusUpdatedAtTime,
          lowerEstimatedWaitTime = lowerEstimatedWaitTime,
          upperEstimatedWaitTime = upperEstimatedWaitTime,
          percentDistanceCompleted = percentDistanceCompleted,
          trackerTheme = trackerTheme,
          driverPhoneNumber = driverPhoneNumber,
          isExternalDelivery = isExternalDelivery,
          externalDeliveryProvider = externalDeliveryProvider
      )
    }

    /**
     * Writes every one of the 25 keys, including null ones, in RESPONSE_NAMES order, using the
     * same adapter for each field as fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.OrderTrackerDetails,
    ) {
      writer.name("address")
      // The same wrapped adapter as on the read side is used, so a null address is written as JSON
      // null and a present one as a nested object.
      Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("advancedOrderTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advancedOrderTime)
      writer.name("orderStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
      writer.name("driverId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverId)
      writer.name("driverName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverName)
      writer.name("stopNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stopNumber)
      writer.name("deliveryStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryStatus)
      writer.name("currentLocation")
      CurrentLocation.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.currentLocation)
      writer.name("previousLocation")
      PreviousLocation.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.previousLocation)
      writer.name("deliveryLocation")
      DeliveryLocation.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.deliveryLocation)
      writer.name("carsideOrder")
      CarsideOrder.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.carsideOrder)
      writer.name("pollingIntervalMilliseconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pollingIntervalMilliseconds)
      writer.name("actionTrack")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionTrack)
      writer.name("currentEstimatedWaitMinutesMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentEstimatedWaitMinutesMessage)
      writer.name("majorStatusMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.majorStatusMessage)
      writer.name("minorStatusMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.minorStatusMessage)
      writer.name("serviceMethod")
      // The ServiceMethod value is written back through the same nullable adapter that read it.
      ServiceMethod_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.serviceMethod)
      writer.name("statusUpdatedAtTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusUpdatedAtTime)
      writer.name("lowerEstimatedWaitTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lowerEstimatedWaitTime)
      writer.name("upperEstimatedWaitTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upperEstimatedWaitTime)
      writer.name("percentDistanceCompleted")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percentDistanceCompleted)
      writer.name("trackerTheme")
      TrackerTheme.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.trackerTheme)
      writer.name("driverPhoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverPhoneNumber)
      writer.name("isExternalDelivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExternalDelivery)
      writer.name("externalDeliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalDeliveryProvider)
    }
  }

  /**
   * Handles the previous position object. Its fields, types and index order match CurrentLocation,
   * so a change to one usually needs the same change in the other.
   */
  public object PreviousLocation :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.PreviousLocation> {
    /**
     * Index 0 is latitude, 1 is longitude and 2 is bearing, the same as in CurrentLocation.
     */
    public val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude", "bearing")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.PreviousLocation {
      var latitude: String? = null
      var longitude: String? = null
      var bearing: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> bearing = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.PreviousLocation(
          latitude = latitude,
          longitude = longitude,
          bearing = bearing
      )
    }

    /**
     * Writes latitude and longitude as strings and bearing as an Int, in list order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.PreviousLocation,
    ) {
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("bearing")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bearing)
    }
  }

  /**
   * Handles the theme object, which carries a single optional name.
   */
  public object TrackerTheme :
      Adapter<com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.TrackerTheme> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * With one index, the loop stores name when the key is found and ends on any other result; a
     * missing key leaves name null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.TrackerTheme {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.TrackerTheme(
          name = name
      )
    }

    /**
     * Writes only the name key, as a string or JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery.TrackerTheme,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
