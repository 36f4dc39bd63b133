/*
 * Converts the JSON response of the stores query into StoresQuery model objects and back, with one
 * singleton adapter per nested object level: Data, then Store, StoreAvailability,
 * ServiceMethodAvailability, and the five service-method objects. Each fromJson reads keys in
 * whatever order they arrive, using the reader's selectName against that adapter's RESPONSE_NAMES.
 * It keeps each value in a local variable, then builds the model once the object has no more keys,
 * throwing through missingField when a required key never appeared. Each toJson writes every key
 * in RESPONSE_NAMES order. Nested objects are delegated by wrapping the child adapter in obj,
 * which opens and closes the JSON object around the child's body.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoresQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object StoresQuery_ResponseAdapter {
  /**
   * Adapter for the top-level data object, whose only field is the optional stores list.
   */
  public object Data : Adapter<StoresQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so it must match the
     * numbered branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("stores")

    /**
     * Expects the reader to be inside an already opened object. selectName skips keys not in
     * RESPONSE_NAMES and returns -1 once the object has no more keys, which ends the loop through
     * the else branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresQuery.Data {
      var stores: List<StoresQuery.Store?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in: the whole value may be JSON null, otherwise it is
          // an array, and each item may be null or an object parsed by Store. For example,
          // {"stores":[null,{...}]} yields a two-item list whose first item is null.
          0 -> stores = Store.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check here, so a response without a "stores" key gives the same Data as
      // "stores": null.
      return StoresQuery.Data(
        stores = stores
      )
    }

    /**
     * Writes only the key and value, with no beginObject/endObject, so the caller must already
     * have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresQuery.Data) {
      writer.name("stores")
      // The same adapter chain as the read path, so a null list writes JSON null and null items
      // stay null inside the array.
      Store.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.stores)
    }
  }

  /**
   * Adapter for one store entry: seven required fields, four optional strings and an optional
   * availability object.
   */
  public object Store : Adapter<StoresQuery.Store> {
    /**
     * Twelve names, matched to branches 0 through 11 below. Reordering this list without
     * renumbering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "etaMinutes", "estimatedWaitMinutes",
        "address", "phone", "city", "region", "street", "postalCode", "openLabel", "isOpen",
        "storeAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.Store {
      // Every local starts as null, so a key that never appears can be told apart from one that
      // was read. If a key repeats, the last value read wins.
      var id: String? = null
      var etaMinutes: String? = null
      var estimatedWaitMinutes: String? = null
      var address: String? = null
      var phone: String? = null
      var city: String? = null
      var region: String? = null
      var street: String? = null
      var postalCode: String? = null
      var openLabel: String? = null
      var isOpen: Boolean? = null
      var storeAvailability: StoresQuery.StoreAvailability? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields use StringAdapter or BooleanAdapter, which do not accept JSON null.
          // Optional ones use the Nullable variants.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> etaMinutes = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> estimatedWaitMinutes = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> openLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here leaves storeAvailability null without calling StoreAvailability. Any
          // other value must be an object.
          11 ->
              storeAvailability = StoreAvailability.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing and always throws. For example, a store object that lacks
      // "isOpen" fails here even when every other required key was read.
      return StoresQuery.Store(
        id = id ?: missingField(reader, "id"),
        etaMinutes = etaMinutes ?: missingField(reader, "etaMinutes"),
        estimatedWaitMinutes = estimatedWaitMinutes,
        address = address ?: missingField(reader, "address"),
        phone = phone,
        city = city ?: missingField(reader, "city"),
        region = region ?: missingField(reader, "region"),
        street = street ?: missingField(reader, "street"),
        postalCode = postalCode,
        openLabel = openLabel,
        isOpen = isOpen ?: missingField(reader, "isOpen"),
        storeAvailability = storeAvailability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.Store,
    ) {
      // Fields are written in RESPONSE_NAMES order whatever order they had when read, and nullable
      // fields are still written as explicit nulls.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("etaMinutes")
      StringAdapter.toJson(writer, customScalarAdapters, value.etaMinutes)
      writer.name("estimatedWaitMinutes")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.estimatedWaitMinutes)
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("openLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openLabel)
      writer.name("isOpen")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
      // A null storeAvailability becomes JSON null, and a non-null one is written as a nested
      // object by StoreAvailability.
      writer.name("storeAvailability")
      StoreAvailability.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.storeAvailability)
    }
  }

  /**
   * Adapter for a store's opening-time details and the nested availability of each service method.
   */
  public object StoreAvailability : Adapter<StoresQuery.StoreAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isNextOpenTimeWithinFutureOrderLimit",
        "nextOpenDateTime", "nextCloseDateTime", "timeZoneCode", "serviceMethodAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.StoreAvailability {
      // Only timeZoneCode and serviceMethodAvailability are required. The first three fields may
      // be absent or null and are passed through unchanged.
      var isNextOpenTimeWithinFutureOrderLimit: Boolean? = null
      var nextOpenDateTime: String? = null
      var nextCloseDateTime: String? = null
      var timeZoneCode: String? = null
      var serviceMethodAvailability: StoresQuery.ServiceMethodAvailability? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isNextOpenTimeWithinFutureOrderLimit =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> nextOpenDateTime = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> nextCloseDateTime = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // StringAdapter does not accept JSON null, so a null timeZoneCode fails here rather than
          // reaching missingField.
          3 -> timeZoneCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike storeAvailability in Store, this object is not wrapped in nullable. A JSON null
          // is therefore not accepted, and the object must be present.
          4 ->
              serviceMethodAvailability = ServiceMethodAvailability.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws through missingField if either required key was absent from the object.
      return StoresQuery.StoreAvailability(
        isNextOpenTimeWithinFutureOrderLimit = isNextOpenTimeWithinFutureOrderLimit,
        nextOpenDateTime = nextOpenDateTime,
        nextCloseDateTime = nextCloseDateTime,
        timeZoneCode = timeZoneCode ?: missingField(reader, "timeZoneCode"),
        serviceMethodAvailability = serviceMethodAvailability ?: missingField(reader,
            "serviceMethodAvailability")
      )
    }

    /**
     * Mirrors fromJson, writing the five keys in RESPONSE_NAMES order and nesting
     * serviceMethodAvailability as an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.StoreAvailability,
    ) {
      writer.name("isNextOpenTimeWithinFutureOrderLimit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isNextOpenTimeWithinFutureOrderLimit)
      writer.name("nextOpenDateTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextOpenDateTime)
      writer.name("nextCloseDateTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCloseDateTime)
      writer.name("timeZoneCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeZoneCode)
      writer.name("serviceMethodAvailability")
      ServiceMethodAvailability.obj(false).toJson(writer, customScalarAdapters,
          value.serviceMethodAvailability)
    }
  }

  /**
   * Adapter grouping the five service-method objects, all of them required and none nullable.
   */
  public object ServiceMethodAvailability : Adapter<StoresQuery.ServiceMethodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("carryout", "carside", "deliverToMe", "pickup",
        "hotspot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.ServiceMethodAvailability {
      // Each local holds a whole nested object, which is built by its own adapter within the obj
      // wrapper.
      var carryout: StoresQuery.Carryout? = null
      var carside: StoresQuery.Carside? = null
      var deliverToMe: StoresQuery.DeliverToMe? = null
      var pickup: StoresQuery.Pickup? = null
      var hotspot: StoresQuery.Hotspot? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each branch hands the reader to the matching child adapter. The child consumes the
          // entire nested object before control returns to this loop.
          0 -> carryout = Carryout.obj(false).fromJson(reader, customScalarAdapters)
          1 -> carside = Carside.obj(false).fromJson(reader, customScalarAdapters)
          2 -> deliverToMe = DeliverToMe.obj(false).fromJson(reader, customScalarAdapters)
          3 -> pickup = Pickup.obj(false).fromJson(reader, customScalarAdapters)
          4 -> hotspot = Hotspot.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the five keys is missing, the whole ServiceMethodAvailability fails, and so does
      // its enclosing StoreAvailability and Store.
      return StoresQuery.ServiceMethodAvailability(
        carryout = carryout ?: missingField(reader, "carryout"),
        carside = carside ?: missingField(reader, "carside"),
        deliverToMe = deliverToMe ?: missingField(reader, "deliverToMe"),
        pickup = pickup ?: missingField(reader, "pickup"),
        hotspot = hotspot ?: missingField(reader, "hotspot")
      )
    }

    /**
     * Writes the five nested objects in the fixed order carryout, carside, deliverToMe, pickup,
     * hotspot.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.ServiceMethodAvailability,
    ) {
      writer.name("carryout")
      Carryout.obj(false).toJson(writer, customScalarAdapters, value.carryout)
      writer.name("carside")
      Carside.obj(false).toJson(writer, customScalarAdapters, value.carside)
      writer.name("deliverToMe")
      DeliverToMe.obj(false).toJson(writer, customScalarAdapters, value.deliverToMe)
      writer.name("pickup")
      Pickup.obj(false).toJson(writer, customScalarAdapters, value.pickup)
      writer.name("hotspot")
      Hotspot.obj(false).toJson(writer, customScalarAdapters, value.hotspot)
    }
  }

  /**
   * Carryout, Carside, DeliverToMe, Pickup and Hotspot all share this one-field shape: an optional
   * isAvailable flag and no required keys.
   */
  public object Carryout : Adapter<StoresQuery.Carryout> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.Carryout {
      var isAvailable: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent key both leave isAvailable null. An empty object {} therefore
          // parses into a Carryout with isAvailable null.
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresQuery.Carryout(
        isAvailable = isAvailable
      )
    }

    /**
     * Always writes the isAvailable key, as an explicit null when the flag is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.Carryout,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Same shape as Carryout: an optional isAvailable flag read and written through
   * NullableBooleanAdapter.
   */
  public object Carside : Adapter<StoresQuery.Carside> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.Carside {
      var isAvailable: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresQuery.Carside(
        isAvailable = isAvailable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.Carside,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Same shape as Carryout: an optional isAvailable flag and no missingField check.
   */
  public object DeliverToMe : Adapter<StoresQuery.DeliverToMe> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.DeliverToMe {
      var isAvailable: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresQuery.DeliverToMe(
        isAvailable = isAvailable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.DeliverToMe,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Same shape as Carryout: an optional isAvailable flag and no missingField check.
   */
  public object Pickup : Adapter<StoresQuery.Pickup> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.Pickup {
      var isAvailable: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresQuery.Pickup(
        isAvailable = isAvailable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.Pickup,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Same shape as Carryout. An empty object parses into a Hotspot with isAvailable null.
   */
  public object Hotspot : Adapter<StoresQuery.Hotspot> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresQuery.Hotspot {
      var isAvailable: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresQuery.Hotspot(
        isAvailable = isAvailable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoresQuery.Hotspot,
    ) {
      // Like the other service-method adapters, this writes only the key and value and relies on
      // obj in ServiceMethodAvailability to open and close the object.
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }
}
